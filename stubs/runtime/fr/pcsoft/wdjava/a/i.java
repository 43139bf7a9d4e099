// Stand-in for the missing runtime: the project listener that closes every socket when the project ends.
package fr.pcsoft.wdjava.a;

import fr.pcsoft.wdjava.core.application.IWDEcouteurProjet;

class i implements IWDEcouteurProjet
{
	@Override
	public void onTerminaisonProjet() { b.a(); }
}
