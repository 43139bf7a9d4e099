/*
 * Checks the icon and the internet flag that fWD_cONNEXION_GSM_WIFI_autoWX sets for each network
 * setup. verifier sets the mobile network type in the telephony shadow, runs one check, and
 * returns the icon's file name together with vWD_connectint. The Wi-Fi SSID and the active network
 * are changed between assertions, and the state carries over from one assertion to the next.
 */
package com.ixritro.radiopen.wdgen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The network check: the icon and the internet flag for each kind of network. */
@RunWith(RobolectricTestRunner.class)
public class ReseauTest
{
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void demarrer() { Appli.demarrer(); }

	@After
	public void fermer() { Appli.fermer(); }

	private void wifi(String nom)
	{
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(nom);
		// A non-empty SSID in the Wi-Fi connection info is the only Wi-Fi input the check is given
		// here.
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	/** Runs one check on this mobile type and returns the icon's file name and the flag. */
	private String verifier(int typeMobile)
	{
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(typeMobile);
		GWDCPOlimex.fWD_cONNEXION_GSM_WIFI_autoWX();
		String icone = GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_info_connect.getString();
		// Keeps only the part after the last backslash; for example, a path ending in "\4g.png"
		// gives "4g.png".
		return icone.substring(icone.lastIndexOf('\\') + 1) + " " + GWDPRadiOpen.vWD_connectint.getBoolean();
	}

	@Test
	public void iconeEtDrapeauSelonLeReseau()
	{
		// Without Wi-Fi, the mobile type picks the icon: unknown gives DC, EDGE gives E, UMTS
		// gives 3g and LTE gives 4g, each with the flag true.
		assertEquals("DC.png true", verifier(TelephonyManager.NETWORK_TYPE_UNKNOWN));
		assertEquals("E.png true", verifier(TelephonyManager.NETWORK_TYPE_EDGE));
		assertEquals("3g.png true", verifier(TelephonyManager.NETWORK_TYPE_UMTS));
		assertEquals("4g.png true", verifier(TelephonyManager.NETWORK_TYPE_LTE));
		wifi("MaBox");
		// Once an SSID is set, con_on replaces the LTE icon, and vWD_gsIDEncours stays empty; with
		// GPRS the check shows croix and clears the flag, even with Wi-Fi set.
		assertEquals("con_on.png true", verifier(TelephonyManager.NETWORK_TYPE_LTE));
		assertEquals("", GWDPRadiOpen.vWD_gsIDEncours.getString());
		assertEquals("croix.png false", verifier(TelephonyManager.NETWORK_TYPE_GPRS));
		assertEquals("", GWDPRadiOpen.vWD_gsIDEncours.getString());
		// With no active network, the result is croix and false even on LTE.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("croix.png false", verifier(TelephonyManager.NETWORK_TYPE_LTE));
	}
}
