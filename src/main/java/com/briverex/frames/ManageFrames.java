/*
 * Builds a JFrame with a title, background color, bounds and a null layout, so any content needs
 * absolute coordinates; the public method creates one and returns -9.
 */
package com.briverex.frames;

import java.awt.Color;

import javax.swing.JFrame;

public class ManageFrames {
	
	private static JFrame createJFrame(String title, Color backgroundColor, int x, int y, int w, int h) {
		JFrame frame = new JFrame();
		
		frame.setTitle(title);
		frame.getContentPane().setBackground(backgroundColor);
		frame.setBounds(x, y, w, h);
		frame.getContentPane().setLayout(null);
		
		return frame;
	}
	
	public static int defaultManageFrame(String title, Color backgroundColor, int x, int y, int w, int h) {		
		createJFrame(title, backgroundColor, x, y, w, h);
		
		return -9;
	}
}
