// Stand-in for the missing runtime: the Handler that timers post to, on the main thread.
package fr.pcsoft.wdjava.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerProvider
{
	public static Handler getHandler() { return new Handler(Looper.getMainLooper()); }
}
