/*
 * Stores the context's person container through EntityStorage after stamping its version info. The
 * data source is marked as "corteos-sync" and the version notes are taken from the context, so the
 * saved version records where the change came from.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosSavePersonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked") var personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        var versionNotes = ctx.getMandatoryObject(IbusCorteosContextKeys.VERSION_NOTES);
        var versionInfo = personContainer.getVersionInfo();
        versionInfo.setDataSource("corteos-sync");
        // The notes are read as Object and cast here, so any non-String value under VERSION_NOTES
        // fails with a ClassCastException before anything is saved.
        versionInfo.setVersionNotes((String) versionNotes);
        EntityStorage.get().save(personContainer, true);
    }

}
