/*
 * Runs the real game end to end: each test constructs a Main, reaches its frame, GamePanel,
 * player, corona list and bullet list by reflection, and then polls with 1 ms sleeps until the
 * running panel reaches the expected state. Keys go through the panel's own dispatchEvent on the
 * Swing event thread, and spawn, movement and firing rates are timed with System.nanoTime against
 * wide windows. After each test the panel's running flag is cleared and the frame disposed, so the
 * next test starts with a new window.
 */
package com.briverex.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briverex.entities.Bullet;
import com.briverex.entities.Corona;
import com.briverex.entities.Player;
import com.briverex.objects.variables.Direction;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Starts the real Main for each test and reads what its running GamePanel holds.
 */
@Timeout(15)
class GameTest {
	private JFrame frame;
	private GamePanel panel;
	private Player player;
	private List<Corona> corona;
	private List<Bullet> bullet;

	@BeforeEach
	@SuppressWarnings("unchecked")
	void start() throws Exception {
		// Constructing Main opens the window, and the panel is taken to be the first component of
		// its content pane.
		frame = (JFrame) get(new Main(), "frame");
		panel = (GamePanel) frame.getContentPane().getComponent(0);
		while((corona = (List<Corona>) get(panel, "corona")) == null || corona.size() < 7) Thread.sleep(1);
		// The loop above polls until the panel has created its corona list and holds at least
		// seven coronas, so player and bullet are read only once the panel has got that far.
		player = (Player) get(panel, "player");
		bullet = (List<Bullet>) get(panel, "bullet");
	}

	@AfterEach
	void stop() throws Exception {
		Field running = GamePanel.class.getDeclaredField("running");
		running.setAccessible(true);
		// Clearing running lets the panel stop; the 50 ms sleep gives it time to do so before the
		// frame is disposed.
		running.set(panel, false);
		Thread.sleep(50);
		frame.dispose();
	}

	@Test
	void startOpensTheWindowWithFerryAndSevenCoronas() throws Exception {
		assertTrue(frame.isShowing());
		assertEquals(new Dimension(400, 600), frame.getSize());
		assertEquals(true, get(panel, "running"));
		assertEquals(100, player.getX());
		assertEquals(520, player.getY());
		assertEquals(7, corona.size());
		for(Corona c : corona) assertTrue(c.getX() >= 16 && c.getX() < 368 && c.getY() >= 16 && c.getY() < 200);
	}

	@Test
	void coronasComeEvery695MsAndTurnAtTheSides() throws Exception {
		waitFor(() -> corona.size() == 8);
		long t = System.nanoTime();
		waitFor(() -> corona.size() == 9);
		// Timing runs from the eighth corona to the ninth, so the interval is measured between two
		// spawns and not from startup.
		long ms = (System.nanoTime() - t) / 1000000;
		assertTrue(ms > 600 && ms < 800, ms + " ms");

		Corona c = new Corona(-10, 100, 2.5, Direction.WEST);
		SwingUtilities.invokeAndWait(() -> corona.add(c));
		double min = 0, max = 0;
		// Loops until the corona has gone past x 368 and come back to 300 or less, recording the
		// smallest and largest x it reached along the way.
		while(max <= 368 || c.getX() > 300) {
			min = Math.min(min, c.getX());
			max = Math.max(max, c.getX());
			Thread.sleep(1);
		}
		assertTrue(min >= -17.5 && max <= 370, min + " to " + max);
		assertEquals(100, c.getY());
	}

	@Test
	void aAndDSteerAndTheFerryStopsAtTheSides() throws Exception {
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A);
		waitFor(() -> player.getX() < 90);
		// Pressing W does not stop the leftward movement: the ferry keeps going until it rests at
		// -16.25.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W);
		waitFor(() -> player.getX() == -16.25);
		Thread.sleep(50);
		assertEquals(-16.25, player.getX());
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
		long t = System.nanoTime();
		waitFor(() -> player.getX() >= 133.75);
		// 150 px at 1.25 px a frame and 120 frames a second take about one second.
		long ms = (System.nanoTime() - t) / 1000000;
		assertTrue(ms > 940 && ms < 1600, ms + " ms");
		// After D is released the ferry still moves on to the 368.75 limit, so releasing a key
		// does not stop it.
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
		waitFor(() -> player.getX() == 368.75);
		Thread.sleep(50);
		assertEquals(368.75, player.getX());
		assertEquals(520, player.getY());
	}

	@Test
	void spaceFiresStraightUpOncePer625Ms() throws Exception {
		// With the ferry at the right limit, every bullet's x must equal 368.75 exactly.
		player.setX(368.75);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		List<Bullet> seen = new ArrayList<>();
		List<Long> times = new ArrayList<>();
		while(times.isEmpty() || System.nanoTime() - times.get(0) < 1500000000L) {
			// toArray takes a snapshot so the scan does not iterate the live list while the game
			// changes it; null entries are skipped.
			for(Object o : bullet.toArray()) {
				Bullet b = (Bullet) o;
				if(b == null) continue;
				if(!seen.contains(b)) {
					seen.add(b);
					times.add(System.nanoTime());
				}
				assertEquals(368.75, b.getX());
				// Bullets start at y 520 and move up in steps of 5.25, so the distance covered is
				// always a whole number of steps.
				assertEquals(0, (520 - b.getY()) % 5.25);
			}
			Thread.sleep(1);
		}
		// Within 1.5 s of the first shot, gaps of 600 to 800 ms leave room for exactly two more
		// shots, giving three.
		assertEquals(3, seen.size());
		for(int i = 1; i < times.size(); i++) {
			long ms = (times.get(i) - times.get(i - 1)) / 1000000;
			assertTrue(ms > 600 && ms < 800, ms + " ms");
		}
	}

	@Test
	void aBulletRemovesTheCoronaItMeetsAndIsDroppedAboveTheTop() throws Exception {
		player.setX(368.75);
		// hit at x 390 is placed where the bullet from x 368.75 will meet it, while miss at x 335
		// is not.
		Corona hit = new Corona(390, 0, 0, Direction.EAST), miss = new Corona(335, 0, 0, Direction.EAST);
		// The two coronas are added on the Swing event thread, and the test waits for that before
		// firing.
		SwingUtilities.invokeAndWait(() -> {
			corona.add(hit);
			corona.add(miss);
		});
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		waitFor(() -> !bullet.isEmpty());
		// Releasing space right after the first bullet appears keeps the check to that single
		// bullet.
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
		double top = 0;
		while(!bullet.isEmpty()) {
			for(Object o : bullet.toArray()) if(o != null) top = Math.min(top, ((Bullet) o).getY());
			Thread.sleep(1);
		}
		// top keeps the smallest y seen, so a bullet must be dropped before it passes -10.25.
		assertTrue(top >= -10.25, "reached " + top);
		assertTrue(!corona.contains(hit) && corona.contains(miss));
	}

	private void key(int id, int code) throws Exception {
		// Dispatching on the Swing event thread hands the panel a key event with no modifiers and
		// no character, as if the key had been pressed.
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new KeyEvent(panel, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/**
	 * Polls every millisecond with no limit of its own; the class-level 15 s timeout ends a wait
	 * that never succeeds.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		while(!condition.getAsBoolean()) Thread.sleep(1);
	}

	/**
	 * Reads a private field declared on the object's runtime class itself; fields declared only in
	 * a superclass are not found.
	 */
	private static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
