// Stand-in for the missing runtime: a listener told when the project ends.
package fr.pcsoft.wdjava.core.application;

public interface IWDEcouteurProjet
{
	void onTerminaisonProjet();
}
