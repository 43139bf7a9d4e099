// Stand-in for the missing runtime: normalises the arguments a procedure receives.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDParametre
{
	/** By value, a copy converted to the type (8: integer; otherwise the argument's own class). */
	public static WDObjet traiterParametre(WDObjet p, int rang, boolean parReference, int type)
	{
		if (parReference)
			return p;
		WDObjet copie;
		try
		{
			copie = type == 8 ? new WDEntier() : p.getClass().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		copie.setValeur(p);
		return copie;
	}

	/** The task runs later: each parameter becomes a copy of its value. */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] params)
	{
		for (int i = 0; i < params.length; i++)
			params[i] = traiterParametre(params[i], i + 1, false, 0);
	}
}
