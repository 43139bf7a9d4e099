// Stand-in for the missing runtime: what every window control is; it keeps its value, plane, position and view.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDChamp extends WDObjet
{
	protected String valeur = "";
	protected View vue;
	private WDFenetre fenetre;
	private String nom = "";
	private int plan, x, y, largeur, hauteur;
	private boolean visible = true, clicable;

	/** Makes this control's view, showing its value. */
	protected abstract View creerVue(Context contexte);

	/** Shows the value in the view. */
	protected void afficher() {}

	public View construireVue(Context contexte)
	{
		vue = creerVue(contexte);
		afficher();
		if (clicable)
			vue.setOnClickListener(v -> WDContexte.executer(this, this::clicSurBoutonGauche));
		return vue;
	}

	public View getVue() { return vue; }
	public int[] getRect() { return new int[]{x, y, largeur, hauteur}; }
	public int getPlan() { return plan; }
	public boolean isVisible() { return visible; }
	public String getNom() { return nom; }

	@Override
	public void setValeur(String v)
	{
		valeur = v;
		if (vue != null) afficher();
	}
	@Override
	public String getString() { return valeur; }
	@Override
	public void setVisible(boolean v)
	{
		visible = v;
		if (fenetre != null) fenetre.majVisibilite();
	}

	public void initialiserObjet() {}
	public void init() {}
	public void activerEcoute() {}
	public void activerEcouteurClic() { clicable = true; }
	public void clicSurBoutonGauche() {}
	public void terminerInitialisation() {}

	public void setFenetre(WDFenetre f) { fenetre = f; }
	public void setNom(String n) { nom = n; }
	public void setPlan(int p) { plan = p; }
	public void setPositionInitiale(int px, int py) { x = px; y = py; }
	public void setTailleInitiale(int l, int h) { largeur = l; hauteur = h; }
	public void setVisibleInitial(boolean v) { visible = v; }
	public void setValeurInitiale(String v) { valeur = v; }
	public void setLibelle(String l) {}
	public Typeface creerPolice(String nom, double taille, int style) { return Typeface.create(nom, style); }

	// Setters that only draw or describe: nothing to keep.
	public void setQuid(long q) {}
	public void setChecksum(String c) {}
	public void setType(int t) {}
	public void setMenuContextuelSysteme() {}
	public void setNote(String n) {}
	public void setNavigable(boolean n) {}
	public void setEtatInitial(int e) {}
	public void setTailleMin(int l, int h) {}
	public void setTailleMax(int l, int h) {}
	public void setAltitude(int a) {}
	public void setAncrageInitial(int a, int b, int c, int d, int e) {}
	public void setPresenceLibelle(boolean p) {}
	public void setCadreExterieur(int a, int b, int c, int d, int e, int f) {}
	public void setTypeSaisie(int t) {}
	public void setMasqueSaisie(WDChaineU m) {}
	public void setCadrageHorizontal(int c) {}
	public void setCadrageVertical(int c) {}
	public void setEllipse(int e) {}
	public void setStyleLibelle(int couleur, int fond, Typeface police, int style) {}
}
