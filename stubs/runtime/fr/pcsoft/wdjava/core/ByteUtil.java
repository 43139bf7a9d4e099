// Stand-in for the missing runtime: byte helpers.
package fr.pcsoft.wdjava.core;

public class ByteUtil
{
	public static byte[] toBytes(String texte) { return texte.getBytes(); }
}
