// Stand-in for the missing runtime: a non-blocking listening socket: accept returns null when no connection is waiting.
package fr.pcsoft.wdjava.socket;

import java.io.IOException;

class ServeurNonBloquant extends ServeurBloquant
{
	ServeurNonBloquant(int port, String ip) throws IOException { super(port, ip); }

	@Override
	ConnexionClient accepter() throws IOException { return attendre(1) ? super.accepter() : null; }
}
