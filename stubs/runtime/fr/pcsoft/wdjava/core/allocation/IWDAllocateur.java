// Stand-in for the missing runtime: makes the elements of an array of class instances.
package fr.pcsoft.wdjava.core.allocation;

public interface IWDAllocateur
{
	int getTypeWL();
	Class getClasseWD();
}
