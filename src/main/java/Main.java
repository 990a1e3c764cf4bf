/*
 * Runs a one-minute typing test. startApp loads the lines of words.txt once and shows a welcome
 * form. Start shows a random entry with an input field, and each Insert checks the typed text and
 * draws a new entry. A one-shot timer task ends the round after 60 seconds, shows the totals and
 * score, and adds Back 7 seconds later. Back resets the counters and the timer through init, so
 * the command handler and the timer thread share the counters, the index and the timer.
 */
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

//the main class of my application
public class Main extends MIDlet implements CommandListener {
    /**
     * counter counts entries answered, match counts correct ones, index is the entry on screen and
     * charCount sums the lengths of correct entries; init sets all four to zero.
     */
    private int counter, match, index, charCount;
    private Command start, exit;
    Command back;
    private Command insert;
    Form main;
    private Random rand = new Random();
    private TextField text = new TextField("input", null, 20, 0);
    /**
     * init replaces this on every round because WritingTimer cancels it, and a cancelled Timer
     * cannot schedule again.
     */
    private Timer timer;
    private Vector words = new Vector();

    public void startApp() {
        // startApp runs again when the app resumes, and the form, the words and the round stay.
        if (main != null) {
            return;
        }
        main = new Form("Writing Test");
        main.setCommandListener(this);
        start = new Command("Start", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 1);
        back = new Command("Back", Command.BACK, 1);
        insert = new Command("Insert", Command.OK, 1);

        loadWords();
        init();
        Display.getDisplay(this).setCurrent(main);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    //handle command
    public void commandAction(Command cmd, Displayable display) {
        if (cmd == start) {
            text.setString("");
            main.deleteAll();
            main.removeCommand(start);
            main.removeCommand(exit);
            main.addCommand(insert);
            update();
            // One test round lasts 60000 ms, which is 60 seconds, and then the result screen
            // appears.
            timer.schedule(new WritingTimer(this), 60000);
        }
        else if (cmd == exit) {
            destroyApp(false);
        }
        else if (cmd == back) {
            main.removeCommand(back);
            init();
        }
        else {
            // Insert lands here, and a wrong answer still counts; a case-insensitive match adds
            // one to match and the entry's length to charCount, so typing HOUSE for house adds 5.
            counter++;
            String source = (String) words.elementAt(index);
            // every entry but the last still ends with the character before the line break
            source = (index != words.size() - 1 ? source.substring(0, source.length() - 1) : source);
            if (source.equalsIgnoreCase(text.getString())) {
                match++;
                charCount += source.length();
            }
            update();
        }
    }

    private void loadWords() {
        // Lines are split on character 10 only and built one character at a time; a read error
        // prints its trace and keeps the entries read so far.
        InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("words.txt"));
        String word = "";
        int character = 0;
        try {
            while ((character = reader.read()) != -1) {
                if (character == 10) {
                    words.addElement(word);
                    word = "";
                }
                else {
                    word = word + (char) character;
                }
            }
            // The text after the last line break becomes the final entry, so a file ending in a
            // line break adds an empty one.
            words.addElement(word);
            words.trimToSize();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // this also closes the resource stream under the reader
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void init() {
        timer = new Timer();
        charCount = index = match = counter = 0;
        //open main form
        main.deleteAll();
        main.append("Welcome to TypeQuest\nWritting Speed Tester");
        main.addCommand(start);
        main.addCommand(exit);
        Runtime.getRuntime().gc();
    }

    private void getResult() {
        // Counts the entry still on screen when time ran out, so 8 answers give a total of 9.
        counter++;
        // Each correct entry is worth 100 plus its length, so 5 entries with 30 characters score
        // 530.
        int result = (match * 100) + charCount;
        this.main.deleteAll();
        this.main.append("Total words: " + match + "/" + counter);
        this.main.append("Total characters: " + charCount);
        // Divides by the 60-second round, so 30 characters give 0.5 per second.
        this.main.append("You can type " + (charCount / 60.0) + " character(s)/second");
        this.main.append("You can type " + ((charCount / 130.0) / 60.0) + " sms(s)/second");
        this.main.append("Your score is " + result);
    }

    private void update() {
        text.setString("");
        int previous = index;
        // Draws again until the pick differs from the previous entry, so one entry never shows
        // twice in a row.
        while (index == previous) {
            index = rand.nextInt(words.size());
        }
        main.deleteAll();
        main.append(text);
        main.append((String) words.elementAt(index));
    }

    static class WritingTimer extends TimerTask {
        final Main app;
        private WritingTimer(Main main) {
            this.app = main;
        }

        public void run() {
            app.main.removeCommand(app.insert);
            app.getResult();
            // A separate thread waits the 7 seconds, so the timer thread goes on at once to cancel
            // the timer.
            Thread t = new Thread() {
                public void run() {
                    try {
                        Thread.sleep(7000);
                        app.main.addCommand(app.back);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            t.start();
            app.timer.cancel();
        }
    }

}
