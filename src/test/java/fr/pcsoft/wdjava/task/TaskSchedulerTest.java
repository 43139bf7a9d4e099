/*
 * Robolectric tests of TaskScheduler running the procedure TEST of GWDCPTaches, where each run
 * increments the static counter appels. Setup gives a WDProjet the package root and collection
 * name under which TEST is looked up, and zeroes appels. Time moves only when attendre idles the
 * main looper, so each count is checked at a known moment.
 */
package fr.pcsoft.wdjava.task;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.task.wdgen.GWDCPTaches;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest
{
	@Before
	public void projet()
	{
		new WDProjet()
		{
			@Override
			public String getPackageRacine() { return "fr.pcsoft.wdjava.task"; }
		}.setNomCollectionProcedure(new String[] {"GWDCPTaches"});
		WDAppelContexte.setFenetre(null);
		GWDCPTaches.appels = 0;
	}

	/**
	 * Advances the paused looper clock by ms and runs whatever falls due within that span.
	 */
	private static void attendre(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

	@Test
	public void tacheLimiteeTourneDeuxFoisPuisEstRetiree()
	{
		int id = (int) TaskScheduler.nextSequence();
		TaskScheduler.scheduleTaskByName("TEST", 100, id, true, 2);
		attendre(100);
		assertEquals(1, GWDCPTaches.appels);
		attendre(500);
		// The count stops at 2 though 500 ms would fit five more periods, and removeTask gives
		// null because the task has already gone.
		assertEquals(2, GWDCPTaches.appels);
		assertNull(TaskScheduler.removeTask(id));
	}

	@Test(expected = WDException.class)
	public void nomInconnuDeclencheErreur()
	{
		TaskScheduler.scheduleTaskByName("NOPE", 100, TaskScheduler.nextSequence(), true, 1);
	}

	@Test
	public void removeTaskArreteLaTache()
	{
		int id = (int) TaskScheduler.nextSequence();
		TaskScheduler.scheduleTaskByName("TEST", 100, id, true, ScheduledTask.UNLIMITED_COUNT);
		attendre(100);
		assertNotNull(TaskScheduler.removeTask(id));
		attendre(500);
		assertEquals(1, GWDCPTaches.appels);
	}

	@Test
	public void premierPassageApresLeDelaiEtRedemarrageSansDoublon()
	{
		int id = (int) TaskScheduler.nextSequence();
		RepeatingTask tache = TaskScheduler.scheduleTaskByName("TEST", 100, id, false, ScheduledTask.UNLIMITED_COUNT);
		tache.setDelay(30);
		tache.start();
		attendre(30);
		assertEquals(1, GWDCPTaches.appels);
		attendre(50);
		tache.stop();
		tache.start();
		attendre(100);
		// Stopped at 80 ms, the old schedule would run again at 130; a count of 2 after restarting
		// shows there is one schedule, not two.
		assertEquals(2, GWDCPTaches.appels);
		assertNotNull(TaskScheduler.removeTask(id));
	}

	@Test
	public void memeIdRemplaceLAncienneTache()
	{
		int id = (int) TaskScheduler.nextSequence();
		TaskScheduler.scheduleTaskByName("TEST", 100, id, true, ScheduledTask.UNLIMITED_COUNT);
		RepeatingTask nouvelle = TaskScheduler.scheduleTaskByName("TEST", 100, id, true, ScheduledTask.UNLIMITED_COUNT);
		// Scheduling under an existing id swaps in the new task: removing gives it back, and a
		// second removal finds nothing.
		assertSame(nouvelle, TaskScheduler.removeTask(id));
		assertNull(TaskScheduler.removeTask(id));
	}

	@Test
	public void timerDuProjetCompteEnCentiemes()
	{
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("TEST", 0, 30L, 0, 1);
		attendre(299);
		assertEquals(0, GWDCPTaches.appels);
		attendre(1);
		// The 30 given to the timer means 300 ms: no run at 299, one run at 300, so it counts in
		// hundredths of a second.
		assertEquals(1, GWDCPTaches.appels);
		// The timer's task is expected under the last sequence number assigned.
		assertNotNull(TaskScheduler.removeTask((int) TaskScheduler.sequence));
	}
}
