// Stand-in for the missing runtime: the screen facts the project's design used.
package fr.pcsoft.wdjava.core.application;

public enum EWDInfoPlateforme
{
	HAUTEUR_ECRAN, LARGEUR_ECRAN, DPI_ECRAN, HAUTEUR_BARRE_TITRE, HAUTEUR_ACTION_BAR, HAUTEUR_BARRE_BAS, HAUTEUR_BARRE_SYSTEME
}
