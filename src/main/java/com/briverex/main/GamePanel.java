/*
 * Runs the game on its own thread. init loads the sprites, spawns seven enemies and starts a Swing
 * timer that adds one every 695 ms. Each frame then reads the last key, moves the player and
 * enemies, draws into an off-screen image, steps bullets against enemies, and copies the image
 * onto the panel. Key events only store a key code that the loop reads, and the enemy list is
 * shared with the spawn timer.
 */
package com.briverex.main;

import com.briverex.entities.Bullet;
import com.briverex.entities.Corona;
import com.briverex.entities.Player;
import com.briverex.objects.variables.Direction;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.Timer;

public class GamePanel extends JPanel implements Runnable, KeyListener {
	private static final long serialVersionUID = 1L;
	
	private Thread thread;
	private boolean running;
	private Random random;
	
	private int FPS = 120;
	/**
	 * 1000 / 120 is 8 ms by integer division; this is the frame budget the loop sleeps toward.
	 */
	private long targetTime = 1000 / FPS;
	
	private Graphics2D g;
	private BufferedImage image, pla, bul, cor;
	
	private int keyPressed;
	
	private Player player;
	/**
	 * A copy-on-write list, because the spawn timer adds enemies on the event dispatch thread
	 * while the loop thread iterates them.
	 */
	private CopyOnWriteArrayList<Corona> corona;
	private ArrayList<Bullet> bullet;

	public GamePanel() {
		super();
		setPreferredSize(Main.getFrameSize());
		addKeyListener(this);
		setFocusable(true);
		startThread();
	}
	
	private void startThread() {
		super.addNotify();
		if(thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}
	
	@Override
	public void run() {
		try {
			init();
			Thread.sleep(500);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		while(running) {
			long start = System.nanoTime();
			//Update
			update();
			//Draw
			draw();
			drawToScreen();
			long elapsed = System.nanoTime() - start;
			// elapsed is in nanoseconds, so dividing by 1,000,000 gives ms; a 3 ms frame sleeps 8
			// - 3 = 5 ms, and a frame at or over budget still sleeps 5 ms.
			long wait = targetTime - elapsed / 1000000;
			if(wait <= 0) wait = 5;
			try {
				Thread.sleep(wait);
			} catch (Exception e) {
				System.err.println("Errore in run() di GamePanel.\n"
						+ "Errore in Thread.sleep(wait);\n"
						+ "Trance dell'errore: ");
				e.printStackTrace();
			}
		}
	}

	private void init() throws Exception {
		corona = new CopyOnWriteArrayList<>();
		bullet = new ArrayList<>();
		random = new Random();
		image = new BufferedImage(Main.getFrameSize().width,Main.getFrameSize().height,BufferedImage.TYPE_INT_RGB);
		g = (Graphics2D) image.getGraphics();
		running = true;

		pla = ImageIO.read(getClass().getResourceAsStream("/assets/ferry.png"));
		cor = ImageIO.read(getClass().getResourceAsStream("/assets/corona.png"));
		bul = ImageIO.read(getClass().getResourceAsStream("/assets/bullet.png"));
		
		// Starts at (100, 520), moves 1.25 px per frame, and can fire again 625 ms after a shot.
		player = new Player(100,520,1.25,625);
		
		generateCorona(7);
		
		Timer timer = new Timer(695, e -> {
			generateCorona(1);
		});
		timer.start();
		timer.setRepeats(true);
	}
	
	private void generateCorona(int times) {
		for(int i = 0; i < times; i++) {
			// For the 400x600 frame, x falls in [16, 368), y in [16, 200) and speed in [0.15,
			// 2.75) pixels per frame.
			double x = 16 + (Main.getFrameSize().width-32-16)*random.nextDouble();
			double y = 16 + (200-16)*random.nextDouble();
			double moveSpeed = 0.15 + (2.75 - 0.15)*random.nextDouble();
			boolean right = random.nextBoolean();
			double direction;
			if(right) direction = Direction.RIGHT;
			else direction = Direction.LEFT;
			corona.add(new Corona(x,y,moveSpeed,direction));
		}
	}

	private void update() {
		checkKeys();
		player.update();
		updateCorona();
	}
	
	private void updateBullet() {
		for(int i = 0; i < bullet.size(); i++) {
			Bullet b = bullet.get(i);
			b.update();
			// Walks backwards, so removing index j on a hit does not shift the enemies still to be
			// checked.
			for(int j = corona.size() - 1; j >= 0; j--) {
				Corona c = corona.get(j);
				checkCollision(b,c,j);
			}
			if(b.getY() < -10) {
				bullet.remove(i--);
			}
		}
	}
	
	private void checkCollision(Bullet b, Corona c, int h) {
		// Both hit boxes are 32x32 at the sprites' top-left corners, the size they are drawn at.
		Rectangle bu = new Rectangle((int)b.getX(),(int)b.getY(),32,32);
		Rectangle co = new Rectangle((int)c.getX(),(int)c.getY(),32,32);
		if(bu.intersects(co) || co.intersects(bu)) {
			corona.remove(h);
		}
	}
	
	private void updateCorona() {
		for(int i = 0; i < corona.size(); i++) {
			corona.get(i).update();
		}
	}
	
	private void checkKeys() {
		// The player keeps moving in the last chosen direction; releasing a key only stops further
		// turns and shots.
		if(keyPressed == KeyEvent.VK_A) player.setDirection(Direction.WEST);
		if(keyPressed == KeyEvent.VK_D) player.setDirection(Direction.EAST);
		if(keyPressed == KeyEvent.VK_SPACE && player.getCanShoot()) {
			bullet.add(new Bullet(player.getX(),player.getY(),5.25));
			player.setCanShoot(false);
		}
	}

	private void draw() {
		g.setColor(Color.white);
		g.fillRect(0, 0, Main.getFrameSize().width, Main.getFrameSize().height);
		g.drawImage(pla, (int)player.getX(), (int)player.getY(), null);
		g.setColor(Color.red);
		drawCorona();
		drawBullet();
		// Bullets move after being drawn, so the frame shows them at their previous position while
		// collisions use the new one.
		updateBullet();
	}
	
	private void drawCorona() {
		for(int i = 0; i < corona.size(); i++) {
			g.drawImage(cor, (int) corona.get(i).getX(), (int) corona.get(i).getY(), 32, 32, null);
		}
	}
	
	private void drawBullet() {
		for(int i = 0; i < bullet.size(); i++) {
			g.drawImage(bul, (int) bullet.get(i).getX(), (int) bullet.get(i).getY(), 32, 32, null);
		}
	}

	private void drawToScreen() {
		Graphics g2 = getGraphics();
		g2.drawImage(image, 0, 0, null);
		g2.dispose();
	}

	@Override
	public void keyPressed(KeyEvent e) {
		keyPressed = e.getKeyCode();
	}

	@Override
	public void keyReleased(KeyEvent e) {
		keyPressed = -1;
	}
	
	@Override
	public void keyTyped(KeyEvent e) {}
}
