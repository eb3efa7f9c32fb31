/*
 * Narrows the blank-owner candidates to validator indexes whose blank-owner airline the helper
 * recognizes.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.server.gds.flyArystan.FlyArystanHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.common.OrganizationDataProcessor;

import java.util.Date;
import java.util.List;

/**
 * Processor to determine the blank owner.
 */
public class FlyArystanParserBlankOwnerProcessor extends OrganizationDataProcessor {

    @Override
    public void filterBlankOwnerByAirlineCode(List<ValidatorIndex> data, String systemNumber, GdsName gdsName, boolean bspTicket, boolean tchTicket, Date issueDate, MessageContext ctx) {
        // Removes every non-matching entry from the caller's list in place and ignores all other
        // parameters. If nothing matches, the list ends up empty.
        data.removeIf(validatorIndex -> !FlyArystanHelper.isFlyArystanAirline(validatorIndex.getBlankOwnerAirline()));
    }
}
