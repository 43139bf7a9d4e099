// Stand-in for the missing runtime: a home-screen widget's provider; it starts the project and draws the widget window.
package fr.pcsoft.wdjava.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

public abstract class WDWidgetProvider extends AppWidgetProvider
{
	@Override
	public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids)
	{
		WDAppManager.setApplicationContext(ctx);
		creerProjet();
		getFenetre().afficher(ctx, getClasseServiceWidget(), mgr, ids);
	}

	protected abstract WDFenetreWidget getFenetre();

	protected void creerProjet() {}

	protected abstract Class getClasseServiceWidget();
}
