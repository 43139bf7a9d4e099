/*
 * Implements an array whose shape is fixed at construction. The private constructor builds the
 * whole structure at once: with several dimensions it nests one WDTableauFixe per entry of the
 * current level, each one level deeper, and at the last level it fills a list with elements made
 * by FabriqueObjet.creer. Each override shown here that would add, insert, remove, sort, resize,
 * reassign or refill elements only raises a runtime error, and isNull raises one as well.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.FabriqueObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.util.ArrayList;

/**
 * Tableau de taille fixe : les opérations qui modifient sa structure
 * (ajout, insertion, suppression, redimensionnement...) déclenchent une erreur.
 */
public class WDTableauFixe extends WDTableauBase {
	/**
	 * Message keys for the errors raised here: entries 0 and 1 together reject structural changes,
	 * 2 reports lack of memory, 3 is used by isNull with the type name, and 4 by redimensionner.
	 */
	private static final String[] messageKeys = new String[] { decodeString(prepareKey("")), decodeString(prepareKey("")), decodeString(prepareKey("")), decodeString(prepareKey("")), decodeString(prepareKey("")) };

	/**
	 * Always false, unlike WDTableauDynamique, which reports isInit.
	 */
	@Override
	public boolean isReleasable() {
		return false;
	}

	/**
	 * Constructeur du tableau fixe sans allocateur.
	 * @param p_dimensions Nombre de dimensions du tableau.
	 * @param p_sizes Taille de chacune des dimensions.
	 * @param p_depth profondeur dans le tableaux (à partir de zéro)
	 * @param p_type type des éléments du tableau
	 */
	public WDTableauFixe(int p_dimensions, int[] p_sizes, int p_depth, int p_type) {
		this(p_dimensions, p_sizes, p_depth, p_type, null);
	}

	/**
	 * Constructeur du tableau fixe.
	 * @param p_dimensions Nombre de dimensions du tableau.
	 * @param p_sizes Taille de chacune des dimensions.
	 * @param p_depth profondeur dans le tableaux (à partir de zéro)
	 * @param p_allocator alloueur à utiliser pour les nouveaux éléments du tableau 
	 */
	public WDTableauFixe(int p_dimensions, int[] p_sizes, int p_depth, IWDAllocateur p_allocator) {
		// The element type is read from the allocator, so p_allocator must not be null here.
		this(p_dimensions, p_sizes, p_depth, p_allocator.getTypeWL(), p_allocator);
	}

