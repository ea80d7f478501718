package testgame;

/** A simple point used in place of Point2D.Double as a hash key. */
public class BudPoint{
	/**
	 * equals and hashCode are not overridden, so map lookups match only this same instance.
	 */
	public double x = 0;
	public double y = 0;
	public BudPoint(double x, double y){
		this.x = x;
		this.y = y;
	}
}
