// Stand-in for the missing runtime: WLanguage file functions, on the app's files folder.
package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WDAPIFichier
{
	/** The host file of a path: a backslash is a separator, and /sdcard/ is the external storage folder. */
	public static File cheminLocal(String chemin)
	{
		chemin = chemin.replace('\\', '/');
		return chemin.startsWith("/sdcard/") ? new File(Environment.getExternalStorageDirectory(), chemin.substring(8)) : new File(chemin);
	}

	public static WDObjet fRepEnCours() { return new WDChaineA(WDAppManager.getApplicationContext().getFilesDir().getPath()); }

	public static WDObjet fRepDonnees() { return fRepEnCours(); }

	public static WDObjet fFichierExiste(String chemin) { return new WDBooleen(cheminLocal(chemin).exists()); }

	public static WDObjet fChargeBuffer(String chemin)
	{
		try
		{
			return new WDChaineA(new String(Files.readAllBytes(cheminLocal(chemin).toPath()), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			return new WDChaineA("");
		}
	}
}
