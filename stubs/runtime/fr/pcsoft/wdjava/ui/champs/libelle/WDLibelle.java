// Stand-in for the missing runtime: a label control; its value is its text.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
{
	@Override
	protected View creerVue(Context contexte) { return new TextView(contexte); }

	@Override
	protected void afficher() { ((TextView) vue).setText(valeur); }

	@Override
	public void setLibelle(String l) { valeur = l; }
}
