/*
 * Gives each contract relation of the taxi product in the context exactly one invoice form of
 * payment, carrying the product's equivalent fare amount when one is set. Vendor and client
 * relations always get it. A subagency relation gets it only when the product has a subagency
 * distinct from its agency. Relations of any other contract type are left as they are. The product
 * must already be in the context under PRODUCT, so this runs after the product processor.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosYandexTaxiCreateFopsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        TaxiProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        for (GeneralProductContractRelationData item : TaxiHelper.getContractRelations(product)) {
            // A new fop is built for each relation, so no two relations share one instance.
            GeneralProductFop fop = new GeneralProductFop();
            fop.setType(PaymentType.INVOICE);
            if (product.getEquivalentFare() != null) {
                fop.setEquivalentAmount(product.getEquivalentFare().getValue());
            }
            // A SUBAGENCY relation falls through into the VENDOR/CLIENT branch when the check
            // passes; otherwise continue moves on to the next relation untouched.
            switch (GeneralProductHelper.getContractType(item.getDescription())) {
                case SUBAGENCY:
                    if (!haveSubagency(product)) {
                        continue;
                    }
                case VENDOR:
                case CLIENT:
                    // Existing fops are cleared first, so the relation ends with only this fop
                    // instead of appending to earlier ones.
                    item.getFops().clear();
                    item.getFops().add(fop);
                    break;
            }
        }
    }

    /**
     * True only when agency and subagency are both set and not equal; a subagency equal to the
     * agency counts as none.
     */
    private boolean haveSubagency(TaxiProduct product) {
        EntityReference<Organization> agency = TaxiHelper.getAgency(product);
        EntityReference<Organization> subagency = TaxiHelper.getSubagency(product);
        return agency != null && subagency != null && !agency.equals(subagency);
    }

}
