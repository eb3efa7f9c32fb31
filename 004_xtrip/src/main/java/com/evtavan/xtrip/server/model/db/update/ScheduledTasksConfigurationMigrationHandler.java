/*
 * Moves scheduled-job definitions from the server's configuration properties into stored
 * ScheduledTaskSettings entities. Each job is described by an anonymous TaskConfig subclass that
 * answers its name, job class, timing, enabled flag and parameters, reading the properties object
 * captured from the published ServerApplication. execute collects thirteen such descriptions in a
 * list, then turns each one into a new EntityContainer through toContainer and saves it with
 * EntityStorage. A job is timed either by a cron string taken from a property, or by a fixed
 * period and delay written in code, with the unused side left null. All thirteen are saved with
 * local set to false.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.java.plugin.util.ExtendedProperties;
import org.w3c.dom.Element;

public class ScheduledTasksConfigurationMigrationHandler implements SetupUpdateHandler {

    /**
     * Template for one job definition. Subclasses only supply values; toContainer copies them into
     * a ScheduledTaskSettings entity, so every getter runs when the save loop reaches that job and
     * not when the subclass is created.
     */
    abstract static class TaskConfig{
        protected abstract String getName();
        protected abstract String getJobClass();
        protected abstract String getCron();
        protected abstract Long getPeriod();
        protected abstract Long getDelay();
        protected abstract boolean isLocal();
        protected abstract boolean isEnabled();
        protected abstract Collection<NamedValue> getParameters();

        /**
         * Builds one NamedValue per property key, in the order given. Each value is named by the
         * part of the key after its last dot and holds the raw property value.
         */
        protected static Collection<NamedValue> trimParams(ExtendedProperties config, String... params){
            List<NamedValue> result = new ArrayList<>(params.length);
            for(String param:params){
                // For example, "backup.copy_command" is stored as "copy_command". A key with no
                // dot gives lastIndexOf of -1, so substring(0) keeps the whole key. Whatever
                // getProperty returns for a missing key is passed on unchanged.
                result.add(NamedValueHelper.namedValue(param.substring(param.lastIndexOf('.') + 1), config.getProperty(param)));
            }
            return result;
        }

        /**
         * Creates a new container on every call and fills its entity from the getters. No uid is
         * set here.
         */
        EntityContainer<ScheduledTaskSettings> toContainer(){
            EntityContainer<ScheduledTaskSettings> ctr = new EntityContainer<>(ScheduledTaskSettings.class);
            ctr.getEntity().setCron(getCron());
            ctr.getEntity().setPeriod(getPeriod());
            ctr.getEntity().setDelay(getDelay());
            ctr.getEntity().setLocal(isLocal());
            // Parameters are appended to the entity's data map. An empty collection leaves the map
            // as the new container created it.
            ctr.getEntity().getDataMap().addAll(getParameters());
            ctr.getEntity().setJobClass(getJobClass());
            ctr.getEntity().setName(getName());
            ctr.getEntity().setEnabled(isEnabled());
            // Every migrated entry gets the SCHEDULED_TASK_SETTINGS type, whatever its job.
            ctr.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);

            return ctr;
        }


    }

    @Override
    public void execute(Element command) throws Exception {
        // One properties object is shared by all the anonymous configs below. They read from it
        // lazily, so the values used are those present while the save loop runs.
        ExtendedProperties config = Environment.getPublished(ServerApplication.class).getConfiguration();

        EntityStorage storage = EntityStorage.get();
        // Jobs are saved in the order they are added to this list.
        List<TaskConfig> configs = new ArrayList<>();

        // Cron-driven job. One property gives the schedule and, because isEnabled calls getCron,
        // also decides whether the job is enabled. The url and currencies properties become
        // parameters named "url" and "currencies".
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_updateCurrency;
            }

            @Override
            protected String getJobClass() {
                // Job classes are given as plain strings, so the compiler does not catch a class
                // that has been renamed or moved.
                return "com.evtavan.xtrip.server.model.ukrain.NBURateTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("update.currencyrate.nbu.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return null;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                // A blank cron value saves the job disabled. The entry is still stored, with that
                // blank cron.
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {
                return trimParams(config, "update.currencyrate.nbu.url",
                                          "update.currencyrate.nbu.currencies");
            }
        });

        // Same cron-and-enable pattern as the first job, keyed on the
        // currency-rate-synchronization-service properties. currencyCodes, baseCurrencyCodes and
        // rateTypes become parameters under those short names.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_synchCurrency;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.synchronization.standard.CurrencyRateSynchronizationTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("currency-rate-synchronization-service.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return null;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {
                return trimParams(config, "currency-rate-synchronization-service.currencyCodes",
                        "currency-rate-synchronization-service.baseCurrencyCodes",
                        "currency-rate-synchronization-service.rateTypes");
            }
        });

        // Period-driven job: no cron, with a period of 60_000 and an initial delay of 60_000.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_sendNotification;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.notification.service.EmailEventNotificationTask";
            }

            @Override
            protected String getCron() {
                return null;
            }

            @Override
            protected Long getPeriod() {
                return 60_000L;
            }

            @Override
            protected Long getDelay() {
                return 60_000L;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                // Enabled when the property is blank; otherwise enabled only when it equals "true"
                // ignoring case. For example, "TRUE" enables it, while "false" or "yes" disables
                // it. The property is read a second time for the comparison.
                if (TextUtil.isBlank(config.getProperty("event.notification.service.enabled"))) {
                    return true;
                } else return config.getProperty("event.notification.service.enabled").equalsIgnoreCase("true");
            }


            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Cron-driven like the first job, but it also carries a delay of 600_000 next to the cron,
        // with the period left null.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_updateBalance;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.index.UpdatePersonBalanceTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("updatePersonBalance.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return 600_000L;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Same shape as the previous job, but reads updateOrganizationBalance.cron instead.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_updateBalancePrivate;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.index.UpdateOrganizationBalanceTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("updateOrganizationBalance.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return 600_000L;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Cron-driven. Its three parameters are stored as "threadsCount", "useFileStorage" and
        // "fileStorageDir".
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_processingExpDoc;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.export.service.ProcessExportDocumentsTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("process-export-documents-service.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return null;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {
                return trimParams(config, "process-export-documents-service.threadsCount",
                        "process-export-documents-service.useFileStorage",
                        "process-export-documents-service.fileStorageDir");
            }
        });

        // Cron-driven, with one parameter stored as "retainPeriodInHours".
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_deleteExpDoc;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.export.service.DeleteExportDocumentTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("delete-export-document-service.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return null;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {
                return trimParams(config, "delete-export-document-service.retainPeriodInHours");
            }
        });

        // Fixed-period job with period and delay of 600_000 each and no cron. It is enabled
        // unconditionally, regardless of any property.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_deleteTempObject;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.model.TemporalObjectsTask";
            }

            @Override
            protected String getCron() {
                return null;
            }

            @Override
            protected Long getPeriod() {
                return 600_000L;
            }

            @Override
            protected Long getDelay() {
                return 600_000L;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return true;
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // The cron comes from exchangeProcessing.cron, but the enabled flag comes from the
        // AUTO_EXCHANGE_PROCESSING_ENABLED preference and not from whether a cron is set. It can
        // therefore be saved enabled with a blank cron, or disabled with a cron.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_processingExchangeFile;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.parsers.ExchangeProcessingTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("exchangeProcessing.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return null;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                // The preference is read through DictHelper at save time, with false passed as the
                // second argument.
                return DictHelper.getPreferenceValue(PreferenceKey.AUTO_EXCHANGE_PROCESSING_ENABLED, false);
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Cron-driven. The six backup command properties become parameters named copy_command,
        // vacuum_command, cleanup_command, compress_command, server_stop_command and
        // server_start_command.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_bdCopy;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.backup.BackupTask";
            }

            @Override
            protected String getCron() {
                return config.getProperty("backup.cron");
            }

            @Override
            protected Long getPeriod() {
                return null;
            }

            @Override
            protected Long getDelay() {
                return null;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return !TextUtil.isBlank(getCron());
            }

            @Override
            protected Collection<NamedValue> getParameters() {
                return trimParams(config, "backup.copy_command",
                        "backup.vacuum_command",
                        "backup.cleanup_command",
                        "backup.compress_command",
                        "backup.server_stop_command",
                        "backup.server_start_command");
            }
        });

        // Fixed period of 3_600_000 after a delay of 600_000, always enabled, with no parameters.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_updateLicenses;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.licence.service.LicenceCheckerTask";
            }

            @Override
            protected String getCron() {
                return null;
            }

            @Override
            protected Long getPeriod() {
                return 3_600_000L;
            }

            @Override
            protected Long getDelay() {
                // The lowercase l suffix still makes a long literal, equal to 600_000L.
                return 600_000l;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return true;
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Fixed-period job, always enabled, whose timings are written as products.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_sentMetaInstal;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.licence.service.MetadataSenderTask";
            }

            @Override
            protected String getCron() {
                return null;
            }

            @Override
            protected Long getPeriod() {
                // 5 * 60 is computed as an int first, giving 300; that is then multiplied by the
                // long 60_000L, which gives 18_000_000.
                return 5 * 60 * 60_000L;
            }

            @Override
            protected Long getDelay() {
                // 40 * 60_000L evaluates to 2_400_000.
                return 40 * 60_000L;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return true;
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Shortest period in the list at 10_000, with a zero delay, always enabled.
        configs.add(new TaskConfig() {

            @Override
            protected String getName() {
                return Messages.ScheduledTasksConfigurationMigrationHandler_clearOldBlock;
            }

            @Override
            protected String getJobClass() {
                return "com.evtavan.xtrip.server.ExpiredLockCleanerTask";
            }

            @Override
            protected String getCron() {
                return null;
            }

            @Override
            protected Long getPeriod() {
                return 10_000L;
            }

            @Override
            protected Long getDelay() {
                return 0L;
            }

            @Override
            protected boolean isLocal() {
                return false;
            }

            @Override
            protected boolean isEnabled() {
                return true;
            }

            @Override
            protected Collection<NamedValue> getParameters() {return Collections.emptySet();}
        });

        // Each job is saved in list order, with true passed as the second argument. No exception
        // is caught, so a failing save ends execute and the remaining jobs are not attempted.
        for(TaskConfig taskConfig:configs){
            storage.save(taskConfig.toContainer(), true);
        }
    }
}
