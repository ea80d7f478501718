/*
 * Drives the Subpicture tool with a drag from (20, 30) to (120, 90), a name typed into the first
 * text field and a click on the first east-side button. These must print one locs row and show a
 * 100 by 60 cut-out in the south panel.
 */
package testgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class SubpictureTest {

	@Test
	public void draggedRectangleIsCutOutAndPrintedAsALocsRow() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// System.out is swapped for a buffer so the printed row can be read; the finally block
		// restores it even when a step fails.
		System.setOut(new PrintStream(printed, true));
		try {
			// All Swing calls run on the event thread, and invokeAndWait returns only after the
			// click has been handled.
			SwingUtilities.invokeAndWait(() -> {
				Subpicture.main(new String[0]);
				Subpicture panel = Subpicture.melrozo;
				panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 30, 1, false));
				panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 120, 90, 1, false));
				Subpicture.textFields.get(0).setText("flower1");
				((JButton) Subpicture.eastside.getComponent(0)).doClick();
			});
		} finally {
			System.setOut(out);
		}
		// Width and height are release minus press: 120 - 20 = 100 and 90 - 30 = 60. They are
		// printed as doubles in the same tab-separated form ImageStoreTest reads.
		assertTrue(printed.toString().contains("flower1\t20.0\t30.0\t100.0\t60.0" + System.lineSeparator()), printed.toString());
		Icon cut = ((JLabel) Subpicture.southside.getComponent(0)).getIcon();
		assertEquals(100, cut.getIconWidth());
		assertEquals(60, cut.getIconHeight());
		// Closes the tool's window so the test leaves none open.
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(Subpicture.melrozo).dispose());
	}
}
