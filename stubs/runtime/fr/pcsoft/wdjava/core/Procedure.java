// Stand-in for the missing runtime: a procedure of the project's collection, called by reflection.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Procedure
{
	private Method methode;

	private Procedure(Method methode) { this.methode = methode; }

	/** A timer procedure NAME is the collection's static method fWD_nAME_autoWX; null when there is none. */
	public static Procedure find(String nom, int nbParametres)
	{
		WDProjet projet = WDProjet.getInstance();
		String methode = "fWD_" + Character.toLowerCase(nom.charAt(0)) + nom.substring(1) + "_autoWX";
		for (String collection : projet.getNomsCollectionProcedure())
		{
			try
			{
				for (Method m : Class.forName(projet.getPackageRacine() + ".wdgen." + collection).getDeclaredMethods())
					if (m.getName().equals(methode))
					{
						m.setAccessible(true);
						return new Procedure(m);
					}
			}
			catch (ClassNotFoundException e) {}
		}
		return null;
	}

	public int getParameterCount() { return methode.getParameterCount(); }

	public WDObjet execute(WDObjet[] parametres, int mode) throws Exception
	{
		Object[] args = new Object[methode.getParameterCount()];
		System.arraycopy(parametres, 0, args, 0, Math.min(args.length, parametres.length));
		try
		{
			Object r = methode.invoke(null, args);
			return r instanceof WDObjet ? (WDObjet) r : null;
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	public void release() {}

	public static WDObjet toWDObjet(Object o)
	{
		if (o instanceof WDObjet) return (WDObjet) o;
		if (o instanceof Boolean) return new WDBooleen((Boolean) o);
		if (o instanceof Integer || o instanceof Long) return new WDEntier(((Number) o).intValue());
		return new WDChaineA(String.valueOf(o));
	}
}
