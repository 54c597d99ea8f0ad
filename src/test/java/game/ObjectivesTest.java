/*
 * Checks each of the 14 objectives' rules. Most tests build an objective many times with arrange
 * while the game sits in the menu, then inspect the answers, the butterflies shown and the
 * question text. Butterfly indices are read as colour index % 12 and size index / 12. The last
 * three tests instead play objectives 8, 11 and 13 with GameHost's keys and touches and wait on
 * the game loop.
 */
package game;

import static game.GameHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The 14 objectives' own rules. */
public class ObjectivesTest {
    /**
     * Each objective is rebuilt this many times because its answers and placement are chosen at
     * random.
     */
    static final int ROUNDS = 30;
    /**
     * The play area's colour, which objective 8's answer must show while the cursor is elsewhere.
     */
    static final int BACKGROUND = 0x8C8C8C;

    @BeforeClass
    public static void startGame() throws Exception {
        start();
        showObjective(1); // New Game loads the butterflies
    }

    @Before
    public void backToMenu() throws Exception {
        toMainMenu();
    }

    /** Builds objective n as resetMode does; in the menu the game loop leaves it alone. */
    static void arrange(int n) {
        // Fails if a previous test left the game anywhere but the menu.
        assertEquals(canvas.MENU, canvas.GAME_MODE);
        canvas.level = n;
        // The order matters: set the level, reset it, choose answers, positions and wrong
        // butterflies, then apply the random transforms.
        canvas.resetLevel();
        canvas.getIndexofAnswerFrom36ButterflyAndXYAndGetExtraWrongButterfly();
        canvas.setRandomTransform();
    }

    static String question() {
        // Joins all question lines with spaces, so a phrase split across lines can still be found
        // whole.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < canvas.splitedQuestions.length; i++)
            for (int j = 0; j < canvas.splitedQuestions[i].length; j++)
                text.append(canvas.splitedQuestions[i][j]).append(' ');
        return text.toString();
    }

    /**
     * By these two methods, index 29 is colour 5 (29 % 12) and size 2 (29 / 12).
     */
    static int colour(int index) {
        return index % 12;
    }

    static int size(int index) {
        return index / 12;
    }

    @Test
    public void everyObjectiveShowsItsAnswersAndNoWrongOneLikeThem() {
        for (int n = 1; n <= 14; n++)
            for (int round = 0; round < ROUNDS; round++) {
                arrange(n);
                Butterfly[] shown = canvas.allDisplayableButterflyXY;
                // Objective 12 shows four butterflies, 13 shows three, and every other objective
                // shows six.
                assertEquals("objective " + n, n == 12 ? 4 : n == 13 ? 3 : 6, shown.length);
                int answers = 0;
                for (int j = 0; j < shown.length; j++) {
                    boolean isAnswer = false;
                    for (int k = 0; k < canvas.RightButterflyIndex.length; k++)
                        isAnswer |= shown[j].index == canvas.RightButterflyIndex[k];
                    // type 1 must mark exactly the slots whose index is among RightButterflyIndex.
                    assertEquals("objective " + n + " slot " + j, shown[j].type == 1, isAnswer);
                    if (isAnswer) answers++;
                    // Each 72-pixel card must fit within 240 wide and end by y 290, and no two
                    // slots may share a position.
                    assertTrue(shown[j].x >= 0 && shown[j].x + 72 <= 240 && shown[j].y + 72 <= 290);
                    for (int k = 0; k < j; k++)
                        assertFalse(shown[j].x == shown[k].x && shown[j].y == shown[k].y);
                }
                assertEquals(canvas.RightButterflyIndex.length, answers);
                // Each question line must fit in 210 pixels of the question font.
                for (int i = 0; i < canvas.splitedQuestions.length; i++)
                    for (int j = 0; j < canvas.splitedQuestions[i].length; j++)
                        assertTrue(SystemFont.font1.stringWidth(canvas.splitedQuestions[i][j]) <= 210);
            }
    }

