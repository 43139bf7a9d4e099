// Stand-in for the missing runtime: raises the runtime's error (fr.pcsoft.wdjava.core.a.c) or reports one.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.a.c;

public class WDErreurManager
{
	public static void declencherErreur(String message) { throw new c(message); }
	public static void a(String message) { declencherErreur(message); }
	public static void raiseError(String message) { declencherErreur(message); }
	public static void reportError(String message) { System.err.println("WDErreur: " + message); }
}
