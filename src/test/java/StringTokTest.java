/*
 * Starts the StringTok MIDlet and checks its three commands: OK fills four fields from a record,
 * Clear empties them, and Exit hands control back to the launcher.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class StringTokTest {

	@Before
	public void start() throws InterruptedException {
		Emulator.start("StringTok");
		assertEquals("OK Exit Clear", Emulator.commands());
	}

	@Test
	public void okFillsTheFieldsFromTheRecord() {
		Emulator.press("OK");
		assertEquals("100", Emulator.text(0));
		assertEquals("Jane Sample (jsample)", Emulator.text(1));
		assertEquals("23", Emulator.text(2));
		assertEquals("12, Example Street, Exampleland", Emulator.text(3));
	}

	@Test
	public void clearEmptiesAllFields() {
		// OK runs first so that Clear must empty filled fields rather than fields that were
		// already blank.
		Emulator.press("OK");
		Emulator.press("Clear");
		for (int i = 0; i < 4; i++) {
			assertEquals("", Emulator.text(i));
		}
	}

	@Test
	public void exitDestroysTheMidlet() {
		Emulator.press("Exit");
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
