/*
 * Contract for a rules engine that ServerHandlersRegistry stores under getId() and that applies
 * rules to a booking file, adding messages and debug info as it goes.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.server.model.handlers.rules.RulesCache;

import java.util.List;
import java.util.Map;

public interface RulesHandler {

    /**
     * Shorthand for the abstract method with calcAppliedRulesToBooking set to true.
     */
    default void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced,
                           boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo) throws Exception {
        applyRules(bookingFileContainer, forced, simulate, messages, params, debugInfo, true);
    }

    /**
     * Unless an implementation overrides this, rulesCacheMap is dropped and the call goes to the
     * abstract method with the same flags.
     */
    default void applyRules(EntityContainer<BookingFile> bookingFileContainer, Map<BaseProduct, RulesCache<?>> rulesCacheMap, boolean forced,
            boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo,
            boolean calcAppliedRulesToBooking) throws Exception {
        applyRules(bookingFileContainer, forced, simulate, messages, params, debugInfo, calcAppliedRulesToBooking);
    }

    /**
     * Registry key: registerRulesHandler ignores a second handler that has an id already present.
     */
    String getId();

    void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced,
            boolean simulate, List<Message> messages, Map<Parameter, Object> params, DebugInfo debugInfo,
            boolean calcAppliedRulesToBooking) throws Exception;
}
