// Stand-in for the missing runtime: makes a new value of a WLanguage type code (or of an allocator's class).
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOutils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class FabriqueObjet
{
	public static WDObjet creer(int type, IWDAllocateur allocateur)
	{
		Class classe = allocateur != null ? allocateur.getClasseWD() : getClasse(type);
		if (classe == null)
			WDErreurManager.declencherErreur(WDOutils.getNomType(type));
		try
		{
			return (WDObjet) classe.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			WDErreurManager.declencherErreur(e.toString());
			return null;
		}
	}

	/** The value class of a type code, null for a code the code does not name. */
	public static Class getClasse(int type)
	{
		switch (type)
		{
			case 1: return WDBooleen.class;
			case 8: return WDEntier.class;
			case 17: case 19: case 81: return WDChaineA.class;
			case 27: return WDDuree.class;
			default: return null;
		}
	}
}
