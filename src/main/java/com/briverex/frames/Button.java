/*
 * Declares an enum with no constants, so it has no values.
 */
package com.briverex.frames;

public enum Button {
	;
}
