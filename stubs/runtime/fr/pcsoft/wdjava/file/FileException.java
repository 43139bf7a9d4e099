// Stand-in for the missing runtime: a file error.
package fr.pcsoft.wdjava.file;

public class FileException extends Exception
{
	public FileException(String message) { super(message); }
}
