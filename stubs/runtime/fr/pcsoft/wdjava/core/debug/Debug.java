// Stand-in for the missing runtime: debug traces.
package fr.pcsoft.wdjava.core.debug;

public class Debug
{
	public static void erreur(String message) { log(message); }
	public static void check(boolean condition, String message) { if (!condition) log(message); }
	public static void log(String message) { System.err.println("WDDebug: " + message); }
	public static void logException(String message, Throwable t) { log(message + ": " + t); }
}
