/*
 * Reruns the inherited initialization test through a synchronous "finance:initialization2"
 * integration-bus request, passing a callback and a task configuration in the request data.
 * @Ignore keeps JUnit from running it.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.finance.FinanceInitialization2TaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

import java.util.HashMap;

import org.junit.Ignore;

@Ignore
public class FinanceInitialization2Test extends FinanceInitializationTest {
	/**
	 * The callback never asks the task to stop, so it runs to completion, and it discards events
	 * and progress updates.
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
	 * The default configuration, sent unchanged on every call.
	 */
	private final FinanceInitialization2TaskConfiguration initializationConfiguration = new FinanceInitialization2TaskConfiguration();

	@Override
	protected void fireInitialization() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), initializationConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:initialization2").processSync(data);

	}
}
