package extraction.util;

import org.apache.commons.lang3.StringUtils;

public class TextUtils 
{
	public static final String stripAllButLetters(String input)
	{
		if (input == null) {
			return "";
		}
		
		// "\\n" is the two characters backslash and n. Entities are dropped before the letter
		// filter so their names don't remain: "AT&amp;T" becomes "att".
		return input.replace("\\n", "").replaceAll("&amp;", "").replaceAll("&reg;", "").replaceAll("[^A-Za-z]", "").toLowerCase();
	}
	
	public static final String removeUnwantedSymbolsInTheEndOfString(String input)
	{
		if (input == null) {
			return "";
		}
		
		// A number such as "3.5" keeps its point; other input loses every , . ? !
		if (input.matches("^[0-9]+(\\.[0-9]+)?")) {
			// pattern matches numbers and decimal numbers
			return input;
		}
		else {
			return input.replaceAll("\\,|\\.|\\?|\\!", "");
		}
	}
	
	/**
	 * Length of the common prefix, or of the common suffix when reading backwards: "abcx" and
	 * "abdy" give 2.
	 */
	public static int countNumberOfMatchedSymbolsInLines(String line1, String line2, boolean readBackwards)
	{
		if (readBackwards)
		{
			line1 = StringUtils.reverse(line1);
			line2 = StringUtils.reverse(line2);
		}
		
		int minLineLength = line1.length() < line2.length() ? line1.length() : line2.length();
		
		int symbolsMatched = 0;
		
		for (int i = 0; i < minLineLength; i++)
		{
			char chLine1 = line1.charAt(i);
			char chLine2 = line2.charAt(i);
			
			if (chLine1 != chLine2)
			{
				return symbolsMatched;
			}
			else 
			{
				symbolsMatched++;
			}
		}
			
		return symbolsMatched;
	}
	
	/**
	 * Both sides are compared in lower case. Overlapping hits count, and the result is hits plus
	 * one, so 1 when none.
	 */
	public static int calculateOccurrence(String text, String searchText)
	{
		if (searchText.isEmpty()) {
			return 0;
		}
		
		int count = 0, index = 0;
		
		while (index != -1) {
            index = text.toLowerCase().indexOf(searchText.toLowerCase(), index);
            if (index > -1) 
            {
                index++;
                count++;
            }
        }
		
		return count + 1;
	}
}
