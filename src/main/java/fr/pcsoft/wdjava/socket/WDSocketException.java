/*
 * Socket error raised by WDSocketManager, carrying a user message and, in the second form, the
 * underlying exception's text as technical detail.
 */
package fr.pcsoft.wdjava.socket;

public class WDSocketException extends fr.pcsoft.wdjava.core.exception.WDException
{
	public WDSocketException(final String message)
	{
		super(message);
	}
	public WDSocketException(final String message, String infosTechnique)
	{
		super(message, infosTechnique);
	}
}
