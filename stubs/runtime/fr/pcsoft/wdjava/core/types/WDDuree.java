// Stand-in for the missing runtime: a duration value (a count of milliseconds).
package fr.pcsoft.wdjava.core.types;

public class WDDuree extends WDEntier
{
	public String getChaineBrute() { return getString(); }
}
