// Stand-in for the missing runtime: reads a property of an element.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class AccesseurPropriete extends AccesseurMembre
{
	private final EWDPropriete propriete;

	public AccesseurPropriete(WDTableauSimple tableau, EWDPropriete propriete) { this.propriete = propriete; }

	@Override
	public WDObjet getValeur(WDObjet instance) { return instance.getProp(propriete); }
}
