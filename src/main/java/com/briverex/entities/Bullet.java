/*
 * Holds a projectile's position, which moves up the screen by its fixed speed each time update is
 * called.
 */
package com.briverex.entities;

public class Bullet {
	private double x, y;
	private double moveSpeed;
	
	public Bullet(double x, double y,double moveSpeed) {
		this.x = x;
		this.y = y;
		this.moveSpeed = moveSpeed;
	}
	
	public void update() {
		y -= moveSpeed;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
}
