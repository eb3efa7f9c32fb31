/*
 * Adapts credit slips to the shared payment-document index. The record is tagged CREDIT_SLIP, and
 * the cashier is stored as the agent and added, together with the type, to the searchable text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

public class CreditSlipCommonPaymentDocumentIndexHandler extends BasePaymentDocumentIndexHandler<CreditSlip> {

    @Override
    @SuppressWarnings("unchecked")
    public Class<BasePaymentDocument> getEntityType() {
        return (Class) CreditSlip.class;
    }

    @Override
    protected void updateData(CreditSlip payment, BasicPaymentDocumentIndexData data, DataAggregator aggregator) {
        data.setDocumentType(PaymentDocumentType.CREDIT_SLIP);
        // The cashier fills the common record's agent field.
        data.setAgent(payment.getCashier());
        aggregator.aggregate(PaymentDocumentType.CREDIT_SLIP);
        aggregator.aggregate(payment.getCashier());
    }

}
