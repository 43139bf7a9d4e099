/*
 * Describes an Android application to its runtime and sets up the state its windows share. The
 * constructor registers the five windows by name and the internal sliding menu. declarerRessources
 * maps image files to drawable ids, and getInfoPlateforme returns fixed screen metrics. When
 * initProjet runs, it creates every project-wide variable and registers it under a string name,
 * then loads or writes the settings file through GWDCPOlimex. WDLanceur drives startup: init
 * builds the project through the static ms_Project singleton, and run then opens the EXPLOITATION
 * window.
 */
package com.ixritro.radiopen.wdgen;

import com.ixritro.radiopen.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.notification.WDNotification;

/**
 * Holds one instance per window and a static set of globals, so every window reads and writes the
 * same connection, relay and alarm state through these fields.
 */
public class GWDPRadiOpen extends WDProjet
{
	/**
	 * Window objects are created eagerly, when the project object is constructed, so the
	 * constructor can register them right away.
	 */
	public GWDFEXPLOITATION mWD_EXPLOITATION														= new GWDFEXPLOITATION();		// Fenêtre "EXPLOITATION"
	public GWDFMAJ mWD_MAJ																		= new GWDFMAJ();		// Fenêtre "MAJ"
	public GWDFFEN_APROPOS mWD_FEN_APROPOS														= new GWDFFEN_APROPOS();		// Fenêtre "FEN_APROPOS"
	public GWDFPARAMETRES mWD_PARAMETRES														= new GWDFPARAMETRES();		// Fenêtre "PARAMETRES"
	public GWDFWID1 mWD_WID1																	= new GWDFWID1();		// Fenêtre "WID1"
	/**
	 * The internal window is instantiated here, but the constructor registers it by name only and
	 * not with this instance.
	 */
	public GWDFIFI_SlidingMenu mWD_FI_SlidingMenu												= new GWDFIFI_SlidingMenu();	// Fenêtre interne "FI_SlidingMenu"

