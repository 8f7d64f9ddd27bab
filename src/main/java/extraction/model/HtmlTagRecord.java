/*
 * Holds one place where a plain text was found in an HTML string: its start and end offsets, the
 * matched HTML, and the letters-only text on either side. Matching code compares those side texts
 * to choose among several hits.
 */
package extraction.model;

public class HtmlTagRecord
{
	@Override
	public String toString() {
		// The label reads TagRecordMeta, and the before and after texts are left out.
		return "TagRecordMeta [startIndex=" + startIndex + ", endIndex=" + endIndex + ", originalHtml=" + originalHtml + "]";
	}

	/**
	 * -1 means not yet set; the end offset is exclusive, start plus the matched HTML's length.
	 */
	private int startIndex = -1;
	private int endIndex = -1;
	private String originalHtml = null;
	private String plainTextBeforeTag;
	private String plainTextAfterTag;
	
	public int getStartIndex() {
		return startIndex;
	}
	
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	
	public int getEndIndex() {
		return endIndex;
	}
	
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	
	public String getOriginalHtml() {
		return originalHtml;
	}
	
	public void setOriginalHtml(String originalHtml) {
		this.originalHtml = originalHtml;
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
