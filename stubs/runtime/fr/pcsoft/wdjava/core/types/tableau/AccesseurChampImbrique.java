// Stand-in for the missing runtime: reads a member of a member ("a.b.c") of a class instance.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.ReflexionUtils;

public class AccesseurChampImbrique extends AccesseurMembre
{
	private final String[] chemin;

	public AccesseurChampImbrique(WDTableauSimple tableau, Class classe, String membre, String sousMembre)
	{
		chemin = (membre + "." + sousMembre).split("[.:]");
	}

	@Override
	public WDObjet getValeur(WDObjet instance)
	{
		for (String nom : chemin)
			instance = lire(ReflexionUtils.getChamp(instance.getClass(), nom, ""), instance);
		return instance;
	}
}
