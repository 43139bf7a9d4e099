package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Tableau dynamique.<br>
 * Signale une erreur en cas d'accès avant initialisation ou après libération.
 * @see WDTableauSimple
 */
public class WDTableauDynamique extends WDTableauSimple
{
	private  boolean released							= false;
	private static final String[]	messageKeys			= { decodeString(prepareChars("")), decodeString(prepareChars("")) };
	
	/**
	 * Initialise le tableau.
	 * @param p_dimensions Nombre de dimensions
	 * @param p_tailles Tableau des nombres d'elements par dimensions.
	 * @param p_profondeur Profondeur dans le tableau.
	 * @param p_type Type des elements
	 * @param p_allocateur Objet allocateur permettant de fabriquer les éléments.
	 */
	@Override
	protected void initialize(int p_dimensions,
			 int[] p_tailles,
			 int p_profondeur,
			 int p_type,
			 final IWDAllocateur p_allocateur)
	{
		super.initialize(p_dimensions,p_tailles,p_profondeur,p_type,p_allocateur);
		released = false;
	}

	
	/**
	 * Définie la valeur du tableau à partir de {@code p_source}.<br>
	 * Si le tableau n'est pas encore typé, il adopte le type et l'allocateur de la source.
	 * @param p_source tableau source de valeur
	 */
	@Override
	public synchronized void assign(final Tableau p_source)
	{
		final WDTableauBase source = (WDTableauBase)p_source;
		if(nType==0) {
		  nType = source.getTypeElements();
		  allocator = source.allocator;
		}
		if(nType==source.getTypeElements()) {
			initialize(source.getNbDimensions(),source.getDimensions(),0,nType,allocator);
		}
		super.assign((Tableau)source);
	}
	
	
	/**
	 * Retourne l'élément à l'indice donné dans le tableau.{@code p_index} doit être l'indice et non l'offset !
	 * @param p_index indice d'un élément à récupérer
	 * @return element à l'indice p_index (en indice) null si vide
	 */
	@Override
	public WDObjet get(int p_index)
	{
		WDObjet result = null;
		if(released) {
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[1]));
		}
		else if(isInit) {
			result = super.get(p_index);
			if(result==null) {
				released = true;
				WDErreurManager.raiseError(Messages.getMessage(messageKeys[1]));
			}
		}
		else {
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[0]));			
		}
		return result;
	}

	@Override
	public WDObjet getValeur()
	{
		WDObjet result = null;
		if(isInit) {
			result = super.getValeur();
		}
		else {
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[0]));
		}
		return result;
	}

	@Override
	public boolean isReleasable()
	{
		return isInit;
	}
	
	@Override
	public void liberer()
	{
		if(isInit) {
			viderElements(); // Supprime tous les éléments du tableau si besoin
		}
		isInit = false;
		released = true;
	}
	
	private static char[] prepareChars(String p_init) 
	{
		char[] result = p_init.toCharArray();
		if(result.length==1) {
			result[0] ^= 69;
		}
		return result;
	}
	private static String decodeString(char p_input[])
	{
		final int length = p_input.length;
		for(int i=0;length>i;i++) {  
			final char cur = p_input[i];
			int key;
			switch(i % 5) {
			  case 0:
				key = 113;
				break;
			  case 1:
				key = 63;
				break;
			  case 2:
				key = 60;
				break;
			  case 3:
				key = 88;
				break;
			  default:
				key = 69;
				break;
			}
			p_input[i] = (char)(cur ^ key);
		}
		return new String(p_input).intern();
	}	
}
