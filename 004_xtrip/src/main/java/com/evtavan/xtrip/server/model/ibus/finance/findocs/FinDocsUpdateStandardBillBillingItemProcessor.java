/*
 * Flips the sign of the amounts in one rendering record of a standard bill, but only for refund
 * documents; other documents leave the record as it is.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentDataSourceField;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Map;

public class FinDocsUpdateStandardBillBillingItemProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<String,Object> record = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_ITEM);
        boolean isRefund = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_REFUND_DOCUMENTS_FLAG);
        if(!isRefund){
            return;
        }
        // TOTAL, VAT and GRAND_VAT are read, passed through MiscUtil.guarded, negated and written
        // back under the same keys, so a TOTAL of 150 becomes -150.
        record.put(FinanceDocumentDataSourceField.TOTAL.name(), MiscUtil.guarded((BigDecimal) record.get(FinanceDocumentDataSourceField.TOTAL.name())).negate());
        record.put(FinanceDocumentDataSourceField.VAT.name(), MiscUtil.guarded((BigDecimal) record.get(FinanceDocumentDataSourceField.VAT.name())).negate());
        VatAmount grandTotal = (VatAmount) record.get(FinanceDocumentDataSourceField.GRAND_TOTAL.name());
        // GRAND_TOTAL is a VatAmount changed in place, not replaced, so anything else holding the
        // same object also sees the negated values.
        grandTotal.setTotalVatAmount(grandTotal.getTotal().negate(), grandTotal.getVatAmount().negate());
        record.put(FinanceDocumentDataSourceField.GRAND_VAT.name(), MiscUtil.guarded((BigDecimal) record.get(FinanceDocumentDataSourceField.GRAND_VAT.name())).negate());
    }
}
