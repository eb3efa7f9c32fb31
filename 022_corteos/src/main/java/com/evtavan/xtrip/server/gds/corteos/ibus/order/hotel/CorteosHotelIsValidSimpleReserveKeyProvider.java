/*
 * Decides whether a simple reserve carries hotel booking details by looking for a
 * BLExtendedBooking element in its order-specific data. It answers NO when the element is missing;
 * otherwise it parses the element and answers YES.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

import ru.corteos.StableSimpleReserve;

public class CorteosHotelIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        Element extendedBookingElement = XmlUtil.getElement(simpleReserve.getOrderSpecificData(),
                "BLExtendedBooking");
        if (extendedBookingElement == null) {
            return "NO";
        }
        CorteosBLExtendedBooking extendedBooking = new CorteosBLExtendedBooking();
        extendedBooking.fromXML(extendedBookingElement);
        // Stored for the later hotel steps, which read HOTEL_EXTENDED_BOOKING as a mandatory
        // object and so depend on this YES route having run first.
        ctx.putObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING, extendedBooking);
        return "YES";
    }
}
