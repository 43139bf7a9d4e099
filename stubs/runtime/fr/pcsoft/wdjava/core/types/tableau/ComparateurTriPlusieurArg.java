// Stand-in for the missing runtime: orders class instances by several members, each ascending or not.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

public class ComparateurTriPlusieurArg implements Comparator<WDObjet>
{
	private final AccesseurMembre[] membres;
	private final boolean[] croissant;

	public ComparateurTriPlusieurArg(AccesseurMembre[] membres, boolean[] croissant)
	{
		this.membres = membres;
		this.croissant = croissant;
	}

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		for (int i = 0; i < membres.length; i++)
		{
			int r = membres[i].getValeur(a).compare(membres[i].getValeur(b));
			if (r != 0)
				return croissant[i] ? r : -r;
		}
		return 0;
	}
}
