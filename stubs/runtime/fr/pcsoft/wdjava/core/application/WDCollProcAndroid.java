// Stand-in for the missing runtime: the base of a procedure collection.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

public class WDCollProcAndroid
{
	public static void initExecProcGlobale(String procedure) {}

	public static void finExecProcGlobale() {}

	public static Activity getCurrentActivity() { return WDActivite.getEnCours(); }

	public static Context getActiviteEnCours() { return getCurrentActivity(); }
}
