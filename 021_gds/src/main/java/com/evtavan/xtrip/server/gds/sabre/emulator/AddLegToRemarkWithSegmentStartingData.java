/*
 * Fills the leg-modifying hook of the remark-modify base: the remark's current text and the
 * booking parameters go to the helper's appendLeg, and its result becomes the new remark text.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;

public class AddLegToRemarkWithSegmentStartingData extends BaseModifyLegInRemarkWithSegmentStartingDataProcessor {
    protected String modifyLeg(String remark, AirBookRQParameters parameters) {
        return GetReservationRemarkWithSegmentStartingDataHelper.appendLeg(remark, parameters);
    }
}
