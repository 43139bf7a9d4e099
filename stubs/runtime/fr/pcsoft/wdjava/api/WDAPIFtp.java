// Stand-in for the missing runtime: FTP functions, over commons-net.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class WDAPIFtp
{
	private static final Map<Integer, FTPClient> connexions = new HashMap<>();
	private static int dernier;

	/** The connection's number, or -1 when connecting or login fails. */
	public static WDObjet ftpConnecte(String hote, String utilisateur, String motDePasse, int port)
	{
		FTPClient ftp = new FTPClient();
		try
		{
			ftp.connect(hote, port);
			if (ftp.login(utilisateur, motDePasse))
			{
				ftp.enterLocalPassiveMode();
				connexions.put(++dernier, ftp);
				return new WDEntier(dernier);
			}
			ftp.disconnect();
		}
		catch (IOException e) {}
		return new WDEntier(-1);
	}

	/** Downloads in binary mode; a failed download leaves no local file. */
	public static WDObjet ftpRecupere(int connexion, String distant, String local)
	{
		FTPClient ftp = connexions.get(connexion);
		File f = WDAPIFichier.cheminLocal(local);
		boolean ok = false;
		if (ftp != null)
		{
			f.getAbsoluteFile().getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(f))
			{
				ok = ftp.setFileType(FTP.BINARY_FILE_TYPE) && ftp.retrieveFile(distant, out);
			}
			catch (IOException e) {}
			if (!ok) f.delete();
		}
		return new WDBooleen(ok);
	}

	public static void ftpDeconnecte(int connexion)
	{
		FTPClient ftp = connexions.remove(connexion);
		if (ftp == null) return;
		try { ftp.logout(); } catch (IOException e) {}
		try { ftp.disconnect(); } catch (IOException e) {}
	}
}
