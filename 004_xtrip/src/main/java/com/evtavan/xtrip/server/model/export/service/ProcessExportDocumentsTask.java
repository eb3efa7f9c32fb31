/*
 * Finds export documents that are unprocessed, linked to export settings, due, and at least 30
 * seconds old. A document is due when exportAfter is unset or not later than now. The documents'
 * source references are grouped by export settings, and each group is handed to
 * ExportDocumentsExecutor as one job. Before submitting, per-group size metrics are recorded, and
 * groups whose settings are missing or have sending turned off are labelled idle. Only groups
 * whose settings resolve and have sending turned on are submitted. Groups the executor refuses are
 * logged as skipped.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class ProcessExportDocumentsTask extends BaseScheduledTask {
    public static final String METRICS_KEY = "profiling.export.process-export-documents";

    /**
     * Default pool size for the shared executor, applied on every run that finds documents.
     */
    private int threadCount = 1;

    @Override
    public void configure(Properties config) throws Exception {
        // The hyphenated key takes precedence, and the camel-case name is read as a fallback.
        threadCount = getParameter("thread-count", getParameter("threadCount", threadCount));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void doJob() throws Exception {
        // Looked up on each run, and the run ends with a warning if the service is not registered.
        ExportDocumentsExecutor executor = (ExportDocumentsExecutor) Environment.getPublished(ServerApplication.class).
                getService(ExportDocumentsExecutor.UID);
        if (executor == null) {
            log.warn("executor not published");
            return;
        }
        long timing = System.currentTimeMillis();
        Date now = new Date();
        // LinkedHashMap keeps groups in order of first appearance, and because the query sorts by
        // createDate ascending, the group holding the oldest document comes first.
        Map<EntityReference<BaseExportSettings>, List<EntityReference<ExportDocument>>> documents = new LinkedHashMap<>();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ExportDocumentIndex.Property.exportSettings.name(), null));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ExportDocumentIndex.Property.status.name(), ExportStatus.UNPROCESSED));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ExportDocumentIndex.Property.exportAfter.name(), null),
                SearchCriterion.le(ExportDocumentIndex.Property.exportAfter.name(), now)));
        // Age cutoff: a run at 12:00:30 only picks documents created at or before 12:00:00.
        query.getCriteria().getCriterions().add(SearchCriterion.le(ExportDocumentIndex.Property.createDate.name(),
                new Date(new Date().getTime() - TimeUnit.SECONDS.toMillis(30))));
        query.getCriteria().getOrders().put(ExportDocumentIndex.Property.createDate.name(), SortOrder.ASC);
        query.getPreferredProperties().add(ExportDocumentIndex.Property.exportSettings.name());
        // Documents whose settings references are equal share one list, which keeps their creation
        // order.
        for (ExportDocumentIndex item : EntityStorage.get().search(ExportDocumentIndex.class, query).getData()) {
            EntityReference<BaseExportSettings> exportSettings = item.getExportSettings();
            List<EntityReference<ExportDocument>> docs = documents.get(exportSettings);
            if (docs == null) {
                docs = new LinkedList<>();
                documents.put(exportSettings, docs);
            }
            docs.add(item.getSource());
        }
        if (documents.isEmpty()) {
            Metrics.get().timingAndEvent(METRICS_KEY + ".no-data", timing);
            return;
        }
        // An unchanged count does nothing. A new count replaces the pool, and the locks of jobs
        // still queued in the old pool are released without those jobs running.
        executor.setThreadCount(threadCount);
        int count = 0;
        for (Map.Entry<EntityReference<BaseExportSettings>, List<EntityReference<ExportDocument>>> entry : documents.entrySet()) {
            int size = entry.getValue().size();
            count += size;
            EntityReference<BaseExportSettings> ref = entry.getKey();
            EntityContainer<BaseExportSettings> exportSettings = EntityStorage.get().resolve(ref);
            // A group is labelled idle when its settings are missing or not sending. Its name then
            // falls back to the reference's string form.
            if (null != exportSettings && exportSettings.getEntity().isSendData()) {
                Metrics.get().value(METRICS_KEY + ".group." + Metrics.key(exportSettings.getEntity().getName()) + ".data", size);
            } else {
                Metrics.get().value(METRICS_KEY + ".group." +
                        Metrics.key(exportSettings != null ? exportSettings.getEntity().getName() : (ref != null ? ref.toString() : null)) +
                        ".idle", size);
            }
        }
        Metrics.get().timingAndEvent(METRICS_KEY + ".data", timing);
        Metrics.get().value(METRICS_KEY + ".data", count);
        for (Map.Entry<EntityReference<BaseExportSettings>, List<EntityReference<ExportDocument>>> entry : documents.entrySet()) {
            // Settings are resolved again here, and groups that are missing or not sending are not
            // submitted.
            EntityContainer<BaseExportSettings> exportSettings = EntityStorage.get().resolve(entry.getKey());
            if (null != exportSettings && exportSettings.getEntity().isSendData()) {
                long timing2 = System.currentTimeMillis();
                // Returns false when this group's lock is still held by an earlier batch that is
                // queued or running. The batch is then skipped with a warning.
                if (!executor.execute(entry.getKey(), () -> {
                    long timing3 = System.currentTimeMillis();
                    try {
                        if (!entry.getValue().isEmpty()) {
                            log.info(String.format("Start processing %d documents for %s", entry.getValue().size(), exportSettings.getEntity().getName()));
                        }
                        // The pool thread authorizes as the system before it processes documents.
                        LogicalStorage.get().authorizeAsSystem();
                        // Measures the delay from submission to the start of the job.
                        Metrics.get().timingAndEvent(METRICS_KEY + ".group." + Metrics.key(exportSettings.getEntity().getName()) + ".latency", timing2);
                        ExportDocumentsHelper.processDocuments(entry.getValue(), null, false);
                        Metrics.get().timingAndEvent(METRICS_KEY + ".group." + Metrics.key(exportSettings.getEntity().getName()) + ".processed", timing3);
                        Metrics.get().timing(METRICS_KEY + ".group." + Metrics.key(exportSettings.getEntity().getName()) + ".one-avg", timing3 / entry.getValue().size());
                        if (!entry.getValue().isEmpty()) {
                            log.info(String.format("Finished processing %d documents for %s", entry.getValue().size(), exportSettings.getEntity().getName()));
                        }
                    } catch (Throwable t) {
                        // Failures are caught here and recorded under a key built from the
                        // exception class label and the lowercased message. The lock is still
                        // released by the executor's wrapper.
                        Metrics.get().timingAndEvent(METRICS_KEY + ".group." + Metrics.key(exportSettings.getEntity().getName()) +
                                ".process-failed." + getLabel(MiscUtil.getSimpleClassName(t.getClass())) +
                                (!TextUtil.isBlank(t.getMessage()) ? (" - " + Metrics.key(t.getMessage().toLowerCase())) + "!" : ""), timing3);
                        log.error("unable to export items", t);
                    }
                })) {
                    log.warn(String.format("pack of documents skipped, export settings %s, uid %s", entry.getKey().getCaption(), entry.getKey().getUid()));
                }
            }
        }
    }


    /**
     * Turns a camel-case class name into lowercase words joined by hyphens. A hyphen goes before
     * an uppercase letter that follows a lowercase one, or before one that starts a new
     * capitalised word inside a run of capitals. For example, "IOException" becomes
     * "io-exception", and "NullPointerException" becomes "null-pointer-exception".
     */
    private static String getLabel(String camel) {
        StringBuilder sb = new StringBuilder();
        int lowerRun = 0;
        for (int i = 0; i < camel.length(); i++) {
            char c = camel.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    if (lowerRun > 0) {
                        sb.append('-');
                    } else {
                        // Inside a run of capitals, a hyphen is added only when the next character
                        // is lowercase, so the "E" in "IOException" starts a new word.
                        if (0 == lowerRun && i + 1 < camel.length() && Character.isLowerCase(camel.charAt(i + 1))) {
                            sb.append('-');
                        }
                    }
                }
                sb.append(Character.toLowerCase(c));
                lowerRun = 0;
            } else {
                sb.append(c);
                ++lowerRun;
            }
        }
        return sb.toString();
    }
}
