/*
 * Plugs credit bank transfer orders into the shared payment-document index handler by narrowing
 * the handled entity type to this class. For each such order, updateData tags the record
 * CREDIT_BANK_TRANSFER_ORDER, copies the vendor report's end-of-decade value and adds the type to
 * the searchable text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.CreditBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

public class CreditBankTransferOrderCommonPaymentDocumentIndexHandler extends BasePaymentDocumentIndexHandler<CreditBankTransferOrder> {

    @Override
    @SuppressWarnings("unchecked")
    public Class<BasePaymentDocument> getEntityType() {
        // The raw Class cast lets the subclass's class object satisfy the
        // Class<BasePaymentDocument> return type.
        return (Class) CreditBankTransferOrder.class;
    }

    @Override
    protected void updateData(CreditBankTransferOrder payment, BasicPaymentDocumentIndexData data, DataAggregator aggregator) {
        data.setDocumentType(PaymentDocumentType.CREDIT_BANK_TRANSFER_ORDER);
        // Throws if the order has no vendor report data.
        data.setEndOfVendorReportDecade(payment.getVendorReportData().getEndOfDecade());
        aggregator.aggregate(PaymentDocumentType.CREDIT_BANK_TRANSFER_ORDER);
    }

}
