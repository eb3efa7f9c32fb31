/*
 * Exports the objects described by the parameters list through ExportImportHelper, passing the
 * callback along, and returns its map from export settings to exported items. The work runs inside
 * an EntityStorageThreadContext with "export-object" as default data source.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.system.exchange.ExportedItem;
import com.evtavan.xtrip.common.model.system.exchange.ItemExportSettings;
import com.evtavan.xtrip.server.model.helpers.ExportImportHelper;
import com.evtavan.xtrip.server.model.tasks.AsyncServerTask;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ExportObjectsTask extends BaseAsyncServerTask {

    @Override
    public Object execute(AsyncServerTask.Callback callback, Object parameters) throws Exception {
        // The cast pins the Callable's result type so execute returns the export map.
        return EntityStorageThreadContext.execute((Callable<Map<ItemExportSettings, List<ExportedItem>>>) () -> {
            EntityStorageThreadContext.setDefaultDataSource("export-object");
            return ExportImportHelper.exportData((List) parameters, callback);
        });
    }
}
