/*
 * Chooses the route for one segment-and-product pair. The key is the string "true" when a
 * calculator request is needed and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.carbonEmissions;

import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CarbonEmissionsNeedRequestProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        var segmentAndProduct = ctx.<MiscUtil.Pair<Segment, Product>>getMandatoryObject(IBusGdsSabreContextKeys.SEGMENT_AND_PRODUCT);
        var segment = segmentAndProduct.getFirst();
        var product = segmentAndProduct.getSecond();
        var cache = CarbonEmissionsCache.get(ctx);
        // A request is needed only for a passenger who takes a seat and whose flight codes are not
        // yet cached. A seatless passenger or a cache hit gives "false".
        return Boolean.toString(!GdsDictHelper.isWithoutSeat(product.getPassengerType())
                && cache.getValue(segment) == null);
    }
}
