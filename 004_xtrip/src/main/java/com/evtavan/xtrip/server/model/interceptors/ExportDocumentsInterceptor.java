/*
 * Every saved or deleted entity, of any type, is passed to
 * ExportDocumentsHelper.registerExportDocuments. The entity's previous container is taken from the
 * entity storage's local operation context and passed along with it. The delete path differs from
 * the save path only by passing true instead of false as the first flag.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.export.service.ExportDocumentsHelper;

public class ExportDocumentsInterceptor implements EntityInterceptor {

    /**
     * Integer.MAX_VALUE widened to a double, far above the priorities of the other interceptors in
     * this package.
     */
    public static final double PRIORITY = Integer.MAX_VALUE;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        ExportDocumentsHelper.registerExportDocuments(data, LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr(), ss, false, false);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        ExportDocumentsHelper.registerExportDocuments(data, LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr(), ss, true, false);
    }

}
