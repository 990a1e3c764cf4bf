/*
 * Drives the Main MIDlet through the Emulator helper. Each test starts it fresh, checks the
 * welcome form with Start and Exit, then presses commands and reads form items by index. During a
 * round, item 0 is the input field and item 1 is the word; after the timed round the form grows to
 * five result lines, which waitForResult polls for.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class MainTest {
    private static final String WELCOME = "Welcome to TypeQuest\nWritting Speed Tester";

    @Before
    public void start() throws InterruptedException {
        Emulator.start("Main");
        assertEquals(WELCOME, Emulator.text(0));
        assertEquals("Start Exit", Emulator.commands());
    }

    @Test
    public void startShowsAWordFromTheListAndTheInputField() {
        Emulator.press("Start");
        InputStream list = getClass().getResourceAsStream("/words.txt");
        // Reads the whole resource as one string, since \A matches only at the input start, and
        // splits on CRLF so entries compare equal to the trimmed shown word.
        List words = Arrays.asList(new Scanner(list, "UTF-8").useDelimiter("\\A").next().split("\r\n"));
        assertEquals("", Emulator.text(0));
        assertTrue(words.contains(shownWord()));
        assertEquals("Insert", Emulator.commands());
    }

    // two rounds of a minute each, and Back 7 seconds after the first
    @Test(timeout = 180000)
    public void roundCountsMatchedWordsAndBackStartsAFreshRound() throws InterruptedException {
        // Timing starts before Start, so the asserted 59.9 to 65 second window covers the minute
        // round plus the presses.
        long begin = System.currentTimeMillis();
        Emulator.press("Start");
        String first = shownWord();
        // The test expects this uppercase entry and the exact second word to count as 2 matches,
        // while zzz and the empty Insert do not.
        Emulator.type(first.toUpperCase());
        Emulator.press("Insert");
        String second = shownWord();
        assertNotEquals(first, second);
        Emulator.type(second);
        Emulator.press("Insert");
        Emulator.type("zzz");
        Emulator.press("Insert");
        Emulator.press("Insert");
        // For example, cat and dog give 6 characters, so the asserted lines read 0.1 characters
        // per second and a score of 206.
        int characters = first.length() + second.length();

        waitForResult();
        long round = System.currentTimeMillis() - begin;
        assertTrue("round took " + round + " ms", round >= 59900 && round < 65000);
        assertEquals("", Emulator.commands());
        assertEquals("Total words: 2/5", Emulator.text(0));
        assertEquals("Total characters: " + characters, Emulator.text(1));
        assertEquals("You can type " + (characters / 60.0) + " character(s)/second", Emulator.text(2));
        assertEquals("You can type " + (characters / 130.0 / 60.0) + " sms(s)/second", Emulator.text(3));
        assertEquals("Your score is " + (200 + characters), Emulator.text(4));

        while (!Emulator.commands().equals("Back")) {
            Thread.sleep(100);
        }
        Emulator.press("Back");
        assertEquals(WELCOME, Emulator.text(0));
        assertEquals("Start Exit", Emulator.commands());
        Emulator.press("Start");
        waitForResult();
        // With no Insert pressed, the second round must report 0/1 and a score of 0, so nothing
        // carries over from the first round.
        assertEquals("Total words: 0/1", Emulator.text(0));
        assertEquals("Your score is 0", Emulator.text(4));
    }

    // the window pauses the MIDlet when it is minimized and starts it again when it is restored
    @Test
    public void pauseAndResumeKeepTheRound() throws Exception {
        Emulator.press("Start");
        String word = shownWord();
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        // the emulator shows a screen that startApp sets on its own event thread
        Thread.sleep(1000);
        assertEquals("Insert", Emulator.commands());
        assertEquals(word, shownWord());
    }

    @Test
    public void exitDestroysTheMidlet() {
        Emulator.press("Exit");
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    // the word on screen as a user reads it, without the line break's carriage return
    private static String shownWord() {
        return Emulator.text(1).trim();
    }

    /**
     * Waits until all five result lines at indices 0 to 4 exist; only the calling test's timeout
     * bounds this loop.
     */
    private static void waitForResult() throws InterruptedException {
        while (Emulator.form().size() < 5) {
            Thread.sleep(100);
        }
    }
}
