/*
 * Reads the supplier organisation referenced in the message context and records whether it is
 * simple-taxed as a flag for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsCalculateSimpleTaxedFlagProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<Organization> supplierRef = (EntityReference<Organization>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SUPPLIER_REFERENCE);
        EntityContainer<Organization> supplier = EntityStorage.get().resolve(supplierRef);
        // The organisation's boolean is stored as a boxed Boolean under the simple-taxes key, and
        // it is recomputed from the stored supplier each time this processor runs.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SIMPLE_TAXES_FLAG, supplier.getEntity().isSimpleTaxed());
    }
}
