package melrozo;

import java.util.ArrayList;
import java.util.HashMap;

/** One point of a plant's skeleton: its values are kept by name in variables, its children in offspring. */
public class Joint {

	public ArrayList<Joint> offspring = new ArrayList<Joint>();
	public HashMap<String,Object> variables = new HashMap<String,Object>();

	public Joint(double x, double y){
		variables.put("x", x);
		variables.put("y", y);
		// GamePanel reads these for every joint; "image" stays absent until set.
		variables.put("rotation", 0.0);
		variables.put("imagesizex", 0.0);
		variables.put("imagesizey", 0.0);
		variables.put("imageoffsetx", 0.0);
		variables.put("imageoffsety", 0.0);
	}

	/** No value is kept per frame, so every frame reads the same variables. */
	public Object getVariable(String name, int frame){
		return variables.get(name);
	}

	/** This joint and all its descendants. */
	public ArrayList<Joint> getAllObjects(){
		ArrayList<Joint> all = new ArrayList<Joint>();
		all.add(this);
		for(Joint j : offspring){
			all.addAll(j.getAllObjects());
		}
		return all;
	}
}
