// Stand-in for the missing runtime: socket functions; they hand on to the socket registry fr.pcsoft.wdjava.socket.WDSocketManager. Text is sent as ISO-8859-1 bytes.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.socket.WDSocketException;
import fr.pcsoft.wdjava.socket.WDSocketManager;

import java.nio.charset.StandardCharsets;

public class WDAPISocket
{
	/** False when the connection fails; a bad name or port raises the runtime's error. */
	public static WDObjet socketConnecte(String nom, int port, String ip, int delaiMs)
	{
		try { return new WDBooleen(WDSocketManager.connecter(nom, port, ip, delaiMs)); }
		catch (WDSocketException x) { return new WDBooleen(false); }
	}

	public static void socketChangeModeTransmission(String nom, int mode, String fin) { WDSocketManager.changeModeTransmission(nom, mode, fin); }

	public static WDObjet socketEcrit(String nom, WDObjet message)
	{
		try
		{
			WDSocketManager.ecrire(nom, message.getString().getBytes(StandardCharsets.ISO_8859_1));
			return new WDBooleen(true);
		}
		catch (WDSocketException x) { return new WDBooleen(false); }
	}

	/** What the connection reads within delaiMs (see fr.pcsoft.wdjava.socket.ConnexionClient); empty when nothing came. */
	public static WDObjet socketLit(String nom, boolean attente, int delaiMs)
	{
		byte[] m = WDSocketManager.lire(nom, attente, 0, delaiMs);
		return new WDChaineA(m == null ? "" : new String(m, StandardCharsets.ISO_8859_1));
	}

	public static void socketFerme(String nom) { WDSocketManager.fermer(nom); }
}
