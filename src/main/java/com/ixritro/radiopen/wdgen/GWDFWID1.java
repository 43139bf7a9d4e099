/*
 * Builds an Android home-screen widget window with two tappable image buttons, two LED images that
 * start hidden and a "RadiOpen" label. creerChamps assigns the five field objects, and
 * initialiserObjet then initializes each one and adds it to the window, so creerChamps has to run
 * first or those fields are null. A tap on either button vibrates and, unless the shared
 * GWDPRadiOpen.vWD_commande_on_off flag is already true, sends command 14 or 13 through
 * GWDCPOlimex.fWD_lance_commande_w. It then closes the second socket if vWD_socketok2 marks it
 * open. ServiceWidget and WidgetProvider both resolve to the project's mWD_WID1 window.
 */
package com.ixritro.radiopen.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.widget.WDServiceWidget;
import fr.pcsoft.wdjava.widget.WDWidgetProvider;
import fr.pcsoft.wdjava.widget.ui.WDChampImageWidget;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;
import fr.pcsoft.wdjava.widget.ui.WDLibelleWidget;

@SuppressWarnings("all")
public class GWDFWID1 extends WDFenetreWidget
{
	public void declarerGlobale(WDObjet[] p_tabAppelant_WDO)
	{
		super.declarerGlobale(p_tabAppelant_WDO);
		final int nImax = (p_tabAppelant_WDO != null) ? p_tabAppelant_WDO.length : 0; 
	}
	/**
	 * The window registers no listeners of its own; initialiserObjet still calls this before
	 * adding the fields.
	 */
	public void activerEcoute()
	{
	}
	/**
	 * Image button that sends command 14; GWDimg_wdj_1 is the same apart from command 13, its view
	 * id and its altitude.
	 */
	class GWDimg_wdj_2 extends WDChampImageWidget
	{
		public void activerEcoute()
		{
			// Only a click listener is registered, which is what makes clicSurBoutonGauche run
			// when the image is tapped.
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ff carries the command number into fWD_lance_commande_w as a WDObjet rather than a
			// Java int.
			WDObjet ff = new WDEntier();
			{
				// Vibration happens before the flag check, so the user gets feedback even when the
				// tap sends nothing.
				fr.pcsoft.wdjava.api.WDAPIVibration.vibrationDeclenche(new WDEntier(100));
			}
			ff.setValeur(14);
			// Both buttons share this flag: while it is true, a tap only vibrates, so a second
			// command cannot start before the first call returns.
			if (!GWDPRadiOpen.vWD_commande_on_off.opEgal(true))
			{
				GWDPRadiOpen.vWD_commande_on_off.setValeur(true);
				GWDCPOlimex.fWD_lance_commande_w(ff);
				// Once the command call has returned, the second socket is closed only if
				// socketok2 marks it open. The flag is then reset so other code that reads it sees
				// the socket as closed.
				if (GWDPRadiOpen.vWD_socketok2.opEgal(true))
				{
					fr.pcsoft.wdjava.api.WDAPISocket.socketFerme(GWDPRadiOpen.vWD_csNomSocket2.getString());
					GWDPRadiOpen.vWD_socketok2.setValeur(false);
				}
				// Clearing the flag last lets taps on either button send commands again.
				GWDPRadiOpen.vWD_commande_on_off.setValeur(false);
			}
		}

		public int getViewId()
		{
			return com.ixritro.radiopen.R.id.WID1_img_wdj_2_id1;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the field to the enclosing window instance, which must exist before the field
			// is added to it.
			setFenetre(GWDFWID1.this.getWDFenetreThis());

			setQuid(2651430822508796752L);
			setChecksum("");

			setNom("");
			setType(30001);
			setNote("");
			setNavigable(false);
			setTailleInitiale(67, 67);
			setValeurInitiale("C:\\Mes Projets Mobile\\RadiOpen\\btn_wdj.png");
			setPlan(0);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(0, 1000, 1000, 500, 500);
			setZoneClicage(true);


			// Listeners are activated before terminerInitialisation, the same order the window
			// uses for itself.
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	class GWDimg_wdj_1 extends WDChampImageWidget
	{
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet ff = new WDEntier();
			{
				fr.pcsoft.wdjava.api.WDAPIVibration.vibrationDeclenche(new WDEntier(100));
			}
			ff.setValeur(13);
			if (!GWDPRadiOpen.vWD_commande_on_off.opEgal(true))
			{
				GWDPRadiOpen.vWD_commande_on_off.setValeur(true);
				GWDCPOlimex.fWD_lance_commande_w(ff);
				if (GWDPRadiOpen.vWD_socketok2.opEgal(true))
				{
					fr.pcsoft.wdjava.api.WDAPISocket.socketFerme(GWDPRadiOpen.vWD_csNomSocket2.getString());
					GWDPRadiOpen.vWD_socketok2.setValeur(false);
				}
				GWDPRadiOpen.vWD_commande_on_off.setValeur(false);
			}
		}

		public int getViewId()
		{
			return com.ixritro.radiopen.R.id.WID1_img_wdj_1_id2;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWID1.this.getWDFenetreThis());

			setQuid(2652165498631628804L);
			setChecksum("");

			setNom("");
			setType(30001);
			setNote("");
			setNavigable(false);
			setTailleInitiale(67, 67);
			setValeurInitiale("C:\\Mes Projets Mobile\\RadiOpen\\btn_wdj.png");
			setPlan(0);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(0, 1000, 1000, 500, 500);
			setZoneClicage(true);


			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * LED image that is not clickable (clicking zone off, empty activerEcoute) and starts hidden;
	 * nothing in this class makes it visible.
	 */
	class GWDimg_led_wdj1 extends WDChampImageWidget
	{
		public void activerEcoute()
		{
		}

		public int getViewId()
		{
			return com.ixritro.radiopen.R.id.WID1_img_led_wdj1_id3;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWID1.this.getWDFenetreThis());

			setQuid(2652474980767803863L);
			setChecksum("");

			setNom("");
			setType(8);
			setNote("");
			setNavigable(false);
			setTailleInitiale(50, 38);
			setValeurInitiale("C:\\Mes Projets Mobile\\RadiOpen\\led_wdj__vert.png");
			setPlan(0);
			setVisibleInitial(false);
			setAltitude(3);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setZoneClicage(false);


			activerEcoute();
			super.terminerInitialisation();
		}

	}

