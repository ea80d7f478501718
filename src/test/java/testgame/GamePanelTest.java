/*
 * Tests GamePanel's bud selection by mouse press and its drawing of the selection rings under a
 * scaled Graphics. Before each test the static plant and bud tables are rebuilt: a test plant is
 * made and its selected bud is replaced by "stalkfurry", so several buds exist. The panel is
 * driven directly, by paint calls into offscreen images and dispatched mouse presses, without any
 * window.
 */
package testgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import melrozo.ImageStore;
import melrozo.Joint;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class GamePanelTest {

	GamePanel panel;

	@BeforeEach
	public void plantWithSeveralBuds() {
		// These tables are static and shared with other test classes, so they are cleared before
		// each test to keep plants and buds from earlier tests out.
		Shrubbery.plants.clear();
		BudSelection.budsToJoints.clear();
		BudSelection.jointsToBuds.clear();
		ImageStore.init();
		Shrubbery.initTestPlant();
		BudSelection.replaceNode("stalkfurry");
		panel = new GamePanel();
		panel.setSize(1400, 1000);
	}

	void press(double x, double y) {
		// Bud positions are doubles, so they are rounded to the nearest pixel for the event.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, (int) Math.round(x), (int) Math.round(y), 1, false));
	}

	@Test
	public void pressOnABudSelectsItAndPressElsewhereKeepsTheSelection() {
		// One paint into an offscreen image comes before any press; the press position is then
		// read from the BudPoint kept in jointsToBuds.
		panel.paint(new BufferedImage(1400, 1000, BufferedImage.TYPE_INT_RGB).createGraphics());
		Joint selected = BudSelection.selectedBud;
		Joint other = null;
		// Takes the last matching bud in the map's key order that is not the selected one and
		// still shows the "bud" image.
		for (Joint bud : BudSelection.jointsToBuds.keySet()) {
			if (bud != selected && "bud".equals(bud.variables.get("image"))) {
				other = bud;
			}
		}
		BudPoint point = BudSelection.jointsToBuds.get(other);

		press(point.x, point.y);
		assertSame(other, BudSelection.selectedBud);
		assertNotSame(selected, BudSelection.selectedBud);

		// A press at (100, 100), away from the buds, must leave the selection as it is.
		press(100, 100);
		assertSame(other, BudSelection.selectedBud);
	}

	/** Paints the panel through a Graphics scaled by scale; gives the bounds of the selection rings. */
	int[] ringBounds(BufferedImage screen, double scale) {
		Graphics2D g = screen.createGraphics();
		g.scale(scale, scale);
		panel.paint(g);
		// Ring pixels are matched exactly against Color.DARK_GRAY; bounds holds min x, min y, max
		// x, max y, and keeps its start values if no pixel matches.
		int ring = Color.DARK_GRAY.getRGB();
		int[] bounds = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
		for (int y = 0; y < screen.getHeight(); y++) {
			for (int x = 0; x < screen.getWidth(); x++) {
				if (screen.getRGB(x, y) == ring) {
					bounds[0] = Math.min(bounds[0], x);
					bounds[1] = Math.min(bounds[1], y);
					bounds[2] = Math.max(bounds[2], x);
					bounds[3] = Math.max(bounds[3], y);
				}
			}
		}
		return bounds;
	}

	@Test
	public void selectionRingsAndBudImageFollowAScaledGraphics() {
		int[] plain = ringBounds(new BufferedImage(1400, 1000, BufferedImage.TYPE_INT_RGB), 1);
		BufferedImage screen = new BufferedImage(2800, 2000, BufferedImage.TYPE_INT_RGB);
		int[] scaled = ringBounds(screen, 2);
		for (int i = 0; i < 4; i++) {
			// At scale 2 each bound should double within 2 pixels, e.g. a plain min x of 500 must
			// land between 998 and 1002.
			assertEquals(2 * plain[i], scaled[i], 2);
		}
		int centreX = (scaled[0] + scaled[2]) / 2;
		int centreY = (scaled[1] + scaled[3]) / 2;
		// The pixel at the centre of the scaled rings must be (200, 200, 200), so what is drawn
		// inside the rings has followed the same scale.
		assertEquals(new Color(200, 200, 200).getRGB(), screen.getRGB(centreX, centreY));
	}
}
