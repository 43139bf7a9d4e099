// Stand-in for the missing runtime: a notification (the app only creates one).
package fr.pcsoft.wdjava.notification;

public class WDNotification
{
}
