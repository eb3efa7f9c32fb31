/*
 * Log4j appender that passes every event to CentralizedLoggingSystemConnector and needs no layout.
 */
package com.evtavan.xtrip.server.logging;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;

public class CentralizedLogAppender extends AppenderSkeleton {
	private static final String MDC_KEY = AppenderSkeleton.class.getName() + "@MDC_KEY";
	private static final Object MDC_VALUE = new Object();

	@Override
	protected void append(LoggingEvent event) {
		// A marker already in this thread's MDC means the event was logged from inside a send, so
		// it is dropped to stop recursion.
		if (MDC.get(MDC_KEY) != null) {
			return;
		}

		try {
			MDC.put(MDC_KEY, MDC_VALUE);
			CentralizedLoggingSystemConnector.sendMessage(event);
		} finally {
			MDC.remove(MDC_KEY);
		}
	}

	@Override
	public void close() {
	}

	@Override
	public boolean requiresLayout() {
		return false;
	}

}