    @Test
    public void colourObjectivesAskTheirColourRanges() {
        // Answer colour ranges for objectives 1 to 4: all twelve, the first six, the last six, and
        // the first six again for the odd-colour question.
        int[][] ranges = {{0, 11}, {0, 5}, {6, 11}, {0, 5}};
        for (int n = 1; n <= 4; n++)
            for (int round = 0; round < ROUNDS; round++) {
                arrange(n);
                int[] answers = canvas.RightButterflyIndex;
                for (int i = 0; i < answers.length; i++) {
                    assertTrue(colour(answers[i]) >= ranges[n - 1][0] && colour(answers[i]) <= ranges[n - 1][1]);
                    for (int k = 0; k < i; k++) assertNotEquals(colour(answers[k]), colour(answers[i]));
                    // Objectives 1 to 3 name each answer's colour in the question; objective 4
                    // asks for the odd colour instead.
                    if (n < 4) assertTrue(question().indexOf(canvas.typeofColorNames[colour(answers[i])]) >= 0);
                }
                if (n == 4) {
                    assertTrue(question().indexOf("odd colour") >= 0);
                    // In objective 4 every wrong butterfly has a colour from 6 to 11, so the
                    // answers stand out by lying below that range.
                    for (int j = 0; j < 6; j++)
                        if (canvas.allDisplayableButterflyXY[j].type == 2)
                            assertTrue(colour(canvas.allDisplayableButterflyXY[j].index) >= 6);
                }
            }
    }

    @Test
    public void betweenObjectiveNamesTheNeighboursOfItsAnswer() {
        for (int round = 0; round < ROUNDS; round++) {
            arrange(5);
            int slot = answerSlot();
            // The answer sits in slot 2 or 3, with neighbours two slots before and after it in the
            // same column, one above and one below.
            assertTrue(slot == 2 || slot == 3);
            Butterfly[] shown = canvas.allDisplayableButterflyXY;
            assertEquals(shown[slot].x, shown[slot - 2].x);
            assertEquals(shown[slot].x, shown[slot + 2].x);
            assertTrue(shown[slot - 2].y < shown[slot].y && shown[slot].y < shown[slot + 2].y);
            // The question names the neighbours' colours, the upper one first.
            assertTrue(question().indexOf("inbetween the " + canvas.typeofColorNames[colour(shown[slot - 2].index)]
                    + " and " + canvas.typeofColorNames[colour(shown[slot + 2].index)]) >= 0);
        }
    }

    @Test
    public void sizeObjectivesAskTheirSizes() {
        // Objectives with size questions; the question must name each answer's size.
        int[] objectives = {6, 7, 9, 10, 14};
        for (int o = 0; o < objectives.length; o++)
            for (int round = 0; round < ROUNDS; round++) {
                arrange(objectives[o]);
                int[] answers = canvas.RightButterflyIndex;
                String question = question();
                for (int i = 0; i < answers.length; i++) {
                    for (int k = 0; k < i; k++) {
                        assertNotEquals(answers[k], answers[i]);
                        // Objective 9 also needs its answers to differ in size.
                        if (objectives[o] == 9) assertNotEquals(size(answers[k]), size(answers[i]));
                    }
                    assertTrue(question.indexOf(canvas.typeofSizeNames[size(answers[i])]) >= 0);
                }
                if (objectives[o] == 7) {
                    // Objective 7's first answer is size 0 and its second size 2; with
                    // questionType 0 the two also share a colour.
                    assertEquals(0, size(answers[0]));
                    assertEquals(2, size(answers[1]));
                    if (canvas.questionType == 0) assertEquals(colour(answers[0]), colour(answers[1]));
                }
                // Objectives 10 and 14 list three answers going down from size 2 to size 0.
                if (objectives[o] == 10 || objectives[o] == 14)
                    for (int i = 0; i < 3; i++) assertEquals(2 - i, size(answers[i]));
            }
    }

