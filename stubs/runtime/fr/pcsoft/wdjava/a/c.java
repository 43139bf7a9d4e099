// Stand-in for the missing runtime: a connection of the socket registry (b); the base of e, h and f.
package fr.pcsoft.wdjava.a;

import java.io.IOException;

abstract class c
{
	int mode;
	String fin = "";

	void b(int mode) { this.mode = mode; }
	void a(String fin) { this.fin = fin; }

	void a(byte[] message) throws IOException { throw new IOException("listening socket"); }
	/** A stream connection has one peer: the address is its own. */
	void a(byte[] message, String adresse, int port) throws IOException { a(message); }
	byte[] a(int longueur, int delai) throws IOException { throw new IOException("listening socket"); }

	/** Accepts a waiting connection; null when there is none. */
	e d() throws IOException { return null; }
	/** Waits up to delai ms for a connection. */
	boolean c(int delai) throws IOException { return false; }
	boolean b() throws IOException { return c(0); }

	abstract String j();
	abstract int f();
	abstract void h() throws IOException;
	void i() { try { h(); } catch (IOException x) {} }
}
