/*
 * Forwards values to standard output, with or without a newline; the overload is chosen at compile
 * time from the argument's static type, and Object takes anything else.
 */
package com.briverex.tools;

public class Print {
	
	public static void println(String string) {
		System.out.println(string);
	}
	
	public static void println(int value) {
		System.out.println(value);
	}
	
	public static void println(double value) {
		System.out.println(value);
	}
	
	public static void println(Object value) {
		System.out.println(value);
	}


	public static void print(String string) {
		System.out.print(string);
	}
	
	public static void print(int value) {
		System.out.print(value);
	}
	
	public static void print(double value) {
		System.out.print(value);
	}
	
	public static void print(Object value) {
		System.out.print(value);
	}
}
