/*
 * Scheduled job that refreshes people already stored here from the profile service reached through
 * SabreProfilesSynchronizationHelper. doJob stops early unless the global connection settings have
 * loading active and at least one PCC has usable settings. It then finds organizations flagged
 * sabreProfilesLoadAllowed and the person indices employed by them. For each PCC taken from a
 * person's sabreProfilesPccUniqueIds that has settings, it calls loadExistPerson. The pccSettings
 * map and updatedProfilesCount are instance state rebuilt or reset on each run, so loadPccSettings
 * and setInitialParameters must run before the loop.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

public class SabreProfilesUpdateExistProfilesScheduledTask extends BaseScheduledTask {

    /**
     * Keyed by PCC and rebuilt by loadPccSettings on every run; unmodifiable, so lookups in the
     * loop see a fixed snapshot of the settings.
     */
    private Map<String, SabreProfilesPccSettings> pccSettings;
    /**
     * Counts successful loads, not people: a person whose ids map to two configured PCCs can add
     * two.
     */
    private int updatedProfilesCount;

    @Override
    protected void doJob() throws Exception {
        // Both gates return before any search, so an inactive or unconfigured setup costs no
        // storage queries.
        if (!isLoadingProfilesActive()) {
            return;
        }
        if (!loadPccSettings()) {
            return;
        }

        // Resets the counter so the total logged by logResult covers only this run.
        this.setInitialParameters();

        List<EntityReference<Organization>> organizations = this.searchOrganizationsSabreProfilesLoadAllowed();
        List<PersonIndex> personIndices = this.searchPersonIndicesByOrganizations(organizations);

        for (PersonIndex personIndex : personIndices) {
            EntityReference<Person> existPerson = personIndex.getSource();
            // An index without a source has no person to update, so it is skipped.
            if (existPerson == null) {
                continue;
            }
            // Null ids are dropped before ProfileHelper extracts the PCC from each one; the
            // resulting list keeps duplicates and order.
            List<String> sabreProfilesPcc = personIndex.getSabreProfilesPccUniqueIds().stream()
                    .filter(Objects::nonNull).map(ProfileHelper::getPccBySabreProfilesPccUniqueIds).collect(Collectors.toList());

            for (String pcc : sabreProfilesPcc) {
                SabreProfilesPccSettings pccAndPassword = this.pccSettings.get(pcc);
                // A PCC with no configured settings cannot be loaded, so only PCCs present in
                // pccSettings are tried.
                if (pccAndPassword == null) {
                    continue;
                }
                try {
                    SabreProfilesLoadResult result = SabreProfilesSynchronizationHelper.loadExistPerson(
                            existPerson, pccAndPassword, true, true, new ArrayList<>());
                    // Only an OK result is logged and counted; any other result passes silently.
                    if (result == SabreProfilesLoadResult.OK) {
                        log.info(this.getMessage("SabreProfileLoadProfilesTask_profileWasUpdatedFromSP"));
                        updatedProfilesCount++;
                    }
                } catch (Exception e) {
                    log.error(String.format("Error during update profile (uid %s)", existPerson.getUid()), e);
                }
            }
        }
        this.logResult();
    }

    private void setInitialParameters() {
        this.updatedProfilesCount = 0;
    }

    private void logResult() {
        log.info("updated profiles: " + this.updatedProfilesCount);
    }

    private boolean isLoadingProfilesActive() {
        // Missing settings are treated the same as settings with loading switched off.
        SabreProfilesConnectionSettings settings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (settings == null || !settings.isLoadActive()) {
            log.warn(this.getMessage("SabreProfiles_ReturnSynchronizationIsInactive"));
            return false;
        }
        return true;
    }

    private boolean loadPccSettings() {
        // Null entries and entries with a blank PCC are dropped. When two entries share a PCC, the
        // merge function keeps the one met first in list order.
        this.pccSettings = ProfileSynchronizationUtil.getSabreProfilesPccConnectionSettings()
                .stream()
                .filter(Objects::nonNull)
                .filter(settings -> TextUtil.nonBlank(settings.getPcc()))
                .collect(Collectors.collectingAndThen(Collectors.toMap(
                        SabreProfilesPccSettings::getPcc,
                        Function.identity(),
                        (first, second) -> first
                ), Collections::unmodifiableMap));
        // With no usable PCC nothing could be loaded, so the run ends with a warning.
        if (this.pccSettings.isEmpty()) {
            log.warn(this.getMessage("SabreProfileLoadProfilesTask_pccSettingsNotFound"));
            return false;
        }
        return true;
    }

    private String getMessage(String key, Object... parameters) {
        L10nResourcesManager l10nManager = LocaleManager.get().getL10nResourceManager();
        // Messages are always resolved in English, whatever locale is active elsewhere.
        return l10nManager.getMessage(Locale.ENGLISH, key, parameters);
    }

    private List<EntityReference<Organization>> searchOrganizationsSabreProfilesLoadAllowed() {
        SearchQuery query = new SearchQuery();
        // Matches only organizations whose sabreProfilesLoadAllowed property equals true.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(
                OrganizationIndex.Property.sabreProfilesLoadAllowed.name(), Boolean.TRUE));
        // Null indices and indices without a source organization are dropped, so every returned
        // reference is non-null.
        return EntityStorage.get()
                .search(OrganizationIndex.class, query)
                .getData().stream()
                .filter(Objects::nonNull)
                .map(OrganizationIndex::getSource)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    private List<PersonIndex> searchPersonIndicesByOrganizations(List<EntityReference<Organization>> organizations) {
        // Null references are filtered out; each remaining reference contributes its uid to the
        // criterion.
        List<String> organizationsUids = organizations.stream().filter(Objects::nonNull)
                .map(EntityReference::getUid).collect(Collectors.toList());

        SearchQuery query = new SearchQuery();
        // Lists sabreProfilesPccUniqueIds as a preferred property; it is the field doJob reads
        // from each returned index.
        query.getPreferredProperties().add(PersonIndex.Property.sabreProfilesPccUniqueIds.name());
        // Builds an OR of contains tests on employmentsUids, so a person matches when employed by
        // any of the selected organizations.
        query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(
                PersonIndex.Property.employmentsUids.name(), organizationsUids));
        return EntityStorage.get()
                .search(PersonIndex.class, query)
                .getData().stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }
}
