package com.ixritro.radiopen.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.ixritro.radiopen.board.RelayBoard;

import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The relay board's jobs: toggling a relay, the polling pass and its timers, keeping the screen on. */
@RunWith(RobolectricTestRunner.class)
public class RelaisTest
{
	private RelayBoard carte;
	private Activity fenetre;

	@Before
	public void demarrer() throws Exception
	{
		carte = new RelayBoard();
		Appli.ecrireIni("IP=127.0.0.1", "PORT_M2M=" + carte.getPort(), "relais_2=Garage", "relais_3=Portail");
		fenetre = Appli.demarrer();
	}

	@After
	public void fermer() throws Exception
	{
		carte.close();
		Appli.fermer();
	}

	/** Points the app at another board. */
	private void brancher(RelayBoard autre) throws Exception
	{
		carte.close();
		carte = autre;
		GWDPRadiOpen.vWD_portm2mipx800.setValeur(carte.getPort());
	}

	/** Toggles a relay as the widget does: the command, then the second socket closed. */
	private static void basculer(int n)
	{
		GWDCPOlimex.fWD_lance_commande_w(new WDEntier(n));
		// The second socket is closed only when the command opened it.
		if (GWDPRadiOpen.vWD_socketok2.getBoolean())
			WDAPISocket.socketFerme(GWDPRadiOpen.vWD_csNomSocket2.getString());
	}

	private static boolean relais(int n) { return GWDPRadiOpen.vWD_relais.get(n).getBoolean(); }

	@Test
	public void basculeUnRelaisEtRevient()
	{
		basculer(3);
		assertTrue(carte.isOn(3) && relais(3));
		basculer(3);
		assertFalse(carte.isOn(3) || relais(3));
	}

	@Test
	public void impulsionRetombe()
	{
		// With the pulse flag set for relay 5, the reply "RELAIS 5 OK 0" is kept in vWD_sinputs,
		// and the relay ends off both on the board and in the app.
		GWDPRadiOpen.vWD_ma_pulse.get(5).setValeur(true);
		basculer(5);
		assertEquals("RELAIS 5 OK 0", GWDPRadiOpen.vWD_sinputs.getString());
		assertFalse(carte.isOn(5) || relais(5));
	}

	@Test
	public void sansCarteUnToastEtRienNeChange() throws Exception
	{
		// With the board closed, the command shows the "Pas de connexion !" toast and leaves both
		// relay 4 and socketok2 false.
		carte.close();
		basculer(4);
		assertEquals("Pas de connexion !", ShadowToast.getTextOfLatestToast());
		assertFalse(relais(4) || GWDPRadiOpen.vWD_socketok2.getBoolean());
	}

	@Test
	public void seuleLaReponseExacteCompte() throws Exception
	{
		// Neither reply is the one the app accepts, so relay 6 keeps its flag in both directions:
		// off stays off, and on stays on.
		brancher(new RelayBoard()
		{
			@Override
			protected synchronized String repondre(String commande) { return commande.endsWith("ON") ? "RELAIS 6 OK 0" : "RELAIS 6 OK"; }
		});
		basculer(6);
		assertFalse(relais(6));
		GWDPRadiOpen.vWD_relais.get(6).setValeur(true);
		basculer(6);
		assertTrue(relais(6));
	}

	@Test
	public void passeCompleteRafraichitLAffichage() throws Exception
	{
		basculer(2);
		carte.setOpto(3, true);
		carte.setTemperature("19.5");
		GWDPRadiOpen.vWD_aff_temperature.setValeur(true);
		GWDPRadiOpen.vWD_aff_opto.setValeur(true);
		// Clearing relay 2 locally after switching it on proves that the pass reads the relay
		// states back from the board.
		GWDPRadiOpen.vWD_relais.get(2).setValeur(false);
		GWDPRadiOpen.vWD_connectint.setValeur(true);
		GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
		assertTrue(GWDPRadiOpen.vWD_socketok.getBoolean() && relais(2) && GWDPRadiOpen.vWD_optos.get(3).getBoolean());
		String etat = GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_ETAT.getString();
		// LIB_ETAT lists each named relay with ON or OFF, the temperature and the active opto
		// inputs.
		assertTrue(etat, etat.contains("Garage : ON") && etat.contains("Portail : OFF") && etat.contains("19.5") && etat.contains("Opto 3 : ON"));
	}

