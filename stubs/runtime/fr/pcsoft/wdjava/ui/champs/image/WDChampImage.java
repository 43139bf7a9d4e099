// Stand-in for the missing runtime: an image control; its value is an image path, shown from the project's registered drawables or a file.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp
{
	@Override
	protected View creerVue(Context contexte)
	{
		ImageView v = new ImageView(contexte);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return v;
	}

	@Override
	protected void afficher() { afficherImage(vue, valeur); }

	/** Shows an image path on a view: its registered drawable, or else the file. */
	public static void afficherImage(View v, String chemin)
	{
		int id = fr.pcsoft.wdjava.core.application.WDProjet.getInstance().getIdRessource(chemin);
		if (v instanceof ImageView)
		{
			if (id != 0) ((ImageView) v).setImageResource(id);
			else ((ImageView) v).setImageURI(chemin.isEmpty() ? null : android.net.Uri.fromFile(fr.pcsoft.wdjava.api.WDAPIFichier.cheminLocal(chemin)));
		}
		else if (id != 0) v.setBackgroundResource(id);
	}

	// Setters that only draw: nothing to keep.
	public void setTransparence(int t) {}
	public void setParamImage(int a, int b, boolean c, int d) {}
	public void setSymetrie(int s) {}
	public void setZoneClicage(boolean z) {}
	public void setPCodeMultitouch(boolean p) {}
	public void setChargementEnTacheDeFond(boolean c) {}
	public void setOrientationExif(boolean o) {}
	public void setParamAnimation(boolean a, int b, boolean c, boolean d) {}
	public void setAnimationInitiale(boolean a) {}
	public void setStyleLibelle(int couleur, Typeface police, int style) {}
}
