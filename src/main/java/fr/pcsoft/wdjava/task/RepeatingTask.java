/*
 * Runs a procedure repeatedly on the shared handler: start posts the first run after delay, or
 * runs at once when delay is not positive, and each run executes the procedure and reposts itself
 * after period while running stays true.
 */
package fr.pcsoft.wdjava.task;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.handler.HandlerProvider;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;

/**
 * Tâche répétitive planifiée par {@link TaskScheduler} :
 * exécute périodiquement la procédure liée jusqu'à {@link #stop()} ou
 * jusqu'à atteinte de la limite de cycles.
 */
public class RepeatingTask extends ScheduledTask implements Runnable {
	private int period = 0;
	private int delay = 0;
	private boolean		running			= false;

	public RepeatingTask(int p_taskId, int p_period, Procedure p_procedure, FenetreBase p_window, int p_maxExecution)
	{
		super(p_taskId,p_period,p_procedure,p_window,p_maxExecution);
		this.period = p_period;
		// Until setDelay is called, the first run waits one full period.
		this.delay = p_period;
	}

	@Override
	public void stop() 
	{
		this.running = false;
		HandlerProvider.getHandler().removeCallbacks(this);
		if (listener!=null)
			listener.onTaskStopped(taskId);
	}

	@Override
	public void setDelay(int p_delay) 
	{
		delay = p_delay;
	}
	
	@Override
	public void start() 
	{
		running = true;
		if (listener!=null)
			listener.onTaskStarted(taskId);
		if (delay>0)
			HandlerProvider.getHandler().postDelayed(this, delay);
		else
			run();
	}
	
	@Override
	public void release() 
	{
		super.release();
	}

	@Override
	public void run() 
	{
		if (running) 
			execute(procedure);
		
		// running is read again because execute may remove this task through
		// TaskScheduler.removeTask, which calls stop; once stopped, the window reference is
		// dropped.
		if (running) 
			HandlerProvider.getHandler().postDelayed(this, period);
		else
			window			= null;
	}
}
