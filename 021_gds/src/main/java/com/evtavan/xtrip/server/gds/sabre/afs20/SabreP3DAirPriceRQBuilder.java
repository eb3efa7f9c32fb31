/*
 * Builds an OTA_AirPriceLLSRQ request for public fares of the reservation's first air product,
 * adds brand qualifiers from that product's brand IDs, and stores the request with its action code
 * in the context. Brand IDs and segment GDS IDs are read as parallel lists, so index i of one
 * matches index i of the other. When all brand IDs are equal, one unnumbered brand covers the
 * whole itinerary; otherwise each segment is selected by its own RPH number.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class SabreP3DAirPriceRQBuilder
extends BaseProcessor
{
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only the first product is priced, and a reservation with no air products makes get(0)
        // throw.
        Product aProduct = AirProductHelper.getProducts(reservation).get(0);
        List<String> brandIds = AirPriceHelper.getBrandIds(aProduct);
        List<String> segmentIds = AirProductHelper.getSegments(aProduct.getSegmentTariffs()).stream()
                .map(Segment::getGdsId)
                .collect(Collectors.toList());

        OTAAirPriceRQ request = new OTAAirPriceRQ();
        request.setVersion("2.17.0");
        request.setReturnHostCommand(true);
        OTAAirPriceRQ.OptionalQualifiers oq = new OTAAirPriceRQ.OptionalQualifiers();
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers pq = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers();

        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions fo = new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.FareOptions();
        fo.setPublic(true);
        pq.setFareOptions(fo);

        // An empty brand list sends only the public-fare option, with no brand or segment
        // selection.
        if (!brandIds.isEmpty()) {
            // Duplicates collapse in the set, so ["X","X","X"] gives one brand "X" with no RPH. A
            // list holding only nulls also has one distinct value and adds nothing.
            if (new HashSet<>(brandIds).size() == 1) {   // only one brand ID set
                if (brandIds.get(0) != null) {
                    OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand brand=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand();
                    brand.setString(brandIds.get(0));
                    pq.getBrandList().add(brand);
                }
            } else {
                OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions io=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions();
                // RPH counts from 1 and also indexes segmentIds, so segmentIds must hold at least
                // as many entries as brandIds or get throws. Example: brands ["A", null, "B"] with
                // segments ["1","2","3"] select all three segments, but only segments 1 and 3 get
                // an RPH and a Brand: "A" with RPH 1 and "B" with RPH 3.
                int rph=1;
                for (String brandId : brandIds) {
                    OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect ss=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.ItineraryOptions.SegmentSelect();
                    ss.setNumber(segmentIds.get(rph-1));
                    io.getSegmentSelectList().add(ss);
                    if (brandId!=null) {
                        ss.setRPH(String.valueOf(rph));
                        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand brand=new OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.Brand();
                        brand.setRPH(BigInteger.valueOf(rph));
                        brand.setString(brandId);
                        pq.getBrandList().add(brand);
                    }
                    rph++;
                }
                pq.setItineraryOptions(io);
            }
        }

        oq.setPricingQualifiers(pq);
        request.setOptionalQualifiers(oq);


        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirPriceLLSRQ");
    }

}
