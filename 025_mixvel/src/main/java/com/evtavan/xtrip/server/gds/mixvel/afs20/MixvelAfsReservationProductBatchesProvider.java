/*
 * Splits the reservation's air products that are marked for an AFS update into batches, and
 * returns the batches as targets. Products are filtered by uid against AFS_PRODUCT_UIDS_TO_UPDATE
 * and by the AIR category. They are then grouped by a key built from their itinerary, so products
 * flying the same segments in the same cabin and brand end up in one batch.
 */
package com.evtavan.xtrip.server.gds.mixvel.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelAirShoppingRQHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class MixvelAfsReservationProductBatchesProvider extends BaseTargetsProvider<List<Product>> {

    @Override
    public Collection<List<Product>> getTargets(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUids = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_PRODUCT_UIDS_TO_UPDATE);
        // Collectors.groupingBy yields the batches in no guaranteed order, and products the
        // filters drop appear in no batch.
        return reservation.getProducts().stream()
                .filter(bp -> productUids.contains(bp.getUid()))
                .map(bp -> (Product) bp)
                .filter(prod -> prod.getProductCategory() == ProductCategory.AIR)
                .collect(Collectors.groupingBy(this::buildProductKey))
                .values();
    }

    /**
     * The key is a list with one inner list per segment, in tariff and segment order. List
     * equality compares element by element, so the same segments in a different order make a
     * different key. For example, two passengers on the same two flights with the same brand share
     * one batch, while a different brand on either flight splits them into two batches.
     */
    private Object buildProductKey(Product prod) {
        List<Object> keys = new ArrayList<>();
        for (SegmentTariff st : prod.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                List<Object> segKeys = new ArrayList<>();
                segKeys.add(MixvelHelper.getNativeCode(seg.getDepartureLocation()));
                segKeys.add(MixvelHelper.getNativeCode(seg.getArriveLocation()));
                segKeys.add(JaxWsHelper.toGregorianLocalDate(seg.getStartDate()));
                // The cabin code comes from the class of service that DictHelper resolves for the
                // segment as of the product's issue date.
                segKeys.add(MixvelAirShoppingRQHelper.getCabinTypeCode(DictHelper.findClassOfService(seg, prod.getIssueDate())));
                segKeys.add(MixvelHelper.getNativeCode(seg.getAirline()));
                segKeys.add(seg.getFlightNo());
                // When a segment has no fare details or pricing parameters, null becomes part of
                // the key, so such segments group only with others that also lack a brand.
                segKeys.add(Optional.ofNullable(seg.getFareDetails()).map(FareDetails::getPricingParameters).map(FarePricingParameters::getBrandId).orElse(null));
                keys.add(segKeys);
            }
        }
        return keys;
    }
}
