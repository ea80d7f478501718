package testgame;

import melrozo.Joint;

import java.util.ArrayList;
import java.util.Random;

/** Code to build, drop, etc plants. */
public class Shrubbery {

	public Shrubbery(){}

	public static	ArrayList<Joint> plants = new ArrayList<Joint>();
	/**
	 * The fixed seed gives the same random tilts, plants and bud choices on every run.
	 */
	public static Random r = new Random(123);

	/**
	 * Side-branch angle in radians; left branches use minus and right branches use plus.
	 */
	public static double plantAngle = 0.3;

	//Initialize a plant
	public static void initTestPlant(){
		playerBud();
	}

	/**Creates a basic "plant joint" this is basically the root joint we build the rest of the plant on*/
	public static Joint basicPlant(double x, double y){
		// The outer joint only positions the plant in screen coordinates. Everything grows from
		// the root joint, which is returned.
		Joint position = new Joint(x,y);

		Joint root = new Joint(0,0);
		position.offspring.add(root);

		plants.add(position);
		return root;
	}

	/**Creates a playable plant for the player*/
	public static void playerBud(){
		
		// x=700 is the middle of the 1400-wide frame, and y=600 is the ground line.
		double placement = 700;

		Joint lastJoint = basicPlant(placement,600);

		double length = -5;
		// Random tilt in [-0.1, 0.1) radians.
		double rotation = (r.nextDouble() * 0.2) - 0.1;
		
		addLeafNode(lastJoint, length);

		Joint stalks = addStalkNode(lastJoint, length, rotation);

		double budSize = 50;
		
		stalks.variables.put("image", "bud");

		stalks.variables.put("imagesizex", budSize);
		stalks.variables.put("imagesizey", budSize);
		stalks.variables.put("imageoffsety", budSize*0.1);

		BudSelection.registerBud(stalks);
		// This bud starts selected, so a selection panel press always has a target.
		BudSelection.selectedBud = stalks;
		
	}

	/**
	 * Removing the image and zeroing the sizes hides the bud. The joint stays in the tree and in
	 * the BudSelection maps.
	 */
	public static void debud(Joint j){
		j.variables.remove("image");
		j.variables.put("imagesizex", 0.0);
		j.variables.put("imagesizey", 0.0);
		j.variables.put("imageoffsety", 0.0);
	}
	/**Create and place a new plant on the stage. Randomly Generated biological plants*/
	public static void randomPlant(){
		double placement = r.nextDouble() * 1400;
		double offset = 0;

		Joint lastJoint = basicPlant(placement,600);

		// Length falls in [-150,-50) and is then scaled to [-90,-30). It is negative so the stalk
		// goes up the screen.
		double length =  -r.nextDouble() * 100 - 50;
		length *= 0.6;
		double rotation = (r.nextDouble() * 0.2) - 0.1;

		double branchRotation = 0.8;

		// Between 3 and 12 segments.
		int stalksRequired = 3 + r.nextInt(10);
		
		for(int i = 0; i < stalksRequired; i++){
			Joint j2 = addStalkNode(lastJoint, length,rotation);
			addLeafNode(lastJoint, length);
			
			lastJoint = j2;
			// Each segment is 70% of the previous one and its tilt 90%, e.g. -60, -42, -29.4.
			length *= 0.7;
			rotation *= 0.9;
		}

		addBud(lastJoint);
	}

	//----------------------------------------------------

	/**Add a stalk that goes from the end of the previous joint. The added node with be offset with minus length (adding it "above") the previous node. The addStalkNode has a rotation that is added (for children' rotations in addition do their parents.*/
	public static Joint addStalkNode(Joint j ,double length, double rotation){
		// The new joint sits at (0,length) in the parent's frame; a negative length puts it above
		// the parent.
		Joint offspringSegment = new Joint(0,length);
		offspringSegment.variables.put("rotation", rotation);
		j.offspring.add(offspringSegment);
		
		return offspringSegment;
	}

	//----------------------------------------------------
	/**Decorate the plant with these */
	
	/**Add a bud to the current plant, all this really does is add some variables to the current node indicating that the current node is a bud.*/
	public static Joint addBud(Joint j){
		double budSize = 35;
		
		j.variables.put("image", "bud");

		j.variables.put("imagesizex", budSize);
		j.variables.put("imagesizey", budSize);
		j.variables.put("imageoffsety", budSize*0.1);
		
		BudSelection.registerBud(j);
		
		return j;
	}

