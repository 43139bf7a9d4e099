// Stand-in for the missing runtime: window functions. A window opens in its activity, <window class>$WDActiviteFenetre, once.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	private static String titre = "";

	public static void ouvreSoeur(WDFenetre fenetre)
	{
		Context c = WDActivite.getEnCours() != null ? WDActivite.getEnCours() : WDAppManager.getApplicationContext();
		Intent i = new Intent().setClassName(c, fenetre.getClass().getName() + "$WDActiviteFenetre");
		if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (fenetre.estOuverte()) i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		c.startActivity(i);
	}

	public static void ouvreFille(WDFenetre fenetre) { ouvreSoeur(fenetre); }

	public static void ferme(WDFenetre fenetre)
	{
		if (fenetre.estOuverte()) fenetre.getActivite().finish();
	}

	public static void titreSuivant(String t) { titre = t; }

	/** The title given for the next dialog, once. */
	static String prendreTitre()
	{
		String t = titre;
		titre = "";
		return t;
	}
}
