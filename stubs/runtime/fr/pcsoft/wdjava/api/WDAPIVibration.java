// Stand-in for the missing runtime: WLanguage vibration.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.Vibrator;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;

public class WDAPIVibration
{
	public static void vibrationDeclenche(WDObjet ms)
	{
		((Vibrator) WDAppManager.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms.getInt());
	}
}
