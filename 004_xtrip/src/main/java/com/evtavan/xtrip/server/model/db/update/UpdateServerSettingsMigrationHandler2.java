/*
 * Moves a non-blank user name and password from the stored UrlConnectionInfoSettings into the
 * stored UpdateServerSettings, clearing each moved value on the source. Both entities are loaded
 * by their registered uids. Nothing changes if either is missing or if
 * use-update-params-from-boot.properties is true. Both are saved together, and only when at least
 * one field moved.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.net.UpdateServerSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class UpdateServerSettingsMigrationHandler2 implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        LoggerFactory.getLogger(getClass());

        EntityContainer<UpdateServerSettings> usCtr = EntityStorage.get().load(UpdateServerSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(UpdateServerSettings.class.getName()));

        EntityContainer<UrlConnectionInfoSettings> ciCtr = EntityStorage.get().load(UrlConnectionInfoSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(UrlConnectionInfoSettings.class.getName()));

        // The property is checked after both loads, so those loads run even when the step is
        // skipped.
        if ("true".equals(System.getProperty("use-update-params-from-boot.properties"))) {
            return;
        }
        if (ciCtr == null || usCtr == null) {
            return;
        } else {
            boolean changed = false;
            // Each field moves on its own. For example, with a blank user name and a set password,
            // only the password moves, and the user name already on UpdateServerSettings is kept.
            if (!TextUtil.isBlank(ciCtr.getEntity().getUserName())) {
                usCtr.getEntity().setUserName(ciCtr.getEntity().getUserName());
                ciCtr.getEntity().setUserName(null);
                changed = true;
            }
            if (!TextUtil.isBlank(ciCtr.getEntity().getPassword())) {
                usCtr.getEntity().setPassword(ciCtr.getEntity().getPassword());
                ciCtr.getEntity().setPassword(null);
                changed = true;
            }

            // Both containers are saved so that the filled target and the cleared source are
            // stored together.
            if (changed) {
                usCtr.getVersionInfo().setDataSource("udpate procedure");
                EntityStorage.get().save(usCtr, true);
                ciCtr.getVersionInfo().setDataSource("udpate procedure");
                EntityStorage.get().save(ciCtr, true);
            }
        }


    }
}
