/*
 * Scheduled job that finds booking files since a timestamp kept in the database properties and,
 * for each booking whose CommonProductIndex entries repeat a navigation key, reloads it and
 * rebuilds its indexes. At the end of a run the timestamp moves to the moment the run started. A
 * missing or unparseable timestamp is only reset, with no processing. A batch that reaches the
 * query limit is skipped and the timestamp is still moved forward.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class ReindexProductsDuplicatesTask extends BaseScheduledTask {
    private final String DB_PROPERTY_NAME = "reindex-products-duplicates-timestamp";
    /**
     * The same pattern both writes and parses the stored timestamp, so a stored value must
     * round-trip through it.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-sss");
    /**
     * Cap on uids per run; a result of exactly this size is treated as too many to process.
     */
    private final Integer limit = 100000;

    @Override
    protected void doJob() throws Exception {
        String timeStampStr = LogicalStorage.get().getDbPropertiesStorage().getValue(DB_PROPERTY_NAME);
        log.debug("current timestamp = " + timeStampStr);
        Date fromDate;
        // Taken before the query, and this is the value stored as the next run's start.
        Date currentDate = new Date();
        if (log.isDebugEnabled()) {
            log.debug("current date is " + sdf.format(currentDate));
        }
        // First run only records the starting point.
        if (TextUtil.isBlank(timeStampStr)) {
            LogicalStorage.get().getDbPropertiesStorage().putValue(DB_PROPERTY_NAME, sdf.format(currentDate));
            log.debug("set timestamp to current date");
            return;
        }
        try {
            fromDate = sdf.parse(timeStampStr);
        } catch (Exception e) {
            log.error("unable to parse timestamp, setting it to current date", e);
            LogicalStorage.get().getDbPropertiesStorage().putValue(DB_PROPERTY_NAME, sdf.format(currentDate));
            return;
        }


        List<String> uids = LogicalStorage.get().getEntityStorage().getEntityUids(BookingFile.class, fromDate, null, false,
                true, SortOrder.ASC, limit);
        int size = uids.size();
        log.debug("received uids from db, size =" + size);
        // E.g. 100000 uids returned: none are checked, and the next run starts from currentDate.
        if (size == limit) {
            LogicalStorage.get().getDbPropertiesStorage().putValue(DB_PROPERTY_NAME, sdf.format(currentDate));
            log.debug("size is equal limit, settings to current date");
            return;
        }

        for (String uid : uids) {
            log.debug("processing booking with uid " + uid);
            if (hasNavigationKeyDuplicates(uid, CommonProductIndex.class)) {
                log.debug("commonproduct indexes have duplicated navigation keys, reindexind");
                EntityContainer<BookingFile> bookingCtr = EntityStorage.get().load(BookingFile.class, uid);
                // Only non-null containers are reindexed.
                if (bookingCtr != null) {
                    // The loaded container is passed as both arguments, with the flag set to true.
                    LogicalStorage.get().getEntityStorage().updateIndexes(bookingCtr, bookingCtr, true);
                    log.debug("commonproduct indexes have duplicated navigation keys, reindexind");
                    log.debug("booking indexes were rebuilt");
                }
            }
        }
        // Not reached if an exception escapes the loop, so the old timestamp stays and the next
        // run repeats the same range.
        LogicalStorage.get().getDbPropertiesStorage().putValue(DB_PROPERTY_NAME, sdf.format(currentDate));
        log.debug("setting timestamp to current date");
    }

    /**
     * Searches the CommonProductIndex entries whose containerUid equals the booking uid, asking
     * only for navigationKey. It reports duplicates when the key list is longer than its set, e.g.
     * [a, b, a] gives 3 > 2. Two null keys also count as a duplicate.
     */
    private boolean hasNavigationKeyDuplicates(String uid, Class<CommonProductIndex> commonProductIndexClass) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", uid));
        query.getPreferredProperties().add("navigationKey");
        List<String> navigationKeys = EntityStorage.get()
                .search(commonProductIndexClass, query)
                .getData()
                .stream()
                .map(idx -> idx.getNavigationKey()).collect(Collectors.toList());
        return navigationKeys.size() > new HashSet<>(navigationKeys).size();
    }
}
