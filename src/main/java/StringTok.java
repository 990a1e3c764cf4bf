/*
 * Fills four form fields from one pipe-separated record. The constructor builds the form and its
 * OK, Exit and Clear commands, and startApp shows it. OK splits the fixed record into the fields
 * and Clear empties them.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import net.mypapit.java.StringTokenizer;

public class StringTok extends MIDlet implements CommandListener {

	private Command cmdOK, cmdExit, cmdClear;
	/**
	 * Holds exactly four pipe-separated parts in the order id, name, age, address; the commas in
	 * the address are not delimiters and stay in the last part.
	 */
	private String data = "100|Jane Sample (jsample)|23|12, Example Street, Exampleland";
	private Form form;
	private Display display;
	private TextField id, name, age, address;

	public StringTok() {
		cmdOK = new Command("OK", Command.OK, 0);
		cmdExit = new Command("Exit", Command.EXIT, 1);
		cmdClear = new Command("Clear", Command.SCREEN, 2);
		form = new Form("StringTokenizer test");

		// ID and age accept digits only, up to 5 characters, which fits 100 and 23.
		id = new TextField("ID", "", 5, TextField.NUMERIC);
		name = new TextField("Name", "", 64, TextField.ANY);
		age = new TextField("Age", "", 5, TextField.NUMERIC);
		address = new TextField("Address", "", 200, TextField.ANY);

		form.append(id);
		form.append(name);
		form.append(age);
		form.append(address);

		form.addCommand(cmdOK);
		form.addCommand(cmdExit);
		form.addCommand(cmdClear);

		form.setCommandListener(this);


	}

	public void startApp() {
		display = Display.getDisplay(this);
		display.setCurrent(form);
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void pauseApp() {
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == cmdOK) {
			getData();
		}
		else if (command == cmdExit) {
			destroyApp(false);
		}
		else if (command == cmdClear) {
			clear();
		}
	}

	public void getData() {
		// Each nextToken call takes the next part in order, so the four calls must follow the
		// field order of data.
		StringTokenizer tokenizer = new StringTokenizer(data, "|");
		id.setString(tokenizer.nextToken());
		name.setString(tokenizer.nextToken());
		age.setString(tokenizer.nextToken());
		address.setString(tokenizer.nextToken());
	}

	public void clear() {
		id.setString("");
		name.setString("");
		age.setString("");
		address.setString("");
	}
}
