// Stand-in for the missing runtime: the root value type of generated code. Values convert and compare for real.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public class WDObjet
{
	public WDObjet get(int index) { WDErreurManager.declencherErreur(getNomType() + " [" + index + "]"); return null; }
	public WDObjet get(WDObjet index) { return get(index.getInt()); }
	public WDObjet getValeur() { return this; }

	public void setValeur(WDObjet v) { setValeur(v.getString()); }
	public void setValeur(String v) { WDErreurManager.declencherErreur(getNomType()); }
	public void setValeur(boolean v) { setValeur(v ? 1 : 0); }
	public void setValeur(int v) { setValeur(String.valueOf(v)); }

	public String getString() { return ""; }
	public double getDouble() { return parse(getString()); }
	public int getInt() { return (int) getDouble(); }
	public boolean getBoolean() { return getDouble() != 0; }
	public boolean isNumerique() { return false; }

	/** Leading number of a text, 0 when there is none (the rule of WLanguage's Val). */
	public static double parse(String s)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)").matcher(s);
		return m.find() ? Double.parseDouble(m.group().trim()) : 0;
	}

	public WDObjet opPlus(String s) { return opPlus(new fr.pcsoft.wdjava.core.types.WDChaineA(s)); }
	public WDObjet opPlus(int n) { return opPlus(new fr.pcsoft.wdjava.core.types.WDEntier(n)); }
	public WDObjet opPlus(WDObjet o)
	{
		if (isNumerique())
			return new fr.pcsoft.wdjava.core.types.WDEntier((int) (getDouble() + o.getDouble()));
		return new fr.pcsoft.wdjava.core.types.WDChaineA(getString() + o.getString());
	}

	public boolean opEgal(boolean b) { return getBoolean() == b; }
	public boolean opEgal(int n) { return compare(new fr.pcsoft.wdjava.core.types.WDEntier(n)) == 0; }
	public boolean opEgal(String s) { return getString().equals(s); }
	public boolean opEgal(WDObjet o) { return compare(o) == 0; }
	public boolean opDiff(int n) { return !opEgal(n); }
	public boolean opDiff(String s) { return !opEgal(s); }
	public boolean opInf(WDObjet o) { return compare(o) < 0; }
	public boolean opSup(WDObjet o) { return compare(o) > 0; }

	/** Numbers compare by value, anything else by text. */
	public int compare(WDObjet o)
	{
		if (isNumerique() || o.isNumerique())
			return Double.compare(getDouble(), o.getDouble());
		return getString().compareTo(o.getString());
	}

	public void setProp(EWDPropriete prop, boolean value) {}
	public WDObjet getProp(EWDPropriete prop) { WDErreurManager.declencherErreur(getNomType() + "." + prop); return null; }
	public boolean isTableau() { return false; }
	public boolean isTableauAssociatif() { return false; }
	public Object checkType(Class type) { return type.isInstance(this) ? this : null; }
	public boolean isNull() { return false; }
	public String getNomType() { return getClass().getSimpleName(); }
	public boolean isReleasable() { return false; }
	public void liberer() {}
	public void setVisible(boolean visible) {}

	@Override
	public String toString() { return getString(); }
}
