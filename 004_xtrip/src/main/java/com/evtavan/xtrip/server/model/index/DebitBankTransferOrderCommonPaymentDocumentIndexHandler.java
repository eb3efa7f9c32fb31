/*
 * Connects debit bank transfer orders to the shared payment-document index. Records are tagged
 * DEBIT_BANK_TRANSFER_ORDER and the type is added to the searchable text. The order's finance
 * documents and related shipments are copied onto the record without being aggregated.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

public class DebitBankTransferOrderCommonPaymentDocumentIndexHandler extends BasePaymentDocumentIndexHandler<DebitBankTransferOrder> {

    @Override
    @SuppressWarnings("unchecked")
    public Class<BasePaymentDocument> getEntityType() {
        // The raw Class cast lets the subclass's class object satisfy the
        // Class<BasePaymentDocument> return type.
        return (Class) DebitBankTransferOrder.class;
    }

    @Override
    protected void updateData(DebitBankTransferOrder payment, BasicPaymentDocumentIndexData data, DataAggregator aggregator) {
        data.setDocumentType(PaymentDocumentType.DEBIT_BANK_TRANSFER_ORDER);
        aggregator.aggregate(PaymentDocumentType.DEBIT_BANK_TRANSFER_ORDER);
        data.setFinanceDocuments(payment.getFinanceDocuments());
        data.setShipments((payment.getRelatedShipments()));
    }

}
