/*
 * Builds a stateful reservation-update request that adds one other-supplementary-information entry
 * for each item in the OSI set from the context. It reads the reservation response already in the
 * context to find the highest existing element id and numbers the new entries after it. The update
 * items are numbered separately, from 1. The finished request and its action code go back into the
 * context under the request-payload and action-code keys. Both the reservation response and the
 * OSI set must be in the context before this step runs.
 */
package com.evtavan.xtrip.server.gds.sabre.addOsi;

import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreWebserviceVersions;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.OSIRequestPNRB;
import com.zendanix.webservices.pnrbuilder.v119.OperationTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestEnumerationType;
import com.zendanix.webservices.pnrbuilder.v119.RequestType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateItemType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateListType;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptions;
import com.zendanix.webservices.pnrbuilder.v119.SpecialServiceRequestUpdatePNRB;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRQ;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AddOsiRequestBuilder extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        // This must be a reservation response stored earlier in the same context, because its
        // element ids seed the numbering below.
        var response = (GetReservationRSType)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        var osis = (Set<SabreProfileCommand2Osi>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.OSIS);
        UpdateReservationRQ request = new UpdateReservationRQ();
        request.setVersion(SabreWebserviceVersions.UPDATE_RESERVATION_RQ);
        RequestType requestType = new RequestType();
        ReturnOptions returnOptions = new ReturnOptions();
        returnOptions.setViewName("Full");
        returnOptions.setRetrievePNR(true);
        request.setReturnOptions(returnOptions);
        requestType.setRequestEnumerationType(RequestEnumerationType.STATEFUL);
        request.setRequestType(requestType);
        request.setReservationUpdateList(new ReservationUpdateListType());
        // The choice and its item list are created empty here so the loop below can append to them
        // with no null checks.
        request.getReservationUpdateList().setChoice(new ReservationUpdateListType.Choice());
        request.getReservationUpdateList().getChoice().setReservationUpdateItemList(new ArrayList<>());
        // The counters are AtomicInteger because the forEach lambda can only capture effectively
        // final variables. The update id restarts at 1 for each request.
        var idItem = new AtomicInteger(1);
        AtomicInteger idSsr;
        if(response.getReservation().getOpenReservationElements() != null){
            // Starts numbering after the highest existing element id; ids must parse as integers
            // or parseInt throws. The first new entry gets the current maximum plus one, e.g.
            // max 7 gives the first new entry id 8.
            idSsr = new AtomicInteger(response.getReservation().getOpenReservationElements().getOpenReservationElementList().stream().map(el->Integer.parseInt(el.getId())).max(Integer::compareTo).map(m->m + 1).orElse(1));
        } else{
            idSsr = new AtomicInteger(1);
        }
        // Ids follow the set's iteration order. For example, with a highest existing id of 7 and
        // two entries, the items get update ids 1 and 2 and element ids 8 and 9. An empty set
        // yields a request whose item list is empty.
        osis.forEach(osi->{
            var item = new ReservationUpdateItemType();
            item.setUpdateId(Integer.toString(idItem.getAndIncrement()));
            var service = new SpecialServiceRequestUpdatePNRB();
            service.setId(String.valueOf(idSsr.getAndIncrement()));
            service.setOp(OperationTypePNRB.C);
            var ssChoise = new SpecialServiceRequestUpdatePNRB.Choice();
            var ss = new OSIRequestPNRB();
            // entry1 supplies the airline code and entry2 the free text of the entry.
            ss.setAirlineCode(osi.getEntry1());
            ss.setText(osi.getEntry2());
            ssChoise.setOtherSupplementaryInformation(ss);
            service.setChoice(ssChoise);
            item.setSpecialServiceRequestUpdate(service);
            request.getReservationUpdateList().getChoice().getReservationUpdateItemList().add(item);
        });
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "UpdateReservationRQ");
    }
}
