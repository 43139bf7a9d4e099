// Stand-in for the missing runtime: the socket layer's name for Messages.getMessage.
package fr.pcsoft.wdjava.core.ressources.messages;

public class a
{
	public static String b(String key, String... args) { return Messages.getMessage(key, args); }
}
