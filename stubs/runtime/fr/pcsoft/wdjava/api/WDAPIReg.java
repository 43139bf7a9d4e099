// Stand-in for the missing runtime: WLanguage INI file functions ([SECTION], key=value lines).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class WDAPIReg
{
	private static List<String> lignes(File f)
	{
		try
		{
			return new ArrayList<>(Files.readAllLines(f.toPath()));
		}
		catch (IOException e)
		{
			return new ArrayList<>();
		}
	}

	/** {line of [section] or -1, end of the section, line of the key or -1}; names ignore case. */
	private static int[] cherche(List<String> l, String section, String cle)
	{
		int[] r = {-1, l.size(), -1};
		for (int i = 0; i < l.size(); i++)
		{
			String s = l.get(i).trim();
			int eg = s.indexOf('=');
			if (s.startsWith("["))
			{
				if (r[0] >= 0) { r[1] = i; break; }
				if (s.equalsIgnoreCase("[" + section + "]")) r[0] = i;
			}
			else if (r[0] >= 0 && eg > 0 && s.substring(0, eg).trim().equalsIgnoreCase(cle))
				r[2] = i;
		}
		return r;
	}

	public static void iniEcrit(String section, WDObjet cle, WDObjet valeur, String fichier)
	{
		File f = WDAPIFichier.cheminLocal(fichier);
		List<String> l = lignes(f);
		int[] r = cherche(l, section, cle.getString());
		String ligne = cle.getString() + "=" + valeur.getString();
		if (r[2] >= 0)
			l.set(r[2], ligne);
		else if (r[0] >= 0)
			l.add(r[1], ligne);
		else
		{
			l.add("[" + section + "]");
			l.add(ligne);
		}
		try
		{
			Files.write(f.toPath(), l);
		}
		catch (IOException e)
		{
			fr.pcsoft.wdjava.core.erreur.WDErreurManager.reportError(e.toString());
		}
	}

	public static WDObjet iniLit(String section, String cle, String defaut, String fichier)
	{
		List<String> l = lignes(WDAPIFichier.cheminLocal(fichier));
		int i = cherche(l, section, cle)[2];
		return new WDChaineA(i < 0 ? defaut : l.get(i).substring(l.get(i).indexOf('=') + 1).trim());
	}
}
