// Stand-in for the missing runtime: the launcher activity. It initialises the project, opens the first window and finishes.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;

public abstract class WDAbstractLanceur extends Activity implements Runnable
{
	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		// The generated code does its network I/O on the main thread.
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
		WDAppManager.setApplicationContext(this);
		init();
		run();
		finish();
	}

	public void init() {}

	@Override
	public void run() {}
}
