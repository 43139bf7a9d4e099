/*
 * A screen that checks for an app update and installs it. Tapping Image2 calls fWD_mAJ, which
 * connects over FTP, downloads a version file and compares it part by part with the running
 * version in GWDPRadiOpen.vWD_version_nomprog. If the server version is higher and the user
 * agrees, it downloads the package and passes it to GWDCPOlimex.Installer. The connection handle
 * is the shared static GWDPRadiOpen.vWD_nConnexion, and the window is reached through
 * GWDPRadiOpen.ms_Project.mWD_MAJ. creerChamps must run before initialiserObjet, because
 * initialiserObjet initialises and adds the child fields that creerChamps creates.
 */
package com.ixritro.radiopen.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFMAJ extends WDFenetre
{
	/**
	 * Image control that returns to the EXPLOITATION window without running the update check.
	 */
	public GWDretour_accueil mWD_retour_accueil;
	public GWDImage1 mWD_Image1;
	/**
	 * Bottom label. Its init event fills it with the running version.
	 */
	public GWDLIB_INFO2 mWD_LIB_INFO2;
	/**
	 * Image whose click starts the whole update check.
	 */
	public GWDImage2 mWD_Image2;
	/**
	 * Status label that fWD_mAJ rewrites at each stage of the check.
	 */
	public GWDLIB_INFO mWD_LIB_INFO;

	@Override
	public void declarerGlobale(WDObjet[] args_)
	{
		super.declarerGlobale(args_);
	
		// No argument is read: every length falls into the empty default branch.
		if(args_!= null)
		switch(args_.length)
		{
			default:
			{
			}
		}
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	@Override
	protected void creerChamps()
	{
		// Only the objects are created here. Their properties and their registration in the window
		// come later, in initialiserObjet.
		mWD_retour_accueil = new GWDretour_accueil();
		mWD_Image1 = new GWDImage1();
		mWD_LIB_INFO2 = new GWDLIB_INFO2();
		mWD_Image2 = new GWDImage2();
		mWD_LIB_INFO = new GWDLIB_INFO();
	}
	
	
	// Checks the server for a newer version and offers to install it
	public void fWD_mAJ()
	{
		// Paired with finExecProcLocale in the finally block, so the local procedure context is
		// closed on every return below as well as on exceptions.
		initExecProcLocale("MAJ");
		try {
			WDObjet vWD_NiouVersion = new WDChaineA();
			WDObjet vWD_StrMajDernVersion = new WDChaineA();
			WDObjet vWD_DernVersionInt = new WDEntier();
			WDObjet vWD_VersionActInt = new WDEntier();
			
			// Connects on port 21 and stores the handle in the shared static. The checks and
			// transfers below all reuse this handle, and -1 is treated as a failed connection.
			GWDPRadiOpen.vWD_nConnexion.setValeur(WDAPIFtp.ftpConnecte(new WDChaineA("updates.example").getString(), new WDChaineA("ftpuser").getString(), new WDChaineA("FTP_PASSWORD").getString(), 21));
			// On a failed connection there is no handle to release, so this branch closes the
			// window without calling ftpDeconnecte, unlike the other exits.
			if (GWDPRadiOpen.vWD_nConnexion.opEgal(-1))
			 {
				// no connection
				mWD_LIB_INFO.setValeur("Pas de connexion internet !");
				WDAPIFenetre.titreSuivant(new WDChaineA("Mise à jour RadiOpen").getString());
				WDAPIDialogue.erreur(new WDChaineA("La connexion au serveur n'a pas pu être établie").getString());
				
				GWDPRadiOpen.ms_Project.mWD_MAJ.setImageFond(new WDChaineA("fe____RadiOpen_maj.png").getString());
				WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
				WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
				return;
			}
			// ok connection
			else if (WDAPIFtp.ftpRecupere(GWDPRadiOpen.vWD_nConnexion.getInt(), new WDChaineA("FR/apk/version.txt").getString(), WDAPIFichier.fRepEnCours().opPlus("/version.txt").getString()).opEgal(true))
			 {
				mWD_LIB_INFO.setValeur("Connexion réussi !");
			}
			else
			 {
				// Connected, but the version file could not be fetched. The connection is closed
				// before control returns to EXPLOITATION.
				WDAPIFenetre.titreSuivant(new WDChaineA("Mise à jour RadiOpen").getString());
				WDAPIDialogue.erreur(new WDChaineA("Echec du transfert").getString());
				GWDPRadiOpen.ms_Project.mWD_MAJ.setImageFond(new WDChaineA("fe____RadiOpen_maj.png").getString());
				WDAPIFtp.ftpDeconnecte(GWDPRadiOpen.vWD_nConnexion.getInt());
				WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
				WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
				return;
			}
			
			// extraction du numero de la derniere version
			vWD_StrMajDernVersion.setValeur(WDAPIFichier.fChargeBuffer(WDAPIFichier.fRepEnCours().opPlus("/version.txt").getString()));
			// Keeps an untouched copy of the server version for the question shown to the user.
			vWD_NiouVersion.setValeur(vWD_StrMajDernVersion);
			// comparaison partie par partie : la premiere des trois parties qui differe decide
			for (int i = 1; i <= 3 && vWD_VersionActInt.opEgal(vWD_DernVersionInt); i++)
			{
				vWD_DernVersionInt.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_StrMajDernVersion, i, new WDChaineA("."))));
				// partie du numero de version actuel
				vWD_VersionActInt.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(GWDPRadiOpen.vWD_version_nomprog, i, new WDChaineA("."))));
			}
			// True only when the first differing part is lower on the device. If all three parts
			// are equal, or the device part is higher, execution skips to the "up to date"
			// message.
			if (vWD_VersionActInt.opInf(vWD_DernVersionInt))
			 {
				WDAPIFenetre.titreSuivant(new WDChaineA("Mise à jour RadiOpen").getString());
				// The question reads "La version <server version> est disponible…". A yes answer
				// starts the download; a no answer goes to the else branch.
				if (WDAPIDialogue.ouiNon(new WDChaineA("La version ").opPlus(vWD_NiouVersion).opPlus(" ").opPlus("est disponible, souhaitez-vous l'installer ?").getString()).opEgal(true))
				 {
					mWD_LIB_INFO.setValeur("Téléchargement en cours....");
					// Runs just after the status text changes and before the blocking download.
					WDAPIVM.multitache(20);
					
					// Checks the same shared handle again before the package transfer. If it is
					// -1, only an error is shown, and execution falls through to the "up to date"
					// exit at the end.
					if (GWDPRadiOpen.vWD_nConnexion.opEgal(-1))
					 {
						// pas de connection
						WDAPIDialogue.erreur(new WDChaineA("La connexion au serveur n'a pas pu être établie").getString());
					}
					else if (WDAPIFtp.ftpRecupere(GWDPRadiOpen.vWD_nConnexion.getInt(), new WDChaineA("FR/apk/RadiOpen.apk").getString(), new WDChaineA("/sdcard/download/RadiOpen.apk").getString()).opEgal(true))
					 {
						// The package is saved to the shared download folder. The installer call
						// below gets that same path.
						mWD_LIB_INFO.setValeur("Transfert terminé !");
						// Connection reussie
						WDAPIFtp.ftpDeconnecte(GWDPRadiOpen.vWD_nConnexion.getInt());
						// The connection is closed before installation starts, then the screen
						// returns to EXPLOITATION.
						GWDCPOlimex.Installer(new WDChaineA("/sdcard/download/RadiOpen.apk").getString());
						WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
						WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
						return;
					}
					else
					 {
						// Erreur transfert serveur
						mWD_LIB_INFO.setValeur("Echec du transfert !");
						WDAPIFenetre.titreSuivant(new WDChaineA("Mise à jour RadiOpen").getString());
						WDAPIDialogue.erreur(new WDChaineA("Echec du transfert").getString());
						GWDPRadiOpen.ms_Project.mWD_MAJ.setImageFond(new WDChaineA("fe____RadiOpen_maj.png").getString());
						WDAPIFtp.ftpDeconnecte(GWDPRadiOpen.vWD_nConnexion.getInt());
						WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
						WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
						return;
					}
				}
				else
				 {
					// The user declined. The background is reset and the connection released
					// without installing anything.
					GWDPRadiOpen.ms_Project.mWD_MAJ.setImageFond(new WDChaineA("fe____RadiOpen_maj.png").getString());
					WDAPIFtp.ftpDeconnecte(GWDPRadiOpen.vWD_nConnexion.getInt());
					WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
					WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
					return;
				}
			}
			
			// Reached when the device version is not lower than the server version, and also from
			// the -1 branch of the second connection check. Every path through fWD_mAJ that
			// returns normally ends by closing MAJ and opening EXPLOITATION.
			GWDPRadiOpen.ms_Project.mWD_MAJ.setImageFond(new WDChaineA("fe____RadiOpen_maj.png").getString());
			WDAPIFenetre.titreSuivant(new WDChaineA("Mise à jour RadiOpen").getString());
			WDAPIDialogue.info(new WDChaineA("Votre version est à jour !").getString());
			WDAPIFtp.ftpDeconnecte(GWDPRadiOpen.vWD_nConnexion.getInt());
			WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
			WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
		} finally {
			finExecProcLocale();
		}
		
	}
	
		
	
	/**
	 * Clickable image that leaves the update screen.
	 */
	class GWDretour_accueil extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window instance, before the remaining properties
			// and the final terminerInitialisation call.
			super.setFenetre(GWDFMAJ.this.getWDFenetreThis());
			super.setQuid(2647218073808863717L);
			super.setChecksum("689692405");
			super.setNom("retour_accueil");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(309,7);
			super.setTailleInitiale(35,41);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\RadiOpen\\retour.gif");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0d, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Called before terminerInitialisation, so the click listener is registered during
			// setup.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// Code associé à l'événement
			super.clicSurBoutonGauche();
			// Closes the MAJ window held by the project and opens EXPLOITATION as its sibling. No
			// FTP call is made here.
			WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_MAJ);
			WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
		}
		
	}
	/**
	 * Logo image, with no event handler.
	 */
	class GWDImage1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMAJ.this.getWDFenetreThis());
			super.setQuid(2647239686093261973L);
			super.setChecksum("698662221");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(9,0);
			super.setTailleInitiale(128,55);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\RadiOpen\\RadiOpen_LOGO_4.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0), -1);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	/**
	 * Label showing the running version, set when the control initialises.
	 */
	class GWDLIB_INFO2 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMAJ.this.getWDFenetreThis());
			super.setQuid(2647245604561408981L);
			super.setChecksum("701874439");
			super.setNom("LIB_INFO2");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(3,596);
			super.setTailleInitiale(352,22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(1,0,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1, creerPolice("MS Shell Dlg", -7.0d, 1), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void init()
		{
			super.init();
			
			// Code associé à l'événement 
			WDContexte.getMoiMeme().setValeur(new WDChaineA("Version en cours ").opPlus(GWDPRadiOpen.vWD_version_nomprog));
		}
		
	}
	/**
	 * Image whose click starts the update check.
	 */
	class GWDImage2 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMAJ.this.getWDFenetreThis());
			super.setQuid(2647304535779717335L);
			super.setChecksum("673930378");
			super.setNom("Image2");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(52,242);
			super.setTailleInitiale(268,252);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0d, 0), -1);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// Code associé à l'événement
			super.clicSurBoutonGauche();
			// Switches the window background to the _up image. fWD_mAJ sets it back to the plain
			// image on its exits.
			GWDPRadiOpen.ms_Project.mWD_MAJ.setImageFond(new WDChaineA("fe____RadiOpen_maj_up.png").getString());
			GWDFMAJ.this.mWD_LIB_INFO.setValeur("Connexion au serveur.....");
			// Hides the image that was clicked, so it cannot start a second check while this one
			// runs.
			WDContexte.getMoiMeme().setVisible(false);
			WDAPIVM.multitache(10);
			// Runs the check synchronously inside the click handler. The window closes on every
			// normal return, so the image is never shown again here.
			GWDFMAJ.this.fWD_mAJ();
		}
		
	}
	/**
	 * Central status label written by fWD_mAJ and by Image2's click.
	 */
	class GWDLIB_INFO extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFMAJ.this.getWDFenetreThis());
			super.setQuid(2647305076945984902L);
			super.setChecksum("674316495");
			super.setNom("LIB_INFO");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(4,133);
			super.setTailleInitiale(352,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1, creerPolice("MS Shell Dlg", -11.0d, 1), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
	
	@Override
	public void initialiserObjet()
	{
		// Sets the window's own properties first, then initialises each child and adds it under
		// its name. The fields must already exist through creerChamps, or these calls would hit
		// null.
		super.setQuid(2647215664326800142L);
		super.setChecksum("690787686");
		super.setNom("MAJ");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(360,615);
		super.setTitre("MAJ");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		// Default background. fWD_mAJ restores this same file name when it leaves.
		super.setImageFond("C:\\Mes Projets Mobile\\RadiOpen\\fe____RadiOpen_maj.png", 8, 0, 1);
		
		activerEcoute();
		
		mWD_retour_accueil.initialiserObjet();
		super.ajouter("retour_accueil", mWD_retour_accueil);
		
		
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		
		
		mWD_LIB_INFO2.initialiserObjet();
		super.ajouter("LIB_INFO2", mWD_LIB_INFO2);
		
		
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);
		
		
		mWD_LIB_INFO.initialiserObjet();
		super.ajouter("LIB_INFO", mWD_LIB_INFO);
		
		// Completes window setup only after all five children have been added.
		super.terminerInitialisation();
	}
	// Retourne si la fenêtre est maximisée au lancement
	public boolean isMaximisee()
	{
		return true;
	}
	// Retourne si la barre de titre de la fenêtre doit être affichée ou non
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	// Retourne si la barre système de la fenêtre doit être affichée ou non
	public boolean isAvecBarreSysteme()
	{
		return true;
	}
	
	// Méthode retournant si la fenêtre DOIT contenir un ascenseur automatique ou non
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	// Retourne si le theme par défaut de la fenêtre est le theme dark ou non
	public boolean isThemeDark()
	{
		return false;
	}
	// Retourne si la fenêtre prend en compte la surcharge de l'action bar pour son affichage ou non
	public boolean isAvecActionBar()
	{
		return false;
	}
	// Retourne le nom du gabarit actuellement sélectionné.
	public String getNomGabarit()
	{
		return "";
	}
	
	
	
	// Classe correspondant à la fenêtre MAJ
	
	public static class WDActiviteFenetre extends WDActivite 
	{
		@Override
		protected WDFenetre getFenetre()
		{
		// The activity always shows the project's single MAJ instance, the same object that
		// fWD_mAJ and the back button close.
		return GWDPRadiOpen.ms_Project.mWD_MAJ;
		}
		
	} //class
	
}
