package com.ixritro.radiopen.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Test helper: drives the app as the launcher does. */
class Appli
{
	/**
	 * Newest first, so fermer destroys the most recently opened activity first.
	 */
	private static final List<ActivityController<?>> ouvertes = new ArrayList<>();

	static File ini() { return new File(RuntimeEnvironment.getApplication().getFilesDir(), "parametres.ini"); }

	/** Writes parametres.ini, section CONFIGURATIONS, with these key=value lines. */
	static void ecrireIni(String... lignes) throws Exception
	{
		// Overwrites the whole file: one CONFIGURATIONS section, one key=value per line, and a
		// trailing newline.
		Files.writeString(ini().toPath(), "[CONFIGURATIONS]\n" + String.join("\n", lignes) + "\n");
	}

	/** Starts the app from its launcher and returns the first window's activity. */
	static Activity demarrer()
	{
		// The launcher does not show a window itself. It starts the first window's activity, which
		// suivante then builds.
		Robolectric.buildActivity(GWDPRadiOpen.WDLanceur.class).setup();
		return suivante();
	}

	/** Creates the activity that the app last asked to start, as Android would. */
	static Activity suivante()
	{
		// getNextStartedActivity consumes the intent, so each start must be read exactly once. If
		// nothing was started, it returns null and the next line fails.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try
		{
			ActivityController<?> c = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
			ouvertes.add(0, c);
			return (Activity) c.get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Destroys what the test opened, so that the next test starts with no window open. */
	static void fermer()
	{
		for (ActivityController<?> c : ouvertes)
			c.destroy();
		ouvertes.clear();
	}
}
