// Stand-in for the missing runtime: WLanguage mobile network information.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDAPIReseau
{
	/** The mobile type: 1 2G, 2 Edge, 3 3G, 4 4G, 0 unknown. */
	public static WDObjet reseauMobileInfoConnexion(int info)
	{
		switch (((TelephonyManager) WDAppManager.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType())
		{
			case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT: case TelephonyManager.NETWORK_TYPE_IDEN:
				return new WDEntier(1);
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return new WDEntier(2);
			case TelephonyManager.NETWORK_TYPE_UMTS: case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A: case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSDPA: case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA: case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				return new WDEntier(3);
			case TelephonyManager.NETWORK_TYPE_LTE:
				return new WDEntier(4);
			default:
				return new WDEntier(0);
		}
	}
}
