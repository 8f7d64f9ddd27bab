/*
 * Reads a whole text file into one string, and writes a string to a file as UTF-8 through Commons
 * IO, closing each stream before returning.
 */
package extraction.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class InputOutputUtils {

	//gets file path and returns its content as a String 
	public static String readFile(String path, Charset encoding) throws IOException
	{
		StringBuilder stringBuilder = new StringBuilder();
		
		List<String> lines;
		try (FileInputStream input = new FileInputStream(path))
		{
			lines = IOUtils.readLines(input, encoding);
		}
		
		// Lines are rejoined with \n, and the trim then drops the last newline along with any
		// whitespace at the file's edges.
		for (String line : lines) stringBuilder.append(line + "\n");
		
		return  stringBuilder.toString().trim();
	}
	
	public static void writeToFile(String path, String content) throws IOException
	{	
		try (FileOutputStream output = new FileOutputStream(path))
		{
			IOUtils.write(content, output, StandardCharsets.UTF_8);
		}
	}
}
