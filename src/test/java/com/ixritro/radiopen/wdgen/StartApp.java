/*
 * Runs the app for a look rather than a check. It starts a RelayBoard, writes an ini with four
 * named relays and aff_temp and aff_opto set, starts the app, toggles relay 2 and lets seven
 * seconds of timers poll the board. It then prints each visible label of the operating window and
 * writes a PNG screenshot to target/radiopen.png. Native graphics mode makes the drawing real, and
 * the qualifiers fix a 360 by 640 dp screen.
 */
package com.ixritro.radiopen.wdgen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixritro.radiopen.board.RelayBoard;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The start: the board stand-in, then the app under Robolectric; prints the main window's labels and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		RelayBoard carte = new RelayBoard();
		Appli.ecrireIni("IP=127.0.0.1", "PORT_M2M=" + carte.getPort(), "relais_1=Portail", "relais_2=Garage", "relais_13=Lumière", "relais_14=Arrosage", "aff_temp=1", "aff_opto=1");
		Activity fenetre = Appli.demarrer();
		GWDCPOlimex.fWD_lance_commande_w(new fr.pcsoft.wdjava.core.types.WDEntier(2));
		// The looper time lets the window's timers run polling passes, so the printed labels and
		// the screenshot show the board's state.
		ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
		System.out.println("Fenêtre " + fenetre.getClass().getName());
		for (WDChamp c : GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.getChamps())
			if (c instanceof WDLibelle && c.getVue().getVisibility() == View.VISIBLE)
				System.out.println(c.getNom() + " : " + c.getString());
		View racine = fenetre.getWindow().getDecorView();
		// The bitmap takes the laid-out decor view's size, so the capture covers the whole window
		// at the configured screen size.
		Bitmap image = Bitmap.createBitmap(racine.getWidth(), racine.getHeight(), Bitmap.Config.ARGB_8888);
		racine.draw(new Canvas(image));
		try (FileOutputStream sortie = new FileOutputStream("target/radiopen.png"))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Capture : target/radiopen.png");
		carte.close();
	}
}
