// Stand-in for the missing runtime: the service a widget click starts; it runs the control's click and redraws the widget.
package fr.pcsoft.wdjava.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

public abstract class WDServiceWidget extends Service
{
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		WDAppManager.setApplicationContext(this);
		WDFenetreWidget f = getFenetre();
		f.clic(intent.getIntExtra(WDFenetreWidget.ID_VUE, 0));
		AppWidgetManager mgr = AppWidgetManager.getInstance(this);
		f.afficher(this, getClass(), mgr, mgr.getAppWidgetIds(new ComponentName(this, f.getClasseWidgetProvider())));
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) { return null; }

	protected abstract WDFenetreWidget getFenetre();
}
