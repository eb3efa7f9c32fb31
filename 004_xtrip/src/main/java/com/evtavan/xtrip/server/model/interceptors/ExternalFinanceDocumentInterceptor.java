/*
 * When an ExternalFinanceDocument is saved, it gets a creation time on first save and its name is
 * copied into its title. Other entity types and all deletes pass through unchanged.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.ExternalFinanceDocument;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.Date;

public class ExternalFinanceDocumentInterceptor implements EntityInterceptor {
    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!(data.getEntity() instanceof ExternalFinanceDocument)) {
            return;
        }
        ExternalFinanceDocument doc = (ExternalFinanceDocument) data.getEntity();
        // Only a missing date is filled, so later saves keep the first creation time.
        if (doc.getCreated() == null) {
            doc.setCreated(new Date());
        }
        // Runs on every save, so any title set directly is replaced by the name.
        doc.setTitle(doc.getName());
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }
}
