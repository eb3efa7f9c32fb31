/*
 * Re-prices each air product from the Farelogix PNR view. updateReservation first checks that the
 * response's flight count equals the segment count of the first air product. It then finds each
 * product's fare group and traveler group by GDS id and rebuilds the product's segment tariffs
 * from the fare calculation line. Price updates go through GDSRepriceHelper, which calls back into
 * FarelogixHelper.updateProduct. Messages collected along the way are added to the context at the
 * end.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.pnrRetrieve;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.DifferentSegmentsCountException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.GDSRepriceHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.CurrencyInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroupRS;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FarelogixUpdatePricesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Messages are collected locally and reach the context only if updateReservation returns
        // normally; an exception skips adding them.
        List<Message> messages = new ArrayList<>();
        updateReservation(reservation, response, messages);
        ctx.addMessages(messages);
    }

    private void updateReservation(Reservation reservation, PNRViewRS response, List<Message> messages) throws Exception {
        // Runs before any product is changed, so a segment count mismatch leaves the reservation
        // untouched.
        checkSegmentsCount(reservation, response);
        for (Product prod : AirProductHelper.getProducts(reservation)) {
            MiscUtil.Pair<FareGroupRS, PNRViewRS.TravelerGroupRS> pair = FarelogixHelper.findTravelerGroup(prod.getGdsId(), response);
            // A null pair means no traveler group in the response carries this GDS id.
            if (pair == null) {
                throw Xeption.forDeveloper("can't find TravelerGroup by gdsId {0}", prod.getGdsId());
            }
            FareGroupRS fg = pair.getFirst();
            PNRViewRS.TravelerGroupRS tg = pair.getSecond();
            // Segments are read from the current tariffs before the list is cleared. The new
            // tariffs from GDSHelper.buildSegmentTariffs then replace the old ones in the same
            // list.
            List<Segment> segments = AirProductHelper.getSegments(prod.getSegmentTariffs());
            String calcLine = tg.getFareRules().getFareCalculation();
            List<SegmentTariff> stList = GDSHelper.buildSegmentTariffs(segments, calcLine);
            prod.getSegmentTariffs().clear();
            prod.getSegmentTariffs().addAll(stList);
            CurrencyInfo currencyInfo = fg.getCurrencyInfo();
            // The lambda captures this product's traveler group, currency info, fare type and
            // source. GDSRepriceHelper receives it along with the shared message list.
            GDSRepriceHelper.updateAndCheckProductPrices(prod, product -> FarelogixHelper.updateProduct(product, tg, currencyInfo, fg.getFareType(),fg.getSource()), messages);
        }
    }

    private void checkSegmentsCount(Reservation reservation, PNRViewRS response) {
        // Only the first air product's segments are counted for the comparison.
        Product prod = AirProductHelper.getAirProductsStream(reservation).findFirst().orElse(null);
        List<Segment> segments = AirProductHelper.getSegments(prod.getSegmentTariffs());
        // A response with no air group counts as a segment count mismatch. For example, a product
        // with two segments against a response with three flights also throws
        // DifferentSegmentsCountException.
        if (response.getAirGroup() == null) {
            throw new DifferentSegmentsCountException();
        }
        if (response.getAirGroup().getFlights().size() != segments.size()) {
            throw new DifferentSegmentsCountException();
        }
    }

}
