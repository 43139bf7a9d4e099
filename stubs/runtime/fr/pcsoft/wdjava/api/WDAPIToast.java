// Stand-in for the missing runtime: WLanguage toast messages.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;

public class WDAPIToast
{
	public static void toastAffiche(String texte, int duree, int position)
	{
		// Position is ignored in this stub, unlike the runtime, which shows the toast at that
		// position.
		Toast.makeText(WDAppManager.getApplicationContext(), texte, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}
}
