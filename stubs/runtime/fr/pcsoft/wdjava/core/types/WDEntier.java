// Stand-in for the missing runtime: an integer value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier extends WDObjet
{
	private long valeur;

	public WDEntier() {}
	public WDEntier(int valeur) { this.valeur = valeur; }

	@Override
	public void setValeur(WDObjet v) { valeur = (long) v.getDouble(); }
	@Override
	public void setValeur(String v) { valeur = (long) parse(v); }
	@Override
	public void setValeur(int v) { valeur = v; }
	@Override
	public String getString() { return String.valueOf(valeur); }
	@Override
	public double getDouble() { return valeur; }
	@Override
	public boolean isNumerique() { return true; }
}
