/*
 * Checks that choosing the main menu's Exit entry saves the current settings before the MIDlet
 * ends.
 */
package game;

import static game.GameHost.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    /** Exit saves the settings and ends the MIDlet. */
    @Test
    public void exitSavesSettingsAndEndsTheMidlet() throws Exception {
        start();
        assertTrue(canvas.menu.onoffv);
        canvas.menu.onoffv = false;
        select(5);
        await("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof ButterflyRecallMidlet));
        // Set back to true so that the false read next can only come from the saved settings.
        canvas.menu.onoffv = true;
        canvas.menu.readSettings();
        assertFalse(canvas.menu.onoffv);
    }
}
