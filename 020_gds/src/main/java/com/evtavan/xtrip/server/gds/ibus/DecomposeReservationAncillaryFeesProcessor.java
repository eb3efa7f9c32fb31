/*
 * Splits the ancillary fees listed for the current reservation among its air products by passenger
 * type and stores the result in the context under PRODUCT_ANCILLARY_FEES. Each product gets its
 * own copies of the fees for its passenger type. Each copy's quantity is set to how many of the
 * product's related MCO products are in BOOKING status with the same fee description. Nothing is
 * stored when the reservation has no fees.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Сервис разделения список сборов на подмножества для продуктов
 */
public class DecomposeReservationAncillaryFeesProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<Reservation, List<BaseAncillaryFee>> reservationFees = ctx
                .getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_ANCILLARY_FEES);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<BaseAncillaryFee> ancillaryFees = reservationFees.get(reservation);
        if (ancillaryFees != null && !ancillaryFees.isEmpty()) {
            // Only AncillaryFee instances are kept; other BaseAncillaryFee kinds are dropped.
            // groupingBy throws NullPointerException if any kept fee has a null passenger type.
            Map<DictionaryReference<PassengerType>, List<AncillaryFee>> ancillaryFeesByPassengerTypes = ancillaryFees
                    .stream()
                    .filter(AncillaryFee.class::isInstance)
                    .map(AncillaryFee.class::cast)
                    .collect(Collectors.groupingBy(AncillaryFee::getPassengerType));
            Map<BaseProduct, Collection<AncillaryFee>> productFees = new HashMap<>();
            for (Product product : AirProductHelper.getAirProductsList(reservation)) {
                // Products whose passenger type has no fees get no entry in the result map.
                List<AncillaryFee> passengerTypeFees = ancillaryFeesByPassengerTypes.get(product.getPassengerType());
                if (CollectionUtil.isNotEmpty(passengerTypeFees)) {
                    ArrayList<AncillaryFee> fees = new ArrayList<>();
                    for (AncillaryFee fee : passengerTypeFees) {
                        // Each product gets a clone because the quantity is set per product; one
                        // shared fee object would let the last product's count overwrite the
                        // others.
                        AncillaryFee productFee = XCloneHelper.clone(fee, true);
                        Collection<Product> mcoProducts = AirProductHelper.getMcoByRelatedProduct(product);
                        // Counts related MCOs in BOOKING status whose description equals the fee's
                        // (compared with MiscUtil.equals). For example, two booking MCOs with the
                        // fee's description and one in another status give a quantity of 2.
                        int exists = (int) mcoProducts.stream()
                                .filter(mco -> mco.getStatus() == ProductStatus.BOOKING)
                                .filter(mco -> MiscUtil.equals(mco.getAncillaryFeeDescription(),
                                        fee.getDescription())).count();
                        productFee.setQuantity(exists);
                        fees.add(productFee);
                    }
                    productFees.put(product, fees);
                }
            }
            ctx.putObject(IBusMidofficeContextKeys.PRODUCT_ANCILLARY_FEES, productFees);
        }
    }
}
