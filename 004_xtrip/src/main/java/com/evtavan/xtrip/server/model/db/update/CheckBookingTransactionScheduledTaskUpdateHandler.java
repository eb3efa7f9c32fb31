/*
 * Creates one scheduled-task settings record that runs CheckBookingTransactionScheduledTask and
 * saves it through EntityStorage under a fixed uid. The entity is fully filled in before the
 * single save call. That save stores the schedule, data map entry, localized name, enabled flag
 * and settings type in one write.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.server.model.tasks.standard.CheckBookingTransactionScheduledTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class CheckBookingTransactionScheduledTaskUpdateHandler implements SetupUpdateHandler{

    @Override
    public void execute(Element command) throws Exception {
        EntityContainer<ScheduledTaskSettings> ctr=new EntityContainer<ScheduledTaskSettings>(ScheduledTaskSettings.class);
        ctr.setUid("\u0441heck-booking-transaction-scheduled-task");
        // This cron has six fields with seconds first, so it fires once a day at 03:00:00. Period
        // and delay are set to null just below, which leaves this cron as the only timing given
        // here.
        ctr.getEntity().setCron("0 0 3 * * ?");
        ctr.getEntity().setPeriod(null);
        ctr.getEntity().setDelay(null);
        ctr.getEntity().setLocal(false);
        // This value is passed to the job as a named value and stays the text "72". What it means
        // is up to the job class.
        ctr.getEntity().getDataMap().add(NamedValueHelper.namedValue("hours","72"));
        ctr.getEntity().setJobClass(CheckBookingTransactionScheduledTask.class.getName());
        ctr.getEntity().setName(L10nResourcesManager.createL10nMessage(Messages.CheckBookingTransactionTask_description, new Object[0]).toString());
        ctr.getEntity().setEnabled(true);
        ctr.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
        EntityStorage.get().save(ctr, true);
    }
}
