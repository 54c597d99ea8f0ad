/*
 * Plays the game through its screens. It covers starting a new game, right and wrong picks, time
 * running out, finishing objective 14, leaving for the menu and coming back, and being hidden by
 * another displayable. All tests share one MIDlet started once for the class. Each reaches its
 * objective through toMainMenu, showObjective or play, all of which return to the main menu first.
 */
package game;

import static game.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    /** New Game shows objective 1's screen with its question; Play starts play. */
    @Test
    public void newGameShowsObjectiveAndPlayStarts() throws Exception {
        toMainMenu();
        select(1);
        awaitObjectiveScreen(1);
        // The first question's first line must both ask to Select and contain questions[0][0].
        String colour = canvas.questions[0][0];
        assertTrue(canvas.splitedQuestions[0][0].indexOf("Select") >= 0);
        assertTrue(canvas.splitedQuestions[0][0].indexOf(colour) >= 0);
        // A touch before the screen is painted could miss the Play button. buttonHome reaching x 5
        // is taken as the sign that painting has happened.
        await("the Play button painted", () -> canvas.buttonHome.x == 5);
        touch(canvas.buttonPlay);
        assertEquals(canvas.PLAY_MOVES, canvas.PLAY_MODE);
    }

    /** Right picks by keypad, in order, lead to the next objective's screen. */
    @Test
    public void rightPicksByKeypadLeadToNextObjective() throws Exception {
        showObjective(2);
        // The right soft key starts play from the objective screen.
        key(RIGHT_SOFT);
        assertEquals(canvas.PLAY_MOVES, canvas.PLAY_MODE);
        for (int pick = 0; pick < 2; pick++) {
            int slot = answerSlot();
            while (canvas.cardIndex != slot) key(Canvas.KEY_NUM6);
            // Picks must come in order. checkingOrder counts the right picks made, and answerSlot
            // finds the next one from it.
            key(Canvas.KEY_NUM5);
            assertEquals(pick + 1, canvas.checkingOrder);
        }
        awaitObjectiveScreen(3);
    }

    /** A wrong pick plays the sound, shows Wrong and sends play back to objective 6. */
    @Test
    public void wrongPickShowsWrongAndReplaysFromGroupStart() throws Exception {
        // Sound must be on for the wrong sound to play.
        assertTrue(canvas.menu.onoffs);
        int soundsBefore = TestMixerProvider.clipsStarted;
        play(7);
        int wrong = 0;
        while (canvas.allDisplayableButterflyXY[wrong].type != 2) wrong++;
        // type 2 marks a wrong butterfly; the first such slot is touched.
        touchSlot(wrong);
        assertEquals(canvas.SHOW_RESULT, canvas.PLAY_MODE);
        assertFalse(canvas.isRight);
        // A wrong pick in objective 7 sets the level back to 6, so the replay starts there.
        assertEquals(6, canvas.level);
        // clipsStarted is compared with its value before play, so any clip started since then
        // counts.
        assertTrue("the wrong sound reached the host's player", TestMixerProvider.clipsStarted > soundsBefore);

        // Try again ignores input until counter passes 10.
        await("Try again to take touches", () -> canvas.counter > 10);
        touch(canvas.buttonTryagain);
        awaitObjectiveScreen(6);
    }

    /** The time bar running out shows Times up; 5 on the focused Try again replays. */
    @Test
    public void timeRunningOutShowsTimesUp() throws Exception {
        // Objective 5 is left unplayed so its time bar runs out.
        play(5);
        await("the time to run out", () -> canvas.PLAY_MODE == canvas.SHOW_RESULT);
        // Times up leaves isRight true, sets the level back to 1, and leaves the red bar's clip at
        // least as wide as the bar.
        assertTrue(canvas.isRight);
        assertEquals(1, canvas.level);
        assertTrue(canvas.timebarClip >= canvas.imgRedBar.getWidth());
        await("Try again to take keys", () -> canvas.counter > 10);
        key(Canvas.KEY_NUM5);
        awaitObjectiveScreen(1);
    }

    /** Plays objective 14 by touch and waits until the congratulations take input. */
    static void finishObjective14() throws InterruptedException {
        play(14);
        for (int pick = 0; pick < 3; pick++) touchSlot(answerSlot());
        // Game mode 4 is the congratulations screen.
        await("the congratulations", () -> canvas.GAME_MODE == 4);
        await("its buttons to take input", () -> canvas.counter > 10);
    }

    /** After objective 14 the congratulations; Play Again and Menu. */
    @Test
    public void finishingObjective14ShowsCongratulations() throws Exception {
        finishObjective14();
        touch(canvas.buttonPlayAgain);
        awaitObjectiveScreen(1);

        finishObjective14();
        // When the highlight is on entry 0, 8 moves it off first, so 5 opens the Menu entry.
        if (canvas.completedIndex == 0) key(Canvas.KEY_NUM8);
        key(Canvas.KEY_NUM5);
        assertEquals(canvas.MENU, canvas.GAME_MODE);
        // After a finished game the menu offers no Continue.
        assertFalse(canvas.menu.isContinue);
    }

    /** # or home during play leave for the menu with Continue, which resumes play. */
    @Test
    public void leaveAndContinueResumesPlay() throws Exception {
        play(9);
        // The cursor is moved to slot 1 before leaving, so resuming can be checked to keep it
        // there.
        key(Canvas.KEY_NUM6);
        key(Canvas.KEY_POUND);
        assertEquals(canvas.MENU, canvas.GAME_MODE);
        assertTrue(canvas.menu.isContinue);
        // Continue sits at entry 0. 2 from there wraps to 6, and 8 from 6 wraps back to 0, which 5
        // resumes.
        assertEquals(0, canvas.menu.selectIndex);
        key(Canvas.KEY_NUM2);
        assertEquals(6, canvas.menu.selectIndex);
        key(Canvas.KEY_NUM8);
        key(Canvas.KEY_NUM5);
        assertEquals(canvas.GAME_PLAY, canvas.GAME_MODE);
        assertEquals(canvas.PLAY_MOVES, canvas.PLAY_MODE);
        assertEquals(9, canvas.level);
        assertEquals(1, canvas.cardIndex);

        // During play buttonHome sits at 240 - 69 = 171, which shows the play screen has been
        // painted.
        await("the home button painted for play", () -> canvas.buttonHome.x == 240 - 69);
        touch(canvas.buttonHome);
        assertEquals(canvas.MENU, canvas.GAME_MODE);
        touch(canvas.menu.butContinue);
        assertEquals(canvas.PLAY_MOVES, canvas.PLAY_MODE);
        assertEquals(9, canvas.level);
    }

    /** Hidden during play it saves, mutes and goes to the menu; shown, it reads back. */
    @Test
    public void hiddenDuringPlayGoesToMenuAndShownReadsSettingsBack() throws Exception {
        play(9);
        assertTrue(canvas.menu.onoffs);
        // Showing another displayable hides the canvas, as an incoming call would.
        canvas.midlet.dis.setCurrent(new Form("Call"));
        await("the menu", () -> canvas.GAME_MODE == canvas.MENU);
        assertTrue(canvas.menu.isContinue);
        // Sound ends off after hiding, so onoffs turning true again shows that showing the canvas
        // read the saved settings back.
        assertFalse(canvas.menu.onoffs);
        canvas.midlet.dis.setCurrent(canvas);
        await("the settings read back", () -> canvas.menu.onoffs);
    }

    /** Keys 2, 4, 6, 8 wrap over the butterflies shown: six, four (objective 12), three (13). */
    @Test
    public void keypadCursorStaysOnShownButterflies() throws Exception {
        // Expected cursor slots after each press of 8 or 2, starting from slot 0. In objective 9,
        // for example, 8 moves from 0 to 2 to 4 and then wraps back to 0.
        int[][] downs = {{2, 4, 0}, {2, 0}, {2, 1, 0}};
        int[][] ups = {{4, 2, 0}, {2, 0}, {1, 2, 0}};
        int[] objectives = {9, 12, 13};
        for (int o = 0; o < objectives.length; o++) {
            play(objectives[o]);
            int shown = canvas.allDisplayableButterflyXY.length;
            assertEquals(0, canvas.cardIndex);
            for (int i = 0; i < downs[o].length; i++) {
                key(Canvas.KEY_NUM8);
                assertEquals(downs[o][i], canvas.cardIndex);
            }
            for (int i = 0; i < ups[o].length; i++) {
                key(Canvas.KEY_NUM2);
                assertEquals(ups[o][i], canvas.cardIndex);
            }
            // 4 from slot 0 wraps to the last slot shown, and 6 from there wraps back to 0.
            key(Canvas.KEY_NUM4);
            assertEquals(shown - 1, canvas.cardIndex);
            key(Canvas.KEY_NUM6);
            assertEquals(0, canvas.cardIndex);
            assertEquals(canvas.PLAY_MOVES, canvas.PLAY_MODE);
            key(Canvas.KEY_NUM2);
            key(Canvas.KEY_NUM5);
            // The slot reached need not hold the answer, so any outcome of the pick is accepted: a
            // counted right pick, a result screen or another objective.
            assertTrue("5 picks the butterfly", canvas.checkingOrder == 1 || canvas.PLAY_MODE == canvas.SHOW_RESULT
                    || canvas.level != objectives[o]);
        }
    }
}
