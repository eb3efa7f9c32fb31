/*
 * Gives subclasses fireInitialization, which sends a map holding a callback and a task
 * configuration to the "finance:initialization" request-reply adapter of the integration bus. The
 * callback never asks the task to stop, and it drops every event and progress update.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

import java.util.HashMap;

/**
 * Base of the finance initialization tests; subclasses choose the bus route that runs the
 * initialization.
 */
public abstract class FinanceInitializationTest extends FinanceTestBase {
	/**
	 * Because isToBeStopped always returns false, the task is never told to stop. Events and
	 * progress are discarded, so a test observes only the task's effects on data.
	 */
	private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {
		@Override
		public boolean isToBeStopped() {
			return false;
		}

		@Override
		public void addEvent(String eventId, Message description) {
		}

		@Override
		public void updateProgress(byte progress) {
		}
	};

	/**
	 * This instance is built with its no-argument constructor and is shared by every
	 * fireInitialization call on the same test object.
	 */
	private final FinanceInitializationTaskConfiguration initializationConfiguration = new FinanceInitializationTaskConfiguration();

	protected void fireInitialization() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		// The map is keyed by String, so the enum constants are stored under their name() values.
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), initializationConfiguration);
		// The value returned by processSync is discarded.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:initialization").processSync(data);
	}
}
