/*
 * Checks that splitting remarks into requests counts every batch, including a last one that is
 * only partly filled.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class SabrePassiveSegmentsRemarksToAddTest {

    /**
     * 197 remarks go out in three requests of 98, 98 and 1, and the published count is three.
     */
    @Test
    public void countsEveryBatch() throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarks = new ArrayList<>();
        // 197 = 98 + 98 + 1, so the last batch holds one remark.
        for (int i = 0; i < 197; i++) {
            remarks.add(new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark());
        }
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD, remarks);

        // getTargets also writes the iteration count into the context as a side effect, which the
        // next assertion reads.
        assertEquals(3, new SabrePassiveSegmentsRemarksToAdd().getTargets(ctx).size());
        assertEquals(Integer.valueOf(3), ctx.getMandatoryObject(IBusMidofficeContextKeys.ITERATION_COUNT));
    }
}
