/*
 * Decides whether a reserve holds a hotel booking worth importing and returns "YES" or "NO". A
 * reserve passes only if its state code is present and not 8, its selected XML has an
 * ExtendedBooking element, and that booking has a non-blank locator and state 2. On "YES" the
 * parsed booking is stored under HOTEL_EXTENDED_BOOKING for the following steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

public class CorteosRestHotelIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // These checks come before any XML parsing, so a rejected state costs no parse.
        if (simpleReserve.getStateCode() == null || simpleReserve.getStateCode() == 8) {
            return "NO";
        }
        Element extendedBookingElement = XmlUtil.getElement(simpleReserve.getSelected(), "ExtendedBooking");
        if (extendedBookingElement == null) {
            return "NO";
        }
        // The booking is parsed on every call, but it is stored only after all checks pass. A "NO"
        // result therefore never leaves a booking in the context.
        CorteosRestExtendedBooking extendedBooking = new CorteosRestExtendedBooking();
        extendedBooking.fromXML(extendedBookingElement);
        // состояние гостиничного бронирования Corteos
        if (!TextUtil.nonBlank(extendedBooking.getLocator())
                || extendedBooking.getState() == null
                || extendedBooking.getState() != 2) {
            return "NO";
        }
        ctx.putObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING, extendedBooking);
        return "YES";
    }
}
