package fr.pcsoft.wdjava.core.textutil;

import static org.junit.Assert.*;

import org.junit.Test;

public class RandomStringTest
{
	@Test
	public void lengthAndAlphabet()
	{
		String nom = lb.c(16);
		assertTrue(nom.matches("[A-Za-z0-9]{16}"));
		assertNotEquals(nom, lb.c(16));
		assertTrue(RandomStringGenerator.generateString(40, "xy").matches("[xy]{40}"));
		assertEquals("", RandomStringGenerator.generateString(0, "xy"));
	}
}
