// Stand-in for the missing runtime: the parser of listing lines of unknown format (a line is a name).
package fr.pcsoft.wdjava.ftp;

public class FtpDefaultParser implements FtpListParser
{
	@Override
	public boolean isFormatDetected() { return false; }

	@Override
	public FtpEntry parse(Object contexte, String ligne) { return new FtpEntry(ligne.trim(), 0, false, "", "", ""); }
}
