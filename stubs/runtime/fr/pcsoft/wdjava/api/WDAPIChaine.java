// Stand-in for the missing runtime: WLanguage string functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDAPIChaine
{
	public static WDObjet completeRep(String rep)
	{
		return new WDChaineA(rep.endsWith("/") || rep.endsWith("\\") ? rep : rep + "/");
	}

	/** The n-th part (from 1) of the text cut at each separator; empty past the last one. */
	public static WDObjet extraitChaine(WDObjet texte, int n, WDObjet sep)
	{
		String[] parts = texte.getString().split(java.util.regex.Pattern.quote(sep.getString()), -1);
		return new WDChaineA(n >= 1 && n <= parts.length ? parts[n - 1] : "");
	}

	public static WDObjet gauche(WDObjet texte, int n) { return milieu(texte, 1, n); }

	public static WDObjet milieu(WDObjet texte, int debut, int longueur)
	{
		String s = texte.getString();
		int d = Math.min(debut - 1, s.length());
		return new WDChaineA(s.substring(d, Math.min(d + longueur, s.length())));
	}

	public static WDObjet taille(WDObjet texte) { return new WDEntier(texte.getString().length()); }

	/**
	 * Cuts the value to an integer, unlike WLanguage's Val, which keeps the decimal part.
	 */
	public static WDObjet val(WDObjet texte) { return new WDEntier((int) WDObjet.parse(texte.getString())); }
}
