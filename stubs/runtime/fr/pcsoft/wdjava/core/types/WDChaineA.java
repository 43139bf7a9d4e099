// Stand-in for the missing runtime: a text value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaineA extends WDObjet
{
	private String valeur;

	public WDChaineA() { this(""); }
	public WDChaineA(String valeur) { this.valeur = valeur; }

	@Override
	public void setValeur(String v) { valeur = v; }
	@Override
	public String getString() { return valeur; }
}
