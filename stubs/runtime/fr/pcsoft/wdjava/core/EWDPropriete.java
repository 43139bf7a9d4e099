// Stand-in for the missing runtime: the properties of a value that code can name.
package fr.pcsoft.wdjava.core;

public enum EWDPropriete
{
	PROP_SUPPRIMABLE;

	public static EWDPropriete getPropByName(String name)
	{
		for (EWDPropriete p : values())
			if (p.name().equalsIgnoreCase("PROP_" + name))
				return p;
		return null;
	}
}
