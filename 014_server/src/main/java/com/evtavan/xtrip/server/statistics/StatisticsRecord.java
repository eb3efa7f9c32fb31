/*
 * Mutable ordered list of field values, filled through getItems, that Statistics serializes.
 */
package com.evtavan.xtrip.server.statistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsRecord {

	private final List<String> items = new ArrayList<>();

	public List<String> getItems() {
		return items;
	}

}
