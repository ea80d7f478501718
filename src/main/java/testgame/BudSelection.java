package testgame;

import melrozo.Joint;

import java.util.HashMap;

/** Handles the details of connecting the visible buds on the plant to their joints */
public class BudSelection {

	public static HashMap<BudPoint,Joint> budsToJoints = new HashMap<BudPoint,Joint>();
	public static HashMap<Joint,BudPoint> jointsToBuds = new HashMap<Joint,BudPoint>();
	
	public static Joint selectedBud = null;
	
	public static void registerBud(Joint joint){
		// Starts at (-50,-50); GamePanel overwrites x and y each frame the bud is drawn.
		BudPoint newBudPoint = new BudPoint(-50,-50);
		budsToJoints.put(newBudPoint, joint);
		jointsToBuds.put(joint, newBudPoint);
	}
	
	public synchronized static void budSelected(BudPoint bp){
		// Gives null unless bp is the very instance stored by registerBud.
		selectedBud = budsToJoints.get(bp);
	}
	
	/** Replace the selected bud with the chosen entry from the selection panel */
	public static void replaceNode(String name){
		if(name.startsWith("leaf")){			
			Shrubbery.debud(selectedBud);
			Shrubbery.addLeafNode(selectedBud, -50);
		}else if(name.startsWith("stalk")){			
			Shrubbery.debud(selectedBud);
			// For a stalk, the selection moves to one of the two new buds.
			selectedBud = Shrubbery.addBudNode(selectedBud, -100,name);
		}else{
			Shrubbery.addBud(selectedBud, name);
		}
	}
	
}
