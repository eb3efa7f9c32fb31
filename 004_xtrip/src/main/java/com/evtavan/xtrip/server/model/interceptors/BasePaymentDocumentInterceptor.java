/*
 * Interceptor with priority 1 that checks whether a saved or deleted entity is a payment document,
 * or a subtype of one, but takes no action in either case.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasePaymentDocumentInterceptor implements EntityInterceptor {

    @SuppressWarnings("unused")
    static final Logger log = LoggerFactory.getLogger(BasePaymentDocumentInterceptor.class);

    @Override
    public double getPriority() {
        return 1d;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // isAssignableFrom also accepts subclasses of BasePaymentDocument, yet the branch is
        // empty.
        if (BasePaymentDocument.class.isAssignableFrom(data.getEntityType())) {
        }
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (BasePaymentDocument.class.isAssignableFrom(data.getEntityType())) {
        }
    }
}
