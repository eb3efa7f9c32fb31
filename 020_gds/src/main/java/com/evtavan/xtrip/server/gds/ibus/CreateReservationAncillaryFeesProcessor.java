/*
 * Builds a virtual MCO product for each ancillary fee listed for the current reservation and
 * records it in the shared virtual products map under that fee. Each virtual product is a clone of
 * the reservation's first air product. Its fares, taxes and contract relations are cleared, and
 * the fee's passenger type and amounts are applied. The map is read from the context and changed
 * in place, so later steps see the added entries.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

/**
 * Сервис сохранения в контекст сбора создаваемой брони
 */
public class CreateReservationAncillaryFeesProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<Reservation, List<AncillaryFee>> reservationAncillaryFees = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_ANCILLARY_FEES);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<BaseAncillaryFee, Product> virtualProductsMap = ctx.getMandatoryObject(IBusMidofficeContextKeys.VIRTUAL_PRODUCTS_MAP);
        // A reservation with no entry, or with an empty fee list, adds nothing to the map.
        List<AncillaryFee> ancillaryFees = reservationAncillaryFees.get(reservation);
        if (ancillaryFees != null && !ancillaryFees.isEmpty()) {
            // The first product of getAirProductsList is the template for every fee; get(0) throws
            // IndexOutOfBoundsException when the reservation has none.
            Product mainProduct = AirProductHelper.getAirProductsList(reservation).get(0);
            for (AncillaryFee fee : ancillaryFees) {
                Product virtualProduct = AirProductHelper.clone(mainProduct, true);
                virtualProduct.setContractRulesApplied(false);
                virtualProduct.setChecked(false);
                virtualProduct.setProductCategory(ProductCategory.MCO);
                AncillaryFeeType type = fee.getType();
                // PENALTY is the default, and it stays when no type can be found or the type
                // converts to null. The fee's own type wins; the dictionary description's type is
                // used only when that is null. For example, a fee with no type whose description
                // resolves to an entry with a type gets the category converted from that entry's
                // type.
                virtualProduct.setMcoCategory(MCOCategory.PENALTY);
                AncillaryFeeDescription ancillaryFeeDescription = DictionaryCache.get().resolveReference(fee.getDescription());
                if(type==null && ancillaryFeeDescription!=null) {
                    type = ancillaryFeeDescription.getType();
                }
                if(type!=null){
                    MCOCategory mcoCategory=GdsDictHelper.convertToMcoCategory(type);
                     if(mcoCategory!=null) {
                         virtualProduct.setMcoCategory(mcoCategory);
                     }
                }
                virtualProduct.getTaxes().clear();
                virtualProduct.getFares().clear();
                // Clearing fares, taxes and contract relations drops the template's values, so the
                // product carries only the fee's base and equivalent amounts.
                AirProductHelper.getContractRelations(virtualProduct).clear();
                virtualProduct.setPassengerType(fee.getPassengerType());
                AirProductHelper.setEquivalentFare(virtualProduct, fee.getEquivalentAmount());
                AirProductHelper.setBaseFare(virtualProduct, fee.getBaseAmount());
                virtualProductsMap.put(fee, virtualProduct);
            }
        }
    }
}
