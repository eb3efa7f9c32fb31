/*
 * For the UA regional variation only, loads the single PersonCodeSettings entity by the uid that
 * UniqueSettingsRegistry keeps for its class name. It turns on code generation with prefix "T" and
 * a digit count of seven. It then saves the entity with "setup-update" as the data source and logs
 * its uid.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.common.system.model.PersonCodeSettings;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class PersonCodeSystemSettingsUpdateHandler implements SetupUpdateHandler {
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void execute(Element elm) throws Exception {
        RegionalVariation regionalVariation = AppConfiguration.get().getRegionalVariation();
        // Any other regional variation leaves the settings untouched.
        if (regionalVariation == RegionalVariation.UA) {
            EntityContainer<PersonCodeSettings> ctr = EntityStorage.get().load(PersonCodeSettings.class, UniqueSettingsRegistry.get().getUidByClassName(PersonCodeSettings.class.getName()));
            // If no settings entity is stored under that uid, nothing is created and the handler
            // does nothing.
            if (ctr != null) {
                PersonCodeSettings settings = ctr.getEntity();
                settings.setGenerateCode(true);
                settings.setPrefix("T");
                settings.setDigitsCount(7);
                ctr.getVersionInfo().setDataSource("setup-update");
                EntityStorage.get().save(ctr, true);
                log.debug(String.format("entity with uid \"%s\" was updated", ctr.getUid()));
            }
        }
    }
}
