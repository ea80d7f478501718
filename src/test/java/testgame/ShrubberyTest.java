/*
 * Tests how BudSelection.replaceNode reshapes the joint tree around the selected bud, and how one
 * Shrubbery.grow step stretches a plant. It also tests where Shrubbery.randomPlant places a new
 * plant. Each test clears the static plant and bud tables and builds the test plant again.
 */
package testgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import melrozo.Joint;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ShrubberyTest {

	@BeforeEach
	public void freshPlant() {
		Shrubbery.plants.clear();
		BudSelection.budsToJoints.clear();
		BudSelection.jointsToBuds.clear();
		Shrubbery.initTestPlant();
	}

	@Test
	public void selectionPanelNamesReplaceTheSelectedBud() {
		Joint bud = BudSelection.selectedBud;

		// "leaf" keeps the bud joint and the selection but clears its image, leaves its size at
		// zero, and gives it two children, each ending in a leaf.
		BudSelection.replaceNode("leaf");
		assertNull(bud.variables.get("image"));
		assertEquals(0.0, bud.variables.get("imagesizex"));
		assertEquals(2, bud.offspring.size());
		assertEquals("leaf", bud.offspring.get(0).offspring.get(0).variables.get("image"));
		assertEquals("leaf", bud.offspring.get(1).offspring.get(0).variables.get("image"));
		assertSame(bud, BudSelection.selectedBud);

		// A stalk part adds two more children, the third and fourth, and moves the selection to a
		// new "bud" joint below the old one. The new bud is entered in both maps, leaving three
		// entries in budsToJoints.
		BudSelection.replaceNode("stalkthorny");
		Joint newBud = BudSelection.selectedBud;
		assertNotSame(bud, newBud);
		assertTrue(bud.getAllObjects().contains(newBud));
		assertEquals("bud", newBud.variables.get("image"));
		assertTrue(BudSelection.jointsToBuds.containsKey(newBud));
		assertEquals(3, BudSelection.budsToJoints.size());
		assertEquals("stalkthorny", bud.offspring.get(2).variables.get("image"));
		assertEquals("stalkthorny", bud.offspring.get(3).variables.get("image"));

		// "fruit" only sets the image of the selected bud and keeps the selection on it.
		BudSelection.replaceNode("fruit");
		assertEquals("fruit", newBud.variables.get("image"));
		assertSame(newBud, BudSelection.selectedBud);
	}

	@Test
	public void growStretchesEveryJointBelowThePositionJoint() {
		Joint position = Shrubbery.plants.get(0);
		// The position joint itself is left out. One grow step must scale each y below it by
		// 1.00001, e.g. -100.0 becomes -100.001.
		ArrayList<Joint> joints = position.offspring.get(0).getAllObjects();
		ArrayList<Double> before = new ArrayList<Double>();
		for (Joint j : joints) {
			before.add((Double) j.getVariable("y", 0));
		}

		Shrubbery.grow();

		for (int i = 0; i < joints.size(); i++) {
			assertEquals(before.get(i) * 1.00001, (Double) joints.get(i).getVariable("y", 0), 1e-12);
		}
		// The position joint keeps its place at (700, 600).
		assertEquals(700.0, position.getVariable("x", 0));
		assertEquals(600.0, position.getVariable("y", 0));
	}

	@Test
	public void randomPlantStandsOnTheGroundAndEndsInABud() {
		// randomPlant appends a second plant after the test plant; its position x must be within 0
		// to 1400 and its y 600.
		Shrubbery.randomPlant();
		assertEquals(2, Shrubbery.plants.size());
		Joint position = Shrubbery.plants.get(1);
		double x = (Double) position.getVariable("x", 0);
		assertTrue(x >= 0 && x <= 1400, "x " + x);
		assertEquals(600.0, position.getVariable("y", 0));

		Joint tip = position.offspring.get(0);
		int segments = 0;
		// Follows the first child at each step from the stalk's root to its end; the chain must be
		// 3 to 12 steps long and end at a bud registered in jointsToBuds.
		while (!tip.offspring.isEmpty()) {
			tip = tip.offspring.get(0);
			segments++;
		}
		assertTrue(segments >= 3 && segments <= 12, segments + " segments");
		assertEquals("bud", tip.variables.get("image"));
		assertTrue(BudSelection.jointsToBuds.containsKey(tip));
	}
}
