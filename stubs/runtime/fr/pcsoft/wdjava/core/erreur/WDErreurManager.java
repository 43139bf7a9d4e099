// Stand-in for the missing runtime: raises the runtime's error (fr.pcsoft.wdjava.core.exception.WDException) or reports one.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.exception.WDException;

public class WDErreurManager
{
	public static void declencherErreur(String message) { throw new WDException(message); }
	public static void raiseError(String message) { declencherErreur(message); }
	public static void reportError(String message) { System.err.println("WDErreur: " + message); }
}