	/*
	 * Constructeur privé pour l'usage interne
	 */
	private WDTableauFixe(int p_dimensions, int[] p_sizes, int p_depth, int p_type, IWDAllocateur p_allocator) {
		this.nType = p_type;
		this.allocator = p_allocator;
		// dimensionCount is the total dimension count taken from p_sizes, whereas p_dimensions
		// counts the dimensions still to build from this depth; every nested array keeps the same
		// p_sizes reference in dims.
		this.dimensionCount = p_sizes.length;
		this.nPartDim = p_depth + 1;
		this.dims = p_sizes;
		if (this.dimensionCount > 1)
			this.secondDim = p_sizes[1];
		// The size of this level is the entry of p_sizes at p_depth; for p_sizes {2, 3} the root
		// holds 2 sub-arrays at depth 1, each holding 3 elements.
		this.nTaillePremDim = p_sizes[p_depth];
		try {
			if (p_dimensions > 1) {
				this.tabSousDim = new WDTableauFixe[p_sizes[p_depth]];
				try {
					for (int i = 0; i < this.tabSousDim.length; i++)
						this.tabSousDim[i] = new WDTableauFixe(p_dimensions - 1, p_sizes, p_depth + 1, p_type, p_allocator);
				}
				catch (OutOfMemoryError e) {
					// Rethrown unchanged so that the outer catch below turns it into a runtime
					// error.
					throw e;
				}
				this.tabElement = null;
			}
			else {
				this.tabSousDim = null;
				int l_size = p_sizes[p_depth];
				// The list starts empty with capacity l_size and receives exactly l_size newly
				// created elements.
				this.tabElement = new ArrayList(l_size);
				try {
					for (int i = 0; i < l_size; i++)
						this.tabElement.add(FabriqueObjet.creer(p_type, this.allocator));
				}
				catch (OutOfMemoryError e) {
					throw e;
				}
			}
		}
		catch (OutOfMemoryError e) {
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[2]));
		}
		this.isInit = true;
	}

	/**
	 * Overwrites the given array in place, XOR-ing each character with a key chosen by its
	 * position modulo 5, and returns the interned string.
	 */
	private static String decodeString(char[] p_input) {
		int length = p_input.length;
		for (int i = 0; length > i; i++) {
			char cur = p_input[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 126;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 127;
					break;
			}
			p_input[i] = (char)(cur ^ key);
		}
		return new String(p_input).intern();
	}

	private static char[] prepareKey(String s) {
		char[] data = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= 0x7f;
		}
		return data;
	}

	/**
	 * Each refused operation raises the same combined message, key 1 formatted with an empty
	 * argument, a line break, then key 0, and returns -1 where a result is expected.
	 */
	@Override
	public int insererElement(WDObjet p_toAdd, int p_index) {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}
	
	@Override
	public int insertElementAt(WDObjet[] p_indices, WDObjet p_obj, int p_posFin)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}
	
	@Override
	public int insertElementAtLevel(WDObjet[] p_tableau, WDObjet p_toAdd, int p_index, int p_indexPrecedent, int p_levels) {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}

	@Override
	public int insertElementsAtLevel(WDObjet[] p_tableau, WDObjet[] p_toAdds, int p_index, int p_indexPrecedent, int[] p_levels)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}

	@Override
	public int insertElementsWithMask(WDObjet[] p_tableau, WDObjet[] p_toAdds, String[] p_mask)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}

	@Override
	public int insertElementsWithMaskAt(WDObjet[] p_tableau, String[] p_mask, WDObjet[] p_toAdds, int p_index, int p_indexPrecedent)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}

	@Override
	public void deleteElement(int p_index, boolean p_flag)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}

	/**
	 * Unlike WDTableauDynamique.assign, which re-initialises to the source's shape, a fixed array
	 * rejects assignment from another array.
	 */
	@Override
	public void assign(Tableau p_source)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}
	
	@Override
	public void redimension(int[] p_sizes)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}

	/**
	 * Unlike redimension, this reports only message key 4.
	 */
	@Override
	public void redimensionner(int[] p_sizes, int p_depth)
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[4]));
	}

	@Override
	public void deleteAll(boolean p_b) 
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}
	
	@Override
	public void fillFromBuffer(StringBuffer p_code, String p_name, String p_separator) 
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}
	
	@Override
	public void sortWithProcedure(Procedure p_proc) 
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}
	
	@Override
	public void chaineVersTableau(String p_string, String p_elementSeparator, String p_endSeparator) 
	{
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}

	@Override
	public int ajouterElement(WDObjet p_toAdd) {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
		return -1;
	}

	@Override
	public void supprimerElement(int p_index) {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}

	/**
	 * Détermine si l'objet donné est un tableau compatible.
	 * @param p_t objet tableau a tester
	 * @return true si compatible sinon false
	 */
	@Override
	protected boolean isCompatible(WDTableauBase p_t) {
		// Only another WDTableauFixe, or a subclass of it, counts as compatible.
		return p_t instanceof WDTableauFixe;
	}
	
	@Override
	public void trierParMembres(String p_members) {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}

	@Override
	public void removeDuplicates() {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], "") + "\n" + Messages.getMessage(messageKeys[0]));
	}

	/**
	 * Testing a fixed array for null is an error; false is returned after it is raised.
	 */
	@Override
	public boolean isNull() {
		WDErreurManager.raiseError(Messages.getMessage(messageKeys[3], getNomType()));
		return false;
	}

	/**
	 * Indique si le tableau correspond à un tableau fixe.
	 * @return {@code true} si c'est un tableau fixe sinon {@code false}
	 */
	@Override
	public boolean isTableauFixe() {
		return true;
	}

}
