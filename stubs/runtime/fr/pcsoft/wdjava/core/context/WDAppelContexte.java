// Stand-in for the missing runtime: the calling context; its window is the one whose code runs now.
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;

public class WDAppelContexte
{
	private static final WDAppelContexte contexte = new WDAppelContexte();
	private static FenetreBase fenetre;

	public static WDAppelContexte getContexte() { return contexte; }

	public FenetreBase getFenetre() { return fenetre; }

	public static void setFenetre(FenetreBase f) { fenetre = f; }
}
