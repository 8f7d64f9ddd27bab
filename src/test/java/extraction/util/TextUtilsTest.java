/*
 * Checks the TextUtils helpers with JUnit on literal strings.
 */
package extraction.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class TextUtilsTest
{
	@Test
	public void stripsAllButLetters() {
		// HTML entities, digits and the backslash-n pair are removed whole, leaving lowercase
		// letters; null gives an empty string.
		assertEquals("attbrand", TextUtils.stripAllButLetters("AT&amp;T Brand&reg; 2\\n"));
		assertEquals("", TextUtils.stripAllButLetters(null));
	}
	
	@Test
	public void removesEndSymbolsButKeepsNumbers() {
		// A dot between digits stays, while the trailing "?!" is cut.
		assertEquals("3.5", TextUtils.removeUnwantedSymbolsInTheEndOfString("3.5"));
		assertEquals("end", TextUtils.removeUnwantedSymbolsInTheEndOfString("end?!"));
	}
	
	@Test
	public void countsMatchedSymbolsForwardsAndBackwards() {
		// false compares from the start, where a and b match; true compares from the end, where a,
		// b and c match.
		assertEquals(2, TextUtils.countNumberOfMatchedSymbolsInLines("abcx", "abdy", false));
		assertEquals(3, TextUtils.countNumberOfMatchedSymbolsInLines("xabc", "yzabc", true));
	}
	
	@Test
	public void countsOccurrenceIgnoringCase() {
		assertEquals(3, TextUtils.calculateOccurrence("Big cat and BIG CAT", "big Cat"));
		assertEquals(0, TextUtils.calculateOccurrence("Big cat", ""));
	}
}
