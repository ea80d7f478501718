package testgame;

import melrozo.ImageStore;
import melrozo.Joint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JPanel;

public class GamePanel extends JPanel{

	public static GamePanel openReference;
	public GamePanel(){
		// Only the most recently constructed panel is kept here.
		openReference = this;
		setFocusable(true);
		
		addMouseListener(new MouseHandler());
	}
	
	public HashMap<String,Joint> animations = new HashMap<String,Joint>();
	
	public static int animationIteration = 0;
	Color skyBlue = Color.decode("#92feff");
	Color brown = Color.decode("#664c0f");
	Color plantGreen = Color.decode("#197e17");
	
	HashMap<Integer,BasicStroke> strokes = new HashMap<Integer,BasicStroke>();
	
	@Override
	public void paint(Graphics graphics){
	
		
		Graphics2D g = (Graphics2D)graphics;
		
		g.setColor(skyBlue);
		
		// The ground starts at y=600, the same y at which Shrubbery places plants.
		g.fillRect(0,0,getWidth(),600);
		
		g.setColor(brown);
		g.fillRect(0,600,getWidth(),getHeight());
		
		
		for(Joint j : Shrubbery.plants){
			// The position joint only places the plant and is not drawn itself.
			double x = 	(Double) j.getVariable("x", animationIteration);
			double y = 	(Double) j.getVariable("y", animationIteration);
			
			//the root joint is just a positioning tool
			for(Joint k : j.offspring){
				drawJoint(g, k,0, x, y,false);
			}
		}
		// Each paint advances one frame. After the first pass, frames cycle from 1 to 8, so frame
		// 0 is shown only once.
		animationIteration++;
		//cycle through frames 1 to 8
		if(animationIteration >= 9){
			animationIteration = 1;
		}
	}

	/** Draws a joint, an image at that joint, then draws the children of that joint etc
	 * 
	 * @param g the current graphics object
	 * @param joint the joint to draw
	 * @param rotation The rotation that this joint starts at
	 * @param offsetX The location from parents we start
	 * @param offsetY  the location from parents we start
	 * @param tween If true no skeleton or joint markers are drawn and boxes are gray
	 */
	public void drawJoint(Graphics2D g, Joint joint, double rotation, double offsetX, double offsetY,boolean tween){

		if(joint == null){
			return;
		}

		//DEBUG mode
		boolean debugSkeleton = true;
		boolean debugImageBoxes = true;
		boolean debugJoints = false;

		Color skeletonColor = Color.green;
		Color boxColor = Color.red;
		Color jointColor = Color.red;
		
		if(tween){
			debugSkeleton = false;
			debugJoints = false;			
			boxColor = Color.gray;
		}

		//Rotate our point
		double x = 	(Double) joint.getVariable("x", animationIteration);
		double y = 	(Double) joint.getVariable("y", animationIteration);

		//Rotation point
		double xNew = offsetX + (  (x * Math.cos(rotation)) - ( (y) * Math.sin( rotation )));
		double yNew = offsetY + (  (x * Math.sin(rotation))  + ( (y) * Math.cos( rotation )));


		Stroke stroke = g.getStroke();

		if(debugSkeleton){
			g.setColor(plantGreen);			
			// Stroke width grows with the parent's screen y, so stems are thicker lower down;
			// y=600 gives 8.
			int strokeSize = (int) (offsetY / 70);
			if(strokeSize < 0)
				strokeSize = 1;

			// Strokes are cached per width, so each width is built only once.
			if(!strokes.containsKey(strokeSize))
				strokes.put(strokeSize, new BasicStroke(strokeSize));
			g.setStroke(strokes.get(strokeSize));
			g.drawLine((int)xNew, (int)yNew, (int)offsetX, (int)offsetY);
		}
		// Restores the stroke so later drawing is unaffected.
		g.setStroke(stroke);
		

		Ellipse2D selection = new Ellipse2D.Double(xNew-10,yNew-10,20,20);
		if(debugJoints){
			g.setColor(jointColor);

			g.drawOval((int)xNew-2, (int)yNew-2, 4, 4);

			g.draw(selection);
		}


		// This joint's rotation plus wind. The sum is passed on to the children, so sway
		// accumulates toward the tips.
		double r =  (Double) joint.getVariable("rotation", animationIteration);
		//Additional wind effect
		r += Wind.currentWindage;


		//Draw image
		double imagesizex = (Double) joint.getVariable("imagesizex", animationIteration);
		double imagesizey = (Double) joint.getVariable("imagesizey", animationIteration);

		//Rotate graphics for image object
		AffineTransform gt = g.getTransform();
		// Adds a rotation about the joint point to the current transform, so Swing's scale and
		// translation still apply; gt puts the previous transform back at the end.
		AffineTransform at = AffineTransform.getRotateInstance(rotation + r, xNew,yNew);
		g.transform(at);


		double imageoffsetx = (Double) joint.getVariable("imageoffsetx", animationIteration);
		double imageoffsety = (Double) joint.getVariable("imageoffsety", animationIteration);

		if(debugImageBoxes){
			g.setColor(boxColor);
		}
		String imageName = (String) joint.getVariable("image", animationIteration);


		BufferedImage image = ImageStore.images.get(imageName);

		if(image != null){
			// Centres the image horizontally on the joint with its bottom edge at the joint, then
			// shifts it by the image offsets.
			g.drawImage(image.getScaledInstance(-1, -1, BufferedImage.SCALE_FAST),
					(int) (xNew-(imagesizex/2) + imageoffsetx),
					(int) (yNew-imagesizey + imageoffsety),
					(int) (imagesizex),
					(int) (imagesizey),
					null);
		}

		//If this a bud we should probably indicate to the user so	
		if("bud".equals(imageName)){
			// Tracks the bud's on-screen centre, half a bud height above the joint.
			if(BudSelection.jointsToBuds.containsKey(joint)){
				BudPoint bp  = BudSelection.jointsToBuds.get(joint);
				bp.x = xNew;
				bp.y = yNew - (imagesizey/2);
			}
			
			//This is the bud that has been selected?
			if(joint == BudSelection.selectedBud){
				g.setColor(Color.DARK_GRAY);
				
				Ellipse2D outerRing = new Ellipse2D.Double(xNew-35,yNew-(imagesizey/2)-35,70,70);
				g.draw(outerRing);
				
				Ellipse2D innerRing = new Ellipse2D.Double(xNew-20,yNew-(imagesizey/2)-20,40,40);
				g.draw(innerRing);				
			}
		}

		//Reset our graphics
		g.setTransform(gt);

		if(joint.offspring.size() > 0){
			for(Joint j : joint.offspring){
				// Children start at this joint's position and inherit the accumulated rotation.
				drawJoint(g,j,  rotation + r, xNew,yNew, tween);
			}
		}

	}

	/** A press selects the registered bud nearest to it within the 35-pixel outer selection ring. */
	class MouseHandler extends MouseAdapter{
		@Override
		public void mousePressed(MouseEvent e){
			BudPoint nearest = null;
			double nearestDistance = 35;
			for(BudPoint bp : BudSelection.budsToJoints.keySet()){
				double distance = Math.hypot(bp.x - e.getX(), bp.y - e.getY());
				if(distance <= nearestDistance){
					nearest = bp;
					nearestDistance = distance;
				}
			}
			// A press away from every bud keeps the selection.
			if(nearest != null){
				BudSelection.budSelected(nearest);
				repaint();
			}
		}
	}

	public static String getFrameFileDir(String name){
		return "anim/dog/keyframes/" + name;
	}
}
