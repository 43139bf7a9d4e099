// Stand-in for the missing runtime: text helpers of RandomStringGenerator.
package fr.pcsoft.wdjava.core.textutil;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public class StringHelper
{
	public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
	/** The template with %1, %2… replaced by the arguments (the rule of Messages). */
	public static String format(String modele, String[] args) { return Messages.getMessage(modele, args); }
}
