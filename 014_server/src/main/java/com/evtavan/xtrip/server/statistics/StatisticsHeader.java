package com.evtavan.xtrip.server.statistics;

/**
 * Names the event a statistics record belongs to; each event is written to its own file.
 */
public class StatisticsHeader {

	/**
	 * Fixed at construction; this name chooses the file the record is written to.
	 */
	private final String eventName;

	public StatisticsHeader(String eventName) {
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

}
