/*
 * Copies penalty information from a Sabre air-price response onto the products of a stored
 * reservation. Each pricing-info block of the response is matched against the reservation's
 * products, and every matching product receives penalties parsed from that block. When several
 * blocks match one product, the block processed last decides its value.
 */
package com.evtavan.xtrip.server.gds.sabre.fareInfo;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AirPriceWithAlternativePricingForPenaltiesInfoOnlyRSParser extends BaseProcessor {



    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The response must carry a price quote with a priced itinerary, and each pricing-info
        // block is handled on its own.
        for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()) {
            for (Product prod : findProducts(info, reservation)) {
                // Parsing runs once for each matched product, and products that match no block
                // keep their current penalties info.
                prod.setPenaltiesInfo(AirPriceHelper.parsePenaltiesInfo(info));
            }
        }
    }

    /**
     * A product matches when its passenger type and the fare basis of each segment, in order,
     * equal those of the fare breakdown; each product that matches is returned.
     */
    private Collection<Product> findProducts(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info, Reservation reservation) {
        // Only the breakdowns AirPriceHelper keeps as valid take part, and their positions line up
        // with the product's segments.
        List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> validPTCFareBreakdownList = AirPriceHelper.getValidPTCFareBreakdownList(info);
        // A set, so a product is returned at most once.
        Set<Product> result = new HashSet<>();
        prodsLoop:
        for (Product prod : GDSHelper.getProducts(reservation)) {
            // The block's passenger code is resolved back to the model's passenger type before it
            // is compared.
            if (!MiscUtil.equals(prod.getPassengerType(),SabreHelper.resolveNativeCode(PassengerType.class, info.getPassengerTypeQuantity().getCode()))) {
                continue prodsLoop;
            }
            List<Segment> segments = AirProductHelper.getSegments(prod.getSegmentTariffs());
            // Lists of different lengths cannot match: a product with three segments against two
            // breakdowns is skipped without comparing fare bases.
            if (segments.size() != validPTCFareBreakdownList.size()) {
                continue;
            }
            for (int i = 0; i < segments.size(); i++){
                if (!MiscUtil.equals(segments.get(i).getFareBasis(), validPTCFareBreakdownList.get(i).getFareBasis().getCode())) {
                    continue prodsLoop;
                }
            }
            result.add(prod);
        }
        return result;
    }

}
