// Stand-in for the missing runtime: an instance of a WLanguage class (its members are fields).
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public class InstancePOO extends WDObjet
{
}
