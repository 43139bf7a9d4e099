package fr.pcsoft.wdjava.core.textutil;

import android.text.ClipboardManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Accès au presse-papier système Android via {@link ClipboardManager}.
 * Les accès publics sont synchronisés.
 *
 * @see ClipboardManager
 */
public class ClipboardHelper {
	private static final String	clipboardServiceName	= decodeString(prepareKey(""));

	/**
	 * @return le texte actuellement présent dans le presse-papier (chaîne
	 * vide si rien n'est copié ou si le contenu n'est pas du texte).
	 */
	public final static synchronized String getText()
	{
		ClipboardManager clipboard = getClipboard();
		return clipboard.hasText() ? clipboard.getText().toString() : "";
	}

	/**
	 * Place la valeur dérivée de {@code p_text} dans le presse-papier.
	 * @return toujours {@code true}.
	 */
	public final static synchronized boolean setText(WDObjet p_text)
	{
		ClipboardManager clipboard = getClipboard();
		clipboard.setText(p_text.getValeur().getString());
		return true;
	}
	
	private final static ClipboardManager getClipboard()
	{
		return (ClipboardManager)WDAppManager.getApplicationContext().getSystemService(clipboardServiceName);
	}

	/**
	 * @return état du presse-papier : 1 si du texte est copié, -1 sinon.
	 */
	public static synchronized int getStatus()
	{
		ClipboardManager clipboard = getClipboard();
		return clipboard.hasText() ? 1 : -1;
	}
	private static String decodeString(char[] data) {
		int length = data.length;
		for (int i = 0; length > i; i++) {
			char ch = data[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 63;
					break;
				case 2:
					key = 72;
					break;
				case 3:
					key = 98;
					break;
				default:
					key = 14;
					break;
			}
			data[i] = (char)(ch ^ key);
		}
		return new String(data).intern();
	}

	private static char[] prepareKey(String s) {
		char[] data = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= 0xe;
		}
		return data;
	}
}
