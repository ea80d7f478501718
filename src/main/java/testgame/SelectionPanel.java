/*
 * Builds one row for each name in selectionValues, labelled with that name and its image from
 * ImageStore. Pressing a row passes its name to BudSelection.replaceNode, which changes the
 * currently selected bud. ImageStore.init must have run before construction so that the names
 * resolve to images.
 */
package testgame;

import melrozo.ImageStore;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The right hand side "selection panel"; pressing an entry replaces the selected bud with that selection
 */
public class SelectionPanel extends JPanel {

	/**
	 * Points at the most recently constructed panel.
	 */
	public static SelectionPanel reference;
	public SelectionPanel() {
		reference = this;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(new Dimension(200, 200));

		// name is final so that each row's listener keeps its own entry.
		for (final String name : selectionValues) {
			System.out.println(name);

			JPanel entry = new JPanel();
			entry.setLayout(new BorderLayout());
			JLabel label = new JLabel(name, new ImageIcon(ImageStore.images.get(name)), JLabel.LEFT);

			entry.add(label, BorderLayout.CENTER);
			add(entry);

			entry.addMouseListener(new MouseListener() {

				public void mouseReleased(MouseEvent e) {

				}

				// Acts on press rather than click, so a press that moves before release still
				// counts.
				public void mousePressed(MouseEvent e) {
					BudSelection.replaceNode(name);
				}

				public void mouseExited(MouseEvent e) {

				}

				public void mouseEntered(MouseEvent e) {

				}

				public void mouseClicked(MouseEvent e) {

				}
			});

		}

		validate();
		repaint();
	}

	/**
	 * Each name is both an image key and a choice for replaceNode: a "leaf" prefix adds leaves, a
	 * "stalk" prefix grows new stalks, and any other name replaces the bud's image.
	 */
	public static String[] selectionValues = new String[]{"leaf","fruit","flower1","flower2","flower3","flytrap1","flytrap2","stalkfurry","stalkthorny"};

}
