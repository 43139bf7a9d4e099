// Stand-in for the missing runtime: the parser of UNIX `ls -l` listing lines.
package fr.pcsoft.wdjava.ftp;

public class UnixListParser implements FtpListParser
{
	public static boolean accepts(String ligne) { return ligne.matches("[-dl][-rwxsStT]{9}.*"); }

	@Override
	public FtpEntry parse(Object contexte, String ligne)
	{
		if (!accepts(ligne)) return null;
		String[] p = ligne.trim().split("\\s+", 9);
		return p.length < 9 ? null : new FtpEntry(p[8], Long.parseLong(p[4]), p[0].charAt(0) == 'd', p[0], p[5] + " " + p[6], p[7]);
	}
}
