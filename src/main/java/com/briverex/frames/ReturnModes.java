/*
 * Enumerates five modes covering button selection, closing, errors and Enter-key input.
 */
package com.briverex.frames;

public enum ReturnModes {
	SELECTED_BUTTON, ON_CLOSE, ERROR, GET_TEXT_ON_ENTER, SELECTED_BUTTON_ON_ENTER
}
