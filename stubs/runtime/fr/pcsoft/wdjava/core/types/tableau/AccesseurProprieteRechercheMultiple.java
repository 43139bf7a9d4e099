// Stand-in for the missing runtime: reads a property of an element, for a search.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;

public class AccesseurProprieteRechercheMultiple extends AccesseurPropriete
{
	public AccesseurProprieteRechercheMultiple(WDTableauSimple tableau, EWDPropriete propriete) { super(tableau, propriete); }
}
