// Stand-in for the missing runtime: a boolean value; it reads as 1 or 0.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen() {}
	public WDBooleen(boolean valeur) { this.valeur = valeur; }

	@Override
	public void setValeur(WDObjet v) { valeur = v.getBoolean(); }
	@Override
	public void setValeur(String v) { valeur = parse(v) != 0; }
	@Override
	public void setValeur(boolean v) { valeur = v; }
	@Override
	public String getString() { return valeur ? "1" : "0"; }
	@Override
	public boolean isNumerique() { return true; }
}
