// Stand-in for the missing runtime: the Handler that timers post to, on the main thread.
package fr.pcsoft.wdjava.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerProvider
{
	private static Handler handler;

	/** One Handler for the main looper, so that a callback posted through it can be removed through it. */
	public static synchronized Handler getHandler()
	{
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}
}
