/*
 * Watches the start-up screens frame by frame. The logo on white shows while counter is below 40,
 * the splash picture up to 60, and then the main menu. A frame is judged only if counter and menu
 * mode did not change while it was painted, so no frame drawn across a change is checked.
 */
package game;

import static game.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {
    /**
     * Colours sampled from the logo and splash pictures at the points checked below.
     */
    static final int LOGO = 0x2E7D32;
    static final int SPLASH = 0xB3E5FC;

    /** The logo on white, then the splash picture, then after 60 ticks the main menu. */
    @Test
    public void startShowsLogoThenSplashThenMenu() throws Exception {
        launch(LARGE_DEVICE);
        await("the canvas to be shown", () -> canvas.isShown());
        boolean sawLogo = false, sawSplash = false;
        // Paints frames as fast as it can until the menu leaves splash mode.
        while (canvas.menu.MENU_MODE == canvas.menu.SPLASH) {
            int before = canvas.counter;
            javax.microedition.lcdui.Image frame;
            try {
                frame = frame();
            } catch (NullPointerException e) {
                continue; // the menu swaps its background picture as the splash ends
            }
            if (canvas.counter != before || canvas.menu.MENU_MODE != canvas.menu.SPLASH) continue;
            if (before < 40) {
                assertEquals(0xFFFFFF, pixel(frame, 2, 2));
                assertEquals(LOGO, pixel(frame, 45, 125));
                sawLogo = true;
            } else if (before <= 60) {
                assertEquals(SPLASH, pixel(frame, 120, 20));
                sawSplash = true;
            }
        }
        assertTrue(sawLogo && sawSplash);
        assertTrue(canvas.counter > 60);
        assertEquals(canvas.menu.MAIN_MENU, canvas.menu.MENU_MODE);
        // The MIDlet is still the current one once the splash has ended.
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof ButterflyRecallMidlet);
    }
}
