// Stand-in for the missing runtime: text helpers.
package fr.pcsoft.wdjava.core.textutil;

import java.util.regex.Pattern;

public class ChaineUtil
{
	public static String[] decouper(String chaine, String separateur) { return chaine.split(Pattern.quote(separateur), -1); }
}
