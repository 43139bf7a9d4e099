/*
 * Tests WDTableauSimple and holds helpers shared with the fixed and dynamic array tests. Arrays
 * are built from text by chaineVersTableau, with commas between elements or rows and semicolons
 * between columns or members. They are written back by tableauVersChaine, so most checks compare
 * strings. Element type comes from an integer code, or from an IWDAllocateur naming a class such
 * as P, whose members go to and from text.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.poo.InstancePOO;
import fr.pcsoft.wdjava.core.poo.ObjetConvertibleChaine;
import fr.pcsoft.wdjava.core.types.*;
import org.junit.Test;

public class WDTableauSimpleTest
{
	/**
	 * chaineVersMembre takes the parts in member order, so "1;x" gives n 1 and s x, and
	 * membresVersChaine rebuilds that text.
	 */
	public static class P extends InstancePOO implements ObjetConvertibleChaine
	{
		public WDEntier n = new WDEntier();
		public WDChaineA s = new WDChaineA();
		public void chaineVersMembre(String[] v) { n.setValeur(v[0]); s.setValeur(v[1]); }
		public String membresVersChaine(String sep) { return n + sep + s; }
	}

	static final IWDAllocateur ALLOC = new IWDAllocateur()
	{
		public int getTypeWL() { return 36; }
		public Class getClasseWD() { return P.class; }
	};

	static WDTableauSimple v(int type, String s)
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[] { 0 }, 0, type);
		t.chaineVersTableau(s, ",", ";");
		return t;
	}
	static WDTableauSimple m(String s)
	{
		// Starts as 1 by 1 and the text sets the shape: "a;b;c,d;e;f" gives 2 rows of 3 columns.
		WDTableauSimple t = new WDTableauSimple(2, new int[] { 1, 1 }, 0, 19);
		t.chaineVersTableau(s, ",", ";");
		return t;
	}
	static WDTableauSimple p(String s)
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[] { 0 }, 0, ALLOC);
		t.chaineVersTableau(s, ",", ";");
		return t;
	}
	static String s(WDTableauBase t)
	{
		StringBuffer b = new StringBuffer();
		t.tableauVersChaine(b, ",", ";");
		return b.toString();
	}
	static WDObjet[] el(WDTableauBase t) { return t.getListeElements().toArray(new WDObjet[0]); }
	static WDObjet w(String s) { return new WDChaineA(s); }
	/**
	 * Passes only if a WDException is thrown; any other exception escapes and fails the test, and
	 * no exception at all reaches fail.
	 */
	static void err(Runnable r)
	{
		try { r.run(); }
		catch (WDException e) { return; }
		fail("no runtime error");
	}

	@Test
	public void elementsAreTheTypesAskedAndOneBased()
	{
		WDTableauSimple noms = new WDTableauSimple(1, new int[] { 14 }, 0, 19);
		noms.get(14).setValeur("x");
		assertTrue(noms.get(1) instanceof WDChaineA);
		assertEquals("x", noms.get(new WDEntier(14)).getString());
		assertTrue(new WDTableauSimple(1, new int[] { 4 }, 0, 1).get(4) instanceof WDBooleen);
		// Integer conversion drops the fraction of 3.7 and turns the non-number x into 0.
		assertEquals("3,0", s(v(8, "3.7,x")));
		assertTrue(v(27, "5").get(1) instanceof WDDuree);
		WDTableauSimple t = m("a;b;c,d;e;f");
		assertEquals("e", t.get(2).get(2).getString());
		assertEquals("a;b;c,d;e;f", s(t));
		err(() -> noms.get(15));
		err(() -> noms.get(0));
		err(() -> new WDTableauSimple(1, new int[] { 1 }, 0, 99));
	}

	@Test
	public void addInsertDeleteAppend()
	{
		WDTableauSimple t = v(19, "a,b");
		assertEquals(3, t.ajouterElement(w("c")));
		t.insererElement(w("z"), 1);
		t.insererElement(w("e"), 0);
		t.supprimerElement(2);
		// Trace: adding c to a,b gives a,b,c and returns 3; inserting z at 1 gives z,a,b,c; index
		// 0 appends e; deleting 2 removes a.
		assertEquals("z,b,c,e", s(t));
		// Adding an array appends each of its elements and returns the last index, 6.
		assertEquals(6, t.ajouterElement(v(19, "f,g")));
		assertEquals("z,b,c,e,f,g", s(t));
		t.ajouterTableau(v(19, "x,y,z"));
		// ajouterTableau is expected to leave only the three copied elements, so index 9 and
		// element 4 are now out of range.
		assertEquals("x,y,z", s(t));
		err(() -> t.insererElement(w("q"), 9));
		err(() -> t.supprimerElement(4));
		err(() -> m("a").ajouterElement(w("q")));
		err(() -> m("a").supprimerElement(1));
		err(() -> t.ajouterTableau(m("a")));
		err(() -> t.ajouterTableau(v(8, "1")));
		err(() -> t.ajouterTableau(new WDTableauFixe(1, new int[] { 1 }, 0, 19)));
		err(() -> t.ajouterTableau(new ITableau() {}));
	}

	@Test
	public void searches()
	{
		WDTableauSimple t = v(19, "a,b,a,c");
		WDObjet[] e = el(t);
		assertEquals(1, t.rechercher(e, w("a"), 2, -1, -1));
		assertEquals(3, t.rechercher(e, w("a"), 3, -1, -1));
		// The same call as before now gives -1, so the array keeps the position of the previous
		// search between calls.
		assertEquals(-1, t.rechercher(e, w("a"), 3, -1, -1));
		assertEquals(3, t.rechercher(e, w("a"), 5, -1, -1));
		assertEquals(1, t.rechercher(e, w("a"), 4, -1, -1));
		assertEquals(-1, t.rechercher(e, w("a"), 2, 3, -1));
		WDTableauSimple g = m("1;a,2;b,1;b");
		WDObjet[] r = g.getSousTableaux();
		assertEquals(2, g.rechercher(r, w("b"), 2, -1, 2));
		// The values array lines up with the column numbers, so slot 0 is unused; row 3 is the
		// only row holding 1 and b.
		assertEquals(3, g.rechercherMultiColonnes(r, new WDObjet[] { null, w("1"), w("b") }, 2, -1, new int[] { 1, 2 }));
		assertEquals(1, g.rechercherMultiColonnes(r, new WDObjet[] { null, w("1"), w("a") }, 5, -1, new int[] { 1, 2 }));
		WDTableauSimple n = v(8, "1,3,5,7");
		assertEquals(3, n.rechercherDichotomique(el(n), new WDEntier(5), -1));
		assertEquals(-1, n.rechercherDichotomique(el(n), new WDEntier(4), -1));
		assertEquals(2, g.rechercherDichotomique(r, w("2"), 1));
		// Input that is not in order is expected to raise an error rather than return a wrong
		// index.
		err(() -> v(8, "7,1,3").rechercherDichotomique(el(v(8, "7,1,3")), new WDEntier(3), -1));
		WDTableauSimple o = p("1;x,2;y,3;y");
		// Member S matches s, so member names are expected to match regardless of case.
		assertEquals(3, o.rechercherParMembres(el(o), new String[] { "n", "S" }, new WDObjet[] { new WDEntier(3), w("y") }, 2, -1));
		assertEquals(-1, o.rechercherParMembres(el(o), new String[] { "n" }, new WDObjet[] { new WDEntier(9) }, 2, -1));
		assertEquals(2, o.rechercherDichotomiqueParMembre(el(o), new WDObjet[] { new WDEntier(2) }, new String[] { "n" }));
		err(() -> o.rechercherParMembres(el(o), new String[] { "k" }, new WDObjet[] { w("") }, 2, -1));
		err(() -> g.rechercherParMembres(r, new String[] { "n" }, new WDObjet[] { w("") }, 2, -1));
	}

	@Test
	public void sorts()
	{
		WDTableauSimple t = v(8, "3,10,2");
		t.trier(false);
		// Ordered by value, not as text, where 10 would come before 2.
		assertEquals("2,3,10", s(t));
		t.trier(true);
		assertEquals("10,3,2", s(t));
		t.trierSelonOrdre((a, b) -> a.getString().length() - b.getString().length());
		// Sorting 10,3,2 by length keeps 3 before 2, both of length 1, so ties keep their order.
		assertEquals("3,2,10", s(t));
		WDTableauSimple g = m("b;2,a;3,b;1");
		g.trier(false);
		assertEquals("a;3,b;2,b;1", s(g));
		g.trierParColonne(2, false);
		assertEquals("b;1,b;2,a;3", s(g));
		g.trierMultiColonnes(new int[] { 1, -2 });
		// A negative column sorts that column descending: column 1 ascending, then column 2
		// descending, puts b;2 before b;1.
		assertEquals("a;3,b;2,b;1", s(g));
		WDTableauSimple o = p("2;y,1;y,3;x");
		o.trierParMembres("sn");
		// Ordered by s, with n breaking the tie between the two y rows.
		assertEquals("3;x,1;y,2;y", s(o));
		err(() -> g.trierParColonne(3, false));
		err(() -> t.trierParColonne(1, false));
		err(() -> t.trierMultiColonnes(new int[] { 1 }));
		err(() -> g.trierSelonOrdre((a, b) -> 0));
		err(() -> o.trier(false));
		err(() -> new WDTableauSimple(3, new int[] { 1, 1, 1 }, 0, 8).trier(false));
	}

	@Test
	public void resizeReinitialiseAndStrings()
	{
		WDTableauSimple t = v(19, "a,b");
		t.redimensionner(new int[] { 3 }, 0);
		assertEquals("a,b,", s(t));
		t.redimensionner(new int[] { 1 }, 0);
		assertEquals("a", s(t));
		WDTableauSimple g = m("a;b,c;d");
		g.redimensionner(new int[] { 3, 1 }, 0);
		// Three rows of one column keep the first column of the old rows and add an empty row.
		assertEquals("a,c,", s(g));
		g.reinitialiser();
		assertEquals(0, g.getNbElements());
		err(() -> g.get(1));
		err(() -> t.redimensionner(new int[] { 1, 1 }, 0));
		err(t::liberer);
		WDTableauSimple o = p("1;x,2;y");
		assertEquals("y", ((P) o.get(2)).s.getString());
		assertEquals("1;x,2;y", s(o));
		WDTableauSimple k = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
		{
			public int getTypeWL() { return 8; }
			public Class getClasseWD() { return P.class; }
		});
		// With type 8 instead of 36 next to class P, conversion in both directions is expected to
		// fail.
		err(() -> s(k));
		err(() -> k.chaineVersTableau("1", ",", ";"));
		err(() -> s(new WDTableauSimple(3, new int[] { 1, 1, 1 }, 0, 8)));
		err(() -> new WDTableauSimple(2, new int[] { 1, 1 }, 0, ALLOC).chaineVersTableau("1;x", ",", ";"));
	}
}
