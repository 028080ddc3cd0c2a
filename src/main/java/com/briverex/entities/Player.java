/*
 * Tracks the player's horizontal position and a shot cooldown. update moves it in its current
 * direction while inside the frame. A one-shot Swing timer turns shooting back on some delay after
 * each shot.
 */
package com.briverex.entities;

import com.briverex.main.Main;
import com.briverex.objects.variables.Direction;

import javax.swing.Timer;

public class Player {

	private double x;
	private double y;
	private double moveSpeed;
	private Direction d = new Direction(Direction.EAST);
	private boolean canShoot;
	private Timer timer;

	public Player(double x, double y, double moveSpeed, int shootDelay) {
		this.x = x;
		this.y = y;
		this.moveSpeed = moveSpeed;
		this.canShoot = true;
		// Fires once, shootDelay ms after each start, on the event dispatch thread.
		this.timer = new Timer(shootDelay, e -> {
			canShoot = true;
		});
		this.timer.setRepeats(false);
	}

	public void update() {
		// Each check is made before the move, so x can end up to one moveSpeed past 368 or below
		// -16.
		if (d.getDirection() == Direction.EAST && x < Main.getFrameSize().width - 32)
			x += moveSpeed;
		if (d.getDirection() == Direction.WEST && x > -16)
			x -= moveSpeed;
	}

	public void setDirection(Double d) {
		this.d = new Direction(d);
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setCanShoot(boolean canShoot) {
		// Starting the timer here makes canShoot true again shootDelay ms later, whatever value is
		// passed.
		timer.start();
		this.canShoot = canShoot;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public boolean getCanShoot() {
		return canShoot;
	}
}
