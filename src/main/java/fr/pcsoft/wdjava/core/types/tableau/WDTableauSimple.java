/*
 * Stores a non-associative array of one or more dimensions as a tree of nodes, where each node
 * holds either a list of leaf elements (tabElement) or an array of child nodes for the next
 * dimension (tabSousDim). The constructors and initialize build this tree recursively from one
 * dims array that every node shares, and redimensionner walks the same tree to grow or shrink it.
 * Adding, inserting and deleting work only on one-dimension arrays and keep nTaillePremDim and
 * dims[0] in step with the list. Searches return 1-based positions and store the 0-based hit in
 * nLastKeyFound, so a later search with an origin code can resume from it. Sorts reorder either
 * the element list or the child rows through comparator objects, and errors are raised through
 * WDErreurManager with message identifiers taken from chaines.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.OrdreTri;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOutils;
import fr.pcsoft.wdjava.core.allocation.FabriqueObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.InstancePOO;
import fr.pcsoft.wdjava.core.poo.ObjetConvertibleChaine;
import fr.pcsoft.wdjava.core.poo.ReflexionUtils;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.textutil.ChaineUtil;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Classe representant un tableau simple
 */
public class WDTableauSimple extends WDTableauBase
{
	/**
	 * Strings built once when the class loads, through prepareChars and then decodeString; the
	 * code refers to them by index, as message identifiers for Messages and as lookup or prefix
	 * arguments.
	 */
	private static final String[] chaines={
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars(""))
	};

	/**
	 * Sets no dimensions and no storage; allouerTableau can build them later through initialize.
	 */
	public WDTableauSimple()
	{
		super();
	}

	public WDTableauSimple(int nbDim, int[] nbElt, int partDim, int type)
	{
		// Passes a null allocator, so FabriqueObjet creates elements from the type code alone.
		this(nbDim, nbElt, partDim, type, null);
	}

	/**
	 * Constructeur permettant de creer un tableau simple
	 *
	 * @param nbDim  nombre de dimension
	 * @param nbElt  tableau d'entier contenant les dimensions
	 * @param partDim Partie de dimension
	 * @param type    type
	 */
	private WDTableauSimple(int nbDim, int[] nbElt, int partDim, int type, IWDAllocateur _allocateur)
	{
		// nbDim counts the dimensions from this node down, while partDim indexes nbElt for this
		// node's own size. For example, nbElt={3,4} with partDim 0 and nbDim 2 gives a root with 3
		// children, each built with nbDim 1 and partDim 1, and each holding 4 elements.
		nType = type;
		allocator = _allocateur;

		// Nombre de dimensions
		dimensionCount = nbElt.length;

		// Partie de dimension
		nPartDim = partDim + 1;

		// Taille de chacune des dimensions
		dims = nbElt;

		// dimensionCount comes from nbElt.length, so child nodes also record nbElt[1] here, not
		// only the root.
		if (dimensionCount > 1)
		{
			secondDim = nbElt[1];
		}

		// Taille de la premiere dimension
		nTaillePremDim = nbElt[partDim];
		// An OutOfMemoryError raised anywhere in the allocation below is caught by the outer
		// handler and reported through WDErreurManager with chaines[22].
		try
		{
			if (nbDim > 1)
			{
				// Tableau de sous dimension
				tabSousDim = new WDTableauSimple[nbElt[partDim]];
				// Allocation des sous tableaux
				try
				{
					for (int i = 0; i < tabSousDim.length; i++)
					{
						// Every child receives the same nbElt array, so dims refers to a single
						// array across the whole tree.
						tabSousDim[i] = new WDTableauSimple(nbDim - 1, nbElt, partDim + 1, type, allocator);
					}
				}
				catch (OutOfMemoryError mem)
				{
					throw mem;
				}
				tabElement = null;
			}
			else
			{
				tabSousDim = null;
				int nSize = nbElt[partDim];
				// At the last dimension each slot is filled by FabriqueObjet with the type and
				// allocator, so the list starts with created values and not with nulls.
				tabElement = new ArrayList<>(nSize);
				for (int i = 0; i < nSize; i++)
				{
					try
					{
						tabElement.add(FabriqueObjet.creer(type, allocator));
					}
					catch (OutOfMemoryError mem)
					{
						throw mem;
					}
				}
			}
		}
		catch (OutOfMemoryError e)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[22]));
		}
		isInit=true;

	}

	public WDTableauSimple(int nbDim, int[] nbElt, int partDim, IWDAllocateur _allocateur)
	{
		// The type code is read from the allocator, so the allocator must not be null here.
		this(nbDim, nbElt, partDim, _allocateur.getTypeWL(), _allocateur);
	}

	/**
	 * Maps an origin code to a 0-based start index: 2 starts at 0, 5 starts at the last slot, 4
	 * starts one before the last hit, and 3 starts one after it. For example, with nLastKeyFound
	 * at 4, code 3 gives 5 and code 4 gives 3. Any other code gives -1 and logs a debug error, and
	 * callers treat a negative index as "stop with no result".
	 */
	private int getNextIndex(int nOrigine, int sizeTab)
	{
		int nIndice;
		switch (nOrigine)
		{
			case 2:
				nIndice = 0;
				break;
			case 5:
				nIndice = sizeTab - 1;
				break;
			case 4:
				nIndice = nLastKeyFound - 1;
				break;
			case 3:
				nIndice = nLastKeyFound + 1;
				break;
			default:
				nIndice = -1;
				fr.pcsoft.wdjava.core.debug.Debug.erreur(chaines[11] + nOrigine);
		}
		return nIndice;
	}

	private final AccesseurMembre createAccessor( Class objetWD, String sNomMembre )
	{
		AccesseurMembre accesseur = null;
		// Uses the later of the last '.' and the last ':', so for "a.b:c" the path is "a.b" and
		// the member to evaluate is "c".
		int nIndexPoint = Math.max(sNomMembre.lastIndexOf('.'), sNomMembre.lastIndexOf(':'));
		// A name with no separator, or with a separator only in the first or last position, is
		// looked up as one field of the class itself.
		if(nIndexPoint <= 0 || nIndexPoint >= sNomMembre.length() -1 )
		{
			Field zChampTmp = ReflexionUtils.getChamp(objetWD, sNomMembre, chaines[3]);
			if (zChampTmp == null)
			{
				WDErreurManager.declencherErreur(Messages.getMessage(chaines[0], sNomMembre, ReflexionUtils.getNomClasse(objetWD)));
			}
			zChampTmp.setAccessible(true);
			accesseur = new AccesseurChamp(this, zChampTmp);
		}
		else
		{
			String sNomMembreAEvaluer = sNomMembre.substring(nIndexPoint+1);
			sNomMembre = sNomMembre.substring(0,nIndexPoint);
			// A compound name is resolved by AccesseurChampImbrique from the path and the final
			// member.
			accesseur = new AccesseurChampImbrique(this, objetWD, sNomMembre, sNomMembreAEvaluer);
		}
		return accesseur;
	}

	/**
	 * Recursive binary search over indexes zDebut to zFin that compares whole elements, or the
	 * value in column nNumColonne when it is not -1. It returns the middle index when that value
	 * is neither smaller nor greater than zValeur, and -1 otherwise. For example, searching 5 in
	 * {1,3,5,7} with bounds 0 and 4 tests index 2 at once and returns 2.
	 */
	private int searchSorted(WDObjet[] zAChercher, WDObjet zValeur, int zDebut, int zFin, final int nNumColonne)
	{
		int nPositionMilieu = -1;
		if (zDebut <= zFin)
		{
			nPositionMilieu = (zDebut + zFin) / 2;
			// The upper bound can equal the length: searching 9 in {1,3,5,7} goes 0..4 to 3..4 to
			// 4..4, and the middle index 4 is out of range, so this guard returns -1.
			if ((nPositionMilieu >= 0) && (nPositionMilieu < zAChercher.length))
			{
				WDObjet valeurMilieu = null;
				WDObjet deb = null;
				WDObjet fin = null;
				if (nNumColonne != -1)
				{
					deb = zAChercher[zDebut].get(nNumColonne);
					valeurMilieu = zAChercher[nPositionMilieu].get(nNumColonne);
					if (zFin > zDebut)
					{
						fin = zAChercher[zFin - 1].get(nNumColonne);
					}
				}
				else
				{
					deb = zAChercher[zDebut];
					valeurMilieu = zAChercher[nPositionMilieu];
					if (zFin > zDebut)
					{
						fin = zAChercher[zFin - 1];
					}
				}

				// On each step, a first element greater than the element at zFin-1 raises the "not
				// sorted" error (chaines[10]) and ends the search with -1.
				if (deb != null && fin != null && deb.opSup(fin))
				{
					WDErreurManager.declencherErreur(Messages.getMessage(chaines[10]));
					nPositionMilieu = -1;
				}
				else if (valeurMilieu.opInf(zValeur))
				{
					nPositionMilieu = searchSorted(zAChercher, zValeur, nPositionMilieu + 1, zFin, nNumColonne);
				}
				else if (valeurMilieu.opSup(zValeur))
				{
					nPositionMilieu = searchSorted(zAChercher, zValeur, zDebut, nPositionMilieu - 1, nNumColonne);
				}
			}
			else
			{
				nPositionMilieu = -1;
			}
		}
		else
		{
			nPositionMilieu = -1;
		}
		return nPositionMilieu;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, then returns the
	 * result as an interned String.
	 */
	private static String decodeString( char[] _chars)
	{
		int _size = _chars.length;
		for (int i=0; _size>i; ++i)
		{
			char k;
			switch (i%5)
			{
				case 0:
					k = 8;
					break;
				case 1:
					k = 47;
					break;
				case 2:
					k = 110;
					break;
				case 3:
					k = 41;
					break;
				default:
					k = 28;
					break;
			}

			_chars[i] = (char)(_chars[i] ^ k);
		}
		return new String(_chars).intern();
	}

	private static char[] prepareChars( String mess )
	{
		char[] chars = mess.toCharArray();

		// A one-character input gets an extra XOR of its only character before decodeString
		// processes it.
		if (chars.length == 1)
		{
			chars[0] = (char) (chars[0] ^ 0x1c);
		}

		return chars;
	}

	/**
	 * Works only on one-dimension arrays. nPosition is 1-based, 0 means "append", and the check
	 * accepts values up to one past the end. With 3 elements, position 0 becomes 4 and the new
	 * element goes to list index 3. The method returns the position actually used, or -1 when the
	 * array has more than one dimension.
	 */
	@Override
	public synchronized int insererElement(WDObjet zElement, int nPosition)
	{
		// On verifie que le tableau n est pas multidimmensionnel
		if (dimensionCount == 1)
		{
			// Verification que la position ne sort des dimensions du tableau
			if (nPosition < 0 || nPosition > nTaillePremDim + 1)
			{
				WDErreurManager.declencherErreur(Messages.formaterMessage(chaines[4], "", nTaillePremDim + "", nPosition + ""));
			}

			if (nPosition == 0)
			{
				// On ajoute en fin du tableau.
				nPosition = nTaillePremDim + 1;
			}
			int nNbElements = 1;
			// An associative array passed in is stored as a single value; only a simple array is
			// spread into several elements.
			boolean isTableauSimple = zElement != null && zElement.isTableau() && !zElement.isTableauAssociatif();
			if (isTableauSimple)
			{
				// Nombre d'elements du tableau a ajouter
				nNbElements = (int) ((WDTableauBase) zElement).getNbElements();
			}

			// Agrandissement des dimensions
			nTaillePremDim += nNbElements;
			// dims[0] must follow nTaillePremDim, because other code reads the dimensions from
			// dims.
			dims[0] = nTaillePremDim;

			// Agrandissement du tableau
			tabElement.ensureCapacity(nTaillePremDim);

			// getIndiceBase0 turns the 1-based position into a list index, and each copied element
			// goes to the next index, so an inserted array keeps its order.
			int nIndice = WDOutils.getIndiceBase0(nPosition);
			if (isTableauSimple)
			{
				for (int i = 0; i < nNbElements; i++)
				{
					// Allocation de l'element du tableau
					WDObjet element = FabriqueObjet.creer(nType, allocator);
					// Source elements are read with 1-based indexes; when a source element is
					// null, the new element keeps the default value set by FabriqueObjet.
					WDObjet elementACopier = ((WDTableauBase) zElement).getElementAt((long) (i + 1));
					if (elementACopier != null)
					{
						element.setValeur(elementACopier);
					}
					tabElement.add(nIndice + i, element);
				}
			}
			else
			{
				// Ajout simple d'un element
				// Allocation de l'element du tableau
				WDObjet element = FabriqueObjet.creer(nType, allocator);
				// Copie du contenu de l'element a ajouter dans le nouvel element du tableau
				if (zElement != null)
				{
					// The caller's object is copied by value into a new element of this array's
					// type, never stored itself.
					element.setValeur(zElement);
				}

				tabElement.add(nIndice, element);
			}
		}
		else
		{
			// Pour les tableaux a plusieurs dimensions, il faut utiliser la methode insererElement du tableau de sous dimension
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[5]));
			nPosition = -1;
		}

		return nPosition;
	}

	/**
	 * The data must be sorted in ascending order for this search to work. The upper bound passed
	 * is tableau.length, and a 0-based hit is turned into a 1-based result, so index 2 is returned
	 * as 3.
	 */
	@Override
	public synchronized int rechercherDichotomique(WDObjet[] tableau, WDObjet valeur, int nNumColonne)
	{
		int retour = -1;
		if (tableau == null)
		{
			retour = -1;
		}
		else
		{
			// On cherche par dichotomie la valeur dans le tableau
			int position = searchSorted(tableau, valeur, 0, tableau.length, nNumColonne);
			if (position != -1)
			{
				// La valeur a ete trouvee
				retour = position + 1;
			}
			else
			{
				// Valeur non trouver
				retour = -1;
			}
		}

		return retour;
	}

	/**
	 * Linear search: origins 4 and 5 scan backwards and every other origin scans forwards. A token
	 * other than -1 is used as the start index as given, without calling getNextIndex. A hit
	 * stores its 0-based index in nLastKeyFound and returns index+1; a miss resets nLastKeyFound
	 * to -1, so a search continued with origin 3 after a miss starts at 0.
	 */
	@Override
	public synchronized int rechercher(WDObjet[] tableau, WDObjet valeur, int origine, int nJeton, int nNumColonne)
	{
		int nPositionTrouve=-1;
		if (tableau == null)
		{
			nLastKeyFound = -1;
		}
		else
		{
			boolean onIncrement = origine != 4 && origine != 5;
			int nIndice;
			if (nJeton == -1)
			{
				// Recopie du numero d'element a partir duquel la recherche est a effectuer
				nIndice = getNextIndex(origine, tableau.length);
				// Covers unknown origins and also origin 4 right after a hit at index 0.
				if (nIndice < 0)
				{
					nLastKeyFound = -1;
					return nPositionTrouve;
				}
			}
			else
			{
				nIndice = nJeton;
			}
			// Parcours dans le sens demande
			if (onIncrement)
			{
				if (nNumColonne != -1)
				{
					for (int i = nIndice; i < tableau.length; i++)
					{
						if (tableau[i].get(nNumColonne).opEgal(valeur))
						{
							nLastKeyFound = i;
							nPositionTrouve = nLastKeyFound + 1;
							return nPositionTrouve;
						}
					}
				}
				else
				{
					for (int i = nIndice; i < tableau.length; i++)
					{
						if (tableau[i].opEgal(valeur))
						{
							nLastKeyFound = i;
							nPositionTrouve = nLastKeyFound + 1;
							return nPositionTrouve;
						}
					}
				}
			}
			else
			{
				if (nNumColonne != -1)
				{
					for (int i = nIndice; i >= 0; i--)
					{
						if (tableau[i].get(nNumColonne).opEgal(valeur))
						{
							nLastKeyFound = i;
							nPositionTrouve = nLastKeyFound + 1;
							return nPositionTrouve;
						}
					}
				}
				else
				{
					for (int i = nIndice; i >= 0; i--)
					{
						if (tableau[i].opEgal(valeur))
						{
							nLastKeyFound = i;
							nPositionTrouve = nLastKeyFound + 1;
							return nPositionTrouve;
						}
					}
				}
			}
			nLastKeyFound = -1;
		}

		return nPositionTrouve;
	}

	/**
	 * Same binary search as searchSorted, but each compared value is read by the accessor from the
	 * element after checkType casts it to InstancePOO. It returns a 0-based index or -1.
	 */
	public int rechercherDichotomiqueAccesseur(WDObjet[] zAChercher, WDObjet zValeur, int zDebut, int zFin, AccesseurMembre accesseur)
	{
		int nPositionMilieu = -1;
		if (zDebut <= zFin)
		{
			nPositionMilieu = (zDebut + zFin) / 2;
			if ((nPositionMilieu >= 0) && (nPositionMilieu < zAChercher.length))
			{
				// Valeurs du membre pour le debut, le milieu et la fin de l'intervalle
				WDObjet deb = accesseur.getValeur((WDObjet) zAChercher[zDebut].checkType(InstancePOO.class));
				WDObjet valeurMilieu = accesseur.getValeur((WDObjet) zAChercher[nPositionMilieu].checkType(InstancePOO.class));
				WDObjet fin = null;
				if (zFin > zDebut)
				{
					fin = accesseur.getValeur((WDObjet) zAChercher[zFin - 1].checkType(InstancePOO.class));
				}

				// This check checks only the first and last values of the current range for order,
				// and raises the same "not sorted" error when they are reversed.
				if (deb != null && fin != null && deb.opSup(fin))
				{
					WDErreurManager.declencherErreur(Messages.getMessage(chaines[10]));
					nPositionMilieu = -1;
				}
				else if (valeurMilieu.opInf(zValeur))
				{
					nPositionMilieu = rechercherDichotomiqueAccesseur(zAChercher, zValeur, nPositionMilieu + 1, zFin, accesseur);
				}
				else if (valeurMilieu.opSup(zValeur))
				{
					nPositionMilieu = rechercherDichotomiqueAccesseur(zAChercher, zValeur, zDebut, nPositionMilieu - 1, accesseur);
				}
			}
			else
			{
				nPositionMilieu = -1;
			}
		}
		return nPositionMilieu;
	}

	/**
	 * Multi-column linear search with the same origin, token and nLastKeyFound rules as
	 * rechercher. The first column tabNumCol[0] is compared with tableauValeurs[1], and each later
	 * column tabNumCol[j] with tableauValeurs[j+1], so the values start at index 1 of their array.
	 */
	@Override
	public synchronized int rechercherMultiColonnes(WDObjet[] tableau, WDObjet[] tableauValeurs, int origine, int nJeton, int[] tabNumCol)
	{
		int nPositionTrouve=-1;
		if (tableau == null)
		{
			nLastKeyFound = -1;
		}
		else
		{
			boolean onIncrement = origine != 4 && origine != 5;
			int nIndice;
			if (nJeton == -1)
			{
				// Recopie du numero d'element a partir duquel la recherche est a effectuer
				nIndice = getNextIndex(origine, tableau.length);
				if (nIndice < 0)
				{
					nLastKeyFound = -1;
					return nPositionTrouve;
				}
			}
			else
			{
				nIndice = nJeton;
			}
			// Parcours dans le sens demande
			if (onIncrement)
			{
				for (int i = nIndice; i < tableau.length; i++)
				{
					if (tableau[i].get(tabNumCol[0]).opEgal(tableauValeurs[1]))
					{
						boolean bTousEgaux = true;
						// The loop stops at the first column that does not match, so a row counts
						// as a hit only when every listed column is equal.
						for (int j = 1; bTousEgaux && j < tabNumCol.length; j++)
						{
							bTousEgaux = get(i + 1).get(tabNumCol[j]).opEgal(tableauValeurs[j + 1]);
						}
						if (bTousEgaux)
						{
							nLastKeyFound = i;
							nPositionTrouve = nLastKeyFound + 1;
							return nPositionTrouve;
						}
					}
				}
			}
			else
			{
				for (int i = nIndice; i >= 0; i--)
				{
					if (tableau[i].get(tabNumCol[0]).opEgal(tableauValeurs[1]))
					{
						boolean bTousEgaux = true;
						for (int j = 1; bTousEgaux && j < tabNumCol.length; j++)
						{
							bTousEgaux = get(i + 1).get(tabNumCol[j]).opEgal(tableauValeurs[j + 1]);
						}
						if (bTousEgaux)
						{
							nLastKeyFound = i;
							nPositionTrouve = nLastKeyFound + 1;
							return nPositionTrouve;
						}
					}
				}
			}
			nLastKeyFound = -1;
		}

		return nPositionTrouve;
	}

	/**
	 * Uses only the first member name and the first value. Arrays with more than one dimension
	 * raise an error first. The method builds one accessor, runs a binary search over the whole
	 * array and returns a 1-based position or -1.
	 */
	@Override
	public synchronized int rechercherDichotomiqueParMembre(WDObjet[] zAChercher, WDObjet[] zValeur, String[] sNomsMembres)
	{
		int retour = -1;
		if (zAChercher == null)
		{
			retour = -1;
		}
		else
		{
			if(getNbDimensions() > 1)
			{
				WDErreurManager.declencherErreur(Messages.getMessage(chaines[2]));
			}

			AccesseurMembre accesseurOuComparable=null;
			String sNomMembre = sNomsMembres[0];
			WDObjet wdOperande = zValeur[0];

			// When the element type code is 111, members are resolved as named properties through
			// EWDPropriete; for any other type they are reflected fields of the allocator's class,
			// looked up first with chaines[3] and then with chaines[1].
			if(allocator.getTypeWL() != 111)
			{
				Class objetWD = allocator.getClasseWD();
				Field zChampTmp = ReflexionUtils.getChamp(objetWD, sNomMembre, chaines[3]);
				if(zChampTmp == null)
				{
					zChampTmp = ReflexionUtils.getChamp(objetWD, sNomMembre, chaines[1]);
				}
				if(zChampTmp == null)
				{
					WDErreurManager.declencherErreur(Messages.getMessage(chaines[0], sNomMembre, ReflexionUtils.getNomClasse(objetWD)));
				}
				zChampTmp.setAccessible(true);
				accesseurOuComparable = new AccesseurChampRecherche(this, zChampTmp);
			}
			else
			{
				EWDPropriete propriete = EWDPropriete.getPropByName(sNomMembre);
				if(propriete!=null)
				{
					accesseurOuComparable = new AccesseurProprieteRecherche(this, propriete);
				}
				else
				{
					WDErreurManager.declencherErreur(Messages.getMessage(chaines[0], sNomMembre, WDOutils.getNomType(allocator.getTypeWL())));
				}
			}

			// On cherche par dichotomie la valeur dans le tableau
			int position = rechercherDichotomiqueAccesseur(zAChercher, wdOperande, 0, zAChercher.length, accesseurOuComparable);
			if (position != -1)
			{
				// La valeur a ete trouvee
				retour = position + 1;
			}
			else
			{
				// Valeur non trouver
				retour = -1;
			}
		}

		return retour;
	}

	/**
	 * Multi-member linear search, with the origin, token and nLastKeyFound rules of rechercher.
	 * One accessor is built for each member name, and a row matches only when every member equals
	 * the value at the same index in zValeurs.
	 */
	@Override
	public synchronized int rechercherParMembres(WDObjet[] zAChercher, String[] sNomsMembres, WDObjet[] zValeurs, int origine, int nJeton)
	{
		int retour = -1;

		if(getNbDimensions() > 1)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[2]));
		}

		if (zAChercher == null)
		{
			nLastKeyFound = -1;
		}
		else
		{
			AccesseurMembre[] tabAccesseurComparable = new AccesseurMembre[sNomsMembres.length];

			// Accessors are built before the scan, so an unknown member name raises its error even
			// when the array is empty.
			if(allocator.getTypeWL() != 111)
			{
				Class objetWD = allocator.getClasseWD();
				for( int nIndexMembres = 0 ; nIndexMembres<sNomsMembres.length ; nIndexMembres++ )
				{
					String sNomMembre = sNomsMembres[nIndexMembres];
					Field zChampTmp = ReflexionUtils.getChamp(objetWD, sNomMembre, chaines[3]);
					if(zChampTmp == null)
					{
						zChampTmp = ReflexionUtils.getChamp(objetWD, sNomMembre, chaines[1]);
					}
					if(zChampTmp == null)
					{
						WDErreurManager.declencherErreur(Messages.getMessage(chaines[0], sNomMembre, ReflexionUtils.getNomClasse(objetWD)));
					}
					zChampTmp.setAccessible(true);
					tabAccesseurComparable[nIndexMembres] = new AccesseurChampRechercheMultiple(this, zChampTmp);
				}
			}
			else
			{
				for( int nIndexMembres = 0 ; nIndexMembres<sNomsMembres.length ; nIndexMembres++ )
				{
					String sNomMembre = sNomsMembres[nIndexMembres];
					EWDPropriete propriete = EWDPropriete.getPropByName(sNomMembre);
					if(propriete!=null)
					{
						tabAccesseurComparable[nIndexMembres] = new AccesseurProprieteRechercheMultiple(this, propriete);
					}
					else
					{
						WDErreurManager.declencherErreur(Messages.getMessage(chaines[0], sNomMembre, WDOutils.getNomType(allocator.getTypeWL())));
					}
				}
			}


			// Sens de parcours de la recherche
			boolean bRecherchePrecedent = (origine == 4 || origine == 5);
			int nIndice;
			if (nJeton == -1)
			{
				// Recopie du numero d element a partir duquel la recherche est a effectuer
				nIndice = getNextIndex(origine, zAChercher.length);
				if (nIndice < 0)
				{
					nLastKeyFound = -1;
					return retour;
				}
			}
			else
			{
				nIndice = nJeton;
			}
			if(!bRecherchePrecedent)
			{
				int nTailleTabElem = zAChercher.length;
				for (int i = nIndice; i < nTailleTabElem; i++)
				{
					// nLastTrouve keeps the row index only while each member compared so far is
					// equal; the first mismatch resets it and stops the inner loop.
					int nLastTrouve = -1;
					for (int j = 0; j < tabAccesseurComparable.length ; j++ )
					{
						boolean bEgal;
						try
						{
							WDObjet membre = tabAccesseurComparable[j].getValeur((WDObjet)zAChercher[i].checkType( InstancePOO.class ));
							bEgal = membre.opEgal(zValeurs[j]);
						}
						catch (Exception e)
						{
							nLastKeyFound = -1;
							return retour;
						}
						if(!bEgal)
						{
							nLastTrouve = -1;
							break;
						}
						else
						{
							nLastTrouve = i;
						}
					}
					
					if(nLastTrouve>=0)
					{
						nLastKeyFound = i;
						retour = nLastKeyFound + 1;
						return retour;
					}
				}
			}
			else
			{
				for (int i = nIndice; i >= 0; i--)
				{
					int nLastTrouve = -1;
					for (int j = 0; j < tabAccesseurComparable.length ; j++ )
					{
						boolean bEgal;
						try
						{
							WDObjet membre = tabAccesseurComparable[j].getValeur((WDObjet)zAChercher[i].checkType( InstancePOO.class ));
							bEgal = membre.opEgal(zValeurs[j]);
						}
						catch (Exception e)
						{
							nLastKeyFound = -1;
							return retour;
						}
						if(!bEgal)
						{
							nLastTrouve = -1;
							break;
						}
						else
						{
							nLastTrouve = i;
						}
					}
					
					if(nLastTrouve>=0)
					{
						nLastKeyFound = i;
						retour = nLastKeyFound + 1;
						return retour;
					}
				}
			}
			nLastKeyFound = -1;
		}

		return retour;
	}

	/**
	 * Sorts the rows of a two-dimension array by one column. The column number is 1-based and must
	 * lie from 1 to getNbColonnes(), and one-dimension arrays or arrays with more than two
	 * dimensions raise errors.
	 */
	@Override
	public synchronized void trierParColonne( int nNumColonne , boolean isANSI )
	{
		if (isNonTriable())
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[6]));
		}

		if (getNbDimensions() == 1)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[7]));
		}

		int nTaille = getNbColonnes();

		if (nNumColonne<1 || nNumColonne>nTaille)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[9],String.valueOf(nNumColonne),String.valueOf(nTaille)));
		}

		if (dimensionCount <= 2)
		{
			if (tabSousDim != null)
			{
				// Arrays.sort reorders the row nodes themselves, so each row keeps all its columns
				// together.
				Arrays.sort(tabSousDim, new ComparateurSousTableau(nNumColonne, isANSI));
			}
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[8]));
		}
	}

	/**
	 * Initialisation du tableau en memoire.
	 *
	 * @param nbDim  nombre de dimension demande
	 * @param nbElt  tableau contenant les nombre d'elements de chacune des dimensions
	 * @param partDim indice du tableau de nombre d'element a prendre en compte pour le dimensionnement
	 * @param type    type du tableau
	 */
	protected void initialize(int nbDim, int[] nbElt, int partDim, int type, IWDAllocateur _allocateur)
	{
		// Reinitialisation du tableau
		try
		{
			// Resets every field before rebuilding, so an existing array can be reallocated with
			// other dimensions and a new type. The building steps below follow the private
			// constructor step by step, including how an OutOfMemoryError is reported.
			tabSousDim = null;
			tabElement = null;
			nTaillePremDim = 0;
			dimensionCount = 0;
			nType = 0;
			secondDim = 0;
			nPartDim = 0;
			dims = null;
			nLastKeyFound = 0;

			nType = type;
			allocator = _allocateur;

			// Nombre de dimensions
			dimensionCount = nbElt.length;

			// Partie de dimension
			nPartDim = partDim + 1;

			// Taille de chacune des dimensions
			dims = nbElt;

			if (dimensionCount > 1)
			{
				secondDim = nbElt[1];
			}
		}
		catch (OutOfMemoryError e)
		{
			throw e;
		}

		// Taille de la premiere dimension
		nTaillePremDim = nbElt[partDim];

		try
		{
			if (nbDim > 1)
			{
				// Tableau de sous dimension
				tabSousDim = new WDTableauSimple[nbElt[partDim]];
				// Allocation des sous tableaux
				try
				{
					for (int i = 0; i < tabSousDim.length; i++)
					{
						tabSousDim[i] = new WDTableauSimple(nbDim - 1, nbElt, partDim + 1, type, allocator);
					}
				}
				catch (OutOfMemoryError mem)
				{
					throw mem;
				}

				tabElement = null;
			}
			else
			{
				tabSousDim = null;
				int nSize = nbElt[partDim];
				tabElement = new ArrayList<>(nSize);
				for (int i = 0; i < nSize; i++)
				{
					try
					{
						tabElement.add(FabriqueObjet.creer(type, allocator));
					}
					catch (OutOfMemoryError mem)
					{
						throw mem;
					}
				}
			}
		}
		catch (OutOfMemoryError e)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[22]));
		}
		isInit=true;
	}

	/**
	 * The source must be a WDTableauBase with the same number of dimensions and the same element
	 * type, and must not be a fixed array.
	 */
	@Override
	public synchronized void ajouterTableau(ITableau source)
	{
		if (!(source instanceof WDTableauBase))
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[21]));
		}
		WDTableauBase tabSource = (WDTableauBase) source;

		if (dimensionCount != tabSource.getNbDimensions())
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[20]));
		}

		if (nType != tabSource.getTypeElements())
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[19]));
		}

		if (tabSource.isTableauFixe())
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[18]));
		}

		// Agrandissement du tableau
		redimensionner(tabSource.getDimensions(), 0);

		// Parcours du tableau
		copyValues(tabSource);
	}

	/**
	 * Works only on one-dimension arrays; ComparateurOrdre decides the order of the elements from
	 * the given OrdreTri.
	 */
	@Override
	public synchronized void trierSelonOrdre(OrdreTri ordre)
	{
		if (dimensionCount == 1)
		{
			if (tabElement != null)
			{
				Collections.sort(tabElement,new ComparateurOrdre(ordre));
			}
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[16]));
		}
	}

	/**
	 * Fills the array from text with at most two dimensions. Lines are split on separateurLigne,
	 * and columns on separateurColonne. Elements of type 36 are ObjetConvertibleChaine and are
	 * allowed only in one dimension. Any other array with an allocator raises an error naming its
	 * class, with the chaines[14] prefix removed.
	 */
	@Override
	public void chaineVersTableau(String sChaine, String separateurLigne, String separateurColonne )
	{
		if (dimensionCount > 2)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[15]));
		}

		boolean elementsConvertibles = (nType == 36);
		if (elementsConvertibles)
		{
			if (dimensionCount > 1)
			{
				WDErreurManager.declencherErreur(Messages.getMessage(chaines[2]));
			}
		}

		if(allocator !=null && !elementsConvertibles)
		{
			String nomClasse = ReflexionUtils.getNomClasse(allocator.getClasseWD());
			if(nomClasse.startsWith(chaines[14]))
			{
				nomClasse = nomClasse.substring(chaines[14].length(), nomClasse.length());
			}
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[13], nomClasse));
		}

		String[] tableauLignes = ChaineUtil.decouper(sChaine, separateurLigne);

		int nNbElements = tableauLignes.length;
		// The number of columns is taken from the first line only, and every later line is read
		// against that count.
		String[] tableauColonnes = ChaineUtil.decouper(tableauLignes[0], separateurColonne);
		int nNbColonnes = tableauColonnes.length;

		// The array is resized when its size does not match the text. For example, a 2x2 array
		// that receives 3 lines of 2 columns becomes 3x2, and a one-dimension array of 5 elements
		// that receives 3 lines becomes 3 long.
		if ((elementsConvertibles ? 1 : dimensionCount) != dimensionCount
				|| (dimensionCount == 1 && nTaillePremDim != nNbElements)
				|| (dimensionCount == 2 && (dims[0] != nNbElements || dims[1] != nNbColonnes)))
		{
			// Si les dimensions ne correspondent pas, on redimensionne le tableau
			redimensionner(elementsConvertibles || dimensionCount == 1 ? new int[] { nNbElements } : new int[] { nNbElements, nNbColonnes }, 0);
		}

		// i is the 1-based row number that get(i) expects, and tableauLignes is read at i-1.
		for (int i = 1; i <= nNbElements; i++)
		{
			if (i > 1)
			{
				tableauColonnes = ChaineUtil.decouper(tableauLignes[i - 1], separateurColonne);
			}


			// Each line's column pieces are passed to the element, which sets its own members from
			// them.
			if (elementsConvertibles)
			{
				if (dimensionCount == 1)
				{
					((ObjetConvertibleChaine) get(i)).chaineVersMembre(tableauColonnes);
				}
			}
			else
			{
				if (elementsConvertibles || dimensionCount > 1)
				{
					for (int j = 1; j <= nNbColonnes && j <= tableauColonnes.length; j++)
					{
						String contenuColonne = tableauColonnes[j - 1];
						// With 3 expected columns and a line split into 5 pieces, pieces 4 and 5
						// are joined to piece 3 with no separator between them, and the result
						// goes into column 3.
						if (j == nNbColonnes)
						{
							// Il y a eu plus de colonnes que prevu. Les colonnes supplementaires ont ete considerees comme du
							// contenu (caracteres identiques au separateur colonne -> default Tab).
							// Elles sont donc ajoutees a l'element en cours.
							if (tableauColonnes.length > nNbColonnes)
							{
								StringBuffer contenu = new StringBuffer(contenuColonne);
								for (int k = j + 1; k <= tableauColonnes.length; k++)
								{
									contenu.append(tableauColonnes[k - 1]);
								}
								contenuColonne = contenu.toString();
							}
						}
						get(i).get(j).setValeur(contenuColonne);
					}
				}
				else
				{
					get(i).setValeur(tableauLignes[i - 1]);
				}
			}
		}
	}

	/**
	 * Writes the array into sBufferRetour by walking the tree. When getNbDimensions() is 1,
	 * elements are joined with separateurElement. Otherwise child nodes are joined with
	 * separateurElement and the elements inside them with separateurFin. The checks on dimensions
	 * and allocator match chaineVersTableau.
	 */
	@Override
	public synchronized void tableauVersChaine( StringBuffer sBufferRetour,String separateurElement, String separateurFin)
	{
		if (dimensionCount > 2)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[15]));
		}

		String separateurSuivant = getNbDimensions() == 1 ? separateurElement : separateurFin;

		if((allocator != null) && (nType != 36) )
		{
			String nomClasse = ReflexionUtils.getNomClasse(allocator.getClasseWD());
			if(nomClasse.startsWith(chaines[14]))
			{
				nomClasse = nomClasse.substring(chaines[14].length(), nomClasse.length());
			}
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[13], nomClasse));
		}

		if (tabSousDim != null)
		{
			for (int i = 0, n = tabSousDim.length; i < n; i++)
			{
				if (i > 0)
				{
					sBufferRetour.append(separateurElement);
				}
				// The child receives separateurSuivant as its separateurFin, which carries the
				// joining rule down to the leaf nodes.
				tabSousDim[i].tableauVersChaine(sBufferRetour, separateurElement, separateurSuivant);
			}
		}
		else if (tabElement != null)
		{
			for (int i = 0, n = tabElement.size(); i < n; i++)
			{
				if (i > 0)
				{
					sBufferRetour.append(separateurSuivant);
				}
				switch (nType)
				{
					// For types 17 and 81, an empty string is written as the character 0 instead
					// of nothing.
					case 17:
					case 81:
					{
						String sContenu = tabElement.get(i).getString();
						if (sContenu.equals(""))
						{
							sContenu = String.valueOf((char)0);
						}
						sBufferRetour.append(sContenu);
						break;
					}
					case 36:
					{
						// Type 36 elements write their own members, joined with separateurFin.
						sBufferRetour.append(((ObjetConvertibleChaine) tabElement.get(i)).membresVersChaine(separateurFin));
						break;
					}
					case 27:
					{
						// Type 27 elements are WDDuree values and are written in their raw string
						// form.
						sBufferRetour.append(((WDDuree)tabElement.get(i)).getChaineBrute());
						break;
					}
					default:
					{
						sBufferRetour.append(tabElement.get(i).getString());
						break;
					}
				}
			}
		}
	}

	/**
	 * A one-dimension array sorts its elements; a two-dimension array sorts its rows by column 1.
	 * Both use the same ascending or descending flag, and more dimensions raise an error.
	 */
	@Override
	public synchronized void trier( boolean isDecroissant )
	{
		if (isNonTriable())
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[6]));
		}

		if (dimensionCount <= 2)
		{
			if (dimensionCount == 1)
			{
				if (tabElement != null)
				{
					Collections.sort(tabElement,new ComparateurElement(isDecroissant));
				}
			}
			else
			{
				if (tabSousDim != null)
				{
					Arrays.sort(tabSousDim, new ComparateurSousTableau( 1, isDecroissant));
				}
			}
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[8]));
		}
	}

	/**
	 * sensOrdre is passed whole to ComparateurColonnes, which decides the columns and the
	 * direction for each one. The array must have exactly two dimensions.
	 */
	@Override
	public synchronized void trierMultiColonnes(int[] sensOrdre)
	{
		if (isNonTriable())
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[6]));
		}

		if (getNbDimensions() == 1)
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[7]));
		}

		if (dimensionCount <= 2)
		{
			if (tabSousDim != null)
			{
				Arrays.sort(tabSousDim, new ComparateurColonnes(sensOrdre));
			}
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[8]));
		}
	}

	/**
	 * Resizes one node, where rDims[nPartDeDim] gives this node's new size and a negative size
	 * becomes 0. The number of dimensions cannot change. For example, going from 2x3 to 4x2, the
	 * root keeps its 2 rows and adds 2 new rows of length 2, then resizes each of the old rows
	 * from 3 to 2 by removing their last element.
	 */
	@Override
	public void redimensionner(int[] rDims, int nPartDeDim)
	{
		if (rDims.length != dimensionCount)
		{
			// On ne peut pas changer le nombre de dimensions du tableau
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[17]));
		}

		if ((dimensionCount > 1))
		{
			secondDim = rDims[1];
		}


		// Modification de la taille de la premiere dimension.
		// Si le nombre d'element est inferieur ou egal a 0, le tableau est considere comme vide.
		nTaillePremDim = Math.max(0, rDims[nPartDeDim]);

		// Every node keeps a reference to rDims, so after a resize the tree again shares one dims
		// array.
		dims = rDims;

		// A node with nPartDim equal to dimensionCount holds the last dimension, and so holds
		// elements instead of children.
		if (nPartDim != dimensionCount)
		{
			WDTableauSimple[] newTabSousDim = new WDTableauSimple[nTaillePremDim];
			System.arraycopy(tabSousDim, 0, newTabSousDim, 0, Math.min(tabSousDim.length, newTabSousDim.length));
			// Allocation des sous tableaux
			int nPart = nPartDeDim + 1;
			// Agrandissement du tableau
			if (newTabSousDim.length > tabSousDim.length)
			{
				for (int i = tabSousDim.length; i < newTabSousDim.length; i++)
				{
					// New rows are built already sized from rDims, and the redimensionner loop
					// below then reaches them as well.
					newTabSousDim[i] = new WDTableauSimple(dimensionCount - nPart, rDims, nPart, nType, allocator);
				}
			}
			// parcours des sous dimensions du tableau
			for (int i = 0; i < newTabSousDim.length; i++)
			{
				newTabSousDim[i].redimensionner(rDims, nPart);
			}
			tabSousDim = newTabSousDim;
		}
		else
		{
			if (nTaillePremDim > tabElement.size())
			{
				// Agrandissement du tableau
				tabElement.ensureCapacity(nTaillePremDim);

				// Agrandissement du tableau
				for (int i = tabElement.size(); i < nTaillePremDim; i++)
				{
					// Growing appends default elements at the end, and shrinking removes elements
					// from the end, so the values that remain keep their positions.
					tabElement.add(FabriqueObjet.creer(nType, allocator));
				}
			}
			else if (nTaillePremDim < tabElement.size())
			{
				// Reduction du tableau
				for (int i = tabElement.size(); i > nTaillePremDim; i--)
				{
					tabElement.remove(i - 1);
				}
			}
		}
	}

	@Override
	public void allouerTableau(int nbDim, int[] nbElt, int partDim, int type)
	{
		// Passes a null allocator, as the four-argument constructor does.
		initialize(nbDim, nbElt, partDim, type,null);
	}

	@Override
	public void allouerTableau(int nbDim, int[] nbElt, int partDim, IWDAllocateur _allocateur)
	{
		initialize(nbDim, nbElt, partDim, _allocateur.getTypeWL(), _allocateur);
	}

	/**
	 * Appends to a one-dimension array, spreading a simple array argument into several elements as
	 * insererElement does. The method returns the new size, which is the 1-based position of the
	 * last added element: adding a 2-element array to 3 elements returns 5.
	 */
	@Override
	public synchronized int ajouterElement(WDObjet zElement)
	{
		int nRetour = -1;

		// On verifie que le tableau n est pas multidimmensionnel
		if (dimensionCount == 1)
		{
			int nNbElements = 1;
			boolean isTableauSimple = zElement != null && zElement.isTableau() && !zElement.isTableauAssociatif();
			if (isTableauSimple)
			{
				// Nombre d'elements du tableau a ajouter
				nNbElements = (int) ((WDTableauBase) zElement).getNbElements();
			}

			// Agrandissement du tableau
			nTaillePremDim += nNbElements;
			dims[0] = nTaillePremDim;

			// Agrandissement du tableau
			tabElement.ensureCapacity(nTaillePremDim);

			if (isTableauSimple)
			{
				for (int i = 0; i < nNbElements; i++)
				{
					// Allocation de l'element du tableau
					WDObjet element = FabriqueObjet.creer(nType, allocator);


					WDObjet elementACopier = ((WDTableauBase) zElement).getElementAt((long) (i + 1));
					if (elementACopier != null)
					{
						element.setValeur(elementACopier);
					}

					tabElement.add(element);
				}

			}
			else
			{
				// Ajout simple d'un element
				// Allocation de l'element du tableau
				WDObjet element = FabriqueObjet.creer(nType, allocator);
				// Copie du contenu de l'element a ajouter dans le nouvel element du tableau
				if (zElement != null)
				{
					element.setValeur(zElement);
				}

				tabElement.add(element);
			}
			nRetour = nTaillePremDim;
		}
		else
		{
			// Pour les tableaux a plusieurs dimensions, il faut utiliser la methode ajouterElement du tableau de sous dimension
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[5]));
			nRetour = -1;
		}

		return nRetour;
	}

	/**
	 * nPosition is 1-based and must lie from 1 to the current size. After the element is removed,
	 * nTaillePremDim and dims[0] each drop by one so they still match the list.
	 */
	@Override
	public synchronized void supprimerElement(int nPosition)
	{
		// On verifie que le tableau n est pas multidimmensionnel
		if (dimensionCount == 1)
		{
			// Verification que la position ne sort des dimensions du tableau
			if (nPosition < 1 || nPosition > nTaillePremDim)
			{
				WDErreurManager.declencherErreur(Messages.formaterMessage(chaines[4], "", nTaillePremDim + "", nPosition + ""));
			}

			// Suppression de l'element du tableau
			tabElement.remove(WDOutils.getIndiceBase0(nPosition));

			// Reduction des dimensions
			nTaillePremDim--;
			dims[0]--;
		}
		else
		{
			// Pour les tableaux a plusieurs dimensions, il faut utiliser la methode supprimerElement du tableau de sous dimension
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[5]));
		}
	}

	/**
	 * Only the class is checked here; the number of dimensions and the element type are not
	 * compared.
	 */
	@Override
	protected boolean isCompatible(WDTableauBase tSource)
	{
		boolean bRetour;
		// On verifie que l'on a un objet de la bonne classe
		bRetour = tSource instanceof WDTableauSimple;
		return bRetour;
	}

	/**
	 * Sorts a one-dimension array by several members. A leading '+' or no sign means ascending,
	 * and '-' means descending; the sign is removed from the name. Names are resolved as
	 * properties when the type code is 111 and through createAccessor otherwise, which accepts
	 * dotted paths. An empty name leaves its accessor slot null.
	 */
	@Override
	public synchronized void trierParMembres(String zChampsTriee)
	{
		String[] sNomsMembres;
		sNomsMembres = zChampsTriee.split("");

		AccesseurMembre[] tabFields = new AccesseurMembre[sNomsMembres.length];
		boolean[] tabOrdre = new boolean[sNomsMembres.length];

		Class objetWD = allocator.getClasseWD();

		for (int i = 0; i < sNomsMembres.length; i++)
		{
			String nomMembre = sNomsMembres[i];
			if (!nomMembre.equals(""))
			{

				switch (nomMembre.charAt(0))
				{
					case '+':
						tabOrdre[i] = true;
						nomMembre= nomMembre.substring(1, nomMembre.length());
						break;
					case '-':
						tabOrdre[i] = false;
						nomMembre= nomMembre.substring(1, nomMembre.length());
						break;
					default:
						tabOrdre[i] = true;
						break;
				}

				if(allocator.getTypeWL() != 111)
				{
					tabFields[i] = createAccessor(objetWD, nomMembre);
				}
				else
				{
					EWDPropriete propriete = EWDPropriete.getPropByName(nomMembre);
					if(propriete!=null)
					{
						tabFields[i] = new AccesseurPropriete(this, propriete);
					}
					else
					{
						WDErreurManager.declencherErreur(Messages.getMessage(chaines[0], nomMembre, ReflexionUtils.getNomClasse(objetWD)));
					}
				}
			}
		}

		if (dimensionCount == 1)
		{
			if (tabElement != null)
			{
				// ComparateurTriPlusieurArg receives the accessors and their directions in the
				// order the names were given.
				Collections.sort(tabElement, new ComparateurTriPlusieurArg(tabFields, tabOrdre));
			}
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessage(chaines[2]));
		}
	}

	/**
	 * Sets every size to 0 and zeroes the shared dims array in place, so every node sees the
	 * change. It clears leaf lists, resets child nodes recursively and then replaces the child
	 * array with an empty one. The dimension count, type and allocator stay as they were, so
	 * redimensionner can grow the array again.
	 */
	@Override
	public synchronized void reinitialiser()
	{
		nTaillePremDim = 0;
		secondDim = 0;
		nLastKeyFound = 0;
		if (dims != null)
		{
			for (int i = 0; i < dims.length; i++)
			{
				dims[i] = 0;
			}
		}
		if (tabElement != null)
		{
			tabElement.clear();
		}

		if (tabSousDim != null)
		{
			for (int i = 0, n = tabSousDim.length; i < n; i++)
			{
				tabSousDim[i].reinitialiser();
			}
			tabSousDim = new WDTableauBase[0];
		}


	}

	@Override
	public boolean estTableauSimple()
	{
		return true;
	}

	@Override
	public void liberer()
	{
		// Calling this method always raises the chaines[12] error.
		WDErreurManager.declencherErreur(Messages.getMessage(chaines[12]));
	}

	/**
	 * Copies values into elements that already exist, using setValeur. Leaf lists copy only as
	 * many elements as both lists have, and branch nodes recurse into the child pairs they share;
	 * positions beyond the shorter side are left as they were.
	 */
	protected void copyValues(WDTableauBase tSource)
	{
		if (tabElement != null)
		{
			int nSize = tabElement.size();
			ArrayList<WDObjet> tabElementSource = tSource.getListeElements();

			// On effectue un parcours par index sur le nombre d'elements commun aux deux tableaux
			int minSize = Math.min(tabElementSource.size(), nSize);
			for (int i = 0; i < minSize; i++)
			{
				tabElement.get(i).setValeur(tabElementSource.get(i));
			}

		}
		else if (tabSousDim != null)
		{
			WDTableauBase[] tTabSource = tSource.getSousTableaux();
			int minSize = Math.min(tabSousDim.length, tTabSource.length);
			for (int i = 0; i < minSize; i++)
			{
				((WDTableauSimple) tabSousDim[i]).copyValues(tTabSource[i]);

			}
		}
	}

	/**
	 * Empties every leaf list in the tree, but unlike reinitialiser it leaves nTaillePremDim, dims
	 * and the child nodes as they are.
	 */
	@Override
	protected void viderElements()
	{
		if (tabElement != null)
		{
			tabElement.clear();
		}
		else if (tabSousDim != null)
		{
			for (int i = 0; i < tabSousDim.length; i++)
			{
				tabSousDim[i].viderElements();
			}
		}
	}
}
