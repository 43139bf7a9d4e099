/*
 * Builds the about window: a background image and one image field whose left click closes this
 * window and opens the operating window as a sibling. initialiserObjet passes mWD_retour_accueil
 * to ajouter, so it relies on creerChamps having built that field first. The nested activity class
 * gives Android the project's shared mWD_FEN_APROPOS instance.
 */
package com.ixritro.radiopen.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/** The about window: its background, and a back image to the main window. */
public class GWDFFEN_APROPOS extends WDFenetre
{
	public WDChampImage mWD_retour_accueil;

	@Override
	protected void creerChamps()
	{
		mWD_retour_accueil = new WDChampImage()
		{
			@Override
			public void clicSurBoutonGauche()
			{
				// Closing comes first, so this activity is finishing before the operating window
				// starts; aProposSOuvreEtRevient checks that order.
				WDAPIFenetre.ferme(GWDPRadiOpen.ms_Project.mWD_FEN_APROPOS);
				WDAPIFenetre.ouvreSoeur(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION);
			}
		};
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_APROPOS");
		super.setImageFond("C:\\MES PROJETS MOBILE\\RADIOPEN\\FE__RADIOPEN__APROPOS.PNG", 8, 0, 1);
		ajouter("retour_accueil", mWD_retour_accueil, 0, 309, 7, 35, 41, "C:\\Mes Projets Mobile\\RadiOpen\\retour.gif", true);
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPRadiOpen.ms_Project.mWD_FEN_APROPOS;
		}
	}
}
