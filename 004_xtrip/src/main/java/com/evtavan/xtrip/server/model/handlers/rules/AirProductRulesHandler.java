/*
 * Exposes air product rule application as a RulesHandler. The id is the simple class name, and
 * applyRules passes the booking file container, flags, messages, parameters and debug info to
 * AirRulesHelper.applyRules.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.handlers.RulesHandler;

import java.util.List;
import java.util.Map;

public class AirProductRulesHandler implements RulesHandler {
    @Override
    public String getId() {
        // The id follows the class name, so renaming this class changes the id it reports.
        return MiscUtil.getSimpleClassName(getClass());
    }

    @Override
    public void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced, boolean simulate, List<Message> messages,
                           Map<Parameter, Object> params, DebugInfo info, boolean calcAppliedRulesToBooking) throws Exception {
        // Null is passed in the fifth argument position, and calcAppliedRulesToBooking is not
        // forwarded.
        AirRulesHelper.applyRules(bookingFileContainer, forced, simulate, messages, null, params, info);
    }
}
