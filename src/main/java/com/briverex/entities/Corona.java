/*
 * Models an enemy that slides sideways by its speed each update and turns around at the frame
 * edges; its y never changes.
 */
package com.briverex.entities;

import com.briverex.main.Main;
import com.briverex.objects.variables.Direction;

public class Corona {
	private double x, y;
	private double moveSpeed;
	private Direction d;
	
	public Corona(double x, double y, double moveSpeed, double d) {
		this.d = new Direction(d);
		this.x = x;
		this.y = y;
		this.moveSpeed = moveSpeed;
	}
	
	public void update() {
		if(d.getDirection() == Direction.EAST) x += moveSpeed;
		if(d.getDirection() == Direction.WEST) x -= moveSpeed;
		// Bounds are x < -16 and x > width-32, which is 368 for a 400-pixel frame; the check runs
		// after the move, so x can pass a bound by one step.
		if(x < -16) d.setDirection(Direction.EAST);
		if(x > Main.getFrameSize().width-32) d.setDirection(Direction.WEST);
	}
	
	public void setDirection(Double d) {
		this.d = new Direction(d);
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
}
