/*
 * Picks the route YES or NO from the document settings' billing item settings for the current
 * service type.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.profile.BillingItemSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsUseBillingItemsRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey (MessageContext ctx) throws Exception {
        ServiceType serviceType = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_SERVICE_TYPE);
        FinanceDocumentSettings settings = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        // The first settings entry whose type matches decides; later entries of the same type are
        // ignored.
        for(BillingItemSettings billingItemSettings : settings.getBillingItemsSettings()) {
            if(billingItemSettings.getType()!=serviceType){
                continue;
            }
            return billingItemSettings.isUseBillingItem() ? "YES" : "NO" ;
        }
        // A service type with no entry is routed as YES, just as if billing items were enabled for
        // it.
        return "YES";
    }
}
