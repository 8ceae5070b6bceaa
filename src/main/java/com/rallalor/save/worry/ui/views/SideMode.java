/*
 * Enum of four side choices: none, both, left only, right only.
 */
package com.rallalor.save.worry.ui.views;

enum SideMode {
	NONE,
	LEFT_AND_RIGHT,
	LEFT,
	RIGHT
}
