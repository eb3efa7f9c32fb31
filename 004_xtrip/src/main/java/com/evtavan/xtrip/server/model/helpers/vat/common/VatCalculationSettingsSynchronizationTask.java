/*
 * Scheduled job that runs one VAT settings synchronization for the settings uid given in its
 * configuration properties; the outcome is recorded on the entity by
 * CommonVatSynchronizationHelper and the returned result is not used.
 */
package com.evtavan.xtrip.server.model.helpers.vat.common;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.Properties;

public class VatCalculationSettingsSynchronizationTask extends BaseScheduledTask {

    private String settingsUid;

    @Override
    protected void configure(Properties properties) throws Exception {
        super.configure(properties);
        settingsUid = properties.getProperty("settingsUid");
    }

    protected void doJob() throws Exception {
        // Without a configured uid the run does nothing.
        if(settingsUid == null) {
            return;
        }
        CommonVatSynchronizationHelper.synchronizeVatCalculationSetting(new EntityReference<>(settingsUid, VatCalculationSettings.class, null));
    }

}
