/*
 * Serves PersonPosition entries preloaded from files bound to the PersonPositionsFile point of
 * plugin com.evtavan.xtrip.server.model, and sends other codes to the standard provider.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.model.dict.PersonPosition;

public class PersonPositionsDataProvider extends BaseDictionaryWithPredefinedValuesDataProvider<PersonPosition> {


    @Override
    protected Class<PersonPosition> getDictClass() {
        return PersonPosition.class;
    }

    @Override
    protected String getExtensionPointId() {
        return "com.evtavan.xtrip.server.model.PersonPositionsFile";
    }

    public String getId() {
        return "person-positions-data-provider";
    }
}
