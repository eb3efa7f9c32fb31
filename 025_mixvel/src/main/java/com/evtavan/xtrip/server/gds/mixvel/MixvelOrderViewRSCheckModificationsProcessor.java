/*
 * Compares the order returned in a Mixvel order-view response with the stored reservation and
 * throws ReservationChangedInGdsException when they no longer agree. process takes the response
 * and the reservation from the message context and hands both to check. check compares, in order,
 * the passenger ids, the order-item count against the air-product count, and the segment ids. A
 * response with passengers but no passenger segments throws NoSegmentsInBookingException instead
 * of being reported as a change.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.NoSegmentsInBookingException;
import com.evtavan.xtrip.common.gds.exceptions.ReservationChangedInGdsException;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderDataListsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.ResponseType;

import java.util.Set;
import java.util.stream.Collectors;

public class MixvelOrderViewRSCheckModificationsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelOrderViewRS mixvelResponse = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Every mismatch found by check, including a response with no passengers, surfaces here as
        // the same ReservationChangedInGdsException.
        if (!check(mixvelResponse, reservation)) {
            throw new ReservationChangedInGdsException();
        }
    }

    /**
     * Returns true only when the passenger, item-count and segment comparisons all pass, and false
     * at the first one that fails.
     */
    private boolean check(MixvelOrderViewRS mixvelResponse, Reservation reservation) {
        ResponseType mxResponse = mixvelResponse.getResponse();
        OrderDataListsType dataLists = mxResponse.getDataLists();
        PaxListType passengers = dataLists.getPaxList();
        if (passengers != null && !passengers.getPax().isEmpty()) {
            // Both sides are compared as sets, so order and duplicates are ignored. For example,
            // response passengers {P1, P2} match products whose traveller ids are P1, P2, P2. The
            // count check below then catches the extra product, because 2 order items do not equal
            // 3 products.
            Set<String> gdsPaxIds = passengers.getPax().stream().map(PaxType::getPaxID).collect(Collectors.toSet());
            Set<String> momTravellerGdsIds = AirProductHelper.getAirProductsList(reservation).stream()
                    .map(Product::getTravellerGdsId).collect(Collectors.toSet());
            if (!gdsPaxIds.equals(momTravellerGdsIds)) {
                return false;
            }
            OrderType order = CollectionUtil.single(mxResponse.getMixOrder().getOrder());
            // The order's item count must equal the number of air products in the reservation, on
            // the basis that each product has one order item.
            if (order.getOrderItem().isEmpty()) {
                return false;
            } else if(order.getOrderItem().size() != AirProductHelper.getAirProductsList(reservation).size()) {
                return false;
            }
            PaxSegmentListType paxSegments = dataLists.getPaxSegmentList();
            // A missing or empty segment list raises its own exception rather than returning
            // false, so callers can tell it apart from a changed reservation.
            if (paxSegments != null && !paxSegments.getPaxSegment().isEmpty()) {
                Set<String> gdsSegmentIds = paxSegments.getPaxSegment().stream().map(PaxSegmentType::getPaxSegmentID).collect(Collectors.toSet());
                // Gathers the GDS id of every segment in every tariff of every air product.
                // Products that share flights collapse into one id per segment.
                Set<String> momSegmentIds = AirProductHelper.getAirProductsList(reservation).stream().map(Product::getSegmentTariffs)
                        .flatMap(sts -> AirProductHelper.getSegments(sts).stream())
                        .map(Segment::getGdsId)
                        .collect(Collectors.toSet());
                return gdsSegmentIds.equals(momSegmentIds);
            } else {
                throw new NoSegmentsInBookingException();
            }
        }
        // A response with no passenger list, or an empty one, is treated as a changed reservation.
        return false;
    }
}
