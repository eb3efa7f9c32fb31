/*
 * Collects every cached aircraft that has no translations yet but does have an IATA code, which
 * are the ones the Sabre decode lookup can fill in, and stores them in the context under the
 * aircraft list key.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.updateAircraftDict;

import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class GetUpdatableDictsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<Aircraft> result = new ArrayList<>();
        for (Aircraft aircraft : DictionaryCache.get().getAll(Aircraft.class).values()) {
            if (aircraft.getTranslations().isEmpty() && DictHelper.getCodeVariant(aircraft, CodeSystem.IATA) != null) {
                result.add(aircraft);
            }
        }
        // An empty result is stored as null rather than as an empty list, so readers of the key
        // see absence when no aircraft needs updating.
        ctx.putObject(IBusGdsSabreContextKeys.AIRCRAFT_LIST, result.isEmpty() ? null : result);
    }
}
