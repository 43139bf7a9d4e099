// Stand-in for the relay board (a device): a TCP server on 127.0.0.1 that answers the board's commands.
package com.ixritro.radiopen.board;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RelayBoard
{
	private static final Pattern RELAIS = Pattern.compile("RELAIS([1-9]|1[0-4])(ON|OFF)");
	private final ServerSocket serveur = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	private final List<Socket> clients = new ArrayList<>();
	private final boolean[] relais = new boolean[15], optos = new boolean[5];
	private String temperature = "21.5";
	private final Thread ecoute;

	private interface Tache { void run() throws IOException; }

	/** Starts the board; each client gets its own thread. */
	public RelayBoard() throws IOException
	{
		ecoute = demarrer(() -> {
			while (true)
			{
				Socket s = serveur.accept();
				synchronized (this) { clients.add(s); }
				demarrer(() -> servir(s));
			}
		});
	}

	private static Thread demarrer(Tache t)
	{
		Thread th = new Thread(() -> { try { t.run(); } catch (IOException x) {} });
		th.setDaemon(true);
		th.start();
		return th;
	}

	/** Each chunk received is one or more commands: the app ends its commands with no line end. */
	private void servir(Socket s) throws IOException
	{
		InputStream in = s.getInputStream();
		byte[] b = new byte[1024];
		for (int n; (n = in.read(b)) > 0; )
			for (String commande : new String(b, 0, n, StandardCharsets.ISO_8859_1).split("[\r\n]+"))
			{
				String reponse = repondre(commande);
				if (reponse != null)
					s.getOutputStream().write((reponse + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
			}
		s.close();
	}

	protected synchronized String repondre(String commande)
	{
		Matcher m = RELAIS.matcher(commande);
		if (m.matches())
		{
			int n = Integer.parseInt(m.group(1));
			relais[n] = m.group(2).equals("ON");
			return "RELAIS " + n + " OK " + (relais[n] ? 1 : 0);
		}
		switch (commande)
		{
			case "ETAREL?": return "ETAREL" + etats(relais);
			case "TEMP?": return "TEMPERATURE " + temperature;
			case "ETAOPTO?": return "ETAOPTO" + etats(optos);
			default: return null;
		}
	}

	private static String etats(boolean[] t)
	{
		StringBuilder sb = new StringBuilder();
		for (int k = 1; k < t.length; k++)
			sb.append(t[k] ? " 1" : " 0");
		return sb.toString();
	}

	public int getPort() { return serveur.getLocalPort(); }
	public synchronized boolean isOn(int n) { return relais[n]; }
	public synchronized void setOpto(int n, boolean etat) { optos[n] = etat; }
	public synchronized void setTemperature(String t) { temperature = t; }

	/** The board goes off: it stops listening (the socket is closed once its accepting thread has left) and drops its clients. */
	public void close() throws IOException, InterruptedException
	{
		serveur.close();
		ecoute.join();
		synchronized (this)
		{
			for (Socket s : clients)
				s.close();
		}
	}
}
