// Stand-in for the missing runtime: a connection of the socket registry (WDSocketManager); the base of ConnexionClient and ServeurBloquant.
package fr.pcsoft.wdjava.socket;

import java.io.IOException;

abstract class Connexion
{
	int mode;
	String fin = "";

	void setMode(int mode) { this.mode = mode; }
	void setFin(String fin) { this.fin = fin; }

	void ecrire(byte[] message) throws IOException { throw new IOException("listening socket"); }
	/** A stream connection has one peer: the address is its own. */
	void ecrire(byte[] message, String adresse, int port) throws IOException { ecrire(message); }
	byte[] lire(int longueur, int delai) throws IOException { throw new IOException("listening socket"); }

	/** Accepts a waiting connection; null when there is none. */
	ConnexionClient accepter() throws IOException { return null; }
	/** Waits up to delai ms for a connection. */
	boolean attendre(int delai) throws IOException { return false; }
	boolean connexionEnAttente() throws IOException { return attendre(0); }

	abstract String getAdresse();
	abstract int getPort();
	abstract void fermer() throws IOException;
	void liberer() { try { fermer(); } catch (IOException x) {} }
}
