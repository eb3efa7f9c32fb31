/*
 * Imports the exported items stored in a bug report back into entity storage. Everything runs
 * inside EntityStorageThreadContext.execute. The report is resolved, and an import tree is built
 * from its items: a root group setting and one child setting per distinct object id. The tree and
 * items are passed to the export/import helper with a progress-filtering callback wrapper. The
 * task returns null.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.model.support.BugReportProcessingParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.support.BaseBugReport;
import com.evtavan.xtrip.common.model.system.exchange.ImportData;
import com.evtavan.xtrip.common.model.system.exchange.ImportType;
import com.evtavan.xtrip.common.model.system.exchange.ItemImportSettings;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.helpers.ExportImportHelper;

import java.util.Set;
import java.util.stream.Collectors;

public class BugReportImportAsyncTask implements AsyncTask<BugReportProcessingParameters, Object> {

	@Override
	public Object execute(BugReportProcessingParameters parameters, TaskExecutionCallback callback) throws Exception {
		EntityStorageThreadContext.execute(() -> {
			EntityContainer<? extends BaseBugReport> reportCtr = EntityStorage.get().resolve(parameters.getReport());
			ItemImportSettings importSettings = new ItemImportSettings();
			importSettings.setGroup(true);
			importSettings.setObjectId("root");
			// Without an explicit import type the import defaults to DONT_REPLACE.
			importSettings.setImportType(parameters.getImportType() == null ? ImportType.DONT_REPLACE : parameters.getImportType());
			ImportData importData = new ImportData();
			importData.setSettings(importSettings);
			importData.getItems().addAll(reportCtr.getEntity().getExportedItems());

			// Collecting into a set gives one child setting per object id even when several items
			// share that id.
			Set<String> objectIds = importData.getItems().stream().map(it -> it.getObjectId()).collect(Collectors.toSet());
			objectIds.forEach(id -> {
				ItemImportSettings objectSettings = new ItemImportSettings();
				objectSettings.setObjectId(id);
				objectSettings.setParent(importSettings);
				// Each child inherits the root's import type and points back to the root as its
				// parent.
				objectSettings.setImportType(importSettings.getImportType());
				importSettings.getChildren().add(objectSettings);
			});

			// The interrupt check comes after the tree is built and before any data is imported.
			if (Thread.interrupted()) {
				callback.addMessages(Messages.getNotificationImportInterrupted());
				throw new InterruptedException();
			}

			ExportImportHelper.importData(importData, CallbackWrapperHelper.createCallbackWrapper(callback));
			callback.setProgress((byte) 100, Messages.getImportEnded());
		});
		return null;
	}

}
