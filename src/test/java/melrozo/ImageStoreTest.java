/*
 * Checks that ImageStore.init cuts each image named in images/locs.txt to that row's size, where
 * each tab-separated row holds the name first and the width and height in its fourth and fifth
 * cells.
 */
package melrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

public class ImageStoreTest {

	@Test
	public void everyRowOfLocsIsCutOutAtItsSize() throws Exception {
		ImageStore.init();
		for (String row : Files.readAllLines(Paths.get("images/locs.txt"))) {
			String[] cells = row.split("\t");
			BufferedImage image = ImageStore.images.get(cells[0]);
			// Sizes are parsed as doubles and truncated, so "100.0" is compared as 100, and the
			// row's name is the failure message.
			assertEquals((int) Double.parseDouble(cells[3]), image.getWidth(), cells[0]);
			assertEquals((int) Double.parseDouble(cells[4]), image.getHeight(), cells[0]);
		}
	}
}
