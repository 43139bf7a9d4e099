// Stand-in for the missing runtime: a random name, made by RandomStringGenerator.
package fr.pcsoft.wdjava.core.textutil;

public class lb
{
	public static String c(int longueur) { return RandomStringGenerator.generateString(longueur, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"); }
}
