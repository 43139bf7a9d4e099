// Stand-in for the missing runtime: an instance of a class, held as a value.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.WDNotification;

public class WDInstance extends WDObjet
{
	private final WDNotification notification;

	public WDInstance(WDNotification notification) { this.notification = notification; }
}
