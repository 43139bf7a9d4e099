// Stand-in for the missing runtime: a blocking listening socket over java.net.
package fr.pcsoft.wdjava.a;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

class h extends c
{
	private final ServerSocket ss;
	private Socket attente;

	h(int port, String ip) throws IOException { ss = new ServerSocket(port, 50, "".equals(ip) ? null : InetAddress.getByName(ip)); }

	@Override
	boolean c(int delai) throws IOException
	{
		if (attente == null)
		{
			ss.setSoTimeout(Math.max(1, delai));
			try { attente = ss.accept(); } catch (SocketTimeoutException x) {}
		}
		return attente != null;
	}

	@Override
	e d() throws IOException
	{
		ss.setSoTimeout(0);
		Socket s = attente != null ? attente : ss.accept();
		attente = null;
		return new e(s);
	}

	@Override
	String j() { return ss.getInetAddress().getHostAddress(); }
	@Override
	int f() { return ss.getLocalPort(); }
	@Override
	void h() throws IOException { ss.close(); }
}
