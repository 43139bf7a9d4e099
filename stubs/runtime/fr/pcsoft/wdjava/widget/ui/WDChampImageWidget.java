// Stand-in for the missing runtime: an image control of a widget; its value names a registered image or a file.
package fr.pcsoft.wdjava.widget.ui;

import android.graphics.BitmapFactory;
import android.widget.RemoteViews;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.application.WDProjet;
import java.io.File;

public class WDChampImageWidget extends WDChampWidget
{
	public void setNavigable(boolean b) {}
	public void setTailleInitiale(int largeur, int hauteur) {}
	public void setValeurInitiale(String v) { setValeur(v); }
	public void setZoneClicage(boolean b) {}

	@Override
	void lier(RemoteViews vues, int id)
	{
		int res = WDProjet.getInstance().getIdRessource(getString());
		File f = WDAPIFichier.cheminLocal(getString());
		if (res != 0)
			vues.setImageViewResource(id, res);
		else if (f.isFile())
			vues.setImageViewBitmap(id, BitmapFactory.decodeFile(f.getPath()));
	}
}
