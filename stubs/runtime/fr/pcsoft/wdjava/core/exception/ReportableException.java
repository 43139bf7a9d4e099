// Stand-in for the missing runtime: an error that a task reports and survives.
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public class ReportableException extends RuntimeException
{
	public ReportableException(String message) { super(message); }

	public void report() { WDErreurManager.reportError(getMessage()); }
}
