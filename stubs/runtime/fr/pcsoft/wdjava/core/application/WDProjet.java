// Stand-in for the missing runtime: the project. It keeps windows, globals and images by name, and starts the first window.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WDProjet
{
	private static WDProjet instance;
	private static final List<IWDEcouteurProjet> ecouteurs = new ArrayList<>();
	private String[] collections = {};
	private final Map<String, FenetreBase> fenetres = new HashMap<>();
	private final Map<String, Integer> fichiers = new HashMap<>();
	private final Map<String, WDObjet> globales = new HashMap<>();

	protected WDProjet() { instance = this; }

	/** The project; before the application's project exists, a bare one that only keeps listeners. */
	public static synchronized WDProjet getInstance()
	{
		if (instance == null)
			new WDProjet() {};
		return instance;
	}

	public void ajouterEcouteurProjet(IWDEcouteurProjet ecouteur) { ecouteurs.add(ecouteur); }

	/** Ends the project: every listener is told. */
	public void terminerProjet()
	{
		for (IWDEcouteurProjet e : ecouteurs)
			e.onTerminaisonProjet();
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueEnCours) {}

	public void setNomCollectionProcedure(String[] noms) { collections = noms; }

	public String[] getNomsCollectionProcedure() { return collections; }

	public void ajouterFenetre(String nom, FenetreBase fenetre) { fenetres.put(nom.toUpperCase(), fenetre); }

	public FenetreBase getFenetre(String nom) { return fenetres.get(nom.toUpperCase()); }

	public void ajouterFenetreInterne(String nom) {}

	public void ajouterFichierAssocie(String chemin, int idRessource, String extraction) { fichiers.put(nomFichier(chemin), idRessource); }

	/** The drawable registered under the last element of this path, ignoring case; 0 when there is none. */
	public int getIdRessource(String chemin)
	{
		Integer id = fichiers.get(nomFichier(chemin));
		return id == null ? 0 : id;
	}

	private static String nomFichier(String chemin)
	{
		int q = chemin.indexOf('?');
		if (q >= 0) chemin = chemin.substring(0, q);
		return chemin.substring(Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\')) + 1).toLowerCase();
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur) { globales.put(nom, valeur); }

	public void initialiserProjet(String nom, String type, String[] args)
	{
		instance = this;
		fichiers.clear();
		declarerRessources();
		initProjet();
	}

	public void lancerProjet(String premiereFenetre) { WDAPIFenetre.ouvreSoeur((WDFenetre) getFenetre(premiereFenetre)); }

	public String getVersionApplication() { return ""; }
	public String getNomAPK() { return ""; }
	public int getIdNomApplication() { return 0; }
	public boolean isModeAnsi() { return true; }
	public boolean isAffectationTableauParCopie() { return true; }
	public boolean isAssistanceAutoHFActive() { return false; }
	public String getPackageRacine() { return ""; }
	public int getIdIconeApplication() { return 0; }
	protected void declarerRessources() {}
	public int getInfoPlateforme(EWDInfoPlateforme info) { return 0; }
	public void initProjet() {}
}
