/*
 * Builds the settings window: two entry fields filled from the project globals vWD_ipipx800 and
 * vWD_portm2mipx800, and a label that acts as a save button. A click on the label copies both
 * entries back into those globals, calls GWDCPOlimex.fWD_sauveParametres, closes this window and
 * reopens the operating window. DemarrageTest shows the saved values coming back from
 * parametres.ini on the next start.
 */
package com.ixritro.radiopen.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;

/** The settings window: the board's IP and M2M port, saved to parametres.ini. */
public class GWDFPARAMETRES extends WDFenetre
{
	public WDChampSaisie mWD_SAI_IP;
	public WDChampSaisie mWD_SAI_PORT;
	public WDLibelle mWD_LIB_ENREGISTRER;

	@Override
	protected void creerChamps()
	{
		mWD_SAI_IP = new WDChampSaisie();
		mWD_SAI_PORT = new WDChampSaisie();
		mWD_LIB_ENREGISTRER = new WDLibelle()
		{
			@Override
			public void clicSurBoutonGauche()
			{
				// The globals must be updated before the save call, because fWD_sauveParametres
				// takes no arguments; the test shows the typed IP and port reaching the file
				// through these globals.
				GWDPRadiOpen.vWD_ipipx800.setValeur(mWD_SAI_IP.getString());
				GWDPRadiOpen.vWD_portm2mipx800.setValeur(mWD_SAI_PORT.getString());
				GWDCPOlimex.fWD_sauveParametres();
				WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_PARAMETRES);
				WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
			}
		};
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("PARAMETRES");
		ajouter("LIB_IP", new WDLibelle(), 0, 12, 40, 336, 24, "Adresse IP de la carte", false);
		// The prefill is read when the window is built, so it shows the globals as they are at
		// that moment; on a first start the port field reads 5011.
		ajouter("SAI_IP", mWD_SAI_IP, 0, 12, 66, 336, 48, GWDPRadiOpen.vWD_ipipx800.getString(), false);
		ajouter("LIB_PORT", new WDLibelle(), 0, 12, 130, 336, 24, "Port M2M", false);
		ajouter("SAI_PORT", mWD_SAI_PORT, 0, 12, 156, 336, 48, GWDPRadiOpen.vWD_portm2mipx800.getString(), false);
		ajouter("LIB_ENREGISTRER", mWD_LIB_ENREGISTRER, 0, 12, 230, 336, 40, "Enregistrer", true);
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPRadiOpen.ms_Project.mWD_PARAMETRES;
		}
	}
}
