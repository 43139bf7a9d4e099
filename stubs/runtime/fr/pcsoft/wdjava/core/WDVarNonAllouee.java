// Stand-in for the missing runtime: the value of a variable that is not allocated yet.
package fr.pcsoft.wdjava.core;

public class WDVarNonAllouee extends WDObjet
{
	public static final WDObjet ref = new WDVarNonAllouee();

	@Override
	public boolean isNull() { return true; }
}
