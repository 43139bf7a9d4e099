// Stand-in for the missing runtime: opens a socket in a thread; the socket goes to result[0].
package fr.pcsoft.wdjava.ftp;

import java.io.IOException;
import java.net.Socket;

public class ConnectThread extends Thread
{
	private final Socket[] resultat;
	private final String adresse;
	private final int port;

	public ConnectThread(FtpClient client, Socket[] resultat, String adresse, int port)
	{
		this.resultat = resultat;
		this.adresse = adresse;
		this.port = port;
	}

	@Override
	public void run()
	{
		try { resultat[0] = new Socket(adresse, port); }
		catch (IOException e) {}
	}
}
