/*
 * Supplies the leg-removal step for the base processor that edits the remark holding segment
 * starting data.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;

public class RemoveLegFromRemarkWithSegmentStartingData extends BaseModifyLegInRemarkWithSegmentStartingDataProcessor {
    @Override
    protected String modifyLeg(String remark, AirBookRQParameters parameters) {
        return GetReservationRemarkWithSegmentStartingDataHelper.removeLeg(remark);
    }
}
