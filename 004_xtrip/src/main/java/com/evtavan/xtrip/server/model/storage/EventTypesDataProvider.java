/*
 * Serves EventType entries preloaded from files bound to the EventTypesFile point of plugin
 * com.evtavan.xtrip.server.model, and sends other codes to the standard provider.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.dict.EventType;

public class EventTypesDataProvider extends BaseDictionaryWithPredefinedValuesDataProvider<EventType> {



    @Override
    protected Class<EventType> getDictClass() {
        return EventType.class;
    }

    @Override
    protected String getExtensionPointId() {
        return "com.evtavan.xtrip.server.model.EventTypesFile";
    }

    public String getId() {
        return "event-types-data-provider";
    }
}
