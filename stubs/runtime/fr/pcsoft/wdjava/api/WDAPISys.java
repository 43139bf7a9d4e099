// Stand-in for the missing runtime: WLanguage system information.
package fr.pcsoft.wdjava.api;

import android.os.Build;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public class WDAPISys
{
	public static WDObjet sysIdentifiant()
	{
		String id = Settings.Secure.getString(WDAppManager.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		return new WDChaineA(id == null ? "" : id);
	}

	public static WDObjet sysVersionAndroid(int info) { return new WDChaineA(Build.VERSION.RELEASE); }
}
