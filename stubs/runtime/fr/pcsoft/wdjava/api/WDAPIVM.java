// Stand-in for the missing runtime: WLanguage multitasking (a plain wait, see GUIDE decision 6).
package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

public class WDAPIVM
{
	public static void multitache(int ms) { SystemClock.sleep(ms); }
}
