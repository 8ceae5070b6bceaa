/*
 * A named value row of the log detail screen; the value may be a nested list or map.
 */
package com.rallalor.save.worry.ui.debug;

class LogEntry {

	final LogDetailActivity owner;

	String name;

	Object value;

	public LogEntry(LogDetailActivity owner, String name, Object value) {
		this.owner = owner;
		this.name = name;
		this.value = value;
	}
}
