// Stand-in for the missing runtime: a label control of a widget; its value is its text.
package fr.pcsoft.wdjava.widget.ui;

import android.graphics.Typeface;
import android.widget.RemoteViews;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDLibelleWidget extends WDChampWidget
{
	public void setTypeSaisie(int type) {}
	public void setMasqueSaisie(WDChaineU masque) {}
	public void setLibelle(String texte) { setValeur(texte); }
	public void setPresenceLibelle(boolean b) {}
	public void setStyleLibelle(int couleur, int fond, Typeface police, int style) {}

	@Override
	void lier(RemoteViews vues, int id) { vues.setTextViewText(id, getString()); }
}
