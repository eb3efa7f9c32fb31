/*
 * For every air price parameters entry that has a replacement in the VAT info mismatch map, swaps
 * the old VAT text inside its endorsement for the new one and records the new VAT info.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class UpdateVatInfoAfterMismatchProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<AirPriceRQParameters> set = (Collection<AirPriceRQParameters>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS_SET);
        Map<AirPriceRQParameters, String> mismatch = (Map<AirPriceRQParameters, String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.VAT_INFO_MISMATCH);
        for (AirPriceRQParameters parameters : set) {
            String oldVatInfo = parameters.getVatInfo();
            // The lookup relies on AirPriceRQParameters equality; entries without a replacement
            // are left unchanged.
            String newVatInfo = mismatch.get(parameters);
            if (newVatInfo != null){
                // Must run before setVatInfo, which overwrites the old value that this replace
                // searches for.
                parameters.setEndorsement(parameters.getEndorsement().replace(oldVatInfo, newVatInfo));
                parameters.setVatInfo(newVatInfo);
            }
        }
    }
}
