/*
 * Moves product statistics rows issued more than a year ago into month-level archive records, then
 * deletes the source rows. doJob takes its range from a stored database property and walks that
 * range in seven-day windows. For each window it runs a grouped projection query and merges groups
 * that share a month. Each merged group is added to a new or existing archive record, and then its
 * source rows are deleted. Progress counts deleted rows against a total taken before the loop. The
 * range end is written back to the property at the end.
 */
package com.evtavan.xtrip.server.support.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsArchive;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class ProductStatisticsArchiveUpdateTask
        extends BaseLongRunningTask<Serializable> {

    /**
     * Window width in days. slideChunkLimits adds it to each window start and clips the result to
     * the range end.
     */
    private static final int CHUNK_SIZE_IN_DAYS = 7;

    /**
     * Takes no configuration and writes nothing to XML. The range comes only from the database
     * property.
     */
    @Override public void configure(Serializable configuration) throws Exception {}

    @Override public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("", new Object[]{});
    }

    @Override public boolean isIndefinite() {
        return false;
    }

    @Override public void fromXML(Element elm) throws Exception {}

    @Override public void toXML(Element elm) throws Exception {}

    @Override protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("product statistics archive update task: started");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date startDate;
        // Reads the end stored by the last run. A missing property, or one that fails to parse as
        // yyyy-MM-dd HH:mm:ss, lands in the catch, which falls back to the oldest issue date.
        try {
            String dateStr = LogicalStorage.get().getDbPropertiesStorage().getValue("product-statistics-archive");
            startDate = dateFormat.parse(dateStr);
        } catch (Exception ignored) {
            // Inexistent value
            startDate = lookupOldestIssueDate();
        }
        // The start moves back two weeks, with its time cleared, so this run overlaps the tail of
        // the last one. Groups seen again are folded in by archiveEntry, which adds counts to an
        // existing record. Example: a stored day D gives a start at day D minus 14.
        startDate = MiscUtil.clearTime(DateUtils.toJavaDate(DateUtils.toLocalDateTime(startDate).minusWeeks(2)));
        // The end is the day end one year before now. Queries use it as an exclusive upper bound,
        // so only rows older than a year are touched.
        Date endDate = MiscUtil.setDayEndTime(DateUtils.toJavaDate(LocalDateTime.now().minusYears(1)));


        // Counted once, before any deletion, so progress compares deleted rows against a fixed
        // total for the range [start, end).
        int totalCount = getTotalCount(startDate, endDate);
        log.debug(String.format("found a total of %d unique entries for archiving...", totalCount));

        byte progress = 0;
        int counter = 0;
        // Both limits start null. The null start is how slideChunkLimits knows to open the first
        // window at startDate.
        ChunkLimits chunkLimits = new ChunkLimits();
        // The loop stops once a window's end is no longer after its start, which happens after the
        // start reaches endDate. That last pass queries an empty range. Example: a 10-day range
        // gives windows 0-7, 7-10 and 10-10. If startDate is already past endDate, the clipped end
        // falls below the start and the loop runs once.
        do {
            slideChunkLimits(startDate, endDate, chunkLimits);
            counter += processChunk(chunkLimits.startDate, chunkLimits.endDate);
            // Whole percentage deleted so far, truncated toward zero. Example: 50 of 200 gives 25.
            // The callback fires only when this value changes.
            byte p = (byte) (counter / (float) totalCount * 100f);
            if (p != progress) {
                progress = p;
                callback.updateProgress(progress);
            }
        } while (chunkLimits.endDate.after(chunkLimits.startDate));

        // Next, the range end is stored under the same key and in the same format used to parse
        // it, so the next run starts two weeks before it.
        log.debug(String.format("archived %d unique entries", counter));

        // Write new value
        LogicalStorage.get().getDbPropertiesStorage().putValue("product-statistics-archive", dateFormat.format(endDate));
        callback.taskFinished();
        log.debug("product statistics archive update task: finished");
    }

    /**
     * Sorts non-null issue dates ascending with a limit of one. With no rows it returns now. That
     * start lies past endDate, so the main loop runs a single empty window.
     */
    private Date lookupOldestIssueDate() {
        SearchQuery sq = new SearchQuery();
        sq.getCriteria().getCriterions().add(SearchCriterion.ne(ProductStatistics.Property.issueDate.name(), null));
        sq.getCriteria().getOrders().put(ProductStatistics.Property.issueDate.name(), SortOrder.ASC);
        sq.setLimit(1);
        List<ProductStatistics> lst = AssetsStorage.get().search(ProductStatistics.class, sq).getData();
        if (!lst.isEmpty()) {
            return lst.get(0).getIssueDate();
        } else {
            return new Date();      // no statistics found, fall back to the current date
        }
    }

    /**
     * The first call, with the start still null, opens the window at startDate. Each later call
     * starts where the previous window ended. The end is start plus CHUNK_SIZE_IN_DAYS, clipped to
     * endDate, so the windows cover the range with no gaps or overlaps.
     */
    private void slideChunkLimits(Date startDate, Date endDate, ChunkLimits chunkLimits) {
        // First value
        chunkLimits.startDate = chunkLimits.startDate == null ? startDate : chunkLimits.endDate;

        // Advance next end date
        chunkLimits.endDate = DateUtils.toJavaDate(DateUtils.toLocalDateTime(chunkLimits.startDate).plusDays(CHUNK_SIZE_IN_DAYS));

        // Limit end date if past end range
        if (chunkLimits.endDate.after(endDate)) {
            chunkLimits.endDate = endDate;
        }
    }

    /**
     * Each merged group is archived before its source rows are deleted. An exception from the
     * archive save therefore propagates before those rows go. Returns the number of source rows
     * deleted.
     */
    private int processChunk(Date startDate, Date endDate) {
        ProjectionQuery pq = buildQuery(startDate, endDate);
        List<Map<String, Object>> data = AssetsStorage.get().search(ProductStatistics.class, pq).getData();

        // At this point, we may need to group dates by month as well, in order to avoid loads of records
        groupByMonth(data);

        int processed = 0;
        for (Map<String, Object> entry : data) {
            archiveEntry(entry);
            processed += deleteMatchingProductStatistics(entry);
        }

        return processed;
    }

    /**
     * COUNT_ONLY reads just the total. The null check allows an open end, but doJob always passes
     * one.
     */
    private int getTotalCount(Date startDate, Date endDate) {
        SearchQuery sq = new SearchQuery();
        sq.setResultMode(ResultMode.COUNT_ONLY);
        sq.getCriteria().getCriterions().add(SearchCriterion.ge(ProductStatistics.Property.issueDate.name(), startDate));
        if (endDate != null) {
            sq.getCriteria().getCriterions().add(SearchCriterion.lt(ProductStatistics.Property.issueDate.name(), endDate));
        }
        return AssetsStorage.get().search(ProductStatistics.class, sq).getTotalCount();
    }

    /**
     * Groups the window's rows by every archived property, with the issue date at full precision,
     * and counts each group under _count. The underscore aliases are the map keys read by
     * groupByMonth, isMergeCandidate, archiveEntry and deleteMatchingProductStatistics, so they
     * must stay in step.
     */
    private ProjectionQuery buildQuery(Date startDate, Date endDate) {
        ProjectionQuery pq = new ProjectionQuery();

        // Where
        pq.getCriteria().getCriterions().add(SearchCriterion.ge(ProductStatistics.Property.issueDate.name(), startDate));
        if (endDate != null) {
            pq.getCriteria().getCriterions().add(SearchCriterion.lt(ProductStatistics.Property.issueDate.name(), endDate));
        }

        // Lists
        pq.getProjections().add(Projection.group(ProductStatistics.Property.statusId.name(), "_statusId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.issueDate.name(), "_issueDate"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.productTypeId.name(), "_productTypeId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.gdsId.name(), "_gdsId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.licenseId.name(), "_licenseId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.agencyId.name(), "_agencyId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.carrierCode.name(), "_carrierCode"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.hasUsedCoupons.name(), "_hasUsedCoupons"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.segments400.name(), "_segments400"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.salesOriginProvider.name(), "_salesOriginProvider"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.subagencyId.name(), "_subagencyId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.actionSourceId.name(), "_actionSourceId"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.deleted.name(), "_deleted"));
        pq.getProjections().add(Projection.group(ProductStatistics.Property.modifiedAfterFreezeDate.name(), "_modifiedAfterFreezeDate"));
        pq.getProjections().add(Projection.count(ProductStatistics.Property.productTypeId.name(), "_count"));

        return pq;
    }

    @SuppressWarnings("unchecked")
    private void groupByMonth(List<Map<String, Object>> data) {
        List<Map<String, Object>> groupedData = new ArrayList<>();

        // For every issue date, strip the day, leaving only the month
        data.forEach(entry -> {
            // The exact value is kept because deletion must match source rows by their original
            // issue timestamp.
            entry.put("_issueDateOrig", entry.get("_issueDate"));
            entry.put("_issueDate", org.apache.commons.lang.time.DateUtils.truncate(entry.get("_issueDate"), Calendar.MONTH));
        });

        // Iterate while retrieving matching entries (i.e. entries that can be merged together)
        while (!data.isEmpty()) {
            // A copy, so the merged list and sum are written to a new map instead of an entry
            // still in data.
            Map<String, Object> seed = new HashMap<>(data.get(0));
            List<Map<String, Object>> mergeCandidates = data.stream()
                    .filter(entry -> isMergeCandidate(entry, seed))
                    .collect(Collectors.toList());

            // Merge accordingly
            seed.put("_issueDateOrigList", mergeCandidates.stream()
                    .map(entry -> entry.get("_issueDateOrig"))
                    .collect(Collectors.toList()));
            // Assumes each projected _count arrives as an Integer.
            seed.put("_count", mergeCandidates.stream().mapToInt(entry -> (Integer) entry.get("_count")).sum());

            // Prepare data for insertion
            groupedData.add(seed);

            // Remove the ones we just merged
            data.removeAll(mergeCandidates);
        }

        // Replace data with grouped version
        data.addAll(groupedData);
    }

    /**
     * Objects.equals treats two nulls as equal. At this point _issueDate already holds the month
     * start.
     */
    private boolean isMergeCandidate(Map<String, Object> entry, Map<String, Object> seed) {
        if (!Objects.equals(entry.get("_statusId"), seed.get("_statusId"))) return false;
        if (!Objects.equals(entry.get("_issueDate"), seed.get("_issueDate"))) return false;
        if (!Objects.equals(entry.get("_productTypeId"), seed.get("_productTypeId"))) return false;
        if (!Objects.equals(entry.get("_gdsId"), seed.get("_gdsId"))) return false;
        if (!Objects.equals(entry.get("_licenseId"), seed.get("_licenseId"))) return false;
        if (!Objects.equals(entry.get("_agencyId"), seed.get("_agencyId"))) return false;
        if (!Objects.equals(entry.get("_carrierCode"), seed.get("_carrierCode"))) return false;
        if (!Objects.equals(entry.get("_hasUsedCoupons"), seed.get("_hasUsedCoupons"))) return false;
        if (!Objects.equals(entry.get("_segments400"), seed.get("_segments400"))) return false;
        if (!Objects.equals(entry.get("_salesOriginProvider"), seed.get("_salesOriginProvider"))) return false;
        if (!Objects.equals(entry.get("_subagencyId"), seed.get("_subagencyId"))) return false;
        if (!Objects.equals(entry.get("_actionSourceId"), seed.get("_actionSourceId"))) return false;
        if (!Objects.equals(entry.get("_deleted"), seed.get("_deleted"))) return false;
        if (!Objects.equals(entry.get("_modifiedAfterFreezeDate"), seed.get("_modifiedAfterFreezeDate"))) return false;

        return true;
    }

    /**
     * Two seven-day windows in the same month each yield a group for that month. The lookup below
     * then finds the record saved by the first window, so the counts combine across windows as
     * well as across overlapping runs. Example: a stored 10 plus a new 7 saves 17.
     */
    private void archiveEntry(Map<String, Object> entry) {
        ProductStatisticsArchive archive = new ProductStatisticsArchive();
        // These casts fix the expected types of the projected columns. A column of another type
        // throws ClassCastException.
        archive.setStatusId((Byte) entry.get("_statusId"));
        archive.setIssueDate((Date) entry.get("_issueDate"));
        archive.setProductTypeId((Byte) entry.get("_productTypeId"));
        archive.setGdsId((Byte) entry.get("_gdsId"));
        archive.setLicenseId((Short) entry.get("_licenseId"));
        archive.setAgencyId((Integer) entry.get("_agencyId"));
        archive.setCarrierCode((String) entry.get("_carrierCode"));
        archive.setHasUsedCoupons((Boolean) entry.get("_hasUsedCoupons"));
        archive.setSegments400((Integer) entry.get("_segments400"));
        archive.setSalesOriginProvider((String) entry.get("_salesOriginProvider"));
        archive.setSubagencyId((Integer) entry.get("_subagencyId"));
        archive.setActionSourceId((Byte) entry.get("_actionSourceId"));
        archive.setDeleted((Boolean) entry.get("_deleted"));
        archive.setModifiedAfterFreezeDate((Boolean) entry.get("_modifiedAfterFreezeDate"));
        archive.setCount((Integer) entry.get("_count"));

        // Lookup existing for cases in which the task is run in overlapping ranges
        ProductStatisticsArchive existingArchive = lookupExistingArchive(archive);
        if (existingArchive != null) {
            existingArchive.setCount(existingArchive.getCount() + archive.getCount());
            AssetsStorage.get().save(existingArchive);
        } else {
            // Insert new archived entry
            AssetsStorage.get().save(archive);
        }
    }

    /**
     * Matches on all fourteen key values in one AND criterion. Returns null when nothing matches,
     * and an arbitrary record when several do.
     */
    private ProductStatisticsArchive lookupExistingArchive(ProductStatisticsArchive archive) {
        SearchQuery sq = new SearchQuery();
        sq.getCriteria().getCriterions().add(
                SearchCriterion.and(
                        SearchCriterion.eq(ProductStatisticsArchive.Property.statusId.name(), archive.getStatusId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.issueDate.name(), archive.getIssueDate()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.productTypeId.name(), archive.getProductTypeId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.gdsId.name(), archive.getGdsId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.licenseId.name(), archive.getLicenseId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.agencyId.name(), archive.getAgencyId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.carrierCode.name(), archive.getCarrierCode()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.hasUsedCoupons.name(), archive.isHasUsedCoupons()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.segments400.name(), archive.getSegments400()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.salesOriginProvider.name(), archive.getSalesOriginProvider()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.subagencyId.name(), archive.getSubagencyId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.actionSourceId.name(), archive.getActionSourceId()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.deleted.name(), archive.isDeleted()),
                        SearchCriterion.eq(ProductStatisticsArchive.Property.modifiedAfterFreezeDate.name(), archive.isModifiedAfterFreezeDate())
                )
        );
        return AssetsStorage.get().search(ProductStatisticsArchive.class, sq).getData().stream().findAny().orElse(null);
    }

    /**
     * Runs one search per original issue timestamp, matching every key value exactly, and deletes
     * each result one at a time. The returned total is what doJob counts against the up-front
     * total.
     */
    private int deleteMatchingProductStatistics(Map<String, Object> entry) {
        // The list is only set by groupByMonth, so entries must have passed through it first.
        List<Date> issueDates = (List<Date>) entry.get("_issueDateOrigList");

        int processed = 0;
        for (Date date : issueDates) {
            SearchQuery sq = new SearchQuery();
            sq.getCriteria().getCriterions().add(
                    SearchCriterion.and(
                            SearchCriterion.eq(ProductStatistics.Property.statusId.name(), entry.get("_statusId")),
                            SearchCriterion.eq(ProductStatistics.Property.issueDate.name(), date),
                            SearchCriterion.eq(ProductStatistics.Property.productTypeId.name(), entry.get("_productTypeId")),
                            SearchCriterion.eq(ProductStatistics.Property.gdsId.name(), entry.get("_gdsId")),
                            SearchCriterion.eq(ProductStatistics.Property.licenseId.name(), entry.get("_licenseId")),
                            SearchCriterion.eq(ProductStatistics.Property.agencyId.name(), entry.get("_agencyId")),
                            SearchCriterion.eq(ProductStatistics.Property.carrierCode.name(), entry.get("_carrierCode")),
                            SearchCriterion.eq(ProductStatistics.Property.hasUsedCoupons.name(), entry.get("_hasUsedCoupons")),
                            SearchCriterion.eq(ProductStatistics.Property.segments400.name(), entry.get("_segments400")),
                            SearchCriterion.eq(ProductStatistics.Property.salesOriginProvider.name(), entry.get("_salesOriginProvider")),
                            SearchCriterion.eq(ProductStatistics.Property.subagencyId.name(), entry.get("_subagencyId")),
                            SearchCriterion.eq(ProductStatistics.Property.actionSourceId.name(), entry.get("_actionSourceId")),
                            SearchCriterion.eq(ProductStatistics.Property.deleted.name(), entry.get("_deleted")),
                            SearchCriterion.eq(ProductStatistics.Property.modifiedAfterFreezeDate.name(), entry.get("_modifiedAfterFreezeDate"))
                    )
            );
            List<ProductStatistics> toDelete = AssetsStorage.get().search(ProductStatistics.class, sq).getData();
            toDelete.forEach(ps -> AssetsStorage.get().delete(ps));
            processed += toDelete.size();
        }

        return processed;
    }

}
