package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SabreProfileOperationType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.dbproperties.LogicalDBPropertiesStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scheduled task for synchronizing modified persons and organizations to SabreProfiles<br><br>
 *
 * Algorithm:<br>
 * <li> Get last task dates stored in DB properties (if absent - current time minus 5 min)
 * <li> Get up to LIMIT organization indexes modified since the last organization sync date, which are not deleted
 * in SabreProfiles or have filled sabreProfilesPccUniqueIds and are not excluded from synchronization
 * <li> Get person indexes (passengers, not drafts, with synchronized employer) within the rest of the limit
 * <li> Filter indexes: keep those modified after the last sync (attempt) and not changed by the synchronization itself,
 * or those with sync errors that can be solved by repeating the sync
 * <li> Synchronize organizations and persons for PCC settings (optionally filtered by PCC task parameter)
 * <li> Store dates for the next task run
 * <li> Log results
 */
public class SabreProfilesSynchronizationTask extends BaseScheduledTask {
    private static final transient Logger log = LoggerFactory.getLogger(SabreProfilesSynchronizationTask.class);

    private static final String DB_LAST_SP_SYNC_DATE_KEY = "com.evtavan.xtrip.server.model.synchronization.sabreprofiles.LAST_SP_SYNC_TASK_DATE";
    private static final String DB_LAST_SP_ORG_SYNC_DATE_KEY = "com.evtavan.xtrip.server.model.synchronization.sabreprofiles.LAST_SP_ORGANIZATIONS_SYNC_TASK_DATE";
    /**
     * The 'hh' with 'a' pattern is 12-hour, so the AM/PM marker is needed to read a stored value
     * back to the same instant. The same instance both writes and parses the DB property values.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS a");
    /**
     * A SYNC_ERROR index is retried only if one of its messages contains one of these substrings.
     * The match is case-sensitive.
     */
    private static final String[] allowableSyncErrors = new String[] {"connection refused", "сервер не отвечает"};

    private final LogicalDBPropertiesStorage dbProps = LogicalStorage.get().getDbPropertiesStorage();
    /**
     * A change within this many milliseconds after the last sync (attempt) counts as written by
     * the synchronization itself, so it does not trigger another sync.
     */
    private static final long SYNC_CHANGE_DELTA = 1000L;

    @Override
    protected void doJob() throws Exception {
        Date taskStartDate = new Date();
        Date lastPerSyncDate = getLastSyncDate();
        Date lastOrgSyncDate = getLastOrgSyncDate();
        // No stored organization date means the previous run finished both lists, so organizations
        // restart from the person date.
        if (lastOrgSyncDate == null)
            lastOrgSyncDate = lastPerSyncDate;
        int limit = getLimit();

        Date lastOrgIndexDate = null;
        Date lastPerIndexDate = null;
        boolean isOrgsOverLimit = false;
        boolean isPersOverLimit = false;
        List<OrganizationIndex> orgIndexes = searchOrgIndexes(lastOrgSyncDate, limit);
        log.info("Organization indexes found: " + orgIndexes.size());
        // The search sorts ascending by modified, so the last element is the newest index read;
        // its date is where the next run resumes if the limit was hit.
        if (orgIndexes.size() > 0) {
            lastOrgIndexDate = CollectionUtil.getLastElement(orgIndexes).getModified();
            // Reaching exactly the limit counts as over it, because more matching indexes may
            // still be waiting.
            if (orgIndexes.size() >= limit) {
                log.info(String.format("Organization indexes count %s equals to limit %s", orgIndexes.size(), limit));
                isOrgsOverLimit = true;
            }
            orgIndexes = filterOrgIndexes(orgIndexes);
            log.info("Organization filtered indexes count: " + orgIndexes.size());
        }
        List<PersonIndex> perIndexes;
        // Organizations used up the whole limit, so persons wait until the organization backlog is
        // drained.
        if (isOrgsOverLimit)
            perIndexes = Collections.emptyList();
        else {
            // The remaining budget uses the filtered organization count. That count is below the
            // limit here, so the person limit is at least 1. Example: limit 1000 with 300 kept
            // organizations leaves 700 for persons.
            perIndexes = searchPerIndexes(lastPerSyncDate, limit - orgIndexes.size());
            log.info("Person indexes found: " + perIndexes.size());
            if (perIndexes.size() > 0) {
                lastPerIndexDate = CollectionUtil.getLastElement(perIndexes).getModified();
                if (perIndexes.size() >= (limit - orgIndexes.size())) {
                    log.info(String.format("Organization and person indexes size %s equals to limit %s", perIndexes.size() + orgIndexes.size(), limit));
                    isPersOverLimit = true;
                }
                perIndexes = filterPerIndexes(perIndexes);
                log.info("Person filtered indexes count: " + perIndexes.size());
            }
        }

        // The dates are still saved so that the next run moves forward, even when every found
        // index was filtered out.
        if (orgIndexes.isEmpty() && perIndexes.isEmpty()) {
            log.info("No modified organizations and persons found. Task stopped.");
            updateDBProperties(isPersOverLimit, isOrgsOverLimit, taskStartDate, lastPerIndexDate, lastOrgIndexDate, lastPerSyncDate);
            return;
        }

        List<EntityReference<Organization>> orgRefs = getRefs(orgIndexes);
        List<EntityReference<Person>> perRefs = getRefs(perIndexes);
        if (!orgRefs.isEmpty())
            log.info("Organizations to sync: " + getOrgNames(orgRefs));
        if (!perIndexes.isEmpty())
            log.info("Persons to sync: " + getPerNames(perIndexes));
        List<SabreProfilesPccSettings> pccSettings = getPccSettings();
        if (!orgRefs.isEmpty()) {
            List<Message> orgErrors = new ArrayList<>();
            List<Integer> orgSyncResult = SabreProfilesSynchronizationHelper.validateAndSendFilteredOrganizations(orgRefs, pccSettings, orgErrors);
            log.info(String.format("Synchronization finished for organizations. Total: %d, success: %d, not validated: %d, errors: %d",
                    orgSyncResult.get(0), orgSyncResult.get(1), orgSyncResult.get(2), orgSyncResult.get(3)));
            logErrors(orgErrors);
        }
        if (!perRefs.isEmpty()) {
            List<Message> perErrors = new ArrayList<>();
            List<Integer> perSyncResult = SabreProfilesSynchronizationHelper.validateAndSendFilteredPersons(perRefs, pccSettings, perErrors);
            log.info(String.format("Synchronization finished for persons. Total: %d, success: %d, not validated: %d, errors: %d",
                    perSyncResult.get(0), perSyncResult.get(1), perSyncResult.get(2), perSyncResult.get(3)));
            logErrors(perErrors);
        }
        // This runs only after both syncs finish. An exception earlier leaves the stored dates
        // unchanged, so the same window is searched again next run.
        updateDBProperties(isPersOverLimit, isOrgsOverLimit, taskStartDate, lastPerIndexDate, lastOrgIndexDate, lastPerSyncDate);
    }

