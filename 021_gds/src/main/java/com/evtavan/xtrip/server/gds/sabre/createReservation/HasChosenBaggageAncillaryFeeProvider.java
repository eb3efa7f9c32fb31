/*
 * Routing key provider that answers "true" when at least one traveller in the reservation creation
 * parameters chose an ancillary fee whose GDS id matches a baggage-type ancillary fee on the
 * flight. In every other case it answers "false".
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeReservationParameters;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class HasChosenBaggageAncillaryFeeProvider extends BaseRoutingKeyProvider {

    public String getRoutingKey(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        GdsReservationCreationParameters params = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // All chosen ancillaries of all travellers are pooled; which traveller chose a fee does
        // not matter for the answer.
        List<AncillaryFeeReservationParameters> ancillariesFromParams = params.getGdsTravellers().stream()
                .flatMap(gdsTraveller -> gdsTraveller.getAncillaryFees().stream())
                .collect(Collectors.toList());
        // Returns early without looking at the flight's fees when no traveller chose any
        // ancillary.
        if (ancillariesFromParams.isEmpty())
            return Boolean.toString(false);
        List<AncillaryFee> baggageAncillaryFees = flight.getAncillaryFees().stream()
                .filter(ancillaryFee -> ancillaryFee.getType() == AncillaryFeeType.BAGGAGE)
                .collect(Collectors.toList());
        if (baggageAncillaryFees.isEmpty())
            return Boolean.toString(false);
        // The nested scan compares every baggage fee with every chosen ancillary by GDS id and
        // stops at the first match. Fees of other types never count, even when their ids match.
        for (AncillaryFee baggageAncillaryFee : baggageAncillaryFees) {
            for (AncillaryFeeReservationParameters ancillariesFromParam : ancillariesFromParams) {
                if (baggageAncillaryFee.getGdsId().equals(ancillariesFromParam.getGdsId()))
                    return Boolean.toString(true);
            }
        }
        return Boolean.toString(false);
    }
}
