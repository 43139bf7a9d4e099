// Stand-in for the missing runtime: finds the members of a class by name.
package fr.pcsoft.wdjava.core.poo;

import java.lang.reflect.Field;

public class ReflexionUtils
{
	/** The field named prefix + name (any case), in the class or a superclass; null when there is none. */
	public static Field getChamp(Class classe, String nom, String prefixe)
	{
		for (Class c = classe; c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equalsIgnoreCase(prefixe + nom))
					return f;
		return null;
	}

	public static String getNomClasse(Class classe) { return classe.getSimpleName(); }
}
