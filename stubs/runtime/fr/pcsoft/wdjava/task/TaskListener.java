// Stand-in for the missing runtime: what is told when a scheduled task starts, stops or is released.
package fr.pcsoft.wdjava.task;

public interface TaskListener
{
	void onTaskStarted(int taskId);
	void onTaskStopped(int taskId);
	void onTaskReleased(int taskId);
}
