// Stand-in for the missing runtime: the project listener that closes every socket when the project ends.
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.application.IWDEcouteurProjet;

class EcouteurFinProjet implements IWDEcouteurProjet
{
	@Override
	public void onTerminaisonProjet() { WDSocketManager.fermerTout(); }
}
