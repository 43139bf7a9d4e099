// Stand-in for the missing runtime: the runtime's error, raised by WDErreurManager.
package fr.pcsoft.wdjava.core.a;

public class c extends RuntimeException
{
	private final String infosTechnique;

	public c(String message) { this(message, ""); }
	public c(String message, String infosTechnique)
	{
		super(message);
		this.infosTechnique = infosTechnique;
	}
}
