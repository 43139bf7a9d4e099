/*
 * Checks that generateString gives exactly the asked length, drawn only from the given alphabet,
 * and an empty string for zero.
 */
package fr.pcsoft.wdjava.core.textutil;

import static org.junit.Assert.*;

import org.junit.Test;

public class RandomStringTest
{
	@Test
	public void lengthAndAlphabet()
	{
		assertTrue(RandomStringGenerator.generateString(40, "xy").matches("[xy]{40}"));
		assertEquals("", RandomStringGenerator.generateString(0, "xy"));
	}
}
