/*
 * Tests cmnString's key generator and its number parsing rules.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import cmn.cmnString;

/**
 * The rules the calculator's checks and the event keys rest on.
 */
public class cmnStringTest
{
	@Test
	public void uniqueNameDiffersOnEveryCallEvenInOneMillisecond()
	{
		Set<String> keys = new HashSet<String>();
		// 5000 calls in a tight loop share milliseconds, yet every key is distinct.
		for (int i = 0; i < 5000; i++) keys.add(cmnString.UniqueName());
		assertEquals(5000, keys.size());
	}

	@Test
	public void numbersAreSignedIntegersOrDecimalsAndNothingElse()
	{
		for (String s : new String[] {"0", "-12", "+3.5", ".5", "7.", "1.0E-4"})
			assertTrue(s, cmnString.isNumeric(s));
		// Blank text, a lone sign, two points, a comma and null are all rejected.
		for (String s : new String[] {"", " ", "abc", "1.2.3", "-", "1,5", null})
			assertFalse(s, cmnString.isNumeric(s));
		assertEquals(-3.5, cmnString.stringToDouble(" -3.5 "), 0);
		// Text that is not a number converts to 0.0, and empty text converts to 0.
		assertEquals(0.0, cmnString.stringToDouble("n/a"), 0);
		assertEquals(4, cmnString.stringToInt("4"));
		assertEquals(0, cmnString.stringToInt(""));
	}
}
