/*
 * Setup update step that copies the single pcc and password from the stored profile connection
 * settings into that entity's list of per-pcc entries. It works on the container returned by
 * ProfileSynchronizationUtil, appends to the entity's list in place and saves that same container,
 * so the change persists only through the final save.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SabreProfilesConnectionSettingsUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        new ManagerPublisher().publish();
        Logger log = LoggerFactory.getLogger(getClass());
        log.debug("sabre profiles connection settings update");
        EntityContainer<SabreProfilesConnectionSettings> setCont = ProfileSynchronizationUtil.getSabreProfilesConnectionSettingsContainer();
        if (setCont == null) {
            log.debug("sabre profiles connection settings container is null. Task is stopped");
            return;
        }
        SabreProfilesConnectionSettings connectionSettings = setCont.getEntity();
        if (connectionSettings == null) {
            log.error("sabre profiles connection settings is null. Task is stopped");
            return;
        }
        String pcc = connectionSettings.getPcc();
        String password = connectionSettings.getPassword();
        // The step stops only when both values are blank; a pcc with no password, or a password
        // with no pcc, is still copied.
        if (TextUtil.isBlank(pcc) && TextUtil.isBlank(password)) {
            log.debug("pcc and password are empty. Task is stopped");
            return;
        }
        // Null list entries are skipped; an entry matching both pcc and password makes the step a
        // no-op, so repeated runs add no duplicates, while a matching pcc with a different
        // password still gets a new entry.
        if (connectionSettings.getPccSettings().stream().filter(pccSettings -> {
            return pccSettings != null && TextUtil.isSame(pccSettings.getPcc(), pcc) && TextUtil.isSame(pccSettings.getPassword(), password);
        }).count() > 0) {
            log.debug(String.format("pcc settings with pcc %s and the same password already exist. Task is stopped", pcc));
            return;
        }
        log.debug(String.format("pcc: %s", pcc));
        SabreProfilesPccSettings pccSettings = new SabreProfilesPccSettings();
        pccSettings.setPcc(pcc);
        pccSettings.setPassword(password);
        connectionSettings.getPccSettings().add(pccSettings);
        EntityStorage.get().save(setCont, true);

        log.debug("sabre profiles connection settings update finished");
    }
}
