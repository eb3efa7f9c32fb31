/*
 * Removes system settings entries that are no longer used during a setup update. Execute runs six
 * deletion steps in a fixed order. Single entries loaded by known identifiers are deleted only
 * when present. Scheduled task settings are found by settings type and deleted either by job class
 * name or by lacking a consumers value. Finance document settings are found by entity type. A
 * ClassNotFoundException from the last step propagates out of execute after the earlier deletions
 * are done.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsSettings;
import com.evtavan.xtrip.common.model.system.BalancesCachingSettings;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ObjectCreationSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.licence.service.LicenceCheckerTask;
import com.evtavan.xtrip.server.licence.service.MetadataSenderTask;
import com.evtavan.xtrip.server.model.index.UpdateOrganizationBalanceTask;
import com.evtavan.xtrip.server.model.index.UpdatePersonBalanceTask;
import com.evtavan.xtrip.server.model.tasks.standard.IbusPollingConsumersLaunchTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class DeleteObsoleteSystemSettingsHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        deleteBalanceCachingSettings();
        deleteFinanceDocumentsSettings();
        deleteObjectCreationSettings();
        // The last job class is given as a string literal rather than a class reference, so
        // matching relies only on the name stored in the settings.
        deleteObsoleteTasks(MetadataSenderTask.class.getName(), LicenceCheckerTask.class.getName(), UpdatePersonBalanceTask.class.getName(),
                UpdateOrganizationBalanceTask.class.getName(), "com.evtavan.xtrip.server.model.RecalculateCombsTask");
        deleteEmptyPollingConsumersTask();
        deleteIrrelevantPayment1CSettings();
    }

    /**
     * Resolves the parser settings class by name through XSHelper, so a missing class fails this
     * step before either entry is deleted. The parser settings and the scheduled task settings are
     * each deleted only when load returns a container.
     */
    private void deleteIrrelevantPayment1CSettings() throws ClassNotFoundException {
        EntityContainer<BaseEntity> ctr = EntityStorage.get().load(XSHelper.getClass("com.evtavan.xtrip.common.parsers.model.StandardExchangeDocumentParserSettings"),
                "com.evtavan.xtrip.common.parsers.model.StandardExchangeDocumentParserSettings-PAYMENT-1C");
        if (ctr != null) {
            EntityStorage.get().delete(ctr);
        }
        EntityContainer<ScheduledTaskSettings> taskCtr = EntityStorage.get().load(ScheduledTaskSettings.class, "payment-1c-scheduled-task-settings");
        if (taskCtr != null) {
            EntityStorage.get().delete(taskCtr);
        }
    }

    /**
     * Deletes polling consumers launch task settings whose data map has no non-blank "consumers"
     * value. A task with consumers missing or blank is deleted, while one with a non-blank
     * consumers value is kept. Entries of other classes returned by the query are ignored by the
     * instanceof check.
     */
    private void deleteEmptyPollingConsumersTask() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SCHEDULED_TASK_SETTINGS));
        List<EntityContainer<BaseSystemSettings>> ctrs = StorageHelper.getEntityContainers(query, BasicSystemSettingsIndex.class);
        for (EntityContainer<BaseSystemSettings> ctr : ctrs) {
            if (ctr.getEntity() instanceof ScheduledTaskSettings) {
                ScheduledTaskSettings ts = (ScheduledTaskSettings) ctr.getEntity();
                if (IbusPollingConsumersLaunchTask.class.getName().equals(ts.getJobClass())) {
                    boolean found = false;
                    // The loop stops at the first non-blank consumers entry; a blank entry is
                    // passed over, so a later entry with the same name can still keep the task.
                    for (NamedValue nv : ts.getDataMap()) {
                        if ("consumers".equals(nv.getName())) {
                            if (!TextUtil.isBlank(nv.getValue())) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        EntityStorage.get().delete(ctr);
                    }
                }
            }
        }
    }

    /**
     * Copies the names into a set, so duplicates collapse and each check is a hash lookup. Every
     * scheduled task settings entry whose job class is in the set is deleted.
     */
    private void deleteObsoleteTasks(String... classes) {
        Set<String> classNames = new HashSet<>();
        for (String clsName : classes) {
            classNames.add(clsName);
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SCHEDULED_TASK_SETTINGS));
        List<EntityContainer<BaseSystemSettings>> ctrs = StorageHelper.getEntityContainers(query, BasicSystemSettingsIndex.class);
        for (EntityContainer<BaseSystemSettings> ctr : ctrs) {
            if (ctr.getEntity() instanceof ScheduledTaskSettings) {
                ScheduledTaskSettings ts = (ScheduledTaskSettings) ctr.getEntity();
                if (classNames.contains(ts.getJobClass())) {
                    EntityStorage.get().delete(ctr);
                }
            }
        }
    }

    private void deleteObjectCreationSettings() {
        EntityContainer<ObjectCreationSettings> ctr = EntityStorage.get().load(ObjectCreationSettings.class, "OBJECT_CREATION_SETTINGS_UID");
        if (ctr != null) {
            EntityStorage.get().delete(ctr);
        }
    }

    /**
     * Unlike the other searches, this query filters by the settings' entity type name rather than
     * by settings type, and every match is deleted without further checks.
     */
    private void deleteFinanceDocumentsSettings() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("entityType", FinanceDocumentsSettings.class.getName()));
        for (EntityContainer<BaseSystemSettings> ctr : StorageHelper.getEntityContainers(query, BasicSystemSettingsIndex.class)) {
            EntityStorage.get().delete(ctr);
        }
    }

    private void deleteBalanceCachingSettings() {
        EntityContainer<BalancesCachingSettings> ctr = EntityStorage.get().load(BalancesCachingSettings.class, "BALANCES_CACHING_SETTINGS");
        if (ctr != null) {
            EntityStorage.get().delete(ctr);
        }
    }
}
