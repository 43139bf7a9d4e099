// Stand-in for the missing runtime: a blocking listening socket over java.net.
package fr.pcsoft.wdjava.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

class ServeurBloquant extends Connexion
{
	private final ServerSocket ss;
	private Socket attente;

	ServeurBloquant(int port, String ip) throws IOException { ss = new ServerSocket(port, 50, "".equals(ip) ? null : InetAddress.getByName(ip)); }

	@Override
	boolean attendre(int delai) throws IOException
	{
		if (attente == null)
		{
			ss.setSoTimeout(Math.max(1, delai));
			try { attente = ss.accept(); } catch (SocketTimeoutException x) {}
		}
		return attente != null;
	}

	@Override
	ConnexionClient accepter() throws IOException
	{
		ss.setSoTimeout(0);
		Socket s = attente != null ? attente : ss.accept();
		attente = null;
		return new ConnexionClient(s);
	}

	@Override
	String getAdresse() { return ss.getInetAddress().getHostAddress(); }
	@Override
	int getPort() { return ss.getLocalPort(); }
	@Override
	void fermer() throws IOException { ss.close(); }
}
