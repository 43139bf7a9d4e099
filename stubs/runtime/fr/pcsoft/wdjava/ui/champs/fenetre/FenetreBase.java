// Stand-in for the missing runtime: what every window is, for the project and the timers.
package fr.pcsoft.wdjava.ui.champs.fenetre;

public class FenetreBase
{
	public boolean estOuverte() { return false; }
}
