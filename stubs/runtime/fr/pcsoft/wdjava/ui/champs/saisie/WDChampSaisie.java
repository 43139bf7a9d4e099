// Stand-in for the missing runtime: an edit field; its value is what is typed.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class WDChampSaisie extends WDLibelle
{
	@Override
	protected View creerVue(Context contexte) { return new EditText(contexte); }

	@Override
	public String getString() { return vue == null ? valeur : ((EditText) vue).getText().toString(); }
}
