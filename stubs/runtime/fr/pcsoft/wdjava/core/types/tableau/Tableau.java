// Stand-in for the missing runtime: an array, as assign takes it.
package fr.pcsoft.wdjava.core.types.tableau;

public interface Tableau extends ITableau
{
}
