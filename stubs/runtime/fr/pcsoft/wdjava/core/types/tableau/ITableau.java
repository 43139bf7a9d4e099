// Stand-in for the missing runtime: an array, as ajouterTableau takes it.
package fr.pcsoft.wdjava.core.types.tableau;

public interface ITableau
{
}
