// Stand-in for the missing runtime: orders rows by one column.
package fr.pcsoft.wdjava.core.types.tableau;

public class ComparateurSousTableau extends ComparateurColonnes
{
	public ComparateurSousTableau(int colonne, boolean decroissant) { super(new int[] { decroissant ? -colonne : colonne }); }
}