	@Test
	public void passeEcourteeParUneReponseDeMauvaiseLongueur() throws Exception
	{
		// Each case answers one query with a reply of the wrong length; the pass must stop before
		// updating LIB_ETAT, which keeps "avant". socketok is reset so each pass connects to the
		// new board, and the socket is closed afterwards.
		String[][] cas = {{"ETAREL?", "ETAREL 1"}, {"TEMP?", "TEMPERATURE 9"}, {"ETAOPTO?", "ETAOPTO 1 1"}};
		GWDPRadiOpen.vWD_aff_temperature.setValeur(true);
		GWDPRadiOpen.vWD_aff_opto.setValeur(true);
		GWDPRadiOpen.vWD_connectint.setValeur(true);
		for (String[] c : cas)
		{
			brancher(new RelayBoard()
			{
				@Override
				protected synchronized String repondre(String commande) { return commande.equals(c[0]) ? c[1] : super.repondre(commande); }
			});
			GWDPRadiOpen.vWD_socketok.setValeur(false);
			GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_ETAT.setValeur("avant");
			GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
			assertEquals(c[0], "avant", GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_ETAT.getString());
			WDAPISocket.socketFerme(GWDPRadiOpen.vWD_csNomSocket.getString());
		}
	}

	@Test
	public void connexionRateeMontreLePlan2EtSansInternetRienNeSeFait() throws Exception
	{
		carte.close();
		// The first pass runs with the internet flag false and leaves socketok false; once the
		// flag is set, the failed connection switches the window to plan 2 and shows LIB_PASCON in
		// place of LIB_ETAT.
		GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
		assertFalse(GWDPRadiOpen.vWD_socketok.getBoolean());
		GWDPRadiOpen.vWD_connectint.setValeur(true);
		GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
		assertEquals(2, GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.getPlan());
		assertEquals(View.VISIBLE, GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_PASCON.getVue().getVisibility());
		assertEquals(View.GONE, GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_ETAT.getVue().getVisibility());
	}

	@Test
	public void ecritureRateeFermeLaSocketPuisLaPasseSuivanteReconnecte() throws Exception
	{
		GWDPRadiOpen.vWD_connectint.setValeur(true);
		GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
		carte.close();
		// Runs up to five passes, 100 ms apart, because the failure need not show on the first
		// write after the board is closed.
		for (int i = 0; i < 5 && GWDPRadiOpen.vWD_socketok.getBoolean(); i++)
		{
			Thread.sleep(100);
			GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
		}
		assertFalse(GWDPRadiOpen.vWD_socketok.getBoolean());
		brancher(new RelayBoard());
		// A pass against a fresh board reconnects and sets socketok again.
		GWDCPOlimex.fWD_iN_OUT_OLIMEX_autoWX();
		assertTrue(GWDPRadiOpen.vWD_socketok.getBoolean());
	}

	@Test
	public void lesMinuteriesInterrogentLaCarteTantQueLaFenetreEstOuverte()
	{
		basculer(3);
		// Four seconds of main looper time run the window's timers: vWD_sinputs ends 34 characters
		// long, and Portail (relay 3) shows ON. After the window is destroyed, another four
		// seconds leave vWD_sinputs empty, so the timers stop with the window.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(34, GWDPRadiOpen.vWD_sinputs.getString().length());
		assertTrue(GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_ETAT.getString().contains("Portail : ON"));
		Appli.fermer();
		GWDPRadiOpen.vWD_sinputs.setValeur("");
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals("", GWDPRadiOpen.vWD_sinputs.getString());
	}

	@Test
	public void garderLEcranAllume()
	{
		// JavaVerrouillageEcran sets or clears FLAG_KEEP_SCREEN_ON on the open window.
		GWDCPOlimex.JavaVerrouillageEcran(true);
		assertTrue(shadowOf(fenetre.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		GWDCPOlimex.JavaVerrouillageEcran(false);
		assertFalse(shadowOf(fenetre.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
	}
}
