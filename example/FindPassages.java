import extraction.model.HtmlTagRecord;
import extraction.model.TagRecord;
import extraction.util.HtmlUtils;
import extraction.util.InputOutputUtils;

import java.nio.charset.StandardCharsets;

/**
 * Finds where each passage marked in a document stands in the HTML page it came from, prints a
 * line for each and writes the lines to a file. Arguments: the document file, the HTML file, the
 * tag name and the output file.
 */
public class FindPassages
{
	public static void main(String[] args) throws Exception
	{
		String doc = InputOutputUtils.readFile(args[0], StandardCharsets.UTF_8);
		String html = InputOutputUtils.readFile(args[1], StandardCharsets.UTF_8);
		StringBuilder lines = new StringBuilder();
		
		for (TagRecord record : HtmlUtils.collectDocumentTags(doc, args[2]))
		{
			HtmlTagRecord place = HtmlUtils.findBestMatchForDescriptionInsertion(record, HtmlUtils.listOfTagOccurencesInHtml(html, record.getText()));
			String line = record.getText() + " | occurrence " + record.getOccurrence() + " | index " + record.getIndex() + " | "
					+ (place == null ? "not found" : place.getStartIndex() + "-" + place.getEndIndex() + " " + place.getOriginalHtml());
			System.out.println(line);
			lines.append(line).append("\n");
		}
		
		InputOutputUtils.writeToFile(args[3], lines.toString());
	}
}
