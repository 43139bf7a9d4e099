/*
 * Drives the static socket functions of WDAPISocket against a RelayBoard on loopback, one board
 * per test. A named connection in line mode sends a command and reads the reply, then the error
 * paths are checked.
 */
package fr.pcsoft.wdjava.socket;

import static fr.pcsoft.wdjava.api.WDAPISocket.*;
import static org.junit.Assert.*;

import com.ixritro.radiopen.board.RelayBoard;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SocketTest
{
	private RelayBoard board;

	@Before
	public void setUp() throws Exception { board = new RelayBoard(); }

	@After
	public void tearDown() throws Exception { board.close(); }

	private boolean connecte(String nom, int port) { return socketConnecte(nom, port, "127.0.0.1", 2000).opEgal(true); }

	@Test
	public void lineRoundTripWithBoard()
	{
		assertTrue(connecte("rt", board.getPort()));
		socketChangeModeTransmission("rt", 0, "\r\n");
		assertTrue(socketEcrit("rt", new WDChaineA("RELAIS3ON")).opEgal(true));
		// The board ends each reply with CRLF, which the read in this mode is expected to strip.
		assertEquals("RELAIS 3 OK 1", socketLit("rt", false, 2000).getString());
		assertTrue(board.isOn(3));
		socketEcrit("rt", new WDChaineA("ETAREL?"));
		// One value per relay from 1 to 14, so relay 3 is the third.
		assertEquals("ETAREL 0 0 1 0 0 0 0 0 0 0 0 0 0 0", socketLit("rt", true, 2000).getString());
		socketFerme("rt");
		assertFalse(WDSocketManager.existe("rt"));
	}

	@Test
	public void errorPaths() throws Exception
	{
		int libre;
		// Binding port 0 and closing it finds a port no one listens on, so the connection is
		// refused and leaves no named socket.
		try (ServerSocket s = new ServerSocket(0)) { libre = s.getLocalPort(); }
		assertFalse(connecte("refused", libre));
		assertFalse(WDSocketManager.existe("refused"));

		// Ports outside 1 to 65535 raise an error instead of returning false.
		for (int port : new int[] { 0, 65536 })
			try { connecte("range", port); fail(); } catch (fr.pcsoft.wdjava.core.exception.WDException x) {}

		assertTrue(connecte("twice", board.getPort()));
		try { connecte("twice", board.getPort()); fail(); } catch (fr.pcsoft.wdjava.core.exception.WDException x) {}

		socketChangeModeTransmission("twice", 0, "\r\n");
		long t = System.currentTimeMillis();
		assertEquals("", socketLit("twice", true, 300).getString());
		assertTrue(System.currentTimeMillis() - t >= 250);
		socketFerme("twice");
	}
}
