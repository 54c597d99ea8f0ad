/*
 * Checks how SystemFont wraps text into lines. A newline ends a line, and two newlines in a row
 * leave an empty line. Breaks fall at spaces, so no line is wider than the given pixel width. A
 * word wider than that width gets a line of its own. The host is launched once for the class, and
 * the font is read from SystemFont afterwards.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class SystemFontTest {
    static Font font;

    @BeforeClass
    public static void startHost() throws Exception {
        // Runs once before any test; every width below is measured with the font read after this
        // launch.
        GameHost.launch(GameHost.LARGE_DEVICE);
        font = SystemFont.font1;
    }

    @Test
    public void newlinesEndLinesAndKeepBlankLines() {
        assertArrayEquals(new String[] {"Memorize it.", "", "Press 5."},
                SystemFont.splitString("Memorize it.\n\nPress 5.", font, 230));
        // A trailing newline adds no empty last line, and double spaces stay inside the line
        // untouched.
        assertArrayEquals(new String[] {"* Select  the  Blue  Butterfly."},
                SystemFont.splitString("* Select  the  Blue  Butterfly.\n", font, 230));
    }

    @Test
    public void linesBreakAtSpacesWithinTheWidth() {
        String text = "Select the Medium Yellow Green Butterfly and then the Largest White Orange one";
        // Making the width exactly that of the first four words forces the first line to be
        // exactly those words.
        int width = font.stringWidth("Select the Medium Yellow");
        String[] lines = SystemFont.splitString(text, font, width);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], font.stringWidth(lines[i]) <= width);
            // Rejoining with single spaces must rebuild the text, so each break used up exactly
            // one space and dropped nothing else.
            joined.append(i > 0 ? " " : "").append(lines[i]);
        }
        assertEquals(text, joined.toString());
        assertEquals("Select the Medium Yellow", lines[0]);
        // findLines must count the same number of lines that splitString produces.
        assertEquals(lines.length, SystemFont.findLines(text, font, width));
    }

    @Test
    public void aWordWiderThanTheWidthStandsAlone() {
        // "Butterflies" is wider than "Butterf", so it stands alone unsplit, and the short words
        // beside it do not join its line.
        assertArrayEquals(new String[] {"a", "Butterflies", "b"},
                SystemFont.splitString("a Butterflies b", font, font.stringWidth("Butterf")));
    }
}
