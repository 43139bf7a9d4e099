/*
 * Tests of the update window, which @Before opens from the operating window through LIB_MAJ.
 * verifier starts the fake FTP server when there is something to serve, sets the canned yes/no
 * answer and clicks Image2. It then returns every dialog message shown, followed by every activity
 * started, with VIEW intents rendered as data and MIME type. @After stops the server, resets the
 * canned answer to no and destroys the opened activities. The installed version, shown as
 * 0.0.1041.0, is the reference for the newer, equal and refused cases.
 */
package com.ixritro.radiopen.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.radiopen.R;

import fr.pcsoft.wdjava.api.WDAPIDialogue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The update window: the version check and the APK download over FTP, then the install. */
@RunWith(RobolectricTestRunner.class)
public class MajTest
{
	private FtpServeur serveur;
	private Activity maj;
	private final File apk = new File(Environment.getExternalStorageDirectory(), "download/RadiOpen.apk");
	/**
	 * The short class name, relative to the app package, that getShortClassName gives for the
	 * operating window's activity.
	 */
	private static final String EXPLOITATION = ".wdgen.GWDFEXPLOITATION$WDActiviteFenetre";

	/**
	 * Expected wording of the install question for a given version, for example
	 * offre("0.0.1042.0").
	 */
	private static String offre(String version) { return "La version " + version + " est disponible, souhaitez-vous l'installer ?"; }

	@Before
	public void ouvrirMaj()
	{
		Appli.demarrer();
		GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.mWD_LIB_MAJ.getVue().performClick();
		maj = Appli.suivante();
	}

	@After
	public void fermer()
	{
		if (serveur != null) serveur.stop();
		WDAPIDialogue.setReponseOuiNon(false);
		Appli.fermer();
	}

	/** Clicks Image2 and returns the dialogs' messages and the activities started, in order. */
	private List<String> verifier(String version, boolean avecApk, boolean oui) throws Exception
	{
		// With neither a version nor an APK no server is started, which is how
		// sansServeurPasDeConnexion gets a failed connection.
		if (version != null || avecApk) serveur = new FtpServeur(version, avecApk);
		WDAPIDialogue.setReponseOuiNon(oui);
		GWDPRadiOpen.ms_Project.mWD_MAJ.mWD_Image2.getVue().performClick();
		List<String> suite = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			suite.add(((TextView) d.findViewById(android.R.id.message)).getText().toString());
		// The loop drains the started-activity queue, so each call sees only what its own click
		// started.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			suite.add(Intent.ACTION_VIEW.equals(i.getAction()) ? i.getData() + " " + i.getType() : i.getComponent().getShortClassName());
		return suite;
	}

	@Test
	public void laFenetreSOuvreMontreLaVersionEtRevient()
	{
		GWDFMAJ f = GWDPRadiOpen.ms_Project.mWD_MAJ;
		assertTrue(maj instanceof GWDFMAJ.WDActiviteFenetre);
		assertEquals("Version en cours 0.0.1041.0", ((TextView) f.mWD_LIB_INFO2.getVue()).getText().toString());
		assertEquals(R.drawable.retour_35, shadowOf(((ImageView) f.mWD_retour_accueil.getVue()).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.radiopen_logo_4_15, shadowOf(((ImageView) f.mWD_Image1.getVue()).getDrawable()).getCreatedFromResId());
		// The window background is checked on the first child of the content view.
		assertEquals(R.drawable.fe____radiopen_maj_11, shadowOf(((ViewGroup) maj.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getCreatedFromResId());
		f.mWD_retour_accueil.getVue().performClick();
		assertTrue(maj.isFinishing());
		assertTrue(Appli.suivante() instanceof GWDFEXPLOITATION.WDActiviteFenetre);
	}

	@Test
	public void nouvelleVersionAccepteeEstTelechargeeEtInstallee() throws Exception
	{
		List<String> suite = verifier("0.0.1042.0", true, true);
		assertEquals("Transfert terminé !", GWDPRadiOpen.ms_Project.mWD_MAJ.mWD_LIB_INFO.getString());
		assertArrayEquals(FtpServeur.APK, Files.readAllBytes(apk.toPath()));
		// Accepted case: the question, then a return to the operating window, then a VIEW intent
		// on the downloaded APK; the file holds exactly the served bytes.
		assertEquals(List.of(offre("0.0.1042.0"), EXPLOITATION, "file:///sdcard/download/RadiOpen.apk application/vnd.android.package-archive"), suite);
		assertTrue(maj.isFinishing());
	}

	@Test
	public void nouvelleVersionRefuseeRevientALExploitation() throws Exception
	{
		List<String> suite = verifier("0.0.1042.0", true, false);
		// A refusal returns to the operating window without downloading anything.
		assertEquals(List.of(offre("0.0.1042.0"), EXPLOITATION), suite);
		assertTrue(maj.isFinishing() && !apk.exists());
	}

	@Test
	public void memeVersionEstAJour() throws Exception
	{
		// An equal version gives the up-to-date message and downloads nothing, even though an APK
		// is served.
		List<String> suite = verifier("0.0.1041.0", true, true);
		assertEquals(List.of("Votre version est à jour !", EXPLOITATION), suite);
		assertTrue(maj.isFinishing() && !apk.exists());
	}

	@Test
	public void sansServeurPasDeConnexion() throws Exception
	{
		List<String> suite = verifier(null, false, true);
		assertEquals("Pas de connexion internet !", GWDPRadiOpen.ms_Project.mWD_MAJ.mWD_LIB_INFO.getString());
		assertEquals(List.of("La connexion au serveur n'a pas pu être établie", EXPLOITATION), suite);
		assertTrue(maj.isFinishing());
	}

	@Test
	public void echecsDeTransfertEtRegleDesVersions() throws Exception
	{
		// With no version file the transfer fails without asking; stopping the server and
		// resetting the dialogs is needed before each next case, because verifier starts a new
		// server and reads every dialog shown so far.
		assertEquals(List.of("Echec du transfert", EXPLOITATION), verifier(null, true, true));
		serveur.stop();
		ShadowDialog.reset();
		// Case with no APK: the question is asked and accepted, then the download fails, and no
		// file is left behind.
		List<String> suite = verifier("0.0.1042.0", false, true);
		assertEquals(List.of(offre("0.0.1042.0"), "Echec du transfert", EXPLOITATION), suite);
		assertEquals("Echec du transfert !", GWDPRadiOpen.ms_Project.mWD_MAJ.mWD_LIB_INFO.getString());
		assertTrue(!apk.exists());
		serveur.stop();
		ShadowDialog.reset();
		assertEquals(List.of(offre("0.1.0.0"), EXPLOITATION), verifier("0.1.0.0", true, false));
	}
}
