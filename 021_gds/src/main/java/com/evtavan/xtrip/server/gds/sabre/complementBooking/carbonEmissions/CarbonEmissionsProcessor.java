/*
 * Writes a CO2 figure in kilograms onto one segment and marks the complement booking as changed.
 * Seatless passengers get 0. Otherwise the value comes from the per-context cache, or on a miss
 * from the calculator response, and is then cached so later segments with the same codes reuse it.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.triprecord.CarbonCalculatorRS;

public class CarbonEmissionsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        var segmentAndProduct = ctx.<MiscUtil.Pair<Segment, Product>>getMandatoryObject(IBusGdsSabreContextKeys.SEGMENT_AND_PRODUCT);
        var segment = segmentAndProduct.getFirst();
        var product = segmentAndProduct.getSecond();
        if (GdsDictHelper.isWithoutSeat(product.getPassengerType())) {
            segment.setCo2EmissionsKg(0);
        } else {
            var cache = CarbonEmissionsCache.get(ctx);
            Integer gdsValue = cache.getValue(segment);
            // On a cache miss, the calculator response must already be in the context, since it is
            // fetched with getMandatoryObject.
            if (gdsValue == null) {
                var response = ctx.<CarbonCalculatorRS>getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                // The first response segment is read because the request carries exactly one. The
                // per-passenger value is truncated by intValue, so 123.7 becomes 123.
                gdsValue = response.getCarbonEmissions().getSegmentList().get(0).getCO2Value().getPerPassenger().intValue();
                cache.setValue(segment, gdsValue);
            }
            segment.setCo2EmissionsKg(gdsValue);
        }
        ctx.putObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_WAS_CHANGED, true);
    }
}
