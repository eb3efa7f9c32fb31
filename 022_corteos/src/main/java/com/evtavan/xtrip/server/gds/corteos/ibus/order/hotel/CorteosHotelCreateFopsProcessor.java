/*
 * Gives each contract relation of the hotel product a single invoice form of payment. Its amount
 * is the product's total equivalent fare in the product's GDS currency. Each relation gets its own
 * new fop object, but all of them carry the same whole-product total rather than a per-contract
 * share. Vendor and client relations always get one. Subagency relations get one only when
 * haveSubagency confirms a distinct subagency. Relations of any other type are skipped with their
 * existing fops untouched.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosHotelCreateFopsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);


        for (HotelProductContractRelationData item : HotelProductHelper.getContractRelations(product)) {
            HotelProductFop fop = new HotelProductFop();
            fop.setType(PaymentType.INVOICE);
            // The fop is built before the type check, so a skipped relation simply discards it.
            fop.setAmount(MoneyHelper.buildMoney(HotelProductHelper.calculateTotalEquivalentFare(product), product.getGdsCurrency()));


            //TODO total or by contract???!!!
            switch (GeneralProductHelper.getContractType(item.getDescription())) {
                case VENDOR:
                case CLIENT:
                    break;
                // the subagency contract gets a fop only when the subagency differs from the agency
                case SUBAGENCY:
                    if (!haveSubagency(product))
                        continue;
                    break;
                // Any other contract type continues the loop before the clear, so its current fops
                // stay as they were.
                default:
                    continue;
            }
            // Clearing first replaces earlier fops, so running this step again still leaves
            // exactly one fop on each relation it reaches.
            item.getFops().clear();
            item.getFops().add(fop);
        }
    }

    /**
     * Returns false when either reference is missing or when both are equal, so a subagency that
     * is the agency itself gets no fop.
     */
    private boolean haveSubagency(HotelProduct product) {
        EntityReference<Organization> agency = HotelProductHelper.getAgency(product);
        EntityReference<Organization> subagency = HotelProductHelper.getSubagency(product);
        return agency != null && subagency != null && !agency.equals(subagency);
    }
}
