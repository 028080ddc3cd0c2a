/*
 * Checks two helpers by their visible effects: Print's print and println overloads must write to
 * System.out exactly the text asserted below, and defaultManageFrame must return -9 and leave
 * behind a hidden frame with the given title, background, bounds and no layout manager.
 */
package com.briverex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briverex.frames.ManageFrames;
import com.briverex.tools.Print;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class HelpersTest {

	@Test
	void printWritesWhatSystemOutWould() {
		PrintStream out = System.out;
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		// Output is captured by replacing System.out, and the finally block puts the old stream
		// back even if a call throws, so later tests still reach the console.
		System.setOut(new PrintStream(written, true));
		try {
			Print.println("a");
			Print.println(1);
			Print.println(2.5);
			Print.println(List.of(3));
			Print.print("b");
			Print.print(4);
			Print.print(5.5);
			Print.print(List.of(6));
		} finally {
			System.setOut(out);
		}
		// println ends each value with the platform line separator, so the expected text swaps
		// each \n for it, while print adds nothing, giving b45.5[6].
		assertEquals("a\n1\n2.5\n[3]\nb45.5[6]".replace("\n", System.lineSeparator()), written.toString());
	}

	@Test
	void defaultManageFrameBuildsAHiddenFrameWithANullLayout() {
		assertEquals(-9, ManageFrames.defaultManageFrame("Managed", Color.BLUE, 10, 20, 300, 200));
		JFrame frame = null;
		// The frame is found by title among all frames in the JVM; if none matches, frame stays
		// null and the next line fails with a NullPointerException.
		for(Frame f : Frame.getFrames()) if(f.getTitle().equals("Managed")) frame = (JFrame) f;
		assertEquals(Color.BLUE, frame.getContentPane().getBackground());
		assertEquals(new Rectangle(10, 20, 300, 200), frame.getBounds());
		assertNull(frame.getContentPane().getLayout());
		assertFalse(frame.isVisible());
		frame.dispose();
	}
}
