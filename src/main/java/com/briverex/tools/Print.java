package com.briverex.tools;

/**
 * Thin wrappers over System.out; the overload is chosen by the argument's static type, and each
 * prints what System.out would.
 */
public class Print {
	
	public static void println(String string) {
		System.out.println(string);
	}
	
	public static void println(int string) {
		System.out.println(string);
	}
	
	public static void println(double string) {
		System.out.println(string);
	}
	
	public static void println(Object string) {
		System.out.println(string);
	}


	public static void print(String string) {
		System.out.print(string);
	}
	
	public static void print(int string) {
		System.out.print(string);
	}
	
	public static void print(double string) {
		System.out.print(string);
	}
	
	public static void print(Object string) {
		System.out.print(string);
	}
}
