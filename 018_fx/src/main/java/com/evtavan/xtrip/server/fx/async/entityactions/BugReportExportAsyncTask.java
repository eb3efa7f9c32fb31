/*
 * Exports the data described by a list of export settings for a bug report and returns the
 * exported items grouped by setting. Progress is reported as 0 before the export and 100 after it.
 * Intermediate progress from the export helper goes through a wrapper that forwards only rising
 * values.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.system.exchange.ExportedItem;
import com.evtavan.xtrip.common.model.system.exchange.ItemExportSettings;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.helpers.ExportImportHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BugReportExportAsyncTask implements AsyncTask<ArrayList<ItemExportSettings>, Object> {

	@Override
	public Object execute(ArrayList<ItemExportSettings> param,
						  TaskExecutionCallback callback) throws Exception {
		// Thread.interrupted also clears the interrupt flag, and an aborted notice is sent before
		// the exception.
		if (Thread.interrupted()) {
			callback.addMessages(Messages.getNotificationReportingAborted());
			throw new InterruptedException();
		}
		callback.setProgress((byte) 0, Messages.getDataPreparationStarted());
		Map<ItemExportSettings, List<ExportedItem>> exportedItems = ExportImportHelper.exportData(param, CallbackWrapperHelper.createCallbackWrapper(callback));
		callback.setProgress((byte) 100, Messages.getDataPreparationEnded());
		return exportedItems;
	}
}
