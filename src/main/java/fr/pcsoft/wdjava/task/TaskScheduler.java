package fr.pcsoft.wdjava.task;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;

import java.util.ArrayList;

/**
 * Scheduler de tâches. Tient la liste des RepeatingTask et permet
 * de les planifier/arrêter. Les modifications de la liste sont
 * {@code synchronized}.
 */
public class TaskScheduler {

	/** Liste courante des tâches. */
	static ArrayList	tasks;
	/** Compteur monotone fournissant le prochain id de tâche. */
	static long			sequence		= 0;
	/** Id de la tâche en cours d'exécution (-1 si aucune). */
	static long			currentTaskId	= -1;

	private static final String errorMessageKey = decodeString(prepareKey(""));
	public static final int getCurrentTaskId() {
		return (int)currentTaskId;
	}

	/** Arrête + retire + libère la tâche {@code p_taskId}. */
	public static final synchronized RepeatingTask removeTask(int p_taskId)
	{
		if (tasks!=null) {
			int i=0;
			for (RepeatingTask task : (ArrayList<RepeatingTask>)tasks) {
				if (task.getTaskId()==p_taskId) {
					task.stop();
					tasks.remove(i);
					task.release();
					return task;
				}
				i++;
			}
		}
		return null;
	}

	/**
	 * Planifie une nouvelle tâche. Si une tâche avec le même
	 * {@code p_taskId} existe déjà, elle est arrêtée, retirée et libérée. Démarre
	 * immédiatement la nouvelle tâche si {@code p_start} est vrai.
	 */
	public static final synchronized RepeatingTask scheduleTask(Procedure p_procedure, int p_delay,	long p_taskId, boolean p_start, int p_nbExecution, WDObjet ... p_params)
	{
		if (tasks==null)
			tasks = new ArrayList();
		int i=0;
		for (RepeatingTask task : (ArrayList<RepeatingTask>)tasks) {
			if (task.getTaskId()==p_taskId) {
				task.stop();
				tasks.remove(i);
				task.release();
				break;
			}
			i++;
		}
		FenetreBase window = (FenetreBase)WDAppelContexte.getContexte().getFenetre();
		RepeatingTask task = new RepeatingTask((int)p_taskId,p_delay,p_procedure,window,p_nbExecution);
		task.setParams(p_params);
		tasks.add(i,task);
		sequence = Math.max(sequence,p_taskId);
		if (p_start)
			task.start();
		return task;
	}

	/**
	 * Résout {@code p_procedureName} en procédure runtime puis délègue à
	 * {@link #scheduleTask(Procedure, int, long, boolean, int, WDObjet...)}.
	 * Erreur runtime si procédure introuvable.
	 */
	public static final RepeatingTask scheduleTaskByName(String p_procedureName, int p_delay,long p_taskId, boolean p_start, int p_nbExecution, WDObjet ... p_params)
	{
		RepeatingTask task;
		Procedure proc = Procedure.find(p_procedureName,-1);
		if (proc==null) {
			WDErreurManager.raiseError(Messages.getMessage(errorMessageKey,p_procedureName));
			task = null;
		}
		else
			task = scheduleTask(proc,p_delay,p_taskId,p_start,p_nbExecution,p_params);
		return task;
	}

	/** Prochain id de tâche disponible. */
	public static final synchronized long nextSequence() {
		return ++sequence;
	}
	private static String decodeString(char[] data) {
		int len = data.length;
		for (int i = 0; len > i; i++) {
			char ch = data[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 110;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 1;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 70;
					break;
			}
			data[i] = (char)(ch ^ key);
		}
		return new String(data).intern();
	}

	private static char[] prepareKey(String s) {
		char[] data = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= 0x46;
		}
		return data;
	}
}
