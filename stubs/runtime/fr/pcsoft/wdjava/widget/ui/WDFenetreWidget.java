// Stand-in for the missing runtime: a home-screen widget's window; it keeps its controls and draws them into RemoteViews.
package fr.pcsoft.wdjava.widget.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RemoteViews;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;
import java.util.ArrayList;
import java.util.List;

public abstract class WDFenetreWidget extends FenetreBase
{
	/** The Intent extra that carries the clicked view's id. */
	public static final String ID_VUE = "idVue";
	private final List<WDChampWidget> champs = new ArrayList<>();
	private boolean ouverte;

	public void declarerGlobale(WDObjet[] appelant) {}
	public void setQuid(long quid) {}
	public void setChecksum(String s) {}
	public void setNom(String nom) {}
	public void setType(int type) {}
	public void setNote(String note) {}
	public void setTitre(String titre) {}
	public void ajouter(String nom, WDChampWidget champ) { champs.add(champ); }
	public void terminerInitialisation() { ouverte = true; }
	public WDFenetreWidget getWDFenetreThis() { return this; }

	@Override
	public boolean estOuverte() { return ouverte; }

	public void verifierOuverte()
	{
		if (!ouverte)
			WDErreurManager.raiseError(getClass().getSimpleName());
	}

	public Typeface creerPolice(String nom, double taille, int style) { return Typeface.create(nom, style); }

	protected void creerChamps() {}
	public void initialiserObjet() {}
	protected int getWidgetLayoutId() { return 0; }
	protected int getFenetreLayoutId() { return 0; }
	protected int getLibErreurId() { return 0; }
	protected int getJaugeId() { return 0; }
	public Class getClasseWidgetProvider() { return null; }

	/** Runs the click of the control shown in this view. */
	public void clic(int idVue)
	{
		for (WDChampWidget c : champs)
			if (c.getViewId() == idVue)
				c.clicSurBoutonGauche();
	}

	/** Initialises the window once, then pushes its controls to these widgets; a click on a clickable control starts the service. */
	public void afficher(Context ctx, Class service, AppWidgetManager mgr, int[] ids)
	{
		RemoteViews vues = new RemoteViews(ctx.getPackageName(), getWidgetLayoutId());
		vues.setViewVisibility(getJaugeId(), View.GONE);
		try
		{
			if (!ouverte)
			{
				champs.clear();
				creerChamps();
				initialiserObjet();
			}
			for (WDChampWidget c : champs)
			{
				int id = c.getViewId();
				c.lier(vues, id);
				vues.setViewVisibility(id, c.visible ? View.VISIBLE : View.GONE);
				if (c.clic)
					vues.setOnClickPendingIntent(id, PendingIntent.getService(ctx, id, new Intent(ctx, service).putExtra(ID_VUE, id),
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
			vues.setViewVisibility(getFenetreLayoutId(), View.VISIBLE);
			vues.setViewVisibility(getLibErreurId(), View.GONE);
		}
		catch (RuntimeException e)
		{
			vues.setTextViewText(getLibErreurId(), e.getMessage());
			vues.setViewVisibility(getLibErreurId(), View.VISIBLE);
			vues.setViewVisibility(getFenetreLayoutId(), View.GONE);
		}
		mgr.updateAppWidget(ids, vues);
	}
}
