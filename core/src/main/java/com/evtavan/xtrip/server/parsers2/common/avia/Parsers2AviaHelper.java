package com.evtavan.xtrip.server.parsers2.common.avia;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * What the parsers of air tickets look up in the dictionaries.
 */
public final class Parsers2AviaHelper {

    private Parsers2AviaHelper() {
    }

    /**
     * The airport of the code; one not found adds a warning of the segment (numbered from 1) to the
     * context and gives null.
     */
    public static DictionaryReference<GeoLocation> findAirport(String code, int segmentIdx, MessageContext ctx) {
        // Not finding the airport does not stop the parsing.
        GeoLocation airport = DictHelper.findAirport(code);
        if (airport == null) {
            // A warning, not an error: the segment goes on with a null airport. segmentIdx is
            // shown as given, so callers pass it counted from 1.
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "на сегменте {0} не удалось определить аэропорт по коду {1}", segmentIdx, code));
            return null;
        }
        return DictHelper.toReference(airport);
    }
}
