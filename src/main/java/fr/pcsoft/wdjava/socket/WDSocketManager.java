/*
 * Keeps a static map from socket names to Connexion objects. Every public call looks the name up
 * through getConnexion, delegates to the connection, and turns an IOException into a
 * WDSocketException carrying a localized message. connecter and creerServeur validate the name and
 * port and refuse a name already in use before they build and register a client or server.
 * accepter registers each accepted client under a generated name. fermer closes a connection and
 * then unregisters it, and retirer unregisters it and frees it. Map access is guarded by the class
 * lock, and the per-connection changes in changeModeTransmission and getInfo lock the Connexion
 * itself.
 */
package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.textutil.RandomStringGenerator;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

public class WDSocketManager
{
	/**
	 * Message keys for Messages.getMessage, unmasked once at class load by the two z helpers; each
	 * error path below picks one by index.
	 */
	private static final String[] z = {
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")) };
	public static boolean a_2 = true;
	/**
	 * Created lazily by the first ajouter, so every reader checks for null first; it is only
	 * touched inside synchronized static methods.
	 */
	private static HashMap<String, Connexion> sockets = null;
	static
	{
		// Registers an end-of-project listener with the project as soon as this class is loaded.
		WDProjet.getInstance().ajouterEcouteurProjet(  new EcouteurFinProjet());
	}
	public static boolean c = true;
	/**
	 * Returns the registered connection for the name. When there is none, it raises a framework
	 * error naming the socket if p_bControl is set, and then returns null.
	 */
	private final synchronized static Connexion getConnexion(String p_sNomSocket,boolean p_bControl)
	{
		if(sockets!=null)
		{
			final Connexion connexion =sockets.get(p_sNomSocket);
			if(connexion!=null)
				return connexion;
		}
		if(p_bControl)
			WDErreurManager.declencherErreur(Messages.getMessage(z[6],p_sNomSocket));
		return null;
	}
	/**
	 * Closes each registered connection and swallows any exception, so one failing close does not
	 * stop the loop; entries are not removed from the map.
	 */
	final synchronized static void fermerTout()
	{
		if(sockets!=null)
		{
            final Iterator<Connexion> it=sockets.values().iterator();
            Connexion connexion;
            while(it.hasNext())
            {
            	try {
	            	connexion = it.next();
	            	connexion.fermer();
            	}catch(Exception e){}
            }
		}
	}
	/**
	 * Valid directions are 0 to 3; for example, 4 or -1 raises an error. The lookup runs before
	 * the range check, and the mode and end marker are set together under the connection's lock.
	 */
	public static final void changeModeTransmission(String p_nomSocket,final int p_sens,final String p_act)
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		if((p_sens<0)||(p_sens>3))
			WDErreurManager.declencherErreur(Messages.getMessage(z[12]));
		synchronized (connexion)
		{
			connexion.setMode(p_sens);
			connexion.setFin(p_act);
		}
	}
	/**
	 * put replaces any connection already under that name; connecter and creerServeur call existe
	 * first, and accepter uses a generated name.
	 */
	public static final synchronized void ajouter(String p_nomSocket,final Connexion p_connexion)
	{
		if(sockets==null)
			sockets=new HashMap<>();
		sockets.put(p_nomSocket, p_connexion);
	}
	public static final void ecrire(String p_nomSocket,final byte[] p_message) throws WDSocketException
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		try
		{
			connexion.ecrire(p_message);
		} catch(IOException e)
		{
			throw new WDSocketException(Messages.getMessage(z[5]), e.getMessage());
		}
	}
	/**
	 * Unlike the first overload, this one passes a target address and port to the connection and
	 * adds the socket name to the error message.
	 */
	public static final void ecrire(String p_nomSocket,final byte[] p_message,final String p_addr,final int p_port) throws WDSocketException
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		try
		{
			connexion.ecrire(p_message,p_addr,p_port);
		} catch(IOException e)
		{
			throw new WDSocketException(Messages.getMessage(z[5],p_nomSocket), e.getMessage());
		}

	}
	public static final synchronized boolean existe(String p_nomSocket)
	{
		return sockets==null?false:sockets.containsKey(p_nomSocket);
	}
	public static final boolean attendre(final String p_nomSocket,final int p_delai) throws WDSocketException
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		try
		{
			// A negative delay is clamped to 0; for example, -5 waits with 0.
			return connexion.attendre(Math.max(0, p_delai));
		} catch(IOException e)
		{
			throw new WDSocketException(Messages.getMessage(z[8],p_nomSocket),e.getMessage());
		}

	}
	/**
	 * Rejects an empty name, a port outside 1 to 65535 (0 and 65536 both fail) and a name already
	 * registered. It then opens a client with the given delay and registers it. An
	 * UnknownHostException selects a different message from any other IOException.
	 */
	public static final boolean connecter(String p_nomSocket,final int p_port,final String p_ip,final int p_delai) throws WDSocketException
	{
		boolean resultat=true;
		if((p_nomSocket==null)||(p_nomSocket.equals("")))
			WDErreurManager.declencherErreur(Messages.getMessage(z[4]));
		if((p_port<1)||(p_port>65535))
			WDErreurManager.declencherErreur(Messages.getMessage(z[0], String.valueOf(p_port)));
		if(existe(p_nomSocket))
			WDErreurManager.declencherErreur(Messages.getMessage(z[1], p_nomSocket));
		try
		{
			ConnexionClient wdsocket = new ConnexionClient(p_port,p_ip,p_delai);
			if(wdsocket!=null)
		          	ajouter(p_nomSocket, wdsocket);
		    else
				resultat=false;		}
		catch(IOException e)
		{
			String message=e instanceof UnknownHostException?Messages.getMessage(z[3]):Messages.getMessage(z[2]);
			throw new WDSocketException(message, e.getMessage());
		}
		return resultat;
	}
	/**
	 * Performs the same name, port and uniqueness checks as connecter, then p_bloquant selects a
	 * blocking or a non-blocking server. Because the whole method holds the class lock, no other
	 * synchronized registry call can run between existe and ajouter.
	 */
	public synchronized static final boolean creerServeur(String p_nomSocket,final String p_ip, final int p_port,final boolean p_bloquant) throws WDSocketException
	{
		boolean resultat=true;
		if((p_nomSocket==null)||(p_nomSocket.equals("")))
			WDErreurManager.declencherErreur(Messages.getMessage(z[4]));
		if((p_port<1)||(p_port>65535))
			WDErreurManager.declencherErreur(Messages.getMessage(z[0], String.valueOf(p_port)));
		if(existe(p_nomSocket))
			WDErreurManager.declencherErreur(Messages.getMessage(z[1], p_nomSocket));
		try
		{
			Connexion wdsocket;
			if(p_bloquant)
				wdsocket = new ServeurBloquant(p_port,p_ip);
			else
				wdsocket = new ServeurNonBloquant(p_port,p_ip);
			if(wdsocket!=null)
	          	ajouter(p_nomSocket, wdsocket);
	        else
	        	resultat=false;
		}
		catch(IOException e)
		{
			String message = Messages.getMessage(z[10],p_nomSocket);
			if(e instanceof UnknownHostException)
				message += "\n"+Messages.getMessage(z[9],String.valueOf(p_port),p_ip);
			throw new WDSocketException(message, e.getMessage());
		}
		return resultat;
	}
	public static final byte[] lire(String p_nomSocket,final boolean p_toutLire,int p_nbOctetsALire, int p_delai) throws WDSocketException
	{
		// Reading everything is signalled to the connection by a length of 0; otherwise a negative
		// count is made positive, so -10 reads 10 bytes.
		final int longueur = p_toutLire?0:Math.abs(p_nbOctetsALire);
		final Connexion connexion =getConnexion(p_nomSocket,true);
		byte[] message = null;
		try
		{
			// A timeout leaves message null, so the caller gets null rather than an exception.
			// This catch must come before IOException, since SocketTimeoutException is a subclass
			// of it.
			message =connexion.lire(longueur, p_delai);
		} catch(SocketTimeoutException e){
		} catch(IOException e)
		{
			throw new WDSocketException(Messages.getMessage(z[13]),e.getMessage());
		}
		return message;
	}
	public static final String accepter(String p_nomSocket) throws WDSocketException
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		try
		{
			final ConnexionClient wdsocket = connexion.accepter();
			if(wdsocket==null)
				throw new WDSocketException(Messages.getMessage(z[11], p_nomSocket));
			// The accepted client gets a random 16-character name from a 62-letter alphabet; the
			// caller must use this returned name for later reads, writes and closes.
			String nom = RandomStringGenerator.generateString(16, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
        	ajouter(nom,wdsocket);
        	return nom;
		} catch(IOException e)
		{
			throw new WDSocketException(Messages.getMessage(z[8], p_nomSocket),e.getMessage());
		}
	}
	/**
	 * Code 1 returns the address, and code 2 returns the port as text, or "" when the port is
	 * negative. Any other code raises an error and leaves the result "".
	 */
	public static final String getInfo(String p_nomSocket,final int p_info)
	{
		String resultat="";
		final Connexion connexion =getConnexion(p_nomSocket,true);
		synchronized (connexion)
		{
			if(p_info==1)
				resultat=connexion.getAdresse();
			else
			if(p_info==2)
			{
				final int port=connexion.getPort();
				if(port<0)
					resultat="";
				else
					resultat=String.valueOf(port);
			}else
				WDErreurManager.declencherErreur(Messages.getMessage(z[7]));
		}
		return resultat;
	}
	public static final boolean connexionEnAttente(String p_nomSocket) throws WDSocketException
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		try
		{
			return connexion.connexionEnAttente();
		} catch(IOException e)
		{
			throw new WDSocketException(Messages.getMessage(z[8],p_nomSocket),e.getMessage());
		}
	}
	/**
	 * An unknown name is ignored; a known one is removed from the map before liberer runs on it.
	 */
	public static final synchronized void retirer(String p_nomSocket)
	{
		Connexion connexion = null;
		if(sockets!=null)
		{
			connexion =sockets.remove(p_nomSocket);
			if(connexion!=null)
				connexion.liberer();
		}
	}
	public static final void fermer(String p_nomSocket) throws WDSocketException
	{
		final Connexion connexion =getConnexion(p_nomSocket,true);
		try
		{
			connexion.fermer();
			// The name is removed on success and also when close fails, so a failed close never
			// leaves a stale entry that would make connecter or creerServeur refuse the name.
			retirer(p_nomSocket);
		} catch(IOException e)
		{
			retirer(p_nomSocket);
			throw new WDSocketException(Messages.getMessage(z[8],p_nomSocket),e.getMessage());
		}
	}
	// Unmasks a string with a rotating five-value XOR key.
	private static String z(final char[] p_texte)
	{
		int i = 0;
		for(final int l=p_texte.length;l>i;i++)
			p_texte[i]=(char)(p_texte[i]^(i%5==0?0x66:i%5==1?0x5C:i%5==2?0x08:i%5==3?0x69:0x5A));
		return new String(p_texte).intern();
	}
	/**
	 * Turns the string into a char array; only a single-character input gets an extra XOR before
	 * the rotating pass, and any other length passes through unchanged.
	 */
	private static char[] z(final String p_chaine)
	{
		final char[] res=p_chaine.toCharArray();
		if(res.length==1)
			res[0]^=0x5A;
		return res;
	}
}
