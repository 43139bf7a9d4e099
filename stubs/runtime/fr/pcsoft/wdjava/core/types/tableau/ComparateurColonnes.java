// Stand-in for the missing runtime: orders rows by columns (1-based; a negative column sorts descending).
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

public class ComparateurColonnes implements Comparator<WDObjet>
{
	private final int[] colonnes;

	public ComparateurColonnes(int[] colonnes) { this.colonnes = colonnes; }

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		for (int c : colonnes)
		{
			int r = a.get(Math.abs(c)).compare(b.get(Math.abs(c)));
			if (r != 0)
				return c < 0 ? -r : r;
		}
		return 0;
	}
}
