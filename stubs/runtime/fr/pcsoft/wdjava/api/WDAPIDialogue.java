// Stand-in for the missing runtime: dialogs, shown as AlertDialogs on the current activity. No modal wait is built: ouiNon returns
// the answer given to setReponseOuiNon (the person's part, which only a test sets); with none, the answer is No.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

public class WDAPIDialogue
{
	private static boolean reponse;

	public static void setReponseOuiNon(boolean oui) { reponse = oui; }

	public static void erreur(String message) { afficher(message, false); }

	public static void info(String message) { afficher(message, false); }

	public static WDObjet ouiNon(String message)
	{
		afficher(message, true);
		return new WDBooleen(reponse);
	}

	private static void afficher(String message, boolean ouiNon)
	{
		Activity a = WDActivite.getEnCours();
		String titre = WDAPIFenetre.prendreTitre();
		if (a == null) return;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(titre).setMessage(message);
		if (ouiNon) b.setPositiveButton("Oui", null).setNegativeButton("Non", null);
		else b.setPositiveButton("OK", null);
		b.show();
	}
}
