// Stand-in for the missing runtime: a non-blocking listening socket: accept returns null when no connection is waiting.
package fr.pcsoft.wdjava.a;

import java.io.IOException;

class f extends h
{
	f(int port, String ip) throws IOException { super(port, ip); }

	@Override
	e d() throws IOException { return c(1) ? super.d() : null; }
}