	/**
	 * Every project variable starts as the shared unallocated reference and is replaced by a typed
	 * value only in initProjet, so reading one before initProjet runs yields that reference and
	 * not a usable value.
	 */
	public static WDObjet vWD_id_android = WDVarNonAllouee.ref;									// Variable de projet "id_android"
	public static WDObjet vWD_id_produit = WDVarNonAllouee.ref;									// Variable de projet "id_produit"
	public static WDObjet vWD_code_activation = WDVarNonAllouee.ref;								// Variable de projet "code_activation"
	public static WDObjet vWD_code_encours = WDVarNonAllouee.ref;									// Variable de projet "code_encours"
	public static WDObjet vWD_activation = WDVarNonAllouee.ref;									// Variable de projet "activation"
	/**
	 * Holds a random integer from 0 to 99999, and csNomSocket holds its decimal text, giving a
	 * per-run socket name.
	 */
	public static WDObjet vWD_socketaleatoire = WDVarNonAllouee.ref;								// Variable de projet "socketaleatoire"
	public static WDObjet vWD_csNomSocket = WDVarNonAllouee.ref;									// Variable de projet "csNomSocket"
	public static WDObjet vWD_socketaleatoire2 = WDVarNonAllouee.ref;								// Variable de projet "socketaleatoire2"
	public static WDObjet vWD_csNomSocket2 = WDVarNonAllouee.ref;									// Variable de projet "csNomSocket2"
	public static WDObjet vWD_version_nomprog = WDVarNonAllouee.ref;								// Variable de projet "version_nomprog"
	public static WDObjet vWD_gNotificationmaj = WDVarNonAllouee.ref;								// Variable de projet "gNotificationmaj"
	public static WDObjet vWD_ipipx800 = WDVarNonAllouee.ref;										// Variable de projet "ipipx800"
	public static WDObjet vWD_portm2mipx800 = WDVarNonAllouee.ref;								// Variable de projet "portm2mipx800"
	public static WDObjet vWD_porthttpipx800 = WDVarNonAllouee.ref;								// Variable de projet "porthttpipx800"
	public static WDObjet vWD_socketok = WDVarNonAllouee.ref;										// Variable de projet "socketok"
	public static WDObjet vWD_socketok2 = WDVarNonAllouee.ref;									// Variable de projet "socketok2"
	public static WDObjet vWD_connectint = WDVarNonAllouee.ref;									// Variable de projet "connectint"
	/**
	 * Full path of parametres.ini under the data directory.
	 */
	public static WDObjet vWD_gsFichierConfig = WDVarNonAllouee.ref;								// Variable de projet "gsFichierConfig"
	public static WDObjet vWD_sheure = WDVarNonAllouee.ref;										// Variable de projet "sheure"
	public static WDObjet vWD_gbConfigok = WDVarNonAllouee.ref;									// Variable de projet "gbConfigok"
	public static WDObjet vWD_connectok = WDVarNonAllouee.ref;									// Variable de projet "connectok"
	public static WDObjet vWD_gsTypeReseau = WDVarNonAllouee.ref;									// Variable de projet "gsTypeRéseau"
	public static WDObjet vWD_gsIDEncours = WDVarNonAllouee.ref;									// Variable de projet "gsIDEncours"
	public static WDObjet vWD_sIdentifiant = WDVarNonAllouee.ref;									// Variable de projet "sIdentifiant"
	public static WDObjet vWD_sinputs = WDVarNonAllouee.ref;										// Variable de projet "sinputs"
	public static WDObjet vWD_stemperature = WDVarNonAllouee.ref;									// Variable de projet "stemperature"
	public static WDObjet vWD_soptos = WDVarNonAllouee.ref;										// Variable de projet "soptos"
	public static WDObjet vWD_commande_on_off = WDVarNonAllouee.ref;								// Variable de projet "commande_on_off"
	public static WDObjet vWD_sURL = WDVarNonAllouee.ref;											// Variable de projet "sURL"
	public static WDObjet vWD_nConnexion = WDVarNonAllouee.ref;									// Variable de projet "nConnexion"
	/**
	 * The relay arrays below are sized 14 and optos is sized 4, so an index outside those bounds
	 * will not fit.
	 */
	public static WDObjet vWD_nombre_relais = WDVarNonAllouee.ref;								// Variable de projet "nombre_relais"
	public static WDObjet vWD_interface = WDVarNonAllouee.ref;									// Variable de projet "interface"
	public static WDObjet vWD_nom_relais = WDVarNonAllouee.ref;									// Variable de projet "nom_relais"
	public static WDObjet vWD_relais = WDVarNonAllouee.ref;										// Variable de projet "relais"
	public static WDObjet vWD_ma_pulse = WDVarNonAllouee.ref;										// Variable de projet "ma_pulse"
	public static WDObjet vWD_optos = WDVarNonAllouee.ref;										// Variable de projet "optos"
	public static WDObjet vWD_tout_on = WDVarNonAllouee.ref;										// Variable de projet "tout_on"
	public static WDObjet vWD_tout_off = WDVarNonAllouee.ref;										// Variable de projet "tout_off"
	public static WDObjet vWD_aff_temperature = WDVarNonAllouee.ref;								// Variable de projet "aff_temperature"
	public static WDObjet vWD_aff_opto = WDVarNonAllouee.ref;										// Variable de projet "aff_opto"
	public static WDObjet vWD_alarme_temp = WDVarNonAllouee.ref;									// Variable de projet "alarme_temp"
	public static WDObjet vWD_alarme_opto = WDVarNonAllouee.ref;									// Variable de projet "alarme_opto"
	public static WDObjet vWD_temp_min = WDVarNonAllouee.ref;										// Variable de projet "temp_min"
	public static WDObjet vWD_temp_max = WDVarNonAllouee.ref;										// Variable de projet "temp_max"
	public static WDObjet vWD_info_debug = WDVarNonAllouee.ref;									// Variable de projet "info_debug"

	/**
	 * Single project instance shared by the launcher and all static entry points. Fields above are
	 * initialized before it in textual order, and GWDPRadiOpen_TermineProjet sets it to null.
	 */
	public static GWDPRadiOpen ms_Project = new GWDPRadiOpen();

	/**
	 * Runs after ms_Project has been constructed, because the field initializer above it comes
	 * first in textual order.
	 */
	static
	{
		ms_Project.setLangueProjet(new int[]{1},new int[]{0},1);

		// Names the procedure collection whose chargeParametres and sauveParametres are called at
		// the end of initProjet.
		ms_Project.setNomCollectionProcedure(new String[]{"GWDCPOlimex"});
	}