	/**Add a bud on the current node, all this really does is add some variables to the current node indicating that the current node is a bud. */
	public static Joint addBud(Joint j,String image){
		// Not registered with BudSelection, so a bud made here cannot be selected by a click.
		double budSize = 50;
		
		j.variables.put("image", image);

		j.variables.put("imagesizex", budSize);
		j.variables.put("imagesizey", budSize);
		j.variables.put("imageoffsety", budSize*0.1);
		return j;
	}
	
	/**Test method for adding joints to the object*/
	public static Joint addBudNode(Joint j,double length){
		Joint rotationLeft = new Joint(0,0);
		j.offspring.add(rotationLeft);
		rotationLeft.variables.put("rotation", -plantAngle);

		
		
		Joint budLeft = addStalkNode( rotationLeft,  length * 0.3 ,  0 );

		addBud(budLeft);
		
		Joint rotationRight = new Joint(0,0);
		j.offspring.add(rotationRight);
		rotationRight.variables.put("rotation", plantAngle);
		

		Joint budRight = addStalkNode( rotationRight,  length * 0.3 ,  0 );

		addBud(budRight);
		
		return j;
	}
	
	/**Test method for adding joints to the object*/
	public static Joint addBudNode(Joint j,double length, String bud){
		Joint rotationLeft = new Joint(0,0);
		j.offspring.add(rotationLeft);
		rotationLeft.variables.put("rotation", -plantAngle);
		// The chosen stalk's picture stands along each new stalk, under its bud.
		addBud(rotationLeft, bud);

		Joint budLeft = addStalkNode( rotationLeft,  length * 0.3 ,  0 );
		Joint b1 = addBud(budLeft);
		
		Joint rotationRight = new Joint(0,0);
		j.offspring.add(rotationRight);
		rotationRight.variables.put("rotation", plantAngle);
		addBud(rotationRight, bud);
		
		Joint budRight = addStalkNode( rotationRight,  length * 0.3 ,  0 );
		Joint b2 = addBud(budRight);
		


		// One of the two new buds is picked at random; BudSelection makes it the selected bud.
		if(r.nextBoolean()){
			return b1;
		}else{
			return b2;
		}
	}
	
	
	/**Test method for adding joints to the object*/
	public static Joint addLeafNode(Joint j,double length){		
		Joint rotationLeft = new Joint(0,0);
		j.offspring.add(rotationLeft);
		rotationLeft.variables.put("rotation", -plantAngle);

		// Leaf size is 80% of the stalk length, made positive; a length of -50 gives 40.
		double leafLength = (-length * 0.8);
		addLeaf(rotationLeft, -0.4,length,leafLength);

		Joint rotationRight = new Joint(0,0);
		j.offspring.add(rotationRight);
		rotationRight.variables.put("rotation", plantAngle);

		addLeaf(rotationRight, 0.4,length,leafLength);

		return j;
	}

	/**Test method used in addLeafNode*/
	public static void addLeaf(Joint parent, double angle, double length, double leafLength){
		Joint leaf = addStalkNode( parent,  length * 0.7 ,  0 );
		// Replaces the 0 rotation that addStalkNode set.
		leaf.variables.put("rotation", angle);

		leaf.variables.put("image", "leaf");

		// The leaf is 60% as wide as it is tall.
		leaf.variables.put("imagesizex", leafLength * 0.6);
		leaf.variables.put("imagesizey", leafLength);
		leaf.variables.put("imageoffsetx", 0.0);
		leaf.variables.put("imageoffsety", leafLength * .1);
	}

	//The plant grows over time
	public static void grow(){
		for(Joint j : plants){
			// Starts at the root, so the position joint's placement is never scaled.
			ArrayList<Joint>  offspringJoints = j.offspring.get(0).getAllObjects();
			
			for(Joint offspring : offspringJoints){
				double y = (Double) offspring.variables.get("y");

				// Stretches each y by 0.001% per call; a joint at -50 reaches about -50.5 after
				// 1000 calls.
				y*= 1.00001;
				offspring.variables.put("y", y);
			}
		}
	}
}
