import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Runs a MIDlet in MicroEmulator's headless runner and works its screen as a user does.
class Emulator {

    // starts the MIDlet and waits until it shows its first screen
    static void start(String midlet) throws InterruptedException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", midlet});
        while (display().getCurrentUI() == null) {
            Thread.sleep(10);
        }
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Form form() {
        return (Form) display().getCurrent();
    }

    // the text of the shown form's item: a text field's content or a string item's text
    static String text(int index) {
        Item item = form().get(index);
        return item instanceof TextField ? ((TextField) item).getString() : ((StringItem) item).getText();
    }

    static void type(String typed) {
        ((TextField) form().get(0)).setString(typed);
    }

    // the labels of the shown screen's commands, separated by spaces
    static String commands() {
        String labels = "";
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            labels += (i == 0 ? "" : " ") + ((CommandUI) commands.elementAt(i)).getCommand().getLabel();
        }
        return labels;
    }

    static void press(String label) {
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, display().getCurrent());
                return;
            }
        }
        throw new AssertionError("no command " + label + " among: " + commands());
    }
}
