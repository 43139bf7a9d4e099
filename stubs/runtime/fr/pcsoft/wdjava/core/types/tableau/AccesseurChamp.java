// Stand-in for the missing runtime: reads a field of a class instance.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.reflect.Field;

public class AccesseurChamp extends AccesseurMembre
{
	private final Field champ;

	public AccesseurChamp(WDTableauSimple tableau, Field champ) { this.champ = champ; }

	@Override
	public WDObjet getValeur(WDObjet instance) { return lire(champ, instance); }
}
