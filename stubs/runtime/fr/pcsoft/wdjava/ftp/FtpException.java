// Stand-in for the missing runtime: an FTP error.
package fr.pcsoft.wdjava.ftp;

public class FtpException extends Exception
{
	public FtpException(String message) { super(message); }
}
