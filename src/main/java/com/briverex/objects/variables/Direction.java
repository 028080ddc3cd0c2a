/*
 * Wraps a direction as a double code in which compass and screen names share values: NORTH and UP
 * are 1.0, EAST and RIGHT 2.0, SOUTH and DOWN 3.0, WEST and LEFT 4.0, with diagonals on the half
 * steps.
 */
package com.briverex.objects.variables;

public class Direction {
	
	/**
	 * Callers compare this with == against the constants, so only exact constant values match.
	 */
	private double direction;
	
	public final static double NORTH 	   = 1.0;
	public final static double NORTH_EAST  = 1.5;
	public final static double EAST 	   = 2.0;
	public final static double UP 		   = 1.0;
	public final static double UP_RIGHT    = 1.5;
	public final static double RIGHT 	   = 2.0;
	public final static double SOUTH 	   = 3.0;
	public final static double SOUTH_EAST  = 2.5;
	public final static double DOWN 	   = 3.0;
	public final static double RIGHT_DOWN  = 2.5;
	public final static double WEST 	   = 4.0;
	public final static double SOUTH_OVEST = 3.5;
	public final static double LEFT 	   = 4.0;
	public final static double LEFT_DOWN   = 3.5;
	public final static double NORTH_OVEST = 4.5;
	public final static double UP_LEFT 	   = 4.5;
	
	public Direction(double direction) {
		this.direction = direction;
	}
	
	public double getDirection() {
		return direction;
	}
	
	public void setDirection(double direction) {
		this.direction = direction;
	}
	
}
