// Stand-in for the missing runtime: reads one member of an array element, for searches and sorts by member.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Field;

public abstract class AccesseurMembre
{
	public abstract WDObjet getValeur(WDObjet instance);

	static WDObjet lire(Field champ, Object instance)
	{
		try
		{
			champ.setAccessible(true);
			return (WDObjet) champ.get(instance);
		}
		catch (IllegalAccessException e)
		{
			WDErreurManager.declencherErreur(e.toString());
			return null;
		}
	}
}
