// Stand-in for the missing runtime: holds the application's Android context.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

public class WDAppManager
{
	private static Context contexte;

	public static Context getApplicationContext() { return contexte; }

	public static void setApplicationContext(Context c) { contexte = c.getApplicationContext(); }
}
