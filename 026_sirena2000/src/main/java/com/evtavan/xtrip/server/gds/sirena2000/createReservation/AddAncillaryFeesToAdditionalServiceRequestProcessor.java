/*
 * Appends service entries for ancillary fees to the add-services request that an earlier step
 * placed in the context. The step first checks the traveller map for any fee and returns without
 * touching the context when there is none. Otherwise each traveller's fee parameters are matched
 * by gdsId against the flight's fees. The id is split into four parts, and one entry is written
 * for every segment the matched fee covers. The passenger id written is the map key under which
 * the traveller was stored.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddServicesQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AddAncillaryFeesToAdditionalServiceRequestProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        var gdsTravellerIds=(Map<String, GdsTraveller>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.GDS_TRAVELLERS_IDS);

        // findAny stops at the first fee it finds. An empty map, or travellers whose fee lists are
        // all empty, gives false, so the answer, flight and request are only fetched when there is
        // work to do.
        boolean hasAncillaryFees=gdsTravellerIds.values().stream()
                .flatMap(gdsTraveller -> gdsTraveller.getAncillaryFees().stream())
                .findAny()
                .isPresent();

        if(!hasAncillaryFees){
            return;
        }

        var answer=(OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        var flight=(Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        var request=(SirenaRequest<AddServicesQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);

        addAncillaryFeesToRequest(request, gdsTravellerIds, answer, flight);
    }

    private void addAncillaryFeesToRequest(SirenaRequest<AddServicesQuery> request, Map<String, GdsTraveller> gdsTravellerIds, OrderAnswer answer, Flight flight) {
        // The map is inverted so each traveller object leads back to its id key. Collectors.toMap
        // throws IllegalStateException if two keys hold travellers that are equal.
        var invertedGdsTravellerIds= gdsTravellerIds.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        for(var gdsTravellerId: invertedGdsTravellerIds.entrySet()) {
            for (var ancillaryFeeParams : gdsTravellerId.getKey().getAncillaryFees()) {
                var ancillaryFee = findAncillaryFee(flight.getAncillaryFees(), ancillaryFeeParams.getGdsId());

                // Any traveller fee that is absent from the flight's fee list aborts the whole
                // step.
                if (ancillaryFee == null || ancillaryFee.getGdsId() == null) {
                    throw Xeption.forDeveloper("can't find ancillaryFee by gdsUid = ", ancillaryFeeParams.getGdsId());
                }

                // gdsId format: rfisc|rfic|emd|serviceType
                var gdsId = ancillaryFeeParams.getGdsId().split("\\|");

                // String.split drops trailing empty parts, so "a|b|c|" yields three parts and is
                // rejected. Parts after the fourth are ignored.
                if (gdsId.length < 4) {
                    throw Xeption.forDeveloper("wrong gdsId for ancillaryFee = ", ancillaryFeeParams.getGdsId());
                }

                var rfisc = gdsId[0];
                var rfic = gdsId[1];
                var emd = gdsId[2];
                var serviceType = gdsId[3];

                for (var segmentNmb : ancillaryFee.getSegmentNumbers()) {
                    // Each segment number is used as a zero-based index into the answer's segment
                    // list, so 0 picks the first segment.
                    var answerSegmentId = answer.getPnr().getSegments().getSegments().get(segmentNmb).getId();

                    if (TextUtil.isBlank(answerSegmentId)) {
                        throw Xeption.forDeveloper("can't find segment number for ancillaryFee - ", ancillaryFeeParams.getGdsId());
                    }

                    var svc = new Svc();
                    svc.setPassengerId(gdsTravellerId.getValue());
                    svc.setSegmentId(answerSegmentId);
                    svc.setRfic(rfic);
                    svc.setRfisc(rfisc);
                    svc.setEmd(emd);
                    svc.setServiceType(serviceType);
                    // The quantity is sent as a decimal string, so 2 becomes "2". The same
                    // quantity is repeated on every segment the fee covers.
                    svc.setQtty(Integer.toString(ancillaryFeeParams.getQuantity()));
                    request.getQuery().getSvcs().add(svc);
                }

            }
        }
    }

    /**
     * Returns the first flight fee whose gdsId equals the given one, or null when there is no
     * match.
     */
    private AncillaryFee findAncillaryFee(List<AncillaryFee> flightAncillaryFees, String gdsId) {
        return flightAncillaryFees.stream().filter(fee -> gdsId.equals(fee.getGdsId()))
                .findFirst().orElse(null);
    }
}
