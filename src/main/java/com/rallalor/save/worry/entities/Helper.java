/*
 * Holds a question and its answer, both private, with no accessors shown.
 */
package com.rallalor.save.worry.entities;

public class Helper {
	private String question;
	private String answer;

	public Helper() {
	}
}
