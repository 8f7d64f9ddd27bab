/*
 * Writes text with Windows line ends and blank edges to a JUnit temporary folder, then reads it
 * back expecting "\n" line ends and the surrounding whitespace trimmed, including the space after
 * "second".
 */
package extraction.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class InputOutputUtilsTest
{
	@Test
	public void writesThenReadsWithUnixLineEndsTrimmed(@TempDir Path folder) throws Exception {
		String path = folder.resolve("text.txt").toString();
		InputOutputUtils.writeToFile(path, "  \r\nfirst\r\nsecond \r\n\r\n");
		
		assertEquals("first\nsecond", InputOutputUtils.readFile(path, StandardCharsets.UTF_8));
	}
}
