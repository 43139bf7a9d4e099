/*
 * Tests fixed and dynamic arrays with WDTableauSimpleTest's helpers, where err passes only on a
 * WDException. A fixed array must refuse each change of structure yet keep its values. A dynamic
 * array must fail until it is allocated or assigned, and again after release. It takes its element
 * type and shape from whatever array is assigned to it.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import static fr.pcsoft.wdjava.core.types.tableau.WDTableauSimpleTest.*;
import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import org.junit.Test;

public class WDTableauFixeDynamiqueTest
{
	@Test
	public void fixedArrayRefusesEveryChangeOfStructureAndKeepsItsValues()
	{
		WDTableauFixe f = new WDTableauFixe(1, new int[] { 3 }, 0, 8);
		f.get(2).setValeur(5);
		err(() -> f.ajouterElement(w("1")));
		err(() -> f.insererElement(w("1"), 1));
		err(() -> f.supprimerElement(1));
		err(() -> f.redimensionner(new int[] { 5 }, 0));
		err(() -> f.chaineVersTableau("1,2", ",", ";"));
		err(() -> f.trierParMembres("n"));
		err(() -> f.assign(v(8, "1,2")));
		err(() -> f.reinitialiser());
		err(f::isNull);
		// Elements are numbered from 1 and unset integers read 0, so "0,5,0" shows that no refused
		// call altered the size or the values.
		assertEquals("0,5,0", f.get(1) + "," + f.get(2) + "," + f.get(3));
		assertTrue(f.isTableauFixe());
		WDTableauFixe g = new WDTableauFixe(2, new int[] { 2, 2 }, 0, 19);
		g.get(2).get(1).setValeur("x");
		assertEquals("x", g.get(2).get(1).getString());
		// A fixed array can't be assigned into a simple one either.
		err(() -> v(8, "1").assign(f));
	}

	@Test
	public void dynamicArrayIsUsableOnlyWhileAllocated()
	{
		WDTableauDynamique d = new WDTableauDynamique();
		err(() -> d.get(1));
		err(d::getValeur);
		assertFalse(d.isReleasable());
		d.allouerTableau(1, new int[] { 2 }, 0, 19);
		d.get(2).setValeur("b");
		assertEquals(",b", s(d));
		assertSame(d, d.getValeur());
		assertTrue(d.isReleasable());
		d.liberer();
		err(() -> d.get(1));
		err(d::getValeur);
		assertFalse(d.isReleasable());
		d.allouerTableau(1, new int[] { 1 }, 0, 19);
		assertEquals("", d.get(1).getString());
	}

	@Test
	public void dynamicArrayTakesTheTypeOfTheArrayAssigned()
	{
		WDTableauDynamique d = new WDTableauDynamique();
		d.assign(v(8, "4,5"));
		assertTrue(d.get(1) instanceof WDEntier);
		assertEquals("4,5", s(d));
		// Reassigning replaces the whole content: the second element from "4,5" is not kept.
		d.assign(v(8, "6"));
		assertEquals("6", s(d));
		WDTableauDynamique e = new WDTableauDynamique();
		e.assign(m("a;b,c;d"));
		assertTrue(e.get(2).get(2) instanceof WDChaineA);
		assertEquals("a;b,c;d", s(e));
		err(() -> new WDTableauDynamique().assign(new WDTableauFixe(1, new int[] { 1 }, 0, 8)));
	}
}
