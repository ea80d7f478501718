/*
 * Shows the plant sheet at its natural size and lets the user drag out rectangles. Each drag cuts
 * that region into a preview along the bottom and adds a name field on the right. The process
 * button prints one tab-separated line per region, giving the name, x, y, width and height, in the
 * layout ImageStore reads. main must run first, since it loads the sheet and builds the frame.
 */
package testgame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Tool for cutting sub-images out of the plant graphics sheet and printing their locations */
public class Subpicture extends JPanel implements MouseListener,MouseMotionListener,ActionListener
{
	
	
	
	/**
	 * Holds the process button and then one name field per cut region.
	 */
	public static JPanel eastside = new JPanel();
	public static JPanel southside = new JPanel();
	
	/**
	 * Set in main before the frame is shown, because paint reads its size.
	 */
	public static BufferedImage img;
	/**
	 * Grows in step with textFields in mouseReleased, so index i of one list matches index i of
	 * the other.
	 */
	public static ArrayList<Rectangle2D> rectangles = new ArrayList<Rectangle2D>();
	/**
	 * Serves as the panel, its mouse listener and the button's action listener.
	 */
	public static Subpicture melrozo = new Subpicture();
	
	public static ArrayList<JTextField> textFields = new ArrayList<JTextField>();
	
	public static void main(String[] args){
		
		// Only the mouse listener is registered, so the motion callbacks get no events from this
		// panel.
		melrozo.addMouseListener(melrozo);
		
		try {
			img = ImageIO.read(new File("images/plantgraphics.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
		JFrame frame = new JFrame();
		
		frame.setSize(1400,1000);
		frame.setLayout(new BorderLayout());
		frame.add(melrozo,BorderLayout.CENTER);
		
		eastside.setLayout(new BoxLayout(eastside, BoxLayout.Y_AXIS));
		eastside.setPreferredSize(new Dimension(200,200));
		
		JButton process = new JButton("process");
		process.addActionListener(melrozo);
		eastside.add( process);
		
		
		frame.add(eastside,BorderLayout.EAST);
		
		southside.setLayout(new BoxLayout(southside, BoxLayout.X_AXIS));
		southside.setPreferredSize(new Dimension(200,200));
		
		frame.add(southside,BorderLayout.SOUTH);
		
		
		
		// Closing the window disposes of it instead of calling exit.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frame.setVisible(true);
	}
	
	/**
	 * Drawing the sheet at the origin at full size makes panel coordinates equal image pixels, so
	 * mouse positions can be used directly as sub-image coordinates.
	 */
	public void paint(Graphics gra){
		Graphics2D g = (Graphics2D)gra;
		
		g.setColor(Color.WHITE);
		g.fillRect(0,0,getWidth(),getHeight());
		
		g.setColor(Color.RED);

		g.drawImage(img, 0,0,img.getWidth(),img.getHeight(),null);
		g.drawRect(0, 0, img.getWidth() , img.getHeight() );
		
		for(Rectangle2D rect : rectangles){
			g.draw(rect);
		}
		
	}

	/**
	 * The press point, held until the release.
	 */
	int x = 0;
	int y = 0;

	public void mouseDragged(MouseEvent e) {

	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
		x = e.getX();
		y = e.getY();

	}

	public void mouseReleased(MouseEvent e) {
		int x2 = e.getX();
		int y2 = e.getY();
		
		
		
		System.out.println(x + " " + y + " " + x2 + " " + y2);
		
		
		
		// A drag in any direction gives the same rectangle; it must have a size and lie inside the
		// image, or getSubimage throws.
		int left = Math.min(x, x2);
		int top = Math.min(y, y2);
		// For example, a press at (50,80) and a release at (20,30) give left 20, top 30, width 30
		// and height 50.
		BufferedImage buff = img.getSubimage(left, top, Math.abs(x2-x), Math.abs(y2-y));
		rectangles.add(new Rectangle2D.Double(left,top,Math.abs(x2-x), Math.abs(y2-y)));
		
		southside.add(new JLabel(new ImageIcon(buff)));
		
		southside.validate();
		southside.repaint();
		
		melrozo.repaint();
		
		// Each region gets one name field, in the same order as rectangles.
		JTextField jt = new JTextField();
		eastside.add(jt);
		
		eastside.validate();
		eastside.repaint();
		
		textFields.add(jt);
	}

	public void actionPerformed(ActionEvent e) {
		for(int i = 0; i < rectangles.size(); i++){
			Rectangle2D r = rectangles.get(i);
			JTextField j = textFields.get(i);
			
			// Prints each line as, for example, "leaf\t20.0\t30.0\t30.0\t50.0". ImageStore parses
			// these doubles and truncates them, and it needs all five fields.
			System.out.println(j.getText() + "\t" + r.getX() + "\t" + r.getY() + "\t" + r.getWidth() + "\t" + r.getHeight());
		}
		
		// Blank lines separate the output of one press of process from the next.
		System.out.println();
		System.out.println();
	}
}
