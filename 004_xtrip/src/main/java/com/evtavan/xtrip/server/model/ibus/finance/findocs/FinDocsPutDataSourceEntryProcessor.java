/*
 * Builds one rendering record for the current billing item and appends it to the data source list,
 * also putting the record under its own key. Values come from the item, from the document settings
 * for its service type, and from the simple-taxes flag. VAT columns are filled only when those
 * settings allow.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentDataSourceField;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.profile.BillingItemSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinDocsPutDataSourceEntryProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<Map<String, Object>> list = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_LIST);
        BillingItem item = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        FinanceDocumentSettings fds = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        boolean noVat = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SIMPLE_TAXES_FLAG);
        Map<String, Object> record = new HashMap<>();
        BillingItemSettings bis = FinanceDocumentsHelper.getBillingItemSettings(fds.getBillingItemsSettings(), item.getServiceType());
        // Running number starting at 1: an empty list gives 1, and a list of two gives 3.
        record.put(FinanceDocumentDataSourceField.NUMBER.name(), list.size() + 1);
        int size = item.getPositionsCount();
        record.put(FinanceDocumentDataSourceField.COUNT.name(), size);
        // Anything but tickets and penalties counts as a service.
        record.put(FinanceDocumentDataSourceField.IS_SERVICE.name(), item.getServiceType() != ServiceType.TICKET && item.getServiceType() != ServiceType.PENALTY);
        record.put(FinanceDocumentDataSourceField.NAME.name(), item.getName());
        VatAmount grandTotal = new VatAmount();
        // Without an amount, the grand total stays a freshly created VatAmount.
        if (item.getAmount() != null) grandTotal.setTotalVatAmount(item.getAmount().getTotal(), item.getAmount().getVatAmount());
        record.put(FinanceDocumentDataSourceField.GRAND_TOTAL.name(), grandTotal);
        // The per-position total is the grand total divided by the position count, rounded half up
        // to two decimals: 100.00 over 3 positions gives 33.33.
        if (grandTotal.getTotal() != null) record.put(FinanceDocumentDataSourceField.TOTAL.name(),
                grandTotal.getTotal().divide(BigDecimal.valueOf(size), 2, RoundingMode.HALF_UP));
        // VAT is shown when no settings exist for the service type, when the settings include VAT,
        // or when the item is a fee and the simple-taxes flag is false.
        if (bis == null || bis.isIncludeVat() || (item.getServiceType() == ServiceType.FEE && !noVat)) {
            record.put(FinanceDocumentDataSourceField.GRAND_VAT.name(), grandTotal.getVatAmount());
            if (grandTotal.getVatAmount() != null) record.put(FinanceDocumentDataSourceField.VAT.name(),
                    grandTotal.getVatAmount().divide(BigDecimal.valueOf(size), 2, RoundingMode.HALF_UP));
            Double vat = grandTotal.getVat();
            // The rate is rounded half up to one decimal, so 18.25 becomes 18.3. A null rate is
            // stored as null.
            if (vat != null) vat = BigDecimal.valueOf(vat).divide(BigDecimal.ONE, 1, RoundingMode.HALF_UP).doubleValue();
            record.put(FinanceDocumentDataSourceField.VAT_PERCENT.name(), vat);
        }
        list.add(record);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_ITEM, record);
    }
}
