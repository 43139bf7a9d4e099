// Stand-in for the missing runtime: the trace of FTP downloads.
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.debug.Debug;

public class FtpTransferLog
{
	public static void record(FtpEntry entree) { Debug.log("FTP download " + entree.getPath()); }
}
