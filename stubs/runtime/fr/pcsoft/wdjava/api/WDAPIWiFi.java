// Stand-in for the missing runtime: WLanguage Wi-Fi state.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDAPIWiFi
{
	private static WifiManager wifi() { return (WifiManager) WDAppManager.getApplicationContext().getSystemService(Context.WIFI_SERVICE); }

	public static WDObjet wifiEtat() { return new WDEntier(wifi().isWifiEnabled() ? 1 : 0); }

	/** The connected network's SSID without its quotes; empty when there is none. */
	public static WDObjet wifiInfoConnexion(int info)
	{
		WifiInfo i = wifi().getConnectionInfo();
		String s = i == null || i.getSSID() == null || i.getSSID().equals(WifiManager.UNKNOWN_SSID) ? "" : i.getSSID();
		return new WDChaineA(s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s);
	}
}
