/*
 * Keeps a VAT calculation settings entity in line with the synchronization server.
 * synchronizeVatCalculationSetting loads the entity and sends its uid, rules version and engine
 * version as a request. Depending on the reply, it records an error, activates the settings, or
 * copies in new settings, and saves the container through EntityStorage in each branch that
 * changes it. ensureSettingsAndTaskExist is the setup path: it creates the settings (inactive) and
 * a nightly scheduled task that runs VatCalculationSettingsSynchronizationTask when either is
 * missing. It then runs one synchronization at once and throws for the end user if that reports an
 * error.
 */
package com.evtavan.xtrip.server.model.helpers.vat.common;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationRequest;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResponse;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResult;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResultType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;
import java.util.HashMap;

import org.java.plugin.PluginManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonVatSynchronizationHelper {
    /**
     * Sent as the request's engine version on every synchronization call made here.
     */
    public static final String ENGINE_VERSION = "1";
    /**
     * Operation id set on every SynchronizationRequest this class sends.
     */
    public static final String SYNCHRONIZATION_ID = "vat-settings-synchronization-processing";

    private static final Logger log = LoggerFactory.getLogger(CommonVatSynchronizationHelper.class);

    /**
     * синхронизирует настройку расчета НДС с сервером синхронизации и обновляет её при необходимости
     */
    public static VatCalculationSettingsSynchronizationResult synchronizeVatCalculationSetting(EntityReference<VatCalculationSettings> ref) {
        // One result object is filled and returned from every branch, including caught exceptions,
        // so callers read the outcome from its type and error message.
        VatCalculationSettingsSynchronizationResult result = new VatCalculationSettingsSynchronizationResult();

        EntityContainer<VatCalculationSettings> ctr = EntityStorage.get().resolve(ref);
        // A reference that resolves to nothing ends here with ERROR and nothing saved; returning
        // before the try also means ctr is non-null inside the catch block below.
        if(ctr == null) {
            result.setResultType(VatCalculationSettingsSynchronizationResultType.ERROR);
            result.setErrorMessage(MessagesHelper.createMessage(MessageType.ERROR, "не удалось загрузить настройку с uid {0}", ref.getUid()));
            return result;
        }

        try {
            VatCalculationSettingsSynchronizationRequest data = new VatCalculationSettingsSynchronizationRequest();
            data.setEngineVersion(ENGINE_VERSION);
            data.setSettingsUid(ctr.getUid());
            // The stored rules version travels with the uid; a reply without settings is then
            // treated as no update needed.
            data.setRulesVersion(ctr.getEntity().getRulesVersion());

            log.debug(String.format("updating vat settings, uid = %s", ctr.getUid()));

            SynchronizationRequest<VatCalculationSettingsSynchronizationRequest> request = new SynchronizationRequest<>();
            request.setClientId(Environment.getApplicationId());
            request.setData(data);
            request.setOperationId(SYNCHRONIZATION_ID);
            request.setUser("VatCalculationSettingsSynchronizationUser"); //ничего не значащая заглушка
            // Trace holder handed to SynchronizationHelper.execute; its contents are not read
            // afterwards here.
            ValueHolder<String> trace = new ValueHolder<>();
            // Address.getSync() supplies the target; any exception from the call or from handling
            // the reply falls to the catch block, which records the error on the entity.
            SynchronizationResponse<VatCalculationSettingsSynchronizationResponse> response = SynchronizationHelper.execute(request, Address.getSync(), trace);
            // Only the first ERROR-type message counts; messages of other types do not stop the
            // update.
            Message errorMessage = response.getMessages().stream().filter(it -> it.getType() == MessageType.ERROR).findFirst().orElse(null);
            if (errorMessage != null) {
                log.error("error updating settings "
                        + errorMessage.getMessage().toString()
                        + "\r\n" + errorMessage.getDetails());
                // The error is stored on the entity and saved, so the failure stays visible on the
                // settings while the active flag and sync date stay unchanged.
                ctr.getEntity().setLastSynchronizationError(errorMessage);
                ctr.getVersionInfo().setDataSource("setup-update");
                EntityStorage.get().save(ctr, true);
                result.setResultType(VatCalculationSettingsSynchronizationResultType.ERROR);
                result.setErrorMessage(errorMessage);
                return result;
            }
            // A reply with no data, or data without settings, means no new settings were sent.
            if (response.getData() == null || response.getData().getSettings() == null ) {
                log.debug("no update needed");
                // This branch changes the active flag and sync date and saves the container.
                if (!ctr.getEntity().isActive()) { //обновление не требуется, но неактивные настройки нужно активировать
                    ctr.getEntity().setLastSynchronizationDate(new Date());
                    ctr.getEntity().setActive(true);
                    ctr.getVersionInfo().setDataSource("setup-update");
                    EntityStorage.get().save(ctr, true);
                    log.debug("active flag set to ON");
                    result.setResultType(VatCalculationSettingsSynchronizationResultType.SUCCESSFUL);
                    return result;
                }
                // Settings that are already active with nothing to copy: nothing is saved and
                // NOT_NEEDED is returned.
                result.setResultType(VatCalculationSettingsSynchronizationResultType.NOT_NEEDED);
                return result;
            }
            // Server settings overwrite the local entity; the sync date and active flag are set
            // after the copy, so they end with these values whatever the copy brought in.
            ctr.getEntity().copyFrom(response.getData().getSettings(), true, new HashMap<>());
            ctr.getEntity().setLastSynchronizationDate(new Date());
            ctr.getEntity().setActive(true);
            // Every save inside the try block marks the version info with this same data source.
            ctr.getVersionInfo().setDataSource("setup-update");
            EntityStorage.get().save(ctr, true);
            result.setResultType(VatCalculationSettingsSynchronizationResultType.SUCCESSFUL);
            // The version is read after the copy, so the log shows the one received from the
            // server.
            log.debug("successfully updated to version " + ctr.getEntity().getRulesVersion());
            return result;
        } catch (Exception e) {
            log.error("unable to synchronize vat settings with uid " + ref.getUid(), e);
            // The exception becomes the entity's last synchronization error and is saved, and that
            // same message object is returned in the result.
            ctr.getEntity().setLastSynchronizationError(MessagesHelper.createMessage(MessageType.ERROR, "не удалось обновить настройки расчета НДС", e));
            EntityStorage.get().save(ctr, true);
            result.setResultType(VatCalculationSettingsSynchronizationResultType.ERROR);
            result.setErrorMessage(ctr.getEntity().getLastSynchronizationError());
            return result;
        }
    }

    /**
     * проверяет наличие настроечных сущностей (настройки и запланировання задача) и создает их в случае необходимости
     * выполняет попытку синхронизации полученных настроечных сущностей
     */
    public static void ensureSettingsAndTaskExist(String settingsUid, String settingsName, String taskUid, String taskName) {
        // When any registered plugin id contains ".support", setup is skipped entirely: no
        // entities are created and no synchronization runs.
        boolean supportingPluginConnected = PluginManager.lookup(JpfUtil.class).getRegistry().getPluginDescriptors().stream().anyMatch(it -> it.getId() != null && it.getId().contains(".support"));
        if (supportingPluginConnected) {
            return;
        }

        // Existing settings are kept as they are; new ones start inactive, so they become active
        // only once a synchronization copies settings or finds no update needed.
        EntityContainer<VatCalculationSettings> settingsCtr = EntityStorage.get().load(VatCalculationSettings.class, settingsUid);
        if (settingsCtr == null) {
            settingsCtr = new EntityContainer<>(VatCalculationSettings.class, settingsUid);
            settingsCtr.getEntity().setName(settingsName);
            settingsCtr.getEntity().setActive(false);
            EntityStorage.get().save(settingsCtr, true);
        }
        EntityContainer<ScheduledTaskSettings> taskCtr = EntityStorage.get().load(ScheduledTaskSettings.class, taskUid);
        // An existing task is left untouched, so its schedule and parameters are not reset on
        // later calls.
        if (taskCtr == null) {
            taskCtr = new EntityContainer<>(ScheduledTaskSettings.class, taskUid);
            taskCtr.getEntity().setName(taskName);
            taskCtr.getEntity().setEnabled(true);
            taskCtr.getEntity().setCron("0 0 1 * * ?"); //каждую ночь
            taskCtr.getEntity().setJobClass(VatCalculationSettingsSynchronizationTask.class.getName());
            taskCtr.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
            NamedValue param = new NamedValue();
            param.setName("settingsUid");
            param.setValue(settingsUid);
            // The settingsUid entry is the key VatCalculationSettingsSynchronizationTask reads in
            // configure to know which settings to synchronize.
            taskCtr.getEntity().getDataMap().add(param);
            EntityStorage.get().save(taskCtr, true);
        }

        // Runs a synchronization right away on setup instead of waiting for the scheduled run; the
        // reference is resolved again inside.
        VatCalculationSettingsSynchronizationResult vatCalculationSettingsSynchronizationResult = synchronizeVatCalculationSetting(settingsCtr.toReference());
        // A result carrying an error message is logged with its details and turned into an
        // end-user exception, which aborts the caller's setup.
        if (vatCalculationSettingsSynchronizationResult.getErrorMessage() != null) {
            LoggerFactory.getLogger(CommonVatSynchronizationHelper.class).error("unable to syncronize vat settings with uid: " + settingsUid + "\ndetails: " + vatCalculationSettingsSynchronizationResult.getErrorMessage().getMessage().toString()
            + "\n" + vatCalculationSettingsSynchronizationResult.getErrorMessage().getDetails());
            throw Xeption.forEndUser("не удалось синхронизовать настройку по расчету НДС идентификатором " + settingsUid);
        }
    }

    private CommonVatSynchronizationHelper() {
    }
}
