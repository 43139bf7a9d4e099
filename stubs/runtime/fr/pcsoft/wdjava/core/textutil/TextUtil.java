// Stand-in for the missing runtime: text helpers.
package fr.pcsoft.wdjava.core.textutil;

import java.util.regex.Pattern;

public class TextUtil
{
	/** * and ? become .* and .; with entier the regex is anchored at both ends. */
	public static String wildcardToRegex(String masque, boolean entier)
	{
		StringBuilder sb = new StringBuilder(entier ? "^" : "");
		for (char c : masque.toCharArray())
			sb.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return sb.append(entier ? "$" : "").toString();
	}

	public static String replaceAll(String texte, String cherche, String remplace) { return texte.replace(cherche, remplace); }
}
