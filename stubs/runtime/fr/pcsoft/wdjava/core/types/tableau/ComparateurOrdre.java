// Stand-in for the missing runtime: orders values by a caller's sort order.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.OrdreTri;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

public class ComparateurOrdre implements Comparator<WDObjet>
{
	private final OrdreTri ordre;

	public ComparateurOrdre(OrdreTri ordre) { this.ordre = ordre; }

	@Override
	public int compare(WDObjet a, WDObjet b) { return ordre.comparer(a, b); }
}
