/*
 * Imports new traveller profiles that are found by a list of template ids, when loading is
 * switched on. doJob checks the load switch, builds a map of settings keyed by PCC, reads the
 * template ids and searches for matching profiles. For each profile it validates the id and PCC,
 * finds that PCC's settings, and loads a person only when none with that PCC and id exists yet.
 * The shared fields are pccSettings, which is filled before the loop, and loadedProfilesCount,
 * which is reset before the loop and logged after it.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Task for load full new profiles
 */
public class SabreProfilesLoadNewProfilesScheduledTask extends BaseScheduledTask {
    /**
     * Settings keyed by PCC, rebuilt on each run by loadPccSettings and read by loadTraveller to
     * find the settings for each profile's PCC.
     */
    private Map<String, SabreProfilesPccSettings> pccSettings;
    /**
     * Count of profiles whose load returned OK in the current run.
     */
    private int loadedProfilesCount;

    @Override
    protected void doJob() throws Exception {
        // Either failed check ends the run quietly, before any search is made.
        if (!isLoadingProfilesActive()) {
            return;
        }
        if (!loadPccSettings()) {
            return;
        }

        // The counter lives on the task object, so this reset keeps a reused instance from adding
        // to an earlier run's total.
        setInitialParameters();

        List<String> templateIds = getTemplateIds();
        if (templateIds.isEmpty()) {
            log.warn("Template ids not found");
            return;
        }

        List<SabreProfilesProfileInfo> foundProfiles = SabreProfilesSynchronizationHelper.searchPersonsByTemplates(templateIds);

        if (foundProfiles.isEmpty()) {
            log.warn("Profiles not found");
            return;
        }

        // The reported size counts null entries too, but the debug list drops them; for example, a
        // profile named Ann with PCC AB12 and id 77 shows as "Ann (AB12:77)".
        if (log.isDebugEnabled()) {
            String profilesInfo = foundProfiles.stream()
                    .filter(Objects::nonNull)
                    .map(p -> String.format("%s (%s:%s)", p.getName(), p.getPcc(), p.getUniqueId()))
                    .collect(Collectors.joining(", "));
            log.debug(String.format("found %s profiles: %s", foundProfiles.size(), profilesInfo));
        } else {
            log.info(String.format("found %s profiles", foundProfiles.size()));
        }

        // The stop flag is checked before each profile, so an interrupted run skips the remaining
        // profiles but still logs its partial count.
        for (SabreProfilesProfileInfo profile : foundProfiles) {
            if (isToBeStopped()) {
                log.info("task is interrupted");
                break;
            }

            loadTraveller(profile);
        }

        logResult();
    }

    /**
     * Missing connection settings count as inactive, the same as a load flag that is off.
     */
    private boolean isLoadingProfilesActive() {
        SabreProfilesConnectionSettings settings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (settings != null && settings.isLoadActive()) {
            return true;
        }

        log.warn(getMessage("SabreProfiles_ReturnSynchronizationIsInactive"));
        return false;
    }

    private boolean loadPccSettings() {
        // Entries that are null or have a blank PCC are dropped, and for a duplicate PCC the first
        // entry wins; an empty result ends the run.
        this.pccSettings = Collections.unmodifiableMap(ProfileSynchronizationUtil.getSabreProfilesPccConnectionSettings()
                .stream()
                .filter(Objects::nonNull)
                .filter(settings -> TextUtil.nonBlank(settings.getPcc()))
                .collect(Collectors.toMap(SabreProfilesPccSettings::getPcc, Function.identity(), (first, second) -> first)));
        if (pccSettings.isEmpty()) {
            log.warn(getMessage("SabreProfileLoadProfilesTask_pccSettingsNotFound"));
            return false;
        }

        return true;
    }

    private void setInitialParameters() {
        this.loadedProfilesCount = 0;
    }

    private List<String> getTemplateIds() {
        // Splits the comma-separated TEMPLATE_IDS parameter, so " 12, ,34" yields ["12", "34"]; an
        // absent parameter gives one empty piece, which is filtered out, leaving an empty list
        // that makes doJob stop.
        String templateIdsString = this.getParameter("TEMPLATE_IDS", "");

        return Arrays.stream(templateIdsString.split(","))
                .filter(TextUtil::nonBlank)
                .map(String::trim)
                .collect(Collectors.toList());
    }

