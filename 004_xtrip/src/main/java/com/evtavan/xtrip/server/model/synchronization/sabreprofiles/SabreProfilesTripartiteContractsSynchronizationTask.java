/*
 * Finds tripartite contracts whose last end date falls within the previous calendar day, resolves
 * each contract's customer organizations, and passes those whose last SabreProfiles operation was
 * not DELETE to SabreProfilesSynchronizationHelper for validation and sending. The run stops early
 * if no connection settings exist or no organization qualifies. The batch is capped at
 * MAX_PROFILES_AMOUNT, and the PCC settings can be narrowed by the PCC task parameter. Counts and
 * English-localized errors are logged.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileOperationType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scheduled Task for synchronizing organizations attached to tripartite contracts which ended yesterday
 *
 *  Get yesterday's start and end
 *  Find all tripartite contracts with last end date within yesterday
 *  Collect organizations references attached on them
 *  Send filtered organizations to SabreProfiles
 */
public class SabreProfilesTripartiteContractsSynchronizationTask extends BaseScheduledTask {
    static final transient Logger log = LoggerFactory.getLogger(SabreProfilesTripartiteContractsSynchronizationTask.class);

    /**
     * Upper bound on organizations sent per run; references beyond it are discarded for this run,
     * and the next run searches a different day.
     */
    private static final int MAX_PROFILES_AMOUNT = 1000;

    @Override
    protected void doJob() throws Exception {
        SabreProfilesConnectionSettings connectionSettings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (connectionSettings == null) {
            log.error("SabreProfilesConnectionSettings not found. Task stopped");
            return;
        }

        List<SabreProfilesPccSettings> settings = connectionSettings.getPccSettings();

        // Both window bounds come from the same shifted instant, so a run at any time of day D
        // covers all of day D-1.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        Date previousDayEnd = MiscUtil.setDayEndTime(cal.getTime());
        Date previousDayStart = MiscUtil.clearTime(cal.getTime());

        SearchQuery query = new SearchQuery();
        // Both bounds are inclusive, so a contract ending exactly at the start of the day or at
        // the day-end time counts.
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ge(TripartiteContractIndex.Property.lastEndDate.name(), previousDayStart),
                SearchCriterion.le(TripartiteContractIndex.Property.lastEndDate.name(), previousDayEnd)));

        List<TripartiteContractIndex> tripCtrIndexes = EntityStorage.get().search(TripartiteContractIndex.class, query).getData();

        List<EntityReference<Organization>> orgRefs = new ArrayList<>();
        // Contracts that fail to resolve are skipped. An organization that is a customer on
        // several matching contracts is added once per contract, since the list is not
        // deduplicated.
        for (TripartiteContractIndex tci : tripCtrIndexes) {
            EntityReference<TripartiteContract> tcRef = tci.getSource();
            EntityContainer<TripartiteContract> tcCont = EntityStorage.get().resolve(tcRef);
            if (tcCont != null) {
                for (TripartiteContractCustomerInfo tcci : tcCont.getEntity().getCustomers()) {
                    EntityContainer<Organization> orgCont = EntityStorage.get().resolve(tcci.getCustomer());
                    if (orgCont != null && (orgCont.getEntity().getSabreProfilesLastOperationType() != SabreProfileOperationType.DELETE))
                        orgRefs.add(orgCont.toReference());
                }
            }
        }
        log.debug("Organizations found: " + orgRefs.size());
        if (orgRefs.isEmpty()) {
            log.debug("No organizations from tripartite contracts found. Task stopped.");
            return;
        }

        // Names are joined before truncation, so the log lists every organization found, even when
        // only the first MAX_PROFILES_AMOUNT are sent.
        String orgNames = String.join(",", orgRefs.stream().map(ref -> ref.getCaption()).collect(Collectors.toList()));
        if (orgRefs.size() > MAX_PROFILES_AMOUNT) {
            log.warn("More than "  + MAX_PROFILES_AMOUNT + " profiles found, too many to be automatically synchronized! Only first "  + MAX_PROFILES_AMOUNT + " will be synchronized");
            // Clearing the subList view trims orgRefs in place, keeping the first
            // MAX_PROFILES_AMOUNT entries in search and iteration order.
            orgRefs.subList(MAX_PROFILES_AMOUNT, orgRefs.size()).clear();
        }

        List<SabreProfilesPccSettings> filteredSettings = filterPccs(settings);

        if (!orgRefs.isEmpty()) {
            log.info("Organizations to sync: " + orgNames);
            List<Message> orgErrors = new ArrayList<>();
            // The helper fills orgErrors and returns counts read by position: total, success, not
            // validated, errors.
            List<Integer> orgSyncResult = SabreProfilesSynchronizationHelper.validateAndSendFilteredOrganizations(orgRefs,filteredSettings,orgErrors);
            log.info(String.format("Synchronization finished for organizations. Total: %d, success: %d, not validated: %d, errors: %d",
                    orgSyncResult.get(0), orgSyncResult.get(1), orgSyncResult.get(2), orgSyncResult.get(3)));
            if (!orgErrors.isEmpty()) {
                L10nResourcesManager l10nResourcesManager = LocaleManager.get().getL10nResourceManager();
                // Each error message is resolved to English text before it is logged.
                orgErrors.stream().map(error -> l10nResourcesManager.getMessage(error.getMessage(), LocaleUtil.LOCALE_EN)).forEach(log::error);
            }
        }
    }

    /**
     * Returns the settings unchanged only when the PCC parameter is absent. Otherwise it keeps the
     * settings whose PCC equals one of the comma-separated values exactly, with no trimming, so
     * "A1, B2" matches a PCC of "A1" but not "B2".
     */
    private List<SabreProfilesPccSettings> filterPccs(List<SabreProfilesPccSettings> pccSettings) {
        String value = getParameter("PCC", null);
        if (value == null)
            return pccSettings;
        List<String> values = Arrays.asList(value.split(","));
        return pccSettings.stream()
                .filter(pccSetting -> values.contains(pccSetting.getPcc()))
                .collect(Collectors.toList());
    }
}
