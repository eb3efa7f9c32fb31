/*
 * Replaces the forms of payment on the contract relations of the hotel product in PRODUCT with a
 * single FOP each. The payment type is chosen once from the room description in
 * HOTEL_ROOM_DESCRIPTION, and every relation that passes the contract-type filter gets that type.
 * The amount is the product's total equivalent fare in its GDS currency. Vendor and client
 * relations always get the FOP. Subagency relations get it only when the product's subagency
 * differs from its agency, and relations of any other contract type keep their existing FOPs.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestHotelCreateFopsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        CorteosRestExtendedRoomDescription roomDescription = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_ROOM_DESCRIPTION);

        //в этой версии возможны только следующие типы FOP: CREDIT_CARD, INVOICE
        PaymentType paymentType = roomDescription.getBaseHotelRateAccessor() != null
                && roomDescription.getBaseHotelRateAccessor().getAccessor() != null
                && Integer.valueOf(1).equals(roomDescription.getBaseHotelRateAccessor().getAccessor().getCurrentPaymentType())
                ? PaymentType.CREDIT_CARD : PaymentType.INVOICE;


        for (HotelProductContractRelationData item : HotelProductHelper.getContractRelations(product)) {
            // A new FOP and amount are built on each pass, so no two relations share one FOP
            // instance.
            HotelProductFop fop = new HotelProductFop();
            fop.setType(paymentType);
            fop.setAmount(MoneyHelper.buildMoney(
                    HotelProductHelper.calculateTotalEquivalentFare(product),
                    product.getGdsCurrency()));

            switch (GeneralProductHelper.getContractType(item.getDescription())) {
                case VENDOR:
                case CLIENT:
                    break;
                case SUBAGENCY:
                    if (!haveSubagency(product)) {
                        // Skipping here also skips the clear below, so the relation keeps whatever
                        // FOPs it already had.
                        continue;
                    }
                    break;
                default:
                    continue;
            }

            // Clearing before adding means a second run still leaves exactly one FOP on each
            // relation it updates.
            item.getFops().clear();
            item.getFops().add(fop);
        }
    }

    private boolean haveSubagency(HotelProduct product) {
        EntityReference<Organization> agency = HotelProductHelper.getAgency(product);
        EntityReference<Organization> subagency = HotelProductHelper.getSubagency(product);
        // If either reference is missing, or the two are equal, the product counts as having no
        // subagency.
        return agency != null && subagency != null && !agency.equals(subagency);
    }
}
