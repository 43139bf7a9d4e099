// Stand-in for the missing runtime: a client connection over java.net.
package fr.pcsoft.wdjava.socket;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class ConnexionClient extends Connexion
{
	private final Socket s;
	private final InputStream in;

	ConnexionClient(int port, String ip, int delai) throws IOException
	{
		s = new Socket();
		s.connect(new InetSocketAddress(ip, port), delai);
		in = new BufferedInputStream(s.getInputStream());
	}

	ConnexionClient(Socket s) throws IOException
	{
		this.s = s;
		in = new BufferedInputStream(s.getInputStream());
	}

	@Override
	void ecrire(byte[] message) throws IOException { s.getOutputStream().write(message); }

	/** In mode 0 with an end marker, one line without the marker; otherwise what arrives, up to longueur bytes (0: no limit). */
	@Override
	byte[] lire(int longueur, int delai) throws IOException
	{
		s.setSoTimeout(Math.max(1, delai));
		if (mode != 0 || fin.isEmpty())
		{
			byte[] m = new byte[longueur > 0 ? longueur : 65536];
			return Arrays.copyOf(m, Math.max(0, in.read(m)));
		}
		StringBuilder ligne = new StringBuilder();
		for (int o; (longueur == 0 || ligne.length() < longueur) && (o = in.read()) >= 0; )
			if (ligne.append((char) o).toString().endsWith(fin))
			{
				ligne.setLength(ligne.length() - fin.length());
				break;
			}
		return ligne.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	String getAdresse() { return s.getInetAddress().getHostAddress(); }
	@Override
	int getPort() { return s.getPort(); }
	@Override
	void fermer() throws IOException { s.close(); }
}
