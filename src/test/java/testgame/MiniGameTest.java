/*
 * Starts the whole game, lets it run for about a second, then checks on the event thread that both
 * panels sit inside the game window. It also checks that animation and wind have moved on and that
 * the selected bud has grown upward. Last, it checks that a press on the first selection entry
 * replaces that bud.
 */
package testgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import melrozo.Joint;

import org.junit.jupiter.api.Test;

public class MiniGameTest {

	@Test
	public void gameAnimatesGrowsAndTakesASelection() throws Exception {
		MiniGame game = new MiniGame();
		Joint bud = BudSelection.selectedBud;
		// The sleep gives the animation time to run several ticks before the checks.
		Thread.sleep(1000);
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(SwingUtilities.isDescendingFrom(GamePanel.openReference, game));
			assertTrue(SwingUtilities.isDescendingFrom(SelectionPanel.reference, game));
			assertEquals(SelectionPanel.selectionValues.length, SelectionPanel.reference.getComponentCount());
			assertNotEquals(0, GamePanel.animationIteration);
			assertNotEquals(0.0, Wind.currentWindage);
			// The bud taken before the sleep must by now have a y below -5.
			assertTrue((Double) bud.getVariable("y", 0) < -5, "y " + bud.getVariable("y", 0));

			JComponent leafEntry = (JComponent) SelectionPanel.reference.getComponent(0);
			// A press at (5, 5) lands inside the first entry; afterward the bud must have two
			// children, the first carrying a leaf.
			leafEntry.dispatchEvent(new MouseEvent(leafEntry, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
			assertEquals(2, bud.offspring.size());
			assertEquals("leaf", bud.offspring.get(0).offspring.get(0).variables.get("image"));
			// The window is disposed inside the lambda, so this runs only when every assertion
			// before it has passed.
			game.dispose();
		});
	}
}
