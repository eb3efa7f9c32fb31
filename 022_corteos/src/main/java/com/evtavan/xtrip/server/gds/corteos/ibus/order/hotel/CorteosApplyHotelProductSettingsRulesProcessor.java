/*
 * Applies the hotel product settings rules to the product already in the context and copies the
 * rule outcome onto it. The action set from the rule proxy supplies a vendor contract, a supplier
 * and a blank owner. The supplier and the blank owner are written only when the action set gives a
 * non-null value, so a null keeps what the product already had. PRODUCT must already be in the
 * context, which the product-creation processor provides.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

public class CorteosApplyHotelProductSettingsRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = HotelRulesHelper.applyHotelProductSettingsRules(product);
        HotelProductContractRelationData vendorContractRelation = HotelProductHelper.getVendorContractRelation(product);
        if (vendorContractRelation != null) {
            // The vendor contract is passed through as is, even when the rules return null. It is
            // skipped only when the product has no vendor contract relation.
            vendorContractRelation.getGeneralData().getContractData().setManualContract(
                    ruleProxy.getActionSet().getVendorContract());
        }

        if (ruleProxy.getActionSet().getSupplier() != null) {
            HotelProductHelper.setSupplier(product, ruleProxy.getActionSet().getSupplier());
        }
        if (ruleProxy.getActionSet().getBlankOwner() != null) {
            product.setBlankOwnerRef(ruleProxy.getActionSet().getBlankOwner());
        }

    }
}
