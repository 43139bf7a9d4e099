// Stand-in for the missing runtime: the runtime's error, raised by WDErreurManager.
package fr.pcsoft.wdjava.core.exception;

public class WDException extends RuntimeException
{
	private final String infosTechnique;

	public WDException(String message) { this(message, ""); }
	public WDException(String message, String infosTechnique)
	{
		super(message);
		this.infosTechnique = infosTechnique;
	}
}
