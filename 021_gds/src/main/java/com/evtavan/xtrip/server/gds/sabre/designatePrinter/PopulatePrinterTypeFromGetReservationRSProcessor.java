/*
 * Extracts a printer type from the e-ticket lines of a GetReservation response and stores it under
 * PRINTER_TYPE_FROM_GET_RESERVATION_RS. The reservation's first air product supplies the ticket
 * number, carrier number followed by system number, which selects the matching TE line.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.ETicketNumberType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopulatePrinterTypeFromGetReservationRSProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {

        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Only the first air product is used, and an empty product list fails here on get(0).
        Product product = AirProductHelper.getAirProductsList(reservation).get(0);
        // the printer type is the two-character code after the ticket number in the TE line
        Pattern pattern = Pattern.compile(String.format("TE %s(/[0-9]+)?-(?<value>[A-Z0-9]{2}).*", product.getCarrierNumber().concat(product.getSystemNumber())));
        // The response is read with getObject rather than getMandatoryObject.
        GetReservationRSType rs = (GetReservationRSType) ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Ticket lines with no string are dropped before matching. Streams.single reduces the
        // matching values to the one result that is stored.
        String value = Streams.single(rs.getReservation().getReservationChoiceGroup().getPassengerReservation()
                .getTicketingInfo().getETicketNumberList().stream()
                .map(ETicketNumberType::getString)
                .filter(Objects::nonNull)
                .map(pattern::matcher)
                .filter(Matcher::matches)
                .map(m -> m.group("value")));
        ctx.putObject(IBusGdsSabreContextKeys.PRINTER_TYPE_FROM_GET_RESERVATION_RS, value);
    }
}
