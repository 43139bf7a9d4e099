// Stand-in for the missing runtime: the activity that shows one window; the latest resumed one is the current activity.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity
{
	private static Activity enCours;

	protected abstract WDFenetre getFenetre();

	public static Activity getEnCours() { return enCours; }

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppManager.setApplicationContext(this);
		enCours = this;
		getFenetre().ouvrir(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		enCours = this;
	}

	@Override
	protected void onDestroy()
	{
		getFenetre().fermer(this);
		if (enCours == this) enCours = null;
		if (isFinishing() && isTaskRoot()) WDProjet.getInstance().terminerProjet();
		super.onDestroy();
	}
}
