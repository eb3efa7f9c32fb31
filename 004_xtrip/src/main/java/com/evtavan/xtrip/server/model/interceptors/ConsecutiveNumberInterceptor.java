/*
 * On save of a Shipment, a FinanceDocument or a payment document, fills in a consecutive number
 * when its number is blank. Generation is handed to the helper for that document kind along with
 * the current entity storage context. Documents that already carry a number pass through
 * unchanged, other entity types are ignored, and deletes do nothing.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorageHelper;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.number.helpers.FinanceDocumentNumberHelper;
import com.evtavan.xtrip.server.model.number.helpers.PaymentDocumentNumberHelper;
import com.evtavan.xtrip.server.model.number.helpers.ShipmentNumberHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interceptor that generates consecutive number for entities saved without a number.
 */
public class ConsecutiveNumberInterceptor implements EntityInterceptor {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Shipment and FinanceDocument are matched by exact class name, so their subclasses are
        // not numbered here; payment documents are matched with isAssignableFrom and include every
        // subtype.
        if(Shipment.class.getName().equals(data.getEntityType().getName())) {
            Shipment shipment = (Shipment)data.getEntity();
            // The helper runs only when TextUtil reports the number as blank, so an existing
            // number is never regenerated.
            if(TextUtil.isBlank(shipment.getNumber())) {
                ShipmentNumberHelper.generateNumber(shipment, LogicalStorageHelper.getEntityStorageContext());
            }
        } else if(FinanceDocument.class.getName().equals(data.getEntityType().getName())) {
            FinanceDocument doc = (FinanceDocument)data.getEntity();
            if(TextUtil.isBlank(doc.getNumber())) {
                FinanceDocumentNumberHelper.generateNumber(doc, LogicalStorageHelper.getEntityStorageContext());
            }
        } else if(BasePaymentDocument.class.isAssignableFrom(data.getEntityType())) {
            BasePaymentDocument doc = (BasePaymentDocument)data.getEntity();
            if(TextUtil.isBlank(doc.getNumber())) {
                PaymentDocumentNumberHelper.generateNumber(doc, LogicalStorageHelper.getEntityStorageContext());
            }

        }
    }
}
