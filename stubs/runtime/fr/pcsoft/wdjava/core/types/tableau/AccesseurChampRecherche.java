// Stand-in for the missing runtime: reads a field of a class instance, for a search.
package fr.pcsoft.wdjava.core.types.tableau;

import java.lang.reflect.Field;

public class AccesseurChampRecherche extends AccesseurChamp
{
	public AccesseurChampRecherche(WDTableauSimple tableau, Field champ) { super(tableau, champ); }
}