    /** Objective 6 whose three answers are one colour at all three sizes still gets placed. */
    @Test
    public void sizeAndColourObjectiveWithOneColourAtAllSizes() throws Exception {
        canvas.rand = new Random(14); // its first three questions: one colour, sizes 1, 0 and 2
        // Placing runs on its own daemon thread, so a hang fails the assertion after 5 seconds
        // instead of blocking the run.
        Thread placing = new Thread(() -> arrange(6));
        placing.setDaemon(true);
        placing.start();
        placing.join(5000);
        // Restores an unseeded generator so later tests do not replay the seeded sequence.
        canvas.rand = new Random();
        assertFalse("placing objective 6 hangs", placing.isAlive());
        int[] answers = canvas.RightButterflyIndex;
        assertTrue(colour(answers[0]) == colour(answers[1]) && colour(answers[1]) == colour(answers[2]));
        int wrong = 0;
        for (int j = 0; j < 6; j++)
            if (canvas.allDisplayableButterflyXY[j].type == 2) wrong++;
        // Even with three answers of one colour, three wrong butterflies still fill the other
        // slots.
        assertEquals(3, wrong);
    }

    /** Objective 8: the answer shows only under the cursor; 5 or a touch on it picks it. */
    @Test
    public void invisibleButterflyShowsOnlyUnderTheCursor() throws Exception {
        play(8);
        int slot = answerSlot();
        Butterfly answer = canvas.allDisplayableButterflyXY[slot];
        // The cursor starts off the answer, so the answer's slot must show only background.
        assertNotEquals(slot, canvas.cardIndex);
        assertEquals(BACKGROUND, pixel(frame(), answer.x + 5, answer.y + 5));
        while (canvas.cardIndex != slot) key(Canvas.KEY_NUM6);
        // Once 6 has moved the cursor onto the slot, the butterfly must be drawn there.
        assertNotEquals(BACKGROUND, pixel(frame(), answer.x + 5, answer.y + 5));
        key(Canvas.KEY_NUM5);
        // A right pick moves on to objective 9's screen.
        awaitObjectiveScreen(9);

        // The second round picks the answer by touch without moving the cursor.
        play(8);
        touchSlot(answerSlot());
        awaitObjectiveScreen(9);
    }

    /** Objective 11: one butterfly picked five times while it jumps to another place. */
    @Test
    public void jumpingButterflyMustBePickedFiveTimes() throws Exception {
        showObjective(11);
        // The count of 5 is set by the objective screen itself, so 5 is pressed only after the
        // count appears.
        await("the objective screen to set the count", () -> canvas.noOfQuestions == 5);
        key(Canvas.KEY_NUM5);
        for (int pick = 1; pick <= 5; pick++) {
            int slot = answerSlot();
            touchSlot(slot);
            if (pick < 5) {
                assertEquals(11, canvas.level);
                assertEquals(5 - pick, canvas.noOfQuestions);
                // Each right pick before the fifth keeps level 11, lowers the remaining count by
                // one and moves the answer to a different slot.
                assertNotEquals(slot, answerSlot());
            }
        }
        awaitObjectiveScreen(12);
    }

    /** Objective 13: its three butterflies swap places while it is played. */
    @Test
    public void butterfliesSwapPlaces() throws Exception {
        play(13);
        Butterfly[] shown = canvas.allDisplayableButterflyXY;
        // Indices before the swap. The same three must remain afterwards, checked by their sum,
        // and the touch buttons must follow the new order.
        int[] before = {shown[0].index, shown[1].index, shown[2].index};
        await("a swap", () -> shown[0].index != before[0] || shown[1].index != before[1]);
        await("the same three", () -> before[0] + before[1] + before[2] == shown[0].index + shown[1].index + shown[2].index);
        await("the buttons to follow", () -> canvas.buttonbutterfly[0].index == shown[0].index
                && canvas.buttonbutterfly[1].index == shown[1].index);
    }
}
