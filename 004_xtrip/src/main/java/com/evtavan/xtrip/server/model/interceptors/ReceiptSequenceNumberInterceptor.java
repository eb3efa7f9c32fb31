/*
 * Sequence number interceptor for receipts. On save it fills a blank receipt number from the
 * sequence named after the receipt's runtime class, then persists it through saveNumber, inherited
 * from SequenceNumberInterceptor. Empty containers, entities that are not receipts, and receipts
 * that already have a number are left unchanged.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;

public class ReceiptSequenceNumberInterceptor extends SequenceNumberInterceptor {

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (EntityStorageHelper.isEmpty(data)) {
            return;
        }
        BaseEntity baseEntity = data.getEntity();
        if (!Receipt.class.isInstance(baseEntity)) {
            return;
        }
        Receipt receipt = (Receipt) baseEntity;
        if (TextUtil.nonBlank(receipt.getNumber())) {
            return;
        }
        // The concrete class name, so each Receipt subclass draws from its own sequence.
        String designator = receipt.getClass().getName();
        SequenceNumberHelper.get().generateInc(receipt, designator, null);
        saveNumber(data, receipt, designator);
    }
}
