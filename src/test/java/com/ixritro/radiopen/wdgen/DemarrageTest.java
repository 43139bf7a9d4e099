/*
 * Robolectric checks of the first start, the rules applied when the settings are loaded, the
 * settings window's save-and-reload round trip, and the about window's way back. Each test starts
 * the app through Appli.demarrer, and @After destroys every activity it opened, so the next test
 * starts with no window open.
 */
package com.ixritro.radiopen.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The start, the settings and their window, and the about window. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest
{
	@After
	public void fermer() { Appli.fermer(); }

	@Test
	public void premierDemarrageOuvreExploitationEtEcritLesParametres() throws Exception
	{
		Activity a = Appli.demarrer();
		assertTrue(a instanceof GWDFEXPLOITATION.WDActiviteFenetre);
		assertTrue(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.estOuverte());
		String ini = Files.readString(Appli.ini().toPath());
		assertTrue(ini, ini.startsWith("[CONFIGURATIONS]") && ini.contains("IP=0.0.0.0") && ini.contains("PORT_M2M=5011") && ini.contains("###=") && ini.contains("interface=1"));
	}

	@Test
	public void chargementAppliqueLesRegles() throws Exception
	{
		// The loading rules as observed: the path-like IP ends up empty, port 0 becomes 1, the
		// HTTP port is 0, two named relays give a count of 2, unnamed relay 2 stays "", and
		// interface keeps "2".
		Appli.ecrireIni("IP=C:\\Temp", "PORT_M2M=0", "relais_1=Portail", "relais_3=Garage", "interface=2");
		Appli.demarrer();
		assertEquals("", GWDPRadiOpen.vWD_ipipx800.getString());
		assertEquals(1, GWDPRadiOpen.vWD_portm2mipx800.getInt());
		assertEquals(0, GWDPRadiOpen.vWD_porthttpipx800.getInt());
		assertEquals(2, GWDPRadiOpen.vWD_nombre_relais.getInt());
		assertEquals("Garage", GWDPRadiOpen.vWD_nom_relais.get(3).getString());
		assertEquals("", GWDPRadiOpen.vWD_nom_relais.get(2).getString());
		assertEquals("2", GWDPRadiOpen.vWD_interface.getString());
	}

	@Test
	public void fenetreParametresEnregistrePourLeDemarrageSuivant()
	{
		Appli.demarrer();
		GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_PARAMETRES.getVue().performClick();
		Activity p = Appli.suivante();
		GWDFPARAMETRES f = GWDPRadiOpen.ms_Project.mWD_PARAMETRES;
		assertEquals("5011", f.mWD_SAI_PORT.getString());
		((EditText) f.mWD_SAI_IP.getVue()).setText("127.0.0.1");
		((EditText) f.mWD_SAI_PORT.getVue()).setText("6000");
		// Saving must finish the settings activity and start the operating window, in that order.
		f.mWD_LIB_ENREGISTRER.getVue().performClick();
		assertTrue(p.isFinishing());
		assertTrue(Appli.suivante() instanceof GWDFEXPLOITATION.WDActiviteFenetre);
		// Clearing the global before restarting proves that the asserted IP was read back from the
		// file and was not left over in memory.
		GWDPRadiOpen.vWD_ipipx800.setValeur("");
		Appli.demarrer();
		assertEquals("127.0.0.1", GWDPRadiOpen.vWD_ipipx800.getString());
		assertEquals(6000, GWDPRadiOpen.vWD_portm2mipx800.getInt());
	}

	@Test
	public void aProposSOuvreEtRevient()
	{
		Appli.demarrer();
		GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_APROPOS.getVue().performClick();
		Activity a = Appli.suivante();
		assertTrue(a instanceof GWDFFEN_APROPOS.WDActiviteFenetre);
		GWDPRadiOpen.ms_Project.mWD_FEN_APROPOS.mWD_retour_accueil.getVue().performClick();
		assertTrue(a.isFinishing());
		assertTrue(Appli.suivante() instanceof GWDFEXPLOITATION.WDActiviteFenetre);
	}
}
