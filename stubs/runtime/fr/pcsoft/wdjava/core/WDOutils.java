// Stand-in for the missing runtime: small helpers of the runtime.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.allocation.FabriqueObjet;

public class WDOutils
{
	public static int getIndiceBase0(int indice) { return indice - 1; }

	public static String getNomType(int type)
	{
		Class classe = FabriqueObjet.getClasse(type);
		return classe != null ? classe.getSimpleName() : String.valueOf(type);
	}
}