    /**
     * Skips the profile if it fails validation or if its PCC has no settings; otherwise it checks
     * for an existing person and hands the result to loadProfile.
     */
    private void loadTraveller(SabreProfilesProfileInfo profile) {
        if (!validateTraveller(profile)) {
            return;
        }

        SabreProfilesPccSettings pccAndPassword = pccSettings.get(profile.getPcc());
        if (pccAndPassword == null) {
            log.warn(getMessage("SabreProfileLoadProfilesTask_pccNotFound", profile.getPcc(),
                    profile.getName(), profile.getUniqueId()));
            return;
        }

        // search profile
        EntityReference<Person> existTraveller = searchAlreadyExistTraveller(profile);
        loadProfile(existTraveller, profile, pccAndPassword);
    }

    private void loadProfile(EntityReference<Person> existPerson, SabreProfilesProfileInfo profile,
                             SabreProfilesPccSettings pccAndPassword) {

        // A person that already exists for this PCC and id is left untouched; only missing ones
        // are loaded.
        if (existPerson == null) {
            // load new profile
            safeLoadNewTraveller(profile, pccAndPassword);
        }
    }

    /**
     * Both the unique id and the PCC must be non-blank; a rejected profile is logged at info level
     * and not counted.
     */
    private boolean validateTraveller(SabreProfilesProfileInfo profile) {
        if (TextUtil.isBlank(profile.getUniqueId())) {
            log.info(getMessage("SabreProfileLoadProfilesTask_idAbsent", profile.getName()));
            return false;
        }

        if (TextUtil.isBlank(profile.getPcc())) {
            log.info(getMessage("SabreProfileLoadProfilesTask_pccAbsent",
                    profile.getName(), profile.getUniqueId()));
            return false;
        }

        return true;
    }

    private EntityReference<Person> searchAlreadyExistTraveller(SabreProfilesProfileInfo profile) {
        return SabreProfilesSynchronizationUtil.searchPersonByPccAndUniqueId(profile.getPcc(), profile.getUniqueId());
    }

    /**
     * Any exception, including the unsupported-result one below, is caught and logged, so one
     * failing profile does not stop the loop over the others.
     */
    private void safeLoadNewTraveller(SabreProfilesProfileInfo profile, SabreProfilesPccSettings pccAndPassword) {
        try {
            ValueHolder<EntityReference<Person>> profileHolder = new ValueHolder<>();
            SabreProfilesLoadResult result = SabreProfilesSynchronizationHelper.loadNewPerson(profile.getUniqueId(), pccAndPassword, profileHolder, new ArrayList<>());
            EntityReference<Person> loadedProfile = profileHolder.getValue();
            switch (result) {
                case OK:
                    if (log.isDebugEnabled()) {
                        String message = getMessage("SabreProfileLoadProfilesTask_profileWasLoaded",
                                profile.getName(), profile.getUniqueId(), loadedProfile, loadedProfile.getUid());
                        log.debug(message);
                    }

                    // Only OK adds to the count; the two known refusal results only log a warning.
                    loadedProfilesCount++;

                    break;

                case EMPLOYMENTS_NOT_FOUND:
                    log.warn(getMessage("SabreProfileLoadProfilesTask_employmentsNotFound", profile.getName(), profile.getUniqueId()));
                    break;

                case LOAD_NOT_ALLOWED:
                    log.warn(getMessage("SabreProfileLoadProfilesTask_profileLoadingNotAllowed", profile.getName(), profile.getUniqueId()));
                    break;

                default:
                    // This throw is caught by the handler below and logged as an error for this
                    // profile.
                    throw new IllegalArgumentException("Unsupported result: " + result);
            }
        } catch (Exception e) {
            log.error(String.format("Error during load profile %s (id %s)", profile.getName(), profile.getUniqueId()), e);
        }
    }

    /**
     * Messages are always resolved in English, with the parameters filled into the text stored
     * under the key.
     */
    private String getMessage(String key, Object... parameters) {
        L10nResourcesManager l10nManager = LocaleManager.get().getL10nResourceManager();
        return l10nManager.getMessage(Locale.ENGLISH, key, parameters);
    }

    private void logResult() {
        log.info("loaded profiles: " + this.loadedProfilesCount);
    }
}
