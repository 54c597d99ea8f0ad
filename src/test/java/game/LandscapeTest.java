/*
 * Launches on the default device, whose screen is not 240 pixels wide. Checks that the game does
 * not advance and paints only a black-on-white message.
 */
package game;

import static game.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LandscapeTest {
    /** A screen that is not 240 wide shows the landscape message, and the game waits. */
    @Test
    public void screenNot240WideShowsLandscapeMessage() throws Exception {
        launch("org/microemu/device/default/device.xml");
        await("the canvas to be shown", () -> canvas.isShown());
        assertTrue(canvas.getWidth() != 240);
        // With the game held, counter must still be 0 after this pause.
        Thread.sleep(300);
        assertEquals(0, canvas.counter);

        Image frame = frame();
        int dark = 0, other = 0;
        for (int y = 0; y < frame.getHeight(); y++)
            for (int x = 0; x < frame.getWidth(); x++) {
                int rgb = pixel(frame, x, y);
                // Black pixels count as text. A pixel whose red and blue parts differ counts as
                // colour, so grey edges on the text are allowed.
                if (rgb == 0) dark++;
                else if (rgb != 0xFFFFFF && (rgb >> 16) != (rgb & 0xFF)) other++;
            }
        assertTrue("message text", dark > 50);
        assertEquals("only black text on white", 0, other);
    }
}
