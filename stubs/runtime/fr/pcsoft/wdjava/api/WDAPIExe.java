// Stand-in for the missing runtime: WLanguage executable information (the project's version).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public class WDAPIExe
{
	/**
	 * info is ignored, so every call gives the version, unlike WLanguage's ExeInfo.
	 */
	public static WDObjet exeInfo(String info) { return new WDChaineA(WDProjet.getInstance().getVersionApplication()); }
}
