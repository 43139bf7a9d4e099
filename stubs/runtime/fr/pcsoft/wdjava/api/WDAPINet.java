// Stand-in for the missing runtime: WLanguage Internet state.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDAPINet
{
	public static WDObjet internetConnecte()
	{
		NetworkInfo ni = ((ConnectivityManager) WDAppManager.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return new WDBooleen(ni != null && ni.isConnected());
	}
}
