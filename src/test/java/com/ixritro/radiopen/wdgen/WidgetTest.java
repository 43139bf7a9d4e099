/*
 * Robolectric tests of the home-screen widget against a RelayBoard listening on loopback. Setup
 * writes the board's address and port through Appli.ecrireIni and creates the widget with
 * ShadowAppWidgetManager. A tap is simulated by replaying the PendingIntent the widget registered
 * for a view into ServiceWidget. The fields of GWDPRadiOpen are static and outlive each test, so a
 * test that sets one resets it.
 */
package com.ixritro.radiopen.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.radiopen.R;
import com.ixritro.radiopen.board.RelayBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The home-screen widget: added by the launcher, its two buttons toggle relays 13 and 14 on the board. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private RelayBoard carte;
	private View widget;

	@Before
	public void ajouter() throws Exception
	{
		carte = new RelayBoard();
		// The board takes a free port, so this line can only be written once the board exists; the
		// widget is created afterwards, since the first test expects the IP to be loaded by then.
		Appli.ecrireIni("IP=127.0.0.1", "PORT_M2M=" + carte.getPort());
		ShadowAppWidgetManager gestionnaire = shadowOf(AppWidgetManager.getInstance(app));
		widget = gestionnaire.getViewFor(gestionnaire.createWidget(GWDFWID1.WidgetProvider.class, R.layout.layoutgwdfwid1_47));
	}

	@After
	public void fermer() throws Exception { carte.close(); }

	/** Taps a button as the launcher does: it starts the service with the click's intent. */
	private void toucher(int idVue)
	{
		// FLAG_NO_CREATE only looks up an existing pending intent, so this finds the one the
		// widget registered with the view id as request code.
		Intent clic = shadowOf(PendingIntent.getService(app, idVue, new Intent(app, GWDFWID1.ServiceWidget.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE)).getSavedIntent();
		// Robolectric runs create and startCommand synchronously, so assertions can follow at
		// once.
		Robolectric.buildService(GWDFWID1.ServiceWidget.class, clic).create().startCommand(0, 1);
	}

	private int image(int idVue) { return shadowOf(((ImageView) widget.findViewById(idVue)).getDrawable()).getCreatedFromResId(); }

	@Test
	public void leWidgetAjouteMontreSesControles()
	{
		assertEquals("127.0.0.1", GWDPRadiOpen.vWD_ipipx800.getString());
		assertEquals("RadiOpen", ((TextView) widget.findViewById(R.id.WID1_Lib_WDG1_id4)).getText().toString());
		assertEquals(R.drawable.btn_wdj_7, image(R.id.WID1_img_wdj_1_id2));
		assertEquals(R.drawable.btn_wdj_7, image(R.id.WID1_img_wdj_2_id1));
		for (int id : new int[]{R.id.WID1_img_led_wdj1_id3, R.id.WID1_img_led_wdj2_id5, R.id.WID1_jauge_id8, R.id.WID1_libErreur_id7})
			assertEquals(View.GONE, widget.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, widget.findViewById(R.id.WID1_fenLayout_id9).getVisibility());
	}

	@Test
	public void chaqueBoutonBasculeSonRelais() throws Exception
	{
		toucher(R.id.WID1_img_wdj_1_id2);
		assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Relay 13 goes on here and off again after the third tap, because each tap toggles it.
		assertTrue(carte.isOn(13) && !GWDPRadiOpen.vWD_socketok2.getBoolean());
		toucher(R.id.WID1_img_wdj_2_id1);
		assertTrue(carte.isOn(14));
		toucher(R.id.WID1_img_wdj_1_id2);
		assertFalse(carte.isOn(13));
		// With the board down, the tap can't connect and must show the toast instead.
		carte.close();
		toucher(R.id.WID1_img_wdj_2_id1);
		assertEquals("Pas de connexion !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void uneCommandeEnCoursBloqueLaSuivante()
	{
		// While this static flag is true, a tap must reach neither the board nor the app's relay
		// state; it is reset at the end for later tests.
		GWDPRadiOpen.vWD_commande_on_off.setValeur(true);
		toucher(R.id.WID1_img_wdj_1_id2);
		assertFalse(carte.isOn(13) || GWDPRadiOpen.vWD_relais.get(13).getBoolean());
		GWDPRadiOpen.vWD_commande_on_off.setValeur(false);
	}

	@Test
	public void lesImagesReviennentApres700ms()
	{
		GWDFWID1 f = GWDPRadiOpen.ms_Project.mWD_WID1;
		f.mWD_img_wdj_1.setValeur("btn_vert.png");
		f.mWD_img_wdj_2.setValeur("btn_rouge.png");
		long debut = SystemClock.uptimeMillis();
		GWDCPOlimex.fWD_actuaclise_WID1();
		// At least 700 ms of Android uptime must pass inside the call before the images are back.
		assertTrue(SystemClock.uptimeMillis() - debut >= 700);
		assertEquals("btn_wdj.png", f.mWD_img_wdj_1.getString());
		assertEquals("btn_wdj.png", f.mWD_img_wdj_2.getString());
	}
}
