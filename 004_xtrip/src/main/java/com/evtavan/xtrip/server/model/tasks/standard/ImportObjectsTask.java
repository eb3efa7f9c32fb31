/*
 * Runs an object import as an asynchronous server task. The parameters must be an ImportData. The
 * import runs inside an entity storage thread context whose default data source is set to
 * "import-object" before ExportImportHelper.importData receives the callback. Always returns null.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.system.exchange.ImportData;
import com.evtavan.xtrip.server.model.helpers.ExportImportHelper;
import com.evtavan.xtrip.server.model.tasks.AsyncServerTask;

public class ImportObjectsTask extends BaseAsyncServerTask {

	public static final int treshold = 10;

	@Override
	public Object execute(final AsyncServerTask.Callback callback, Object parameters)
			throws Exception {
		EntityStorageThreadContext.execute(() -> {
			EntityStorageThreadContext.setDefaultDataSource("import-object");
			ExportImportHelper.importData((ImportData)parameters, callback);
		});
		return null;
	}
}
