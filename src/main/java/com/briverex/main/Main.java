/*
 * Opens a fixed 400x600 window holding the game panel and exits the program when it closes;
 * getFrameSize gives other classes that size as a new Dimension on each call.
 */
package com.briverex.main;

import java.awt.Dimension;

import javax.swing.JFrame;

public class Main {

	private JFrame frame = new JFrame("Corona Shooters");

	private static final int WIDTH = 400, HEIGHT = 600;

	public Main() {
		frame.setBounds(50, 50, WIDTH, HEIGHT);
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new GamePanel());
		frame.setVisible(true);
	}

	public static Dimension getFrameSize() {
		return new Dimension(WIDTH, HEIGHT);
	}

	public static void main(String[] args) {
		new Main();
	}
}
