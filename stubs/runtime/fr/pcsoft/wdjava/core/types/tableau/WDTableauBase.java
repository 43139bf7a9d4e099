// Stand-in for the missing runtime: the base of arrays (fields, 1-based access, assignment); WDTableauSimple carries the operations.
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.OrdreTri;
import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;

public abstract class WDTableauBase extends WDObjet implements Tableau
{
	protected int nType;
	protected IWDAllocateur allocator;
	protected int dimensionCount;
	protected int nPartDim;
	protected int[] dims;
	protected int secondDim;
	protected int nTaillePremDim;
	protected WDTableauBase[] tabSousDim;
	protected ArrayList<WDObjet> tabElement;
	protected int nLastKeyFound;
	protected boolean isInit;

	/** Element i (1-based); on an array of several dimensions, row i. Null when nothing is allocated. */
	@Override
	public WDObjet get(int indice)
	{
		if (tabElement == null && tabSousDim == null)
			return null;
		if (indice < 1 || indice > nTaillePremDim)
			WDErreurManager.declencherErreur(getNomType() + " [" + indice + "]");
		return tabElement != null ? tabElement.get(indice - 1) : tabSousDim[indice - 1];
	}

	@Override
	public boolean isTableau() { return true; }
	public int getNbDimensions() { return dimensionCount; }
	public boolean isNonTriable() { return allocator != null; }
	public int getNbColonnes() { return secondDim; }
	public long getNbElements() { return elements().size(); }
	public WDObjet getElementAt(long i) { return elements().get((int) i - 1); }
	public int getTypeElements() { return nType; }
	public boolean isTableauFixe() { return false; }
	public boolean estTableauSimple() { return false; }
	public int[] getDimensions() { return dims.clone(); }
	public ArrayList<WDObjet> getListeElements() { return tabElement; }
	public WDTableauBase[] getSousTableaux() { return tabSousDim; }

	/** All elements, row after row. */
	private ArrayList<WDObjet> elements()
	{
		ArrayList<WDObjet> liste = new ArrayList<>();
		if (tabElement != null)
			liste.addAll(tabElement);
		else if (tabSousDim != null)
			for (WDTableauBase t : tabSousDim)
				liste.addAll(t.elements());
		return liste;
	}

	/** Takes the dimensions and the values of a compatible array. */
	public void assign(Tableau source)
	{
		WDTableauBase s = (WDTableauBase) source;
		if (!isCompatible(s))
			WDErreurManager.declencherErreur(s.getNomType());
		redimensionner(s.getDimensions(), 0);
		ArrayList<WDObjet> valeurs = s.elements(), cibles = elements();
		for (int i = 0; i < cibles.size(); i++)
			cibles.get(i).setValeur(valeurs.get(i));
	}

	protected abstract boolean isCompatible(WDTableauBase source);
	public abstract int insererElement(WDObjet element, int position);
	public abstract int ajouterElement(WDObjet element);
	public abstract void supprimerElement(int position);
	public abstract void redimensionner(int[] dimensions, int partie);
	public abstract void chaineVersTableau(String chaine, String separateurElement, String separateurFin);
	public abstract void trierParMembres(String membres);

	// WDTableauSimple carries these; an array that does not (WDTableauFixe) refuses them.
	protected int refuser()
	{
		WDErreurManager.declencherErreur(getNomType());
		return -1;
	}
	public int rechercherDichotomique(WDObjet[] t, WDObjet v, int c) { return refuser(); }
	public int rechercher(WDObjet[] t, WDObjet v, int o, int j, int c) { return refuser(); }
	public int rechercherMultiColonnes(WDObjet[] t, WDObjet[] v, int o, int j, int[] c) { return refuser(); }
	public int rechercherDichotomiqueParMembre(WDObjet[] t, WDObjet[] v, String[] m) { return refuser(); }
	public int rechercherParMembres(WDObjet[] t, String[] m, WDObjet[] v, int o, int j) { return refuser(); }
	public void trierParColonne(int c, boolean d) { refuser(); }
	public void trier(boolean d) { refuser(); }
	public void trierMultiColonnes(int[] c) { refuser(); }
	public void trierSelonOrdre(OrdreTri o) { refuser(); }
	public void ajouterTableau(ITableau t) { refuser(); }
	public void tableauVersChaine(StringBuffer b, String e, String f) { refuser(); }
	public void allouerTableau(int n, int[] d, int p, int type) { refuser(); }
	public void allouerTableau(int n, int[] d, int p, IWDAllocateur a) { refuser(); }
	public void reinitialiser() { refuser(); }
	protected void viderElements() { refuser(); }

	// Named only by WDTableauFixe, which refuses them.
	public int insertElementAt(WDObjet[] t, WDObjet e, int p) { return refuser(); }
	public int insertElementAtLevel(WDObjet[] t, WDObjet e, int i, int p, int n) { return refuser(); }
	public int insertElementsAtLevel(WDObjet[] t, WDObjet[] e, int i, int p, int[] n) { return refuser(); }
	public int insertElementsWithMask(WDObjet[] t, WDObjet[] e, String[] m) { return refuser(); }
	public int insertElementsWithMaskAt(WDObjet[] t, String[] m, WDObjet[] e, int i, int p) { return refuser(); }
	public void deleteElement(int i, boolean b) { refuser(); }
	public void redimension(int[] d) { refuser(); }
	public void deleteAll(boolean b) { refuser(); }
	public void fillFromBuffer(StringBuffer b, String n, String s) { refuser(); }
	public void sortWithProcedure(Procedure p) { refuser(); }
	public void removeDuplicates() { refuser(); }
}
