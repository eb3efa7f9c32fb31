/*
 * Rejects a reservation with NoAirlineLocatorException when any segment of any of its products has
 * a blank airline locator.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.NoAirlineLocatorException;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class CheckAirlineLocatorProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // A reservation with no products or no segments passes without error.
        for (Product prod : GDSHelper.getProducts(reservation)) {
            for (SegmentTariff st : prod.getSegmentTariffs()) {
                for (Segment s : st.getSegments()) {
                    // isBlank counts null, empty and whitespace-only locators as missing; the
                    // first such segment ends the check.
                    if (StringUtils.isBlank(s.getAirlineLocator())) {
                        throw new NoAirlineLocatorException();
                    }
                }
            }
        }
    }


}
