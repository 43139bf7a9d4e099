// Stand-in for the missing runtime: an object whose members convert to and from a line of text.
package fr.pcsoft.wdjava.core.poo;

public interface ObjetConvertibleChaine
{
	void chaineVersMembre(String[] valeurs);
	String membresVersChaine(String separateur);
}
