// Stand-in for the missing runtime: WLanguage number functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public class WDAPINum
{
	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		double d = nombre.getDouble();
		return new WDChaineA(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
	}
}
