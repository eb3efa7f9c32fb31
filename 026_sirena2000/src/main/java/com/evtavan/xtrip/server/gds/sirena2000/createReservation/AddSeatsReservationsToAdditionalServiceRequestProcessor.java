/*
 * Appends a seat service entry to the add-services request for every seat reservation of every
 * traveller. It returns early, leaving the request untouched, when no traveller has any. Unlike
 * the ancillary fee step, the map key is used directly as the passenger id, and the segment comes
 * from each seat's own parameters. No quantity or rfic is set on these entries.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddServicesQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AddSeatsReservationsToAdditionalServiceRequestProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var gdsTravellerIds=(Map<String, GdsTraveller>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.GDS_TRAVELLERS_IDS);
        // The answer and request are fetched only after this check finds at least one seat
        // reservation.
        boolean hasSeatsReservations=gdsTravellerIds.values().stream()
                .flatMap(gdsTraveller -> gdsTraveller.getSeatsReservationParameters().stream())
                .findAny()
                .isPresent();

        if(!hasSeatsReservations){
            return;
        }

        var answer=(OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        var request=(SirenaRequest<AddServicesQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);

        addSeatsReservationsToAdditionalServiceRequest(gdsTravellerIds, answer, request);
    }

    private void addSeatsReservationsToAdditionalServiceRequest(Map<String, GdsTraveller> gdsTravellerIds, OrderAnswer answer, SirenaRequest<AddServicesQuery> request) {
        var segments=answer.getPnr().getSegments().getSegments();
        for(var gdsTravellerIdEntry: gdsTravellerIds.entrySet()){
            for(AircraftSeatReservationParameters params: gdsTravellerIdEntry.getValue().getSeatsReservationParameters()){

                var svc=new Svc();
                svc.setPassengerId(gdsTravellerIdEntry.getKey());
                // The seat's segmentId must be a decimal string that is used as a zero-based index
                // into the answer's segment list, so "1" picks the second segment. Non-numeric
                // text throws NumberFormatException and an index out of range throws
                // IndexOutOfBoundsException, which aborts the step.
                svc.setSegmentId(segments.get(Integer.parseInt(params.getSegmentId())).getId());
                svc.setRfisc(SirenaCustomPropertiesHelper.getSvcRfisc(params));
                svc.setServiceType(SirenaCustomPropertiesHelper.getSvcServiceType(params));
                // Every seat entry is sent as EMD-A with SSR SEAT, and the seat number is placed
                // in the free text.
                svc.setEmd("EMD-A");
                svc.setSsr("SEAT");
                svc.setText(params.getSeatNumber());

                request.getQuery().getSvcs().add(svc);
            }
        }
    }
}
