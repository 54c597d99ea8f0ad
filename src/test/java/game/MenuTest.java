/*
 * Drives the main menu and its Options, Help and About screens by keypad and by touch, on one
 * MIDlet started once for the class. Before each test, toMainMenu returns to the main menu, so
 * every test starts on the same screen. Settings changed by one test stay in the shared menu
 * object.
 */
package game;

import static game.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    static MainMenu menu;

    @BeforeClass
    public static void startGame() throws Exception {
        start();
        menu = canvas.menu;
    }

    @Before
    public void backToMenu() throws Exception {
        toMainMenu();
    }

    /** Main menu: 2 and 8 move the highlight over 1..6 without Continue, 5 opens the entry. */
    @Test
    public void keypadMovesHighlightAndOpensEntry() throws Exception {
        // With no game in progress Continue is absent. Moving up from entry 1 therefore wraps to
        // entry 6, and 8 on entry 6 wraps back to 1.
        assertFalse(menu.isContinue);
        while (menu.selectIndex != 1) key(Canvas.KEY_NUM2);
        key(Canvas.KEY_NUM2);
        assertEquals(6, menu.selectIndex);
        key(Canvas.KEY_NUM8);
        assertEquals(1, menu.selectIndex);
        // Two steps down from entry 1 reach entry 3, which 5 opens as Help.
        key(Canvas.KEY_NUM8);
        key(Canvas.KEY_NUM8);
        key(Canvas.KEY_NUM5);
        await("Help", () -> menu.MENU_MODE == menu.HELP);
    }

    /** Press and release on an entry opens it. */
    @Test
    public void touchOpensEntry() throws Exception {
        touch(menu.butAbout);
        await("About", () -> menu.MENU_MODE == menu.ABOUT);
    }

    /** Sound and vibrate toggle by keypad and touch, and are saved and read back. */
    @Test
    public void optionsToggleAndPersist() throws Exception {
        // The starting values are kept so the test holds whichever way earlier runs left the
        // settings saved.
        boolean sound = menu.onoffs, vibrate = menu.onoffv;
        select(2);
        await("Options", () -> menu.MENU_MODE == menu.OPTIONS);
        while (menu.optionIndex != 0) key(Canvas.KEY_NUM8);
        // Option 0 is sound and option 1 is vibrate; 5 toggles the highlighted one.
        key(Canvas.KEY_NUM5);
        assertEquals(!sound, menu.onoffs);
        key(Canvas.KEY_NUM8);
        key(Canvas.KEY_NUM5);
        assertEquals(!vibrate, menu.onoffv);
        // The button touched is chosen by the starting value, and sound must end back at that
        // value.
        touch(sound ? menu.butSoundoff : menu.butSoundon);
        assertEquals(sound, menu.onoffs);

        // What the host's next showNotify reads back is what was saved.
        menu.onoffs = !sound;
        // Both fields are set opposite to what was saved, so the values seen after showNotify
        // prove a read from storage.
        menu.onoffv = vibrate;
        canvas.showNotify();
        assertEquals(sound, menu.onoffs);
        assertEquals(!vibrate, menu.onoffv);

        touch(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        select(2);
        await("Options", () -> menu.MENU_MODE == menu.OPTIONS);
        key(Canvas.KEY_POUND);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }

    /** The help text wrapped to its box; home and # return. */
    @Test
    public void helpShowsTextWrappedToTheBox() throws Exception {
        touch(menu.butHelp);
        await("Help", () -> menu.MENU_MODE == menu.HELP);
        Button area = menu.buttonHelpData;
        // The menu's line count must equal splitString's own breaking of the help text at the box
        // width, and every line must fit in that width.
        String[] lines = SystemFont.splitString(area.name, SystemFont.font1, area.width);
        assertEquals(lines.length, menu.noofline);
        assertTrue(lines.length > 3);
        for (int i = 0; i < lines.length; i++)
            assertTrue(lines[i], SystemFont.font1.stringWidth(lines[i]) <= area.width);

        Image frame = frame();
        boolean text = false;
        // Scans only the box's first line of text for a pixel in the help text colour.
        for (int y = area.y; y < area.y + SystemFont.font1.getHeight(); y++)
            for (int x = area.x; x < area.x + area.width; x++)
                text |= pixel(frame, x, y) == 0x582313;
        assertTrue("help text drawn in the box", text);

        touch(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        touch(menu.butHelp);
        key(Canvas.KEY_POUND);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }

    /** The about picture; home and # return. */
    @Test
    public void aboutShowsPictureAndReturns() throws Exception {
        select(4);
        await("About", () -> menu.MENU_MODE == menu.ABOUT);
        Image logo = menu.imgAboutLogo;
        // The logo is centred on a 240-wide screen with its top at y 55. A 100-wide logo, for
        // example, puts its pixel (5,5) at x 70 + 5 = 75.
        assertEquals(pixel(logo, 5, 5), pixel(frame(), (240 - logo.getWidth() >> 1) + 5, 55));
        key(Canvas.KEY_POUND);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        select(4);
        touch(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }
}
