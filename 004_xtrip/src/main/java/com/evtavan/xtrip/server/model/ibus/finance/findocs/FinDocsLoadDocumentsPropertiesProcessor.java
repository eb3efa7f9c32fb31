/*
 * A single step: it resolves the customer organization and copies its finance document properties
 * from the organization into the message context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Загружает настройки генерирации счетов организации, указанной в IBusFinanceContextKeys.FINDOCS_CUSTOMER_REFERENCE
 * Сохраняет результат в IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES
 */
public class FinDocsLoadDocumentsPropertiesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<Organization> customerRef = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CUSTOMER_REFERENCE);
        // The reference is resolved through the global EntityStorage.get(), not through the
        // EntityStorageContext that the other steps take from the message. The result is
        // dereferenced at once, so the reference must resolve.
        EntityContainer<Organization> customer = EntityStorage.get().resolve(customerRef);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES, customer.getEntity().getFinanceDocumentProperties());
    }
}
