// Stand-in for the missing runtime: what a widget's controls share: value, visibility and click.
package fr.pcsoft.wdjava.widget.ui;

import android.widget.RemoteViews;
import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDChampWidget extends WDObjet
{
	private String valeur = "";
	boolean visible = true, clic;

	public void initialiserObjet() {}
	public void setFenetre(WDFenetreWidget fenetre) {}
	public void setQuid(long quid) {}
	public void setChecksum(String s) {}
	public void setNom(String nom) {}
	public void setType(int type) {}
	public void setNote(String note) {}
	public void setPlan(int plan) {}
	public void setVisibleInitial(boolean v) { visible = v; }
	public void setAltitude(int altitude) {}
	public void setAncrageInitial(int a, int b, int c, int d, int e) {}
	public void terminerInitialisation() {}
	public void activerEcouteurClic() { clic = true; }
	public void clicSurBoutonGauche() {}
	public int getViewId() { return 0; }

	@Override
	public void setValeur(String v) { valeur = v; }

	@Override
	public String getString() { return valeur; }

	/** Puts the value into the control's view. */
	abstract void lier(RemoteViews vues, int id);
}