    /**
     * Get last sync date and log it. If blank - set it to current time minus 5 min.
     * @return date
     * @throws ParseException
     */
    private Date getLastSyncDate() throws ParseException {
        String lastSyncDateStr = dbProps.getValue(DB_LAST_SP_SYNC_DATE_KEY);
        log.info("Previous task date: " + lastSyncDateStr);
        if (TextUtil.isBlank(lastSyncDateStr)) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, -5);
            return cal.getTime();
        }
        // value stored without the AM/PM marker
        if (lastSyncDateStr.length() == 23)
            lastSyncDateStr += " AM";
        // The search uses ">=" on this date, so the index that set it last run is found again.
        return MiscUtil.getBeforeTime(sdf.parse(lastSyncDateStr));
    }

    /**
     * Get last organization sync date and log it. May be null
     * @return date or null
     * @throws ParseException
     */
    private Date getLastOrgSyncDate() throws ParseException {
        String lastSyncDateStr = dbProps.getValue(DB_LAST_SP_ORG_SYNC_DATE_KEY);
        if (TextUtil.isBlank(lastSyncDateStr))
            return null;
        log.info("Previous task date (for organizations): " + lastSyncDateStr);
        return MiscUtil.getBeforeTime(sdf.parse(lastSyncDateStr));
    }

    /**
     * Search organization indexes by criteria and limit
     * @param lastSyncDate date
     * @param limit limit
     * @return organization indexes list
     */
    private List<OrganizationIndex> searchOrgIndexes(Date lastSyncDate, int limit) {
        SearchQuery query = new SearchQuery();
        // The search is inclusive, so an index whose modified date equals the stored date is read
        // again and passed to the filter.
        query.getCriteria().getCriterions().add(SearchCriterion.ge("modified", lastSyncDate));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.ne(OrganizationIndex.Property.sabreProfilesLastOperationType.name(), SabreProfileOperationType.DELETE),
                SearchCriterion.isNotEmpty(OrganizationIndex.Property.sabreProfilesPccUniqueIds.name())
        ));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.notSynchronizeWithSabreProfile.name(), false));
        query.getCriteria().getOrders().put("modified", SortOrder.ASC);
        query.getPreferredProperties().add("modified");
        query.getPreferredProperties().add(OrganizationIndex.Property.dataSource.name());
        query.getPreferredProperties().add(OrganizationIndex.Property.sabreProfilesLastSyncDate.name());
        query.getPreferredProperties().add(OrganizationIndex.Property.sabreProfilesLastSyncAttemptDate.name());
        query.getPreferredProperties().add(OrganizationIndex.Property.sabreProfilesLastSyncStatus.name());
        query.getPreferredProperties().add(OrganizationIndex.Property.sabreProfilesMessages.name());
        query.setLimit(limit);
        return EntityStorage.get().search(OrganizationIndex.class, query).getData();
    }

    /**
     * Search person indexes by criteria and limit
     * @param lastSyncDate date
     * @param limit limit
     * @return person indexes list
     */
    private List<PersonIndex> searchPerIndexes(Date lastSyncDate, int limit) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.ge("modified", lastSyncDate));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.ne(PersonIndex.Property.sabreProfilesLastOperationType.name(), SabreProfileOperationType.DELETE),
                SearchCriterion.isNotEmpty(PersonIndex.Property.sabreProfilesPccUniqueIds.name())
        ));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.PASSENGER));
        // "ne true" is used rather than "eq false", so indexes with no draft state set also match.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(PersonIndex.Property.draftState.name(), true));
        // Persons are synced only after their employer organization has been synchronized.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.sabreProfilesHasEmployerSynchronized.name(), true));
        query.getCriteria().getOrders().put("modified", SortOrder.ASC);
        query.getPreferredProperties().add("modified");
        query.getPreferredProperties().add(PersonIndex.Property.dataSource.name());
        query.getPreferredProperties().add(PersonIndex.Property.name.name());
        query.getPreferredProperties().add(PersonIndex.Property.sabreProfilesLastSyncDate.name());
        query.getPreferredProperties().add(PersonIndex.Property.sabreProfilesLastSyncAttemptDate.name());
        query.getPreferredProperties().add(PersonIndex.Property.sabreProfilesLastSyncStatus.name());
        query.getPreferredProperties().add(PersonIndex.Property.sabreProfilesMessages.name());
        query.setLimit(limit);
        return EntityStorage.get().search(PersonIndex.class, query).getData();
    }

    /**
     * Filter organization indexes
     * @param orgIndexes list
     * @return filtered list
     */
    private List<OrganizationIndex> filterOrgIndexes(List<OrganizationIndex> orgIndexes) {
        return orgIndexes.stream()
                .filter(idx -> checkIndex(idx.getSabreProfilesLastSyncAttemptDate(),
                        idx.getSabreProfilesLastSyncDate(), idx.getModified(),
                        idx.getSabreProfilesLastSyncStatus(), idx.getSabreProfilesMessages(),
                        idx.getDataSource()))
                .collect(Collectors.toList());
    }

    /**
     * Filter person indexes
     * @param perIndexes list
     * @return filtered list
     */
    private List<PersonIndex> filterPerIndexes(List<PersonIndex> perIndexes) {
        return perIndexes.stream()
                .filter(idx -> checkIndex(idx.getSabreProfilesLastSyncAttemptDate(),
                        idx.getSabreProfilesLastSyncDate(), idx.getModified(),
                        idx.getSabreProfilesLastSyncStatus(), idx.getSabreProfilesMessages(),
                        idx.getDataSource()))
                .collect(Collectors.toList());
    }

    /**
     * Check whether entity index should be synchronized
     * @param sabreProfilesLastSyncAttemptDate last sync attempt date
     * @param sabreProfilesLastSyncDate last sync date
     * @param modified modified
     * @param status status
     * @param sabreProfilesMessages messages
     * @param dataSource data source
     * @return true if index shall be synchronized
     */
    private boolean checkIndex(Date sabreProfilesLastSyncAttemptDate, Date sabreProfilesLastSyncDate,
                               Date modified, SabreProfilesSynchronizationStatus status,
                               Collection<String> sabreProfilesMessages, String dataSource) {
        // Changes written by the sync process itself ("sabre-profiles-sync") never count as user
        // modifications; they pass only through the retryable-error branch below. modified must be
        // non-null on this path.
        if (!"sabre-profiles-sync".equals(dataSource)) {
            Date syncDate = (sabreProfilesLastSyncAttemptDate != null) ? sabreProfilesLastSyncAttemptDate
                    : sabreProfilesLastSyncDate;
            // The attempt date wins over the success date. Example: attempt at 10:00:00.000 and
            // modified at 10:00:00.800 gives 800 ms, which is within the delta, so the index is
            // skipped; modified at 10:00:01.500 gives 1500 ms, so it is synced.
            if ((syncDate == null) || ((modified.getTime() - syncDate.getTime()) > SYNC_CHANGE_DELTA))
                return true;
        }
        // Indexes with retryable errors are synced again even when they have not been modified
        // since.
        if (status == SabreProfilesSynchronizationStatus.SYNC_ERROR) {
            return sabreProfilesMessages.stream().filter(Objects::nonNull).anyMatch(message -> {
                for (String error : allowableSyncErrors)
                    if (message.contains(error))
                        return true;
                return false;
            });
        }
        return false;
    }

    /**
     * Get limit from task parameters or use default value
     * @return limit value
     */
    private int getLimit() {
        String taskParam = getParameter("LIMIT", null);
        // The default is 1000. A missing, non-numeric, zero or negative LIMIT parameter keeps it.
        int res = 1000;
        if (TextUtil.nonBlank(taskParam)) {
            try {
                int tempRes = Integer.parseInt(taskParam);
                if (tempRes > 0) {
                    res = tempRes;
                }
            } catch (Exception e) {
                log.warn("", e);
            }
        }
        return res;
    }

    /**
     * Get pcc settings, optionally filter by pcc from parameters
     * @return pcc settings list
     */
    private List<SabreProfilesPccSettings> getPccSettings() {
        List<SabreProfilesPccSettings> globalPccSettings = ProfileSynchronizationUtil.getSabreProfilesPccConnectionSettings();
        String taskParam = getParameter("PCC", null);
        if (TextUtil.isBlank(taskParam))
            return globalPccSettings;
        // Codes are split on "," without trimming, so "A, B" does not match a PCC "B". An
        // unmatched list leaves no settings.
        List<String> taskParams = Arrays.asList(taskParam.split(","));
        return globalPccSettings.stream().filter(pccSetting -> taskParams.contains(pccSetting.getPcc()))
                .collect(Collectors.toList());
    }

    /**
     * Get names for logging for organizations references
     * @param refs organization references
     * @return names string
     */
    private String getOrgNames(List<EntityReference<Organization>> refs) {
        return refs.stream().map(EntityReference::getCaption).collect(Collectors.joining(","));
    }

    /**
     * Get names for logging for person indexes
     * @param refs person indexes
     * @return names string
     */
    private String getPerNames(List<PersonIndex> refs) {
        return refs.stream().map(PersonIndex::getName).collect(Collectors.joining(","));
    }

    /**
     * Get references from indexes
     * @param indexes indexes list
     * @param <T> type of entity
     * @return references list
     */
    private <T extends BaseEntity> List<EntityReference<T>> getRefs(List<? extends EntityIndex<T>> indexes) {
        return indexes.stream().map(EntityIndex::getSource).collect(Collectors.toList());
    }

    /**
     * Log not-null errors to logger
     * @param errors errors list
     */
    private void logErrors(List<Message> errors) {
        errors.stream().filter(Objects::nonNull).map(Message::getMessage).filter(Objects::nonNull)
                .map(L10nMessage::toString).forEach(log::error);
    }

    /**
     * Update DB properties for last task date
     * @param isPersOverLimit is persons over limit
     * @param isOrgsOverLimit is organizations over limit
     * @param taskStartDate task date
     * @param lastPerIndexDate person index date
     * @param lastOrgIndexDate organization index date
     * @param lastPerSyncDate last person sync date
     */
    private void updateDBProperties(boolean isPersOverLimit, boolean isOrgsOverLimit, Date taskStartDate,
                                    Date lastPerIndexDate, Date lastOrgIndexDate, Date lastPerSyncDate) {
        // Persons were cut at the limit. The person date resumes from the last person index read.
        // Organizations were all taken this run, so their date moves to the task start.
        if (isPersOverLimit) {
            dbProps.putValue(DB_LAST_SP_SYNC_DATE_KEY, sdf.format(lastPerIndexDate));
            dbProps.putValue(DB_LAST_SP_ORG_SYNC_DATE_KEY, sdf.format(taskStartDate));
        } else {
            // Organizations were cut, so persons were not searched: their date stays as before,
            // and organizations resume from the last organization index read.
            if (isOrgsOverLimit) {
                dbProps.putValue(DB_LAST_SP_SYNC_DATE_KEY, sdf.format(lastPerSyncDate));
                dbProps.putValue(DB_LAST_SP_ORG_SYNC_DATE_KEY, sdf.format(lastOrgIndexDate));
            } else {
                // Both lists were fully processed. The person date moves to the task start and the
                // organization key is cleared, so the next run uses the person date for both.
                dbProps.putValue(DB_LAST_SP_SYNC_DATE_KEY, sdf.format(taskStartDate));
                dbProps.putValue(DB_LAST_SP_ORG_SYNC_DATE_KEY, null);
            }
        }
    }

}
