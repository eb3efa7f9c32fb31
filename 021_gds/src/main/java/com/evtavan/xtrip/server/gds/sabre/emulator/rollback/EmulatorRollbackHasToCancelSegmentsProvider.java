/*
 * Decides a routing key saying whether the reservation now holds air segments that the saved
 * rollback snapshot lacks. getRoutingKey reads the current GetReservation response and the
 * snapshot from the message context. getSegmentIds reduces each one to its set of air segment
 * sequence numbers, and the key is "true" when the current set has a number the snapshot does not.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.SegmentTypePNRB;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class EmulatorRollbackHasToCancelSegmentsProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        GetReservationRSType modifiedResponse = (GetReservationRSType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.GET_RESERVATION_RS);
        GetReservationRSType originalResponse = (GetReservationRSType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_DATA);
        Set<Short> modifiedSegmentIds = getSegmentIds(modifiedResponse);
        Set<Short> originalSegmentIds = getSegmentIds(originalResponse);
        // This is a set difference: snapshot {1,2} and current {1,2,3} leave {3}, which gives
        // "true"; segments found only in the snapshot do not count.
        modifiedSegmentIds.removeAll(originalSegmentIds);
        return Boolean.toString(!modifiedSegmentIds.isEmpty());
    }

    /**
     * Segments without an air part are dropped, and duplicate sequence numbers collapse into one
     * entry of the set.
     */
    private static Set<Short> getSegmentIds(GetReservationRSType response) {
        return response.getReservation().getReservationChoiceGroup()
                .getPassengerReservation().getSegments().getSegmentList().stream()
                .map(SegmentTypePNRB.Segment::getAir)
                .filter(Objects::nonNull)
                .map(AirType::getSequence)
                .collect(Collectors.toSet());
    }
}
