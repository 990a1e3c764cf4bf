/*
 * Checks that leading, repeated and mixed delimiters are skipped and that tokens come in order.
 */
package net.mypapit.java;

import static org.junit.Assert.assertEquals;

import java.util.NoSuchElementException;

import org.junit.Test;

public class StringTokenizerTest {

	@Test(expected = NoSuchElementException.class)
	public void givesTheTokensInOrderSkippingDelimitersInARowThenNoneLeft() {
		StringTokenizer tokenizer = new StringTokenizer("|100||Jane,;23|", "|,;");
		assertEquals("100", tokenizer.nextToken());
		assertEquals("Jane", tokenizer.nextToken());
		assertEquals("23", tokenizer.nextToken());
		// Only the trailing | is left, so this call must throw.
		tokenizer.nextToken();
	}
}
