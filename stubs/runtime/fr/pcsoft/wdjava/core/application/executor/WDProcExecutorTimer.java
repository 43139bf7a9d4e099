// Stand-in for the missing runtime: runs a procedure by name on a timer, through the task scheduler.
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.task.ScheduledTask;
import fr.pcsoft.wdjava.task.TaskScheduler;

public class WDProcExecutorTimer
{
	private static final WDProcExecutorTimer instance = new WDProcExecutorTimer();

	public static WDProcExecutorTimer getInstance() { return instance; }

	/** The period is in hundredths of a second. */
	public void initExecAutoProcedure_GEN(String nom, int a, long periode, int b, int c)
	{
		TaskScheduler.scheduleTaskByName(nom, (int) periode * 10, TaskScheduler.nextSequence(), true, ScheduledTask.UNLIMITED_COUNT);
	}
}
