/*
 * Splits the remarks to add into batches of at most 98 for passenger-details requests and
 * publishes the batch count as the iteration count. The new remarks from the context come first,
 * followed by any remarks already in a stored PassengerDetailsRQ. At least one batch is always
 * returned, empty when there are no remarks, so the count and the returned batches agree.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SabrePassiveSegmentsRemarksToAdd
        extends BaseTargetsProvider<List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>> {

    /**
     * Upper bound on remarks per batch; the iteration count below is derived from it.
     */
    private final static int MAX_REMARKS_IN_PASSENGER_REQUEST_AMOUNT = 98;

    @Override
    public Collection<List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>> getTargets(MessageContext ctx) throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarksToAdd = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD);
        PassengerDetailsRQ request = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_PASSENGER_DETAILS_RQ);
        // The mandatory list is copied, so appending request remarks does not change the list held
        // in the context.
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarks = new ArrayList<>(remarksToAdd);
        if (request != null) {
            // When a request is stored, its special request details and AddRemarkRQ must be
            // present, or this line fails.
            remarks.addAll(request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList());
        }
        // Published before batching, one per batch: 0 to 98 remarks give 1, 99 give 2, 197 give 3.
        Integer iterationCount = Math.max(1, (remarks.size() + MAX_REMARKS_IN_PASSENGER_REQUEST_AMOUNT - 1) / MAX_REMARKS_IN_PASSENGER_REQUEST_AMOUNT);
        ctx.putObject(IBusMidofficeContextKeys.ITERATION_COUNT, iterationCount);
        List<List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>> res = new ArrayList<>();
        int from = 0;
        // Slices in order with a step of 98, so 200 remarks give batches of 98, 98 and 4. Each
        // slice is copied so that no batch is a view on the combined list.
        while (from < remarks.size()) {
            int to = Math.min(from + MAX_REMARKS_IN_PASSENGER_REQUEST_AMOUNT, remarks.size());
            res.add(new ArrayList<>(remarks.subList(from, to)));
            from = to;
        }
        // Empty input still yields one empty batch, matching the iteration count of 1 published
        // above.
        if (res.isEmpty()) {
            res.add(new ArrayList<>());
        }
        return res;
    }
}
