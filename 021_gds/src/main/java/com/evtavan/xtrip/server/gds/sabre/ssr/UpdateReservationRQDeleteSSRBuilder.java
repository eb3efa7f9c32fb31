/*
 * Builds a Sabre UpdateReservationRQ that deletes SSRs selected by uid in the traveller
 * SSR-modification parameters. It needs the reservation and the previously retrieved
 * GetReservation response in the message context. For each traveller the SSRs to remove are
 * grouped by segment. SabreSsrHelper then finds the Sabre ids on that segment, and one delete
 * update item is added per SSR. The request and its action code are stored under the shared Sabre
 * keys for IsUpdateReservationRQDeleteSSREmptyProvider and the sending step.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.TravellerModifySsrsParameters;
import com.evtavan.xtrip.common.gds.model.TravellersModifySsrsParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.OperationTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestEnumerationType;
import com.zendanix.webservices.pnrbuilder.v119.RequestType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateItemType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateListType;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptions;
import com.zendanix.webservices.pnrbuilder.v119.SpecialServiceRequestUpdatePNRB;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRQ;

import java.util.ArrayList;
import java.util.Map;

public class UpdateReservationRQDeleteSSRBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        TravellersModifySsrsParameters parameters = (TravellersModifySsrsParameters) ctx.getMandatoryObject(IBusGdsContextKeys.MODIFY_SSRS_PARAMETERS);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The live Sabre view of the booking is needed because the Sabre SSR ids used for deletion
        // are only available there.
        GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(parameters, reservation, response));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "UpdateReservationRQ");
    }

    /**
     * The update list, choice and item list are always created, even if nothing is removed.
     * IsUpdateReservationRQDeleteSSREmptyProvider reads that chain and would otherwise hit null.
     */
    private UpdateReservationRQ buildRequest(TravellersModifySsrsParameters parameters, Reservation reservation, GetReservationRSType response) throws Exception {
        UpdateReservationRQ request = new UpdateReservationRQ();
        request.setVersion("1.19.11");
        RequestType requestType = new RequestType();
        // Asks Sabre to return the full PNR with update details after the change.
        ReturnOptions returnOptions = new ReturnOptions();
        returnOptions.setViewName("Full");
        returnOptions.setRetrievePNR(true);
        returnOptions.setIncludeUpdateDetails(true);
        // The transaction is committed in a stateful request, so the deletions are applied in this
        // call.
        requestType.setCommitTransaction(Boolean.TRUE);
        requestType.setRequestEnumerationType(RequestEnumerationType.STATEFUL);
        request.setRequestType(requestType);
        request.setReservationUpdateList(new ReservationUpdateListType());
        request.getReservationUpdateList().setChoice(new ReservationUpdateListType.Choice());
        request.getReservationUpdateList().getChoice().setReservationUpdateItemList(new ArrayList<>());
        for (TravellerModifySsrsParameters tp : parameters.getModifySsrs()) {
            Product product = BookingHelper.findAirProductByTravellerUid(reservation, tp.getTravellerUid());
            // SSRs to remove, grouped by segment
            Multimap<Segment, SpecialServiceRequest> multimap = HashMultimap.create();
            for (String ssrUid : tp.getRemoveSsrs()) {
                // Each uid is resolved to the segment it sits on and its SSR model within this
                // traveller's product.
                MiscUtil.Pair<Segment, SpecialServiceRequest> segmentAndSsr = AirProductHelper.findSegmentAndSsr(product, ssrUid);
                multimap.put(segmentAndSsr.getFirst(), segmentAndSsr.getSecond());
            }
            for (Segment s : multimap.keySet()) {
                // The lookup is done once per segment, keyed by SSR type, so two SSRs of the same
                // type on one segment resolve to the same Sabre id.
                Map<DictionaryReference<SpecialServiceRequestDict>, MiscUtil.Pair<SsrInner, SsrInner>> ssrData =
                        SabreSsrHelper.getSsrData(response, product, s);
                // Update ids restart at 1 for every segment, so with two segments of one SSR each
                // both items get updateId "1".
                int id = 1;
                for (SpecialServiceRequest req : multimap.get(s)) {
                    ReservationUpdateItemType item = new ReservationUpdateItemType();
                    item.setUpdateId(Integer.toString(id));
                    SpecialServiceRequestUpdatePNRB service = new SpecialServiceRequestUpdatePNRB();
                    // Deletion targets the G-type request's Sabre id. getSsrData keeps only pairs
                    // with a G entry, but if the type has no entry at all, get returns null and
                    // this line throws.
                    service.setId(ssrData.get(req.getType()).getFirst().getId());
                    // Operation D asks Sabre to delete the SSR with that id.
                    service.setOp(OperationTypePNRB.D);
                    item.setSpecialServiceRequestUpdate(service);
                    request.getReservationUpdateList().getChoice().getReservationUpdateItemList().add(item);
                    id++;
                }
            }
        }
        return request;
    }

}
