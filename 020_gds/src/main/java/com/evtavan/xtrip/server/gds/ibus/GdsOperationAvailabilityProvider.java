/*
 * Turns the availability of one configured GDS operation into the routing key "true" or "false".
 * The operation properties are read from the reservation when there is one, otherwise from the
 * flight.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.GdsOperationProperties;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

public class GdsOperationAvailabilityProvider extends BaseRoutingKeyProvider {
    /**
     * Set by configure from the "operation" parameter; it must name a GdsOperation constant.
     */
    private GdsOperation operation;
    private boolean defaultAvailability;

    @Override
    public void configure(Map<String, String> parameters) {
        // An unknown or missing operation name makes valueOf throw, so configuration fails. A
        // missing "default-availability" parses as false.
        operation = GdsOperation.valueOf(parameters.get("operation"));
        defaultAvailability = Boolean.parseBoolean(parameters.get("default-availability"));
    }

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        List<GdsOperationProperties> opProps = null;
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        if (reservation != null) {
            opProps = reservation.getGdsOperationsProperties();

        }
        // The reservation takes priority; the flight is read only when no reservation is present.
        if (reservation == null) {
            Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            if (flight != null) {
                opProps = flight.getGdsOperationsProperties();
            }
        }
        // String.valueOf turns the helper's boolean into the text used to pick a route; opProps
        // may still be null when it is passed.
        return String.valueOf(GDSHelper.isGdsOperationAvailable(operation, opProps, defaultAvailability));
    }
}
