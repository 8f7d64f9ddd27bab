package extraction.util;

import extraction.model.HtmlTagRecord;
import extraction.model.TagRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class HtmlUtils
{
	public static List<TagRecord> collectDocumentTags(String doc, String tagName)
	{
		List<TagRecord> result = new ArrayList<TagRecord>();
		
		Document document = Jsoup.parse(doc, "UTF-8", Parser.xmlParser());
		Document.OutputSettings settings = document.outputSettings();
		// do not add extra white spaces when pretty printing
		settings.prettyPrint(false);
		
		Elements allElements = document.getAllElements();
		
		for (Element e : allElements)
		{
			// "#root" is the document node jsoup adds; tag names are compared ignoring case.
			if (!"#root".equals(e.tagName()) && tagName.equalsIgnoreCase(e.tagName()))
			{
				result.add(new TagRecord(e.tagName(), getOriginalText(e)));
			}
		}
		
		Map<String, Integer> tagStartIndexes = new HashMap<String, Integer>();
		
		for (TagRecord record : result)
		{
			// Each tag name resumes one past its previous start, so repeated tags pair with
			// successive "<name" occurrences in the raw string, in document order.
			Integer fromIndex = tagStartIndexes.get(record.getTagName());
			if (fromIndex == null)
			{
				fromIndex = 0;
			}
			else
			{
				fromIndex++;
			}
			
			// The name must end there, so "<br" is not taken for "<b".
			Matcher tagStart = Pattern.compile("<" + Pattern.quote(record.getTagName()) + "[\\s/>]").matcher(doc);
			fromIndex = tagStart.find(fromIndex) ? tagStart.start() : -1;
			
			// The end points just past the closing tag, so "</b>" adds 4 to where it starts.
			int afterIndex = doc.indexOf("</" + record.getTagName() + ">", fromIndex) + ("</" + record.getTagName() + ">").length();
			
			String plainTextBefore = stripTags(doc.substring(0, fromIndex));
			String plainTextAfter = stripTags(doc.substring(afterIndex));
			
			// set the occurrence of the tag
			record.setOccurrence(TextUtils.calculateOccurrence(plainTextBefore, record.getText()));
			// set the start index
			record.setIndex(plainTextBefore.length());
			record.setPlainTextBeforeTag(TextUtils.stripAllButLetters(plainTextBefore));
			record.setPlainTextAfterTag(TextUtils.stripAllButLetters(plainTextAfter));
			
			tagStartIndexes.put(record.getTagName(), fromIndex);
		}
		
		return result;
	}
	

	
	/**
	 * Returns the HTML from its start through the first occurrence of the last word at which the
	 * letters so far begin with the letters of the required text; otherwise null. The word's trailing
	 * punctuation is taken only where the HTML has it right after the word.
	 */
	public static String extractHtmlStringMatchingPlainTextString(String htmlStartingFromRequiredString, String requiredStringInPlainText, String lastRequiredWord)
	{
		String lastWord = TextUtils.removeUnwantedSymbolsInTheEndOfString(lastRequiredWord);
		int index = htmlStartingFromRequiredString.indexOf(lastWord);
		
		while (index >= 0)
		{
			int endIndex = index + (htmlStartingFromRequiredString.startsWith(lastRequiredWord, index) ? lastRequiredWord : lastWord).length();
			String strippedTagsString = stripTags(htmlStartingFromRequiredString.substring(0, endIndex));
			String allButLettersSubstring = TextUtils.stripAllButLetters(strippedTagsString);
			String allButLettersRequiredPlainText = TextUtils.stripAllButLetters(requiredStringInPlainText);
			
			if (allButLettersSubstring.indexOf(allButLettersRequiredPlainText) == 0)
			{
				return htmlStartingFromRequiredString.substring(0, endIndex);
			}

			index = htmlStartingFromRequiredString.indexOf(lastWord, index + 1);
		}
		
		return null;
	}
	
	
	/**
	 * Finds each occurrence of the first word where the HTML from there on, ignoring tags, case
	 * and non-letters, begins with the searched text.
	 */
	public static List<HtmlTagRecord> listOfTagOccurencesInHtml(String html, String plainTextToFind) 
	{
		List<HtmlTagRecord> results = new ArrayList<HtmlTagRecord>();

		String[] plainTextWords = plainTextToFind.trim().split("\\s+");
		String firstWordInPlainText = plainTextWords[0];
		String lastWordInPlainText = plainTextWords[plainTextWords.length - 1];
		// An empty text has no place to find.
		int index = firstWordInPlainText.isEmpty() ? -1 : html.indexOf(firstWordInPlainText);
		
		while (index >= 0) 
		{
			String strippedTagsString = stripTags(html.substring(index));
			String allButStrippedLetters = TextUtils.stripAllButLetters(strippedTagsString);
			String allButSearchedLetters = TextUtils.stripAllButLetters(plainTextToFind);
			
			if (allButStrippedLetters.indexOf(allButSearchedLetters) == 0) {
				
				HtmlTagRecord htmlTagRecord = new HtmlTagRecord();
				
				String originalHtml = extractHtmlStringMatchingPlainTextString(html.substring(index), plainTextToFind, lastWordInPlainText);
				
				if (originalHtml != null)
				{
					htmlTagRecord.setOriginalHtml(originalHtml);
					htmlTagRecord.setStartIndex(index);
					htmlTagRecord.setEndIndex(index + originalHtml.length());
					
					htmlTagRecord.setPlainTextBeforeTag(TextUtils.stripAllButLetters(stripTags(html.substring(0, index))));
					htmlTagRecord.setPlainTextAfterTag(TextUtils.stripAllButLetters(stripTags(html.substring(index + originalHtml.length()))));
					
					results.add(htmlTagRecord);
				}
			}
			
			// Moving forward by one lets matches overlap.
			index = html.indexOf(firstWordInPlainText, index + 1);
		}
		
		return results;
	}
	

	/**
	 * @param tagRecord
	 * @param htmlTagRecords
	 * @return the HtmlTagRecord object best fitting the tagRecord parameter. Null if none match.
	 */
	public static HtmlTagRecord findBestMatchForDescriptionInsertion(TagRecord tagRecord, List<HtmlTagRecord> htmlTagRecords)
	{
		// no more heuristics needed :)
		if (htmlTagRecords.size() == 1)
		{
			// A single candidate is returned without checking its text.
			return htmlTagRecords.get(0);
		}

		// An exact before or after text match, ignoring case, wins at once. Otherwise the longest
		// common run wins, after text read from its start and before text from its end, and it
		// must exceed 3 letters. Ties keep the earlier candidate, and an empty list gives null.
		HtmlTagRecord bestMatch = null;
		int maxNumberOfMatchedSymbols = 0;
		
		for (HtmlTagRecord htmlTagRecord: htmlTagRecords) 
		{
			if (htmlTagRecord.getPlainTextAfterTag().equalsIgnoreCase(tagRecord.getPlainTextAfterTag()) || 
					htmlTagRecord.getPlainTextBeforeTag().equalsIgnoreCase(tagRecord.getPlainTextBeforeTag()))
			{
				bestMatch = htmlTagRecord;
				break;
			}
			else 
			{
				int symbolsMatched = TextUtils.countNumberOfMatchedSymbolsInLines(htmlTagRecord.getPlainTextAfterTag(), tagRecord.getPlainTextAfterTag(), false) + 
						TextUtils.countNumberOfMatchedSymbolsInLines(htmlTagRecord.getPlainTextBeforeTag(), tagRecord.getPlainTextBeforeTag(), true);

				if (symbolsMatched > maxNumberOfMatchedSymbols && symbolsMatched > 3)
				{
					maxNumberOfMatchedSymbols = symbolsMatched;
					bestMatch = htmlTagRecord;
				}
			}
		}
		
		return bestMatch;
	}



	/**
	 * Plain text of the element's inner HTML.
	 */
	private static String getOriginalText(Element element) 
	{
        String html = element.html();
        // strip out the tags
        return stripTags(html);
    }
	
	
    // this strips out tags by replacing
    // any character between '<' and '>', inclusive, (regexp: <[^>]*>,
    // where ^> means anything but '>') with ""
    private static String stripTags(String s) 
    {
    	return s.replaceAll("<[^>]*>", "");
    }
}
