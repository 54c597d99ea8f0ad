package game;

import static org.junit.Assert.fail;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host and drives its canvas as the device does:
 * key presses and releases, pointer presses and releases. Each test class runs in a JVM of its
 * own, so each starts the MIDlet once.
 */
class GameHost {
    static final String LARGE_DEVICE = "org/microemu/device/large/device.xml";
    /**
     * These are the soft-key codes this host gives the canvas.
     */
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    static DisplayableCanvas canvas;

    interface Condition {
        boolean holds();
    }

    /** Starts the MIDlet on the given device and returns once its canvas exists. */
    static DisplayableCanvas launch(String device) throws InterruptedException {
        // The system class loader makes ButterflyRecallMidlet.canvas the same static field this
        // class reads.
        Headless.main(new String[] {"--usesystemclassloader", "--device", device, "game.ButterflyRecallMidlet"});
        await("the canvas", () -> ButterflyRecallMidlet.canvas != null);
        canvas = ButterflyRecallMidlet.canvas;
        return canvas;
    }

    /** Starts the MIDlet on the 240x320 device and waits for the main menu. */
    static DisplayableCanvas start() throws InterruptedException {
        launch(LARGE_DEVICE);
        // This waits through the logo and splash.
        await("the main menu", () -> canvas.GAME_MODE == canvas.MENU && canvas.menu.MENU_MODE == canvas.menu.MAIN_MENU);
        return canvas;
    }

    static void await(String what, Condition condition) throws InterruptedException {
        // Any wait fails after 20 seconds and polls every 5 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(5);
        }
    }

    /** Presses a key, holds it until the game loop has taken it, and releases it. */
    static void key(int keyCode) throws InterruptedException {
        canvas.keyPressed(keyCode);
        // The game loop sets KEY back to 0 when it takes a key. Releasing before then could lose
        // the press.
        await("key " + keyCode + " to be taken", () -> canvas.KEY == 0);
        canvas.keyReleased(keyCode);
    }

    static void touch(int x, int y) {
        // The press and release come at one point, so Button.isReleased sees both inside.
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    static void touch(Button button) {
        // The centre of the button: x 5 and width 64 give 37.
        touch(button.x + button.width / 2, button.y + button.height / 2);
    }

    /** Moves the main menu's highlight down with 8 to the entry and opens it with 5. */
    static void select(int index) throws InterruptedException {
        while (canvas.menu.selectIndex != index) key(Canvas.KEY_NUM8);
        key(Canvas.KEY_NUM5);
    }

    /** Leaves whatever screen is shown for the main menu, by the keys each screen takes. */
    static void toMainMenu() throws InterruptedException {
        // This allows at most ten steps; a screen that takes neither key ends in fail.
        for (int i = 0; i < 10; i++) {
            if (canvas.GAME_MODE == canvas.MENU && canvas.menu.MENU_MODE == canvas.menu.MAIN_MENU) return;
            if (canvas.GAME_MODE == canvas.TOUCH_TO_CONTINUE) {
                // This screen passes on by itself, so the test only waits.
                await("the objective screen", () -> canvas.GAME_MODE != canvas.TOUCH_TO_CONTINUE);
            } else if (canvas.GAME_MODE == canvas.GAME_PLAY && canvas.PLAY_MODE == canvas.INITIAL_MESSAGE) {
                key(LEFT_SOFT);
            } else {
                // Screens take keys only after their first ten ticks.
                await("the screen to take keys", () -> canvas.counter > 10);
                key(Canvas.KEY_POUND);
            }
        }
        fail("the main menu was not reached");
    }

    /** Starts a new game from the main menu and shows objective n's screen. */
    static void showObjective(int n) throws InterruptedException {
        toMainMenu();
        select(1);
        awaitObjectiveScreen(1);
        // The game's own step to the next objective: set the level, then reset the mode.
        canvas.level = n;
        canvas.resetMode(canvas.TOUCH_TO_CONTINUE);
        awaitObjectiveScreen(n);
    }

    static void awaitObjectiveScreen(int n) throws InterruptedException {
        await("objective " + n + "'s screen", () -> canvas.level == n && canvas.GAME_MODE == canvas.GAME_PLAY
                && canvas.PLAY_MODE == canvas.INITIAL_MESSAGE);
    }

    /** Shows objective n and starts play with 5. */
    static void play(int n) throws InterruptedException {
        showObjective(n);
        key(Canvas.KEY_NUM5);
        await("play", () -> canvas.PLAY_MODE == canvas.PLAY_MOVES);
    }

    /** The slot that shows the butterfly the player must pick next. */
    static int answerSlot() {
        for (int j = 0; j < canvas.allDisplayableButterflyXY.length; j++)
            if (canvas.allDisplayableButterflyXY[j].index == canvas.RightButterflyIndex[canvas.checkingOrder]) return j;
        fail("the answer is not shown");
        return -1;
    }

    /** Touches the butterfly in the slot once the host has painted its button there. */
    static void touchSlot(int slot) throws InterruptedException {
        Butterfly shown = canvas.allDisplayableButterflyXY[slot];
        Button card = canvas.buttonbutterfly[slot].buttonCard;
        // Buttons follow their butterflies only when painted. A touch before that would hit the
        // old place.
        await("the butterflies to be painted", () -> card.x == shown.x && card.y == shown.y);
        // This point is 4 pixels in from the card's corner, so it lies inside the card and off its
        // edge.
        touch(shown.x + 4, shown.y + 4);
    }

    /** Paints one frame as the host would and returns it. */
    static Image frame() {
        // The frame is painted into an offscreen image, so its pixels can be read.
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(image.getGraphics());
        return image;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops alpha, so colours compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }
}