	class GWDLib_WDG1 extends WDLibelleWidget
	{
		public void activerEcoute()
		{
		}

		public int getViewId()
		{
			return com.ixritro.radiopen.R.id.WID1_Lib_WDG1_id4;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWID1.this.getWDFenetreThis());

			setQuid(2652795359401244108L);
			setChecksum("");

			setNom("");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("RadiOpen");
			setNote("");
			setPlan(0);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setPresenceLibelle(true);


			setStyleLibelle(-251658240, -1, creerPolice("Droid Sans", -7.0, 1), 3);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * Second LED image, configured like GWDimg_led_wdj1 apart from its view id and altitude.
	 */
	class GWDimg_led_wdj2 extends WDChampImageWidget
	{
		public void activerEcoute()
		{
		}

		public int getViewId()
		{
			return com.ixritro.radiopen.R.id.WID1_img_led_wdj2_id5;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWID1.this.getWDFenetreThis());

			setQuid(2652798241329689464L);
			setChecksum("");

			setNom("");
			setType(8);
			setNote("");
			setNavigable(false);
			setTailleInitiale(50, 38);
			setValeurInitiale("C:\\Mes Projets Mobile\\RadiOpen\\led_wdj__vert.png");
			setPlan(0);
			setVisibleInitial(false);
			setAltitude(5);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setZoneClicage(false);


			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * Only constructs the fields; their properties are set later, in initialiserObjet.
	 */
	protected void creerChamps()
	{
		mWD_img_wdj_2 	= new GWDimg_wdj_2();
		mWD_img_wdj_1 	= new GWDimg_wdj_1();
		mWD_img_led_wdj1 	= new GWDimg_led_wdj1();
		mWD_Lib_WDG1 	= new GWDLib_WDG1();
		mWD_img_led_wdj2 	= new GWDimg_led_wdj2();
	}

	/**
	 * Each field is initialized before being added with an empty name, and the window's
	 * terminerInitialisation comes after all five additions.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2651428297063309563L);
		super.setChecksum("");

		super.setNom("");
		super.setType(1);
		super.setNote("");
		super.setTitre("");


		activerEcoute();
		mWD_img_wdj_2.initialiserObjet();
		super.ajouter("",
				mWD_img_wdj_2);
		mWD_img_wdj_1.initialiserObjet();
		super.ajouter("",
				mWD_img_wdj_1);
		mWD_img_led_wdj1.initialiserObjet();
		super.ajouter("",
				mWD_img_led_wdj1);
		mWD_Lib_WDG1.initialiserObjet();
		super.ajouter("",
				mWD_Lib_WDG1);
		mWD_img_led_wdj2.initialiserObjet();
		super.ajouter("",
				mWD_img_led_wdj2);
		super.terminerInitialisation();

	}

	public String getNomGabarit()
	{
		return "";
	}
	public GWDimg_wdj_2	mWD_img_wdj_2;
	public GWDimg_wdj_1	mWD_img_wdj_1;
	public GWDimg_led_wdj1	mWD_img_led_wdj1;
	public GWDLib_WDG1	mWD_Lib_WDG1;
	public GWDimg_led_wdj2	mWD_img_led_wdj2;

	/**
	 * The layout resource is the widget's whole view tree; the error label, gauge and frame ids
	 * below point to views inside it.
	 */
	protected int getWidgetLayoutId()
	{
		return com.ixritro.radiopen.R.layout.layoutgwdfwid1_47;
	}

	protected int getFenetreLayoutId()
	{
		return com.ixritro.radiopen.R.id.WID1_fenLayout_id9;
	}

	protected int getLibErreurId()
	{
		return com.ixritro.radiopen.R.id.WID1_libErreur_id7;
	}

	protected int getJaugeId()
	{
		return com.ixritro.radiopen.R.id.WID1_jauge_id8;
	}
	public Class getClasseWidgetProvider()
	{
		return WidgetProvider.class;
	}

	public int getViewId()
	{
		return com.ixritro.radiopen.R.id.WID1_layout_id6;
	}
	/**
	 * Service side of the widget, bound to the same project-level window instance as the provider.
	 */
	public static class ServiceWidget extends WDServiceWidget
	{
		protected WDFenetreWidget getFenetre()
		{
			return GWDPRadiOpen.ms_Project.mWD_WID1;
		}

	}
	public static class WidgetProvider extends WDWidgetProvider
	{
		protected WDFenetreWidget getFenetre()
		{
			return GWDPRadiOpen.ms_Project.mWD_WID1;
		}


		/**
		 * Initializes the project with a null argument, which is what populates
		 * GWDPRadiOpen.ms_Project for getFenetre.
		 */
		protected void creerProjet()
		{
			GWDPRadiOpen.GWDPRadiOpen_InitProjet(null);
		}

		protected Class getClasseServiceWidget()
		{
			return ServiceWidget.class;
		}

	}
}
