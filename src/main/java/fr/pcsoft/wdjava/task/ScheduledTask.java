/*
 * Holds the state shared by scheduled tasks and the common execution step. Subclasses control
 * timing through start, stop and setDelay and call execute for each run. execute checks that the
 * owning window, if any, is still open and that the execution limit is not reached; otherwise it
 * asks TaskScheduler to remove the task. release notifies the listener, releases the procedure and
 * drops window, params and listener.
 */
package fr.pcsoft.wdjava.task;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ReportableException;
import fr.pcsoft.wdjava.core.exception.SilentException;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;

/**
 * Tâche planifiable abstraite. Encapsule l'id de tâche, la procédure
 * et ses paramètres. Définit le contrat
 * {@link #start()}/{@link #stop()}/{@link #setDelay(int)} et l'exécution
 * partagée ({@link #execute(Procedure)}).
 */
public abstract class ScheduledTask {
	/**
	 * Sentinel for no limit: execute skips the count check when maxExecutions equals it.
	 */
	public static final int				UNLIMITED_COUNT			= Integer.MAX_VALUE;
	protected int						taskId					= 0,
										executionCount			= 0;
	protected Procedure					procedure				= null;
	private WDObjet[]				params					= null;
	protected int						maxExecutions			= UNLIMITED_COUNT;
	protected TaskListener				listener				= null;
	protected FenetreBase window					= null;

	public ScheduledTask(int p_taskId, int p_period, Procedure p_procedure, FenetreBase p_window, int p_maxExecution)
	{
		taskId = p_taskId;
		window = p_window;
		this.maxExecutions = p_maxExecution;
		procedure = p_procedure;
	}

	public abstract void stop();

	public abstract void setDelay(int p_delay);
	
	public final void setListener(TaskListener p_listener)
	{
		this.listener = p_listener;
	}

	protected void execute(Procedure p_procedure)
	{
		if (window==null || window.estOuverte()==true) {
			if (maxExecutions==UNLIMITED_COUNT || executionCount<maxExecutions ) {
				// currentTaskId exposes this task's id while its procedure runs and is reset to -1
				// in the finally block, even when the call fails.
				TaskScheduler.currentTaskId = taskId;
				try {
					if (params==null || params.length==0)
						p_procedure.execute(new WDObjet[0],1);
					else
						p_procedure.execute(params,0);
					// Reached only when the procedure returns normally, so runs that throw do not
					// count toward maxExecutions.
					executionCount++;
				}
				catch (SilentException e) {}
				catch (ReportableException e) {
					e.report();
				}
				catch (Exception e) {
					WDErreurManager.raiseError(e.getMessage());
				}
				finally{
					TaskScheduler.currentTaskId = -1;
				}
			}
			else
				TaskScheduler.removeTask(taskId);
		}
		else
			TaskScheduler.removeTask(taskId);
	}
	
	public final void setParams(WDObjet ... p_params)
	{
		// A null array is stored as is, and execute then calls the procedure with an empty
		// argument array.
		this.params = p_params;
		if (this.params!=null)
			WDParametre.traiterParametreTraitementNonBloquant(this.params);
	}

	public abstract void start();

	public Procedure getProcedure() {
		return procedure;
	}

	public int getTaskId() {
		return taskId;
	}

	public void release() 
	{
		if (listener!=null)
			listener.onTaskReleased(taskId);
		if (procedure!=null)
			procedure.release();
		window 		= null;
		params 		= null;
		listener	= null;
	}
}
