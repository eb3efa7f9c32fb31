/*
 * Resolves the finance initialization data for the supplier and customer organizations found in
 * the context and stores them back under their own context keys for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceLoadInitializationDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        EntityReference<Organization> supplierReference = ctx.getObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE);
        @SuppressWarnings("unchecked")
        EntityReference<Organization> customerReference = ctx.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        EntityContainer<FinanceInitializationData> supplierInitializationData = null;
        // Each side is resolved only when its reference exists, and each side is handled on its
        // own.
        if (supplierReference != null) {
            supplierInitializationData = EntityStorage.get().resolve(FinanceHelper.getFinanceInitializationData(supplierReference));
        }
        EntityContainer<FinanceInitializationData> customerInitializationData = null;
        if (customerReference != null) {
            customerInitializationData = EntityStorage.get().resolve(FinanceHelper.getFinanceInitializationData(customerReference));
        }
        // Both keys are always written, with null when the reference was absent. The customer
        // transaction targets provider reads a null customer value as having no old-product
        // cut-off date.
        ctx.putObject(IBusFinanceContextKeys.SUPPLIER_FINANCE_INITIALIZATION_DATA, supplierInitializationData);
        ctx.putObject(IBusFinanceContextKeys.CUSTOMER_FINANCE_INITIALIZATION_DATA, customerInitializationData);
    }
}
