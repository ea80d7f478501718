package testgame;

/** Periodic small sway applied to plants and their movement */
public class Wind {

	public static double currentWindage = 0;
	
	public static void windMethod(long timeDiff){
		
		// The phase runs from 0 to 4π every 4000 ms, so the ±0.0015 radian sway repeats every 2
		// seconds.
		double phase = Math.PI * ( timeDiff % 4000)/ 1000;
		
		currentWindage = Math.sin(phase) * 0.0015;
		
	}
}
