/*
 * Checks HtmlUtils with JUnit on small literal inputs: collecting tags of one name with their
 * plain-text offset and letters-only surroundings, finding a passage in HTML even across inline
 * tags, and choosing among candidates by their surroundings.
 */
package extraction.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import extraction.model.HtmlTagRecord;
import extraction.model.TagRecord;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

public class HtmlUtilsTest
{
	@Test
	public void collectsEachTagOfTheAskedName() {
		// The name "B" finds the b tags and each record keeps "b"; the skipped i tag's text still
		// counts in the surroundings.
		List<TagRecord> records = HtmlUtils.collectDocumentTags("<doc><b>Big cat</b> sat. <i>Odd</i> <b>Big cat</b> ran.</doc>", "B");
		
		assertEquals(2, records.size());
		TagRecord first = records.get(0);
		assertEquals("b", first.getTagName());
		assertEquals("Big cat", first.getText());
		assertEquals(0, first.getIndex());
		assertEquals(1, first.getOccurrence());
		assertEquals("", first.getPlainTextBeforeTag());
		assertEquals("satoddbigcatran", first.getPlainTextAfterTag());
		TagRecord second = records.get(1);
		assertEquals("Big cat", second.getText());
		// 17 is the offset in the tag-free text "Big cat sat. Odd Big cat ran."; occurrence 2
		// marks the second match of the same text.
		assertEquals(17, second.getIndex());
		assertEquals(2, second.getOccurrence());
		assertEquals("bigcatsatodd", second.getPlainTextBeforeTag());
		assertEquals("ran", second.getPlainTextAfterTag());
		
		TagRecord afterBreak = HtmlUtils.collectDocumentTags("<doc>A<br/>big <b>cat</b> sat.</doc>", "b").get(0);
		// The break adds no character, so "Abig " puts cat at 5.
		assertEquals(5, afterBreak.getIndex());
		assertEquals("abig", afterBreak.getPlainTextBeforeTag());
	}
	
	@Test
	public void findsTextSplitByAnInlineTag() {
		String html = "<p>A <b>big</b> <i>cat</i> sat.</p>";
		// The leading space is dropped; the match runs from "big" to the start of "</i>", across
		// the tags between.
		List<HtmlTagRecord> found = HtmlUtils.listOfTagOccurencesInHtml(html, " big cat");
		
		assertEquals(1, found.size());
		assertEquals(html.indexOf("big"), found.get(0).getStartIndex());
		assertEquals(html.indexOf("</i>"), found.get(0).getEndIndex());
		assertEquals("big</b> <i>cat", found.get(0).getOriginalHtml());
		assertTrue(HtmlUtils.listOfTagOccurencesInHtml(html, "big dog").isEmpty());
		// The timeout fails the test rather than letting it hang if an empty search does not end.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertTrue(HtmlUtils.listOfTagOccurencesInHtml(html, "").isEmpty()));
	}
	
	@Test
	public void cutsThroughTheRightPlaceOfTheLastWord() {
		// The match ends with "sat", before "</b>", leaving out the period; untagged, the period
		// stays; with "one" at both ends the cut falls at the last.
		assertEquals("cat <b>sat", HtmlUtils.listOfTagOccurencesInHtml("<p>The cat <b>sat</b>.</p>", "cat sat.").get(0).getOriginalHtml());
		assertEquals("cat sat.", HtmlUtils.listOfTagOccurencesInHtml("<p>The cat sat.</p>", "cat sat.").get(0).getOriginalHtml());
		assertEquals("one by one", HtmlUtils.listOfTagOccurencesInHtml("<p>one by one</p>", "one by one").get(0).getOriginalHtml());
	}
	
	@Test
	public void choosesTheCandidateWhoseSurroundingsFit() {
		TagRecord tag = new TagRecord("b", "cat");
		tag.setPlainTextBeforeTag("thebig");
		tag.setPlainTextAfterTag("satdown");
		HtmlTagRecord far = candidate("xyz", "xyz");
		HtmlTagRecord exactAfter = candidate("other", "satdown");
		HtmlTagRecord longRun = candidate("abig", "satup");
		HtmlTagRecord shortRun = candidate("abig", "xyz");
		
		// A lone candidate is returned even when no letters match.
		assertSame(far, HtmlUtils.findBestMatchForDescriptionInsertion(tag, List.of(far)));
		// An exact match of the after text wins over longRun, which matches three letters on each
		// side.
		assertSame(exactAfter, HtmlUtils.findBestMatchForDescriptionInsertion(tag, List.of(longRun, exactAfter)));
		assertSame(longRun, HtmlUtils.findBestMatchForDescriptionInsertion(tag, List.of(far, shortRun, longRun)));
		// Several candidates whose best matches only "big" before and nothing after give null.
		assertNull(HtmlUtils.findBestMatchForDescriptionInsertion(tag, List.of(far, shortRun)));
		assertNull(HtmlUtils.findBestMatchForDescriptionInsertion(tag, List.of()));
	}
	
	private static HtmlTagRecord candidate(String before, String after) {
		HtmlTagRecord record = new HtmlTagRecord();
		record.setPlainTextBeforeTag(before);
		record.setPlainTextAfterTag(after);
		return record;
	}
}
