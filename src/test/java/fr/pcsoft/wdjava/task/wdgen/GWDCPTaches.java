package fr.pcsoft.wdjava.task.wdgen;

/** The tests' procedure collection: timer procedure TEST counts its runs. */
public class GWDCPTaches
{
	/**
	 * Static, so each test resets it before counting.
	 */
	public static int appels;

	public static void fWD_tEST_autoWX() { appels++; }
}
