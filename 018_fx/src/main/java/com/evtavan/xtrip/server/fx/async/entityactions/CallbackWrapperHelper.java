/*
 * Adapts a TaskExecutionCallback to the AsyncServerTask.Callback used by the export/import helper.
 * It forwards messages and keeps progress from moving backwards, and it swallows any exception the
 * callback throws.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.tasks.AsyncServerTask;

public class CallbackWrapperHelper {

	/**
	 * Each call creates its own wrapper with its own progress state.
	 */
	static AsyncServerTask.Callback createCallbackWrapper(TaskExecutionCallback callback) {
		return new AsyncServerTask.Callback() {
			private byte currentProgress = 0;
			
			public void updateProgress(byte progress, String message) {
				try {
					// Only a strictly higher value is forwarded, e.g. after 30 a report of 20 or
					// 30 is dropped; since the start is 0, an initial 0 or negative byte is
					// dropped too.
					if (progress > currentProgress) {
						callback.setProgress(progress, message);
						currentProgress = progress;
					}
				} catch (Exception e) {
					// callback errors are ignored
				}
			}

			public void addMessage(Message message) {
				try {
					callback.addMessages(message);
				} catch (Exception e) {
					// callback errors are ignored
				}
			}
		};
	}

}
