// Stand-in for the missing runtime: a sort order given by the caller (how two values rank).
package fr.pcsoft.wdjava.core;

public interface OrdreTri
{
	int comparer(WDObjet a, WDObjet b);
}
