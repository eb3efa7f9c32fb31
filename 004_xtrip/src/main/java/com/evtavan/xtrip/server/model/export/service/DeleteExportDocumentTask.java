/*
 * Deletes export documents older than a retention period chosen per common export settings. Each
 * run first goes through the settings one by one and handles the documents linked to each. It then
 * makes one final pass with the configured default for documents that have no setting or whose
 * setting matches none of those found. Documents in UNPROCESSED or ERROR status are never
 * selected, whatever their age.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BasicCommonExportSettingsIndex;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Периодически удаляет документы для выгрузки
 */
public class DeleteExportDocumentTask extends BaseScheduledTask {

    /**
     * Retention in hours for documents handled by the final pass, and the fallback for settings
     * without their own value; 48 unless configured.
     */
    private int defaultRetentionPeriodInHours;

    @Override
    public void configure(Properties config) throws Exception {
        defaultRetentionPeriodInHours = getParameter("defaultRetentionPeriodInHours", 48);
    }

    @Override
    protected void doJob() throws Exception {
        final List<SearchCriterion> others = new ArrayList<>();
        for (final BasicCommonExportSettingsIndex index : EntityStorage.get().search(BasicCommonExportSettingsIndex.class, new SearchQuery()).getData()) {
            // The setting's own retention, guarded with the configured default, then narrowed to
            // int.
            final int retentionPeriodInHours = (int) MiscUtil.guarded(index.getRetentionPeriodInHours(), defaultRetentionPeriodInHours);
            process(retentionPeriodInHours, SearchCriterion.eq(ExportDocumentIndex.Property.commonSettings.name(), index.getSource()));
            // Collected so that the final pass excludes every document already covered by a
            // per-setting pass.
            others.add(SearchCriterion.ne(ExportDocumentIndex.Property.commonSettings.name(), index.getSource()));
        }
        process(defaultRetentionPeriodInHours, SearchCriterion.or(SearchCriterion.eq(ExportDocumentIndex.Property.commonSettings.name(), null),
                SearchCriterion.and(others.<SearchCriterion>toArray(new SearchCriterion[others.size()]))));
    }

    private void process(final int retentionPeriodInHours, SearchCriterion... criterions) {
        final SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().addAll(Arrays.asList(criterions));
        // The cutoff is now minus the retention. The long cast keeps the millisecond product from
        // overflowing int: 48 hours gives 172,800,000 ms, while 600 hours gives 2,160,000,000,
        // beyond int's 2,147,483,647.
        query.getCriteria().getCriterions().add(SearchCriterion.le(ExportDocumentIndex.Property.createDate.name(), new Date(new Date().getTime() - ((long) retentionPeriodInHours) * 3600l * 1000l)));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ExportDocumentIndex.Property.status.name(), ExportStatus.UNPROCESSED));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ExportDocumentIndex.Property.status.name(), ExportStatus.ERROR));
        query.getPreferredProperties().add(ExportDocumentIndex.Property.createDate.name());
        final List<ExportDocumentIndex> data = EntityStorage.get().search(ExportDocumentIndex.class, query).getData();
        log.debug(String.format("got %s documents to delete", Integer.toString(data.size())));
        for (ExportDocumentIndex idx : data) {
            log.debug("deleting " + idx.getSource());
            // A failure is logged and the loop moves on to the next document.
            try {
                final EntityContainer<ExportDocument> ctr = EntityStorage.get().resolve(idx.getSource());
                EntityStorage.get().delete(ctr);
            } catch (Exception e) {
                log.error("unable to delete " + idx.getSource(), e);
            }
        }
    }

}
