/*
 * Orders log detail entries alphabetically by name, ignoring case; both arguments must be log
 * entries, since each is cast before comparing.
 */
package com.rallalor.save.worry.ui.debug;

import java.util.Comparator;

class KeyComparator implements Comparator {

	final LogDetailActivity owner;

	KeyComparator(LogDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareByName((LogEntry) object1, (LogEntry) object2);
	}

	public int compareByName(LogEntry obj1, LogEntry obj2) {
		return obj1.name.compareToIgnoreCase(obj2.name);
	}
}
