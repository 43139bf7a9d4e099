// Stand-in for the missing runtime: orders values, ascending or descending.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

public class ComparateurElement implements Comparator<WDObjet>
{
	private final boolean decroissant;

	public ComparateurElement(boolean decroissant) { this.decroissant = decroissant; }

	@Override
	public int compare(WDObjet a, WDObjet b) { return decroissant ? b.compare(a) : a.compare(b); }
}
