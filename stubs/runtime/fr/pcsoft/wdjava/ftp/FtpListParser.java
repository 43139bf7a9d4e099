// Stand-in for the missing runtime: a parser of FTP listing lines.
package fr.pcsoft.wdjava.ftp;

public interface FtpListParser
{
	FtpEntry parse(Object contexte, String ligne);
	default boolean isFormatDetected() { return true; }
	default void dispose() {}
}
