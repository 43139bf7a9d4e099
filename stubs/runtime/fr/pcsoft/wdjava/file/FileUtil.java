// Stand-in for the missing runtime: path and folder helpers.
package fr.pcsoft.wdjava.file;

import java.io.File;

public class FileUtil
{
	/** parts: 2 the folder (with its separator), 4 the name, 8 the extension. */
	public static String extractPath(String chemin, int parts)
	{
		int n = Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\')) + 1;
		int e = chemin.lastIndexOf('.');
		if (e < n) e = chemin.length();
		return ((parts & 2) != 0 ? chemin.substring(0, n) : "") + ((parts & 4) != 0 ? chemin.substring(n, e) : "") + ((parts & 8) != 0 ? chemin.substring(e) : "");
	}

	public static String appendSeparator(String chemin) { return chemin.endsWith(File.separator) ? chemin : chemin + File.separator; }

	public static void createDirectory(String chemin) throws FileException
	{
		File f = new File(chemin);
		if (!f.mkdirs() && !f.isDirectory()) throw new FileException(chemin);
	}
}
