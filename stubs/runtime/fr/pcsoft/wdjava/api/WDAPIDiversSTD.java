// Stand-in for the missing runtime: WLanguage miscellaneous functions (random number).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Random;

public class WDAPIDiversSTD
{
	private static final Random hasard = new Random();

	public static WDObjet hasard(int min, int max) { return new WDEntier(min + hasard.nextInt(max - min + 1)); }
}
