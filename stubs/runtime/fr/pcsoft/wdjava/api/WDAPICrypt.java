// Stand-in for the missing runtime: WLanguage encryption (XOR of the UTF-8 bytes with the key, in Base64).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class WDAPICrypt
{
	public static WDObjet crypte(WDObjet valeur, String cle, int mode)
	{
		byte[] b = valeur.getString().getBytes(StandardCharsets.UTF_8), k = cle.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < b.length; i++)
			b[i] ^= k[i % k.length];
		return new WDChaineA(Base64.getEncoder().encodeToString(b));
	}
}
