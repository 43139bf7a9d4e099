// Stand-in for the missing runtime: the control whose code runs now (MoiMême).
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDContexte
{
	private static WDObjet moiMeme;

	public static WDObjet getMoiMeme() { return moiMeme; }

	/** Runs a control's code with that control as MoiMême. */
	public static void executer(WDObjet champ, Runnable code)
	{
		WDObjet avant = moiMeme;
		moiMeme = champ;
		try { code.run(); }
		finally { moiMeme = avant; }
	}
}
