package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class SystemFont
{
	/**
	 * Questions, help text and headings.
	 */
	public static Font font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	/**
	 * The landscape message.
	 */
	public static Font font2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	
	/**
	 * Breaks the text at spaces into lines no wider than width. A '\n' ends a line, so two in a
	 * row leave an empty line; a word wider than width stands alone on its line.
	 */
	static String[] splitString(String text, Font font, int width)
	{
		Vector lines = new Vector();
		int start = 0;
		while(start < text.length())
		{
			int end = text.indexOf('\n', start);
			if(end < 0)
				end = text.length();
			String paragraph = text.substring(start, end);
			// "a\n\nb" gives "a", "", "b". A trailing '\n' adds no empty line, and empty text
			// gives no lines at all.
			if(paragraph.length() == 0)
				lines.addElement("");
			
			int lineStart = 0;
			while(lineStart < paragraph.length())
			{
				// The line takes words while they fit; its first word always.
				int lineEnd = -1;
				int wordStart = lineStart;
				while(true)
				{
					int wordEnd = paragraph.indexOf(' ', wordStart);
					if(wordEnd < 0)
						wordEnd = paragraph.length();
					// The lineEnd test lets a line's first word through even when it alone is
					// wider than width.
					if(lineEnd >= 0 && font.stringWidth(paragraph.substring(lineStart, wordEnd)) > width)
						break;
					lineEnd = wordEnd;
					if(wordEnd == paragraph.length())
						break;
					wordStart = wordEnd + 1;
				}
				lines.addElement(paragraph.substring(lineStart, lineEnd));
				lineStart = lineEnd;
				// Spaces at the break are dropped, so no line starts with a space.
				while(lineStart < paragraph.length() && paragraph.charAt(lineStart) == ' ')
					lineStart++;
			}
			// This steps over the '\n' that ended the paragraph.
			start = end + 1;
		}
		
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
	
	/**
	 * The text is split again on every call, so the count always matches what drawText draws for
	 * the same font and width.
	 */
	static int findLines(String text, Font font, int width)
	{
		return splitString(text, font, width).length;
	}
	
	/**
	 * Draws the text broken as splitString breaks it, with g's current font, one line under the
	 * other from y. Anchor 0 sets each line left at x; Graphics.HCENTER centres it between x and
	 * x + width.
	 */
	static void drawText(String text, Graphics g, int x, int y, int width, int anchor)
	{
		Font font = g.getFont();
		String[] lines = splitString(text, font, width);
		for(int i = 0; i < lines.length; i++)
		{
			if(anchor == Graphics.HCENTER)
				g.drawString(lines[i], x + (width >> 1), y + i * font.getHeight(), Graphics.TOP | Graphics.HCENTER);
			else
				g.drawString(lines[i], x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}
}
