package fr.pcsoft.wdjava.a;

public class a extends fr.pcsoft.wdjava.core.a.c
{
	public a(final String message)
	{
		super(message);
	}
	public a(final String message, String infosTechnique)
	{
		super(message, infosTechnique);
	}
}