	/**
	 * The names passed here are the keys under which the runtime finds each window, and the
	 * launcher opens "EXPLOITATION" by that key.
	 */
	public GWDPRadiOpen()
	{
		ajouterFenetre("EXPLOITATION",mWD_EXPLOITATION);
		ajouterFenetre("MAJ",mWD_MAJ);
		ajouterFenetre("FEN_APROPOS",mWD_FEN_APROPOS);
		ajouterFenetre("PARAMETRES",mWD_PARAMETRES);
		ajouterFenetre("WID1",mWD_WID1);
		// Registered by name only. getFI_SlidingMenu returns the field instance directly.
		ajouterFenetreInterne("FI_SlidingMenu");

	}
	/**
	 * Each window getter calls verifierOuverte on its window before returning it, so callers go
	 * through that check rather than touching the field.
	 */
	public GWDFEXPLOITATION getEXPLOITATION()
	{
		mWD_EXPLOITATION.verifierOuverte();
		return mWD_EXPLOITATION;
	}
	public GWDFMAJ getMAJ()
	{
		mWD_MAJ.verifierOuverte();
		return mWD_MAJ;
	}
	public GWDFFEN_APROPOS getFEN_APROPOS()
	{
		mWD_FEN_APROPOS.verifierOuverte();
		return mWD_FEN_APROPOS;
	}
	public GWDFPARAMETRES getPARAMETRES()
	{
		mWD_PARAMETRES.verifierOuverte();
		return mWD_PARAMETRES;
	}
	public GWDFWID1 getWID1()
	{
		mWD_WID1.verifierOuverte();
		return mWD_WID1;
	}
	/**
	 * Unlike the window getters, performs no verifierOuverte call.
	 */
	public GWDFIFI_SlidingMenu getFI_SlidingMenu()
	{
		return mWD_FI_SlidingMenu;
	}
	/**
	 * Fixed version string. The global version_nomprog is filled separately at run time from
	 * exeInfo("VERSION").
	 */
	@Override
	public String getVersionApplication()
	{
		return "0.0.1041.0";
	}
	@Override
	public String getNomAPK()
	{
		return "RadiOpen";
	}
	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}
	/**
	 * Returns true, consistent with every string global below being a WDChaineA.
	 */
	@Override
	public boolean isModeAnsi()
	{
		return true;
	}
	/**
	 * Returns true, so array assignment is set to copy. The relay and opto arrays below fall under
	 * this setting.
	 */
	@Override
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	@Override
	public String getPackageRacine()
	{
		return "com.ixritro.radiopen";
	}
	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.radiopen_icone_0;
	}
	/**
	 * Each call links a source file name to a drawable id, with an optional extraction path under
	 * ##FILES##. Several images are registered twice, once by bare file name and once by full
	 * source path, both pointing to the same drawable, so a lookup by either name resolves to the
	 * same resource.
	 */
	@Override
	protected void declarerRessources()
	{
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\RADIOPEN_LOGO_3.PNG?_3NP_6_6_9_9",R.drawable.radiopen_logo_3_46_np3_6_6_9_9,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\F_WDJ_8.PNG?_3NP_6_6_9_9",R.drawable.f_wdj_8_45_np3_6_6_9_9,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\AGT INTERNET.PNG",R.drawable.agt_internet_44,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 4-HOLODARK_EDT.PNG?E5_3NP_8_8_8_8",R.drawable.activandroid_4_holodark_edt_43_np3_8_8_8_8_selector,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_TAB_TOP_BG.PNG?_3NP_8_8_8_8",R.drawable.activandroid_2_tab_top_bg_42_np3_8_8_8_8,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_TAB_TOP.PNG?E2_Tabs_1NP",R.drawable.activandroid_2_tab_top_41_np1_selector,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_TAB_RIGHT.PNG",R.drawable.activandroid_2_tab_right_40,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_TAB_LEFT.PNG",R.drawable.activandroid_2_tab_left_39,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_TAB_BOTTOM.PNG",R.drawable.activandroid_2_tab_bottom_38,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_SELECT.GIF",R.drawable.activandroid_2_select_37,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\ACTIVANDROID 2_CBOX.PNG?E12_A6_Radio",R.drawable.activandroid_2_cbox_36_selector_anim,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\RETOUR.GIF",R.drawable.retour_35,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\FE__RADIOPEN__APROPOS.PNG",R.drawable.fe__radiopen__apropos_34,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\WPS18118B.GIF",R.drawable.wps18118b_33,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\BTN__VERT.PNG",R.drawable.btn__vert_32,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\AQUA ICONS SYSTEM ALERT NOTE.PNG",R.drawable.aqua_icons_system_alert_note_31,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\AGT HOME.PNG",R.drawable.agt_home_30,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\LOGO_DOMODEL.PNG",R.drawable.logo_domodel_29,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\RADIOPEN\\IOS_ZR_ARROW.PNG",R.drawable.ios_zr_arrow_28,"");
		// From here on, the third argument gives the path the file takes inside the app's files
		// area. The earlier entries pass an empty string.
		ajouterFichierAssocie("fenetre_RadiOpen_aff_etendu.png",R.drawable.fenetre_radiopen_aff_etendu_27,"##FILES##/fenetre_RadiOpen_aff_etendu.png");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\fenetre_RadiOpen_aff_etendu.png",R.drawable.fenetre_radiopen_aff_etendu_27,"##FILES##/fenetre_RadiOpen_aff_etendu.png");
		ajouterFichierAssocie("led_off.gif",R.drawable.led_off_26,"##FILES##/led_off.gif");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\led_off.gif",R.drawable.led_off_26,"##FILES##/led_off.gif");
		ajouterFichierAssocie("btn_enf.png",R.drawable.btn_enf_25,"##FILES##/btn_enf.png");
		ajouterFichierAssocie("btn_vert.png",R.drawable.btn_vert_24,"##FILES##/btn_vert.png");
		ajouterFichierAssocie("btn_pulse.png",R.drawable.btn_pulse_23,"##FILES##/btn_pulse.png");
		ajouterFichierAssocie("btn___tout___enf.png",R.drawable.btn___tout___enf_22,"##FILES##/btn___tout___enf.png");
		ajouterFichierAssocie("led_wdj__rouge.png",R.drawable.led_wdj__rouge_21,"##FILES##/led_wdj__rouge.png");
		ajouterFichierAssocie("bouton_tele.png",R.drawable.bouton_tele_20,"##FILES##/bouton_tele.png");
		ajouterFichierAssocie("led_wdj__vert.png",R.drawable.led_wdj__vert_19,"##FILES##/led_wdj__vert.png");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\led_wdj__vert.png",R.drawable.led_wdj__vert_19,"##FILES##/led_wdj__vert.png");
		ajouterFichierAssocie("fen_exploitation_RadiOpen.png",R.drawable.fen_exploitation_radiopen_18,"##FILES##/fen_exploitation_RadiOpen.png");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\fen_exploitation_RadiOpen.png",R.drawable.fen_exploitation_radiopen_18,"##FILES##/fen_exploitation_RadiOpen.png");
		ajouterFichierAssocie("btn_porte_enf.png",R.drawable.btn_porte_enf_17,"##FILES##/btn_porte_enf.png");
		// The 2g, 3g and 4g images map to separate drawables (ag_16, ag_14, ag_9) even though
		// their resource names share the "ag" prefix.
		ajouterFichierAssocie("2g.png",R.drawable.ag_16,"##FILES##/2g.png");
		ajouterFichierAssocie("RadiOpen_LOGO_4.png",R.drawable.radiopen_logo_4_15,"##FILES##/RadiOpen_LOGO_4.png");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\RadiOpen_LOGO_4.png",R.drawable.radiopen_logo_4_15,"##FILES##/RadiOpen_LOGO_4.png");
		ajouterFichierAssocie("3g.png",R.drawable.ag_14,"##FILES##/3g.png");
		ajouterFichierAssocie("croix.png",R.drawable.croix_13,"##FILES##/croix.png");
		ajouterFichierAssocie("E.png",R.drawable.e_12,"##FILES##/E.png");
		ajouterFichierAssocie("fe____RadiOpen_maj.png",R.drawable.fe____radiopen_maj_11,"##FILES##/fe____RadiOpen_maj.png");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\fe____RadiOpen_maj.png",R.drawable.fe____radiopen_maj_11,"##FILES##/fe____RadiOpen_maj.png");
		ajouterFichierAssocie("fe____RadiOpen_maj_up.png",R.drawable.fe____radiopen_maj_up_10,"##FILES##/fe____RadiOpen_maj_up.png");
		ajouterFichierAssocie("4g.png",R.drawable.ag_9,"##FILES##/4g.png");
		ajouterFichierAssocie("led_rouge.gif",R.drawable.led_rouge_8,"##FILES##/led_rouge.gif");
		ajouterFichierAssocie("btn_wdj.png",R.drawable.btn_wdj_7,"##FILES##/btn_wdj.png");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\RadiOpen\\btn_wdj.png",R.drawable.btn_wdj_7,"##FILES##/btn_wdj.png");
		ajouterFichierAssocie("DC.png",R.drawable.dc_6,"##FILES##/DC.png");
		ajouterFichierAssocie("btn_rouge.png",R.drawable.btn_rouge_5,"##FILES##/btn_rouge.png");
		ajouterFichierAssocie("led_verte.gif",R.drawable.led_verte_4,"##FILES##/led_verte.gif");
		ajouterFichierAssocie("RadiOpen__icone.png",R.drawable.radiopen__icone_3,"##FILES##/RadiOpen__icone.png");
		ajouterFichierAssocie("fenetre__exploitation_RadiOpen_pascon.png",R.drawable.fenetre__exploitation_radiopen_pascon_2,"##FILES##/fenetre__exploitation_RadiOpen_pascon.png");
		ajouterFichierAssocie("con_on.png",R.drawable.con_on_1,"##FILES##/con_on.png");
	}
	/**
	 * Returns constant reference screen metrics in pixels and dpi rather than querying the device.
	 * Any enum value not listed leaves iRet at 0. For example, LARGEUR_ECRAN gives 360 and
	 * HAUTEUR_BARRE_BAS explicitly gives 0.
	 */
	@Override
	public int getInfoPlateforme(EWDInfoPlateforme _ePlatInfo)
	{
		int iRet = 0;
		switch (_ePlatInfo)
		{
			case HAUTEUR_ECRAN :
				iRet = 640;
				break;
			case LARGEUR_ECRAN :
				iRet = 360;
				break;
			case DPI_ECRAN :
				iRet = 320;
				break;
			case HAUTEUR_BARRE_TITRE :
				iRet = 25;
				break;
			case HAUTEUR_ACTION_BAR :
				iRet = 48;
				break;
			case HAUTEUR_BARRE_BAS :
				iRet = 0;
				break;
			case HAUTEUR_BARRE_SYSTEME :
				iRet = 25;
				break;
		}
		return iRet;
	}

	/**
	 * Variables are created in dependency order, so id_produit is set before code_activation is
	 * derived from it. Each is registered with ajouterVariableGlobale under a string name that
	 * must match exactly when looked up. The settings step comes last.
	 */
	@Override
	public void initProjet()
	{
		vWD_id_android = new WDChaineA();
		vWD_id_android.setValeur(WDAPISys.sysVersionAndroid(1));
		super.ajouterVariableGlobale("id_android", vWD_id_android);
		vWD_id_produit = new WDChaineA();
		// Must precede the crypte call below, which reads this value to build code_activation.
		vWD_id_produit.setValeur(WDAPISys.sysIdentifiant());
		super.ajouterVariableGlobale("id_produit", vWD_id_produit);
		vWD_code_activation = new WDChaineA();
		// code_activation is derived by encrypting the device identifier with a fixed key, so the
		// same device yields the same code on every launch.
		vWD_code_activation.setValeur(WDAPICrypt.crypte(vWD_id_produit,"ACTIVATION_KEY_PLACEHOLDER",1));
		super.ajouterVariableGlobale("code_activation", vWD_code_activation);
		vWD_code_encours = new WDChaineA();
		super.ajouterVariableGlobale("code_encours", vWD_code_encours);
		vWD_activation = new WDBooleen();
		vWD_activation.setValeur(true);
		super.ajouterVariableGlobale("activation", vWD_activation);
		vWD_socketaleatoire = new WDEntier();
		super.ajouterVariableGlobale("socketaleatoire", vWD_socketaleatoire);
		// The value is set after registration, which still works because the registered object is
		// the one being updated. For example, a draw of 4217 makes csNomSocket "4217" at the next
		// step.
		vWD_socketaleatoire.setValeur(WDAPIDiversSTD.hasard(0,99999));
		vWD_csNomSocket = new WDChaineA();
		super.ajouterVariableGlobale("csNomSocket", vWD_csNomSocket);
		vWD_csNomSocket.setValeur(WDAPINum.numeriqueVersChaine(vWD_socketaleatoire));
		vWD_socketaleatoire2 = new WDEntier();
		super.ajouterVariableGlobale("socketaleatoire2", vWD_socketaleatoire2);
		// Drawn independently of socketaleatoire, with the same 0 to 99999 range, then converted
		// to csNomSocket2 the same way.
		vWD_socketaleatoire2.setValeur(WDAPIDiversSTD.hasard(0,99999));
		vWD_csNomSocket2 = new WDChaineA();
		super.ajouterVariableGlobale("csNomSocket2", vWD_csNomSocket2);
		vWD_csNomSocket2.setValeur(WDAPINum.numeriqueVersChaine(vWD_socketaleatoire2));
		vWD_version_nomprog = new WDChaineA();
		// Set to empty first, then overwritten after registration with the executable's VERSION
		// info.
		vWD_version_nomprog.setValeur("");
		super.ajouterVariableGlobale("version_nomprog", vWD_version_nomprog);
		vWD_version_nomprog.setValeur(WDAPIExe.exeInfo("VERSION"));
		// Wraps a notification object so that it can be stored as a project variable.
		// PROP_SUPPRIMABLE is set on it right after registration.
		vWD_gNotificationmaj = new WDInstance(new WDNotification());
		super.ajouterVariableGlobale("gNotificationmaj", vWD_gNotificationmaj);
		vWD_gNotificationmaj.setProp(EWDPropriete.PROP_SUPPRIMABLE, true);
		vWD_ipipx800 = new WDChaineA();
		vWD_ipipx800.setValeur("0.0.0.0");
		super.ajouterVariableGlobale("ipipx800", vWD_ipipx800);
		vWD_portm2mipx800 = new WDEntier();
		vWD_portm2mipx800.setValeur(5011);
		super.ajouterVariableGlobale("portm2mipx800", vWD_portm2mipx800);
		vWD_porthttpipx800 = new WDEntier();
		super.ajouterVariableGlobale("porthttpipx800", vWD_porthttpipx800);
		vWD_socketok = new WDBooleen();
		vWD_socketok.setValeur(false);
		super.ajouterVariableGlobale("socketok", vWD_socketok);
		vWD_socketok2 = new WDBooleen();
		vWD_socketok2.setValeur(false);
		super.ajouterVariableGlobale("socketok2", vWD_socketok2);
		vWD_connectint = new WDBooleen();
		vWD_connectint.setValeur(false);
		super.ajouterVariableGlobale("connectint", vWD_connectint);
		vWD_gsFichierConfig = new WDChaineA();
		// completeRep ensures the data directory ends with a separator before the file name is
		// appended. For example, a data directory "/data/app" gives "/data/app/parametres.ini".
		vWD_gsFichierConfig.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("parametres.ini"));
		super.ajouterVariableGlobale("gsFichierConfig", vWD_gsFichierConfig);
		vWD_sheure = new WDChaineA();
		super.ajouterVariableGlobale("sheure", vWD_sheure);
		vWD_gbConfigok = new WDBooleen();
		vWD_gbConfigok.setValeur(false);
		super.ajouterVariableGlobale("gbConfigok", vWD_gbConfigok);
		vWD_connectok = new WDBooleen();
		vWD_connectok.setValeur(false);
		super.ajouterVariableGlobale("connectok", vWD_connectok);
		vWD_gsTypeReseau = new WDChaineA();
		// Registered under the accented name "gsTypeRéseau", while the Java field has no accent,
		// so lookups by name must use the accented spelling.
		super.ajouterVariableGlobale("gsTypeRéseau", vWD_gsTypeReseau);
		vWD_gsIDEncours = new WDChaineA();
		super.ajouterVariableGlobale("gsIDEncours", vWD_gsIDEncours);
		vWD_sIdentifiant = new WDChaineA();
		super.ajouterVariableGlobale("sIdentifiant", vWD_sIdentifiant);
		vWD_sinputs = new WDChaineA();
		super.ajouterVariableGlobale("sinputs", vWD_sinputs);
		vWD_stemperature = new WDChaineA();
		super.ajouterVariableGlobale("stemperature", vWD_stemperature);
		vWD_soptos = new WDChaineA();
		super.ajouterVariableGlobale("soptos", vWD_soptos);
		vWD_commande_on_off = new WDBooleen();
		vWD_commande_on_off.setValeur(false);
		super.ajouterVariableGlobale("commande_on_off", vWD_commande_on_off);
		vWD_sURL = new WDChaineA();
		// Location from which the update package is fetched.
		vWD_sURL.setValeur("http://vendor.example/FR/apk/RadiOpen.apk");
		super.ajouterVariableGlobale("sURL", vWD_sURL);
		vWD_nConnexion = new WDEntier();
		super.ajouterVariableGlobale("nConnexion", vWD_nConnexion);
		vWD_nombre_relais = new WDEntier();
		super.ajouterVariableGlobale("nombre_relais", vWD_nombre_relais);
		vWD_interface = new WDChaineA();
		// Stored as the string "1", not as an integer.
		vWD_interface.setValeur("1");
		super.ajouterVariableGlobale("interface", vWD_interface);
		// One-dimensional array built from the size array {14}. relais and ma_pulse below use the
		// same shape.
		vWD_nom_relais = new WDTableauSimple(1,new int[]{14},0,19);
		super.ajouterVariableGlobale("nom_relais", vWD_nom_relais);
		vWD_relais = new WDTableauSimple(1,new int[]{14},0,1);
		super.ajouterVariableGlobale("relais", vWD_relais);
		vWD_ma_pulse = new WDTableauSimple(1,new int[]{14},0,1);
		super.ajouterVariableGlobale("ma_pulse", vWD_ma_pulse);
		// Only four entries, against 14 for the relay arrays.
		vWD_optos = new WDTableauSimple(1,new int[]{4},0,1);
		super.ajouterVariableGlobale("optos", vWD_optos);
		vWD_tout_on = new WDBooleen();
		vWD_tout_on.setValeur(false);
		super.ajouterVariableGlobale("tout_on", vWD_tout_on);
		vWD_tout_off = new WDBooleen();
		vWD_tout_off.setValeur(false);
		super.ajouterVariableGlobale("tout_off", vWD_tout_off);
		vWD_aff_temperature = new WDBooleen();
		vWD_aff_temperature.setValeur(false);
		super.ajouterVariableGlobale("aff_temperature", vWD_aff_temperature);
		vWD_aff_opto = new WDBooleen();
		vWD_aff_opto.setValeur(false);
		super.ajouterVariableGlobale("aff_opto", vWD_aff_opto);
		vWD_alarme_temp = new WDBooleen();
		vWD_alarme_temp.setValeur(false);
		super.ajouterVariableGlobale("alarme_temp", vWD_alarme_temp);
		vWD_alarme_opto = new WDBooleen();
		vWD_alarme_opto.setValeur(false);
		super.ajouterVariableGlobale("alarme_opto", vWD_alarme_opto);
		// temp_min and temp_max are left at their type's initial value until settings are loaded.
		vWD_temp_min = new WDEntier();
		super.ajouterVariableGlobale("temp_min", vWD_temp_min);
		vWD_temp_max = new WDEntier();
		super.ajouterVariableGlobale("temp_max", vWD_temp_max);
		vWD_info_debug = new WDBooleen();
		vWD_info_debug.setValeur(false);
		super.ajouterVariableGlobale("info_debug", vWD_info_debug);
		// Tests for parametres.ini in the current directory by appending "\\parametres.ini" to
		// fRepEnCours. If the file is found, settings are loaded. Otherwise sauveParametres is
		// called, which presumably writes them from the defaults set above. This runs after every
		// global is registered, so all of them exist when either procedure runs.
		if (WDAPIFichier.fFichierExiste(WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()).getBoolean())
		{
			GWDCPOlimex.fWD_chargeParametres();
		}
		else
		{
			GWDCPOlimex.fWD_sauveParametres();
		}
	}
	/////////////// Projet RadiOpen est une application Android ///////////////////////////////////////
	static void GWDPRadiOpen_InitProjet(String[] _asParam)
	{
		// Hands the project name, a description and the launch parameters to the runtime.
		// WDLanceur.init passes null for the parameters.
		ms_Project.initialiserProjet("RadiOpen","Application Android",_asParam);
	}

	/**
	 * After this, ms_Project is null, so any later call through it, such as WDLanceur.run, would
	 * throw a NullPointerException.
	 */
	protected static void GWDPRadiOpen_TermineProjet()
	{
		ms_Project = null;
	}

	/**
	 * Entry point for the runtime. init must run before run, because run uses ms_Project, which
	 * must already be initialized.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public void init()
		{
			GWDPRadiOpen.GWDPRadiOpen_InitProjet(null);
		}
		@Override
		public void run()
		{
			// Opens EXPLOITATION as the first window, using the name registered in the
			// constructor.
			GWDPRadiOpen.ms_Project.lancerProjet("EXPLOITATION");
		}
	}
}
