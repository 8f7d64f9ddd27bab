package extraction.model;

/**
 * One tag found in the marked document: its name, its text, where it stands in the document's
 * plain text and the letters-only text before and after it.
 */
public class TagRecord
{
	private String tagName;
	private String text;
	private int occurrence;
	private int index;
	private String plainTextBeforeTag;
	private String plainTextAfterTag;
	
	public TagRecord(String tagName, String text) {
		this.tagName = tagName;
		this.text = text;
	}
	
	public String getTagName() {
		return tagName;
	}
	
	public String getText() {
		return text;
	}
	
	public int getOccurrence() {
		return occurrence;
	}
	
	public void setOccurrence(int occurrence) {
		this.occurrence = occurrence;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	public String getPlainTextBeforeTag() {
		return plainTextBeforeTag;
	}

	public void setPlainTextBeforeTag(String plainTextBeforeTag) {
		this.plainTextBeforeTag = plainTextBeforeTag;
	}

	public String getPlainTextAfterTag() {
		return plainTextAfterTag;
	}

	public void setPlainTextAfterTag(String plainTextAfterTag) {
		this.plainTextAfterTag = plainTextAfterTag;
	}
}
