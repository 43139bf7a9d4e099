// Stand-in for the missing runtime: a window. Its activity shows its controls at their design positions (dp on a 360x640 screen).
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.util.ArrayList;
import java.util.List;

public abstract class WDFenetre extends FenetreBase
{
	private final List<WDChamp> champs = new ArrayList<>();
	private Activity activite;
	private FrameLayout racine;
	private String nom = "", imageFond = "";
	private int plan = 1;

	/** Opens this window in its activity: creates and initialises its controls, shows them, then runs the init code. */
	public void ouvrir(Activity a)
	{
		activite = a;
		plan = 1;
		champs.clear();
		WDAppelContexte.setFenetre(this);
		creerChamps();
		initialiserObjet();
		float dp = a.getResources().getDisplayMetrics().density;
		racine = new FrameLayout(a);
		WDChampImage.afficherImage(racine, imageFond);
		for (WDChamp c : champs)
		{
			int[] r = c.getRect();
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (r[2] * dp), (int) (r[3] * dp));
			lp.leftMargin = (int) (r[0] * dp);
			lp.topMargin = (int) (r[1] * dp);
			racine.addView(c.construireVue(a), lp);
		}
		majVisibilite();
		a.setContentView(racine);
		init();
		for (WDChamp c : champs)
			WDContexte.executer(c, c::init);
	}

	public void fermer(Activity a)
	{
		if (activite == a) activite = null;
	}

	public Activity getActivite() { return activite; }

	@Override
	public boolean estOuverte() { return activite != null; }

	public void verifierOuverte()
	{
		if (!estOuverte()) WDErreurManager.raiseError(nom);
	}

	/** Shows the controls of plane 0 and of the current plane. */
	public void majVisibilite()
	{
		for (WDChamp c : champs)
			if (c.getVue() != null)
				c.getVue().setVisibility(c.isVisible() && (c.getPlan() == 0 || c.getPlan() == plan) ? View.VISIBLE : View.GONE);
	}

	public void setPlan(int p)
	{
		plan = p;
		majVisibilite();
	}

	public int getPlan() { return plan; }

	public List<WDChamp> getChamps() { return champs; }

	public void ajouter(String n, WDChamp champ) { champs.add(champ); }

	/** Adds a control with its plane, position, size, initial value, and whether a click runs its code. */
	protected void ajouter(String n, WDChamp champ, int plan, int x, int y, int largeur, int hauteur, String valeur, boolean clic)
	{
		champ.setFenetre(this);
		champ.setNom(n);
		champ.setPlan(plan);
		champ.setPositionInitiale(x, y);
		champ.setTailleInitiale(largeur, hauteur);
		champ.setValeurInitiale(valeur);
		if (clic) champ.activerEcouteurClic();
		ajouter(n, champ);
	}

	public WDFenetre getWDFenetreThis() { return this; }

	public void setImageFond(String chemin)
	{
		imageFond = chemin;
		if (racine != null) WDChampImage.afficherImage(racine, chemin);
	}

	public void setImageFond(String chemin, int mode, int x, int y) { setImageFond(chemin); }

	public void setNom(String n) { nom = n; }

	public void declarerGlobale(WDObjet[] args) {}
	public void activerEcoute() {}
	protected void creerChamps() {}
	public void initialiserObjet() {}
	public void init() {}
	public void initExecProcLocale(String procedure) {}
	public void finExecProcLocale() {}
	public void terminerInitialisation() {}

	// Setters that only draw or describe: nothing to keep.
	public void setQuid(long q) {}
	public void setChecksum(String c) {}
	public void setType(int t) {}
	public void setMenuContextuelSysteme() {}
	public void setNote(String n) {}
	public void setCouleur(int c) {}
	public void setCouleurFond(int c) {}
	public void setPositionInitiale(int x, int y) {}
	public void setTailleInitiale(int l, int h) {}
	public void setTitre(String t) {}
	public void setTailleMin(int l, int h) {}
	public void setTailleMax(int l, int h) {}
	public void setVisibleInitial(boolean v) {}
	public void setPersistant(boolean p) {}
	public void setGFI(boolean g) {}
	public void setAnimationFenetre(int a) {}
}
