/*
 * Imports the Sabre traveller profiles listed in the task configuration into Person entities,
 * creating new ones or, if enabled, updating existing ones. doJob first checks three gates:
 * whether profile loading is active, the profile counts, and the per-PCC connection settings. If
 * any gate fails, the task finishes at once. Otherwise it takes profiles off unprocessedProfiles
 * one at a time and reports progress against the original total. toXML and fromXML persist the
 * remaining queue, the counters and the update flag, so a restarted run continues with what is
 * left. Each profile runs through type and field checks, a PCC settings lookup and a search for an
 * existing person before it is loaded. Any exception is reported for that profile alone.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfileLoadProfilesTaskConfiguration;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class SabreProfileLoadProfilesTask extends BaseLongRunningTask<SabreProfileLoadProfilesTaskConfiguration> {

    /**
     * Profiles not yet handled; it shrinks as doJob proceeds and is what toXML saves.
     */
    private final List<SabreProfilesProfileInfo> unprocessedProfiles = new ArrayList<>();
    private boolean updateExistProfiles;
    /**
     * Size of the list at configure time; it stays the progress denominator after a resume.
     */
    private int totalProfilesCount = 0;
    private int loadedProfilesCount = 0;
    private int updatedProfilesCount = 0;
    /**
     * Built by loadPccSettings at the start of each doJob, keyed by PCC; it is not persisted.
     */
    private Map<String, SabreProfilesPccSettings> pccSettings;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("SabreProfileLoadProfilesTask_description");
    }

    @Override
    public void configure(SabreProfileLoadProfilesTaskConfiguration configuration) throws Exception {
        unprocessedProfiles.clear();
        // configure replaces any earlier queue instead of adding to it.
        unprocessedProfiles.addAll(configuration.getProfiles());
        totalProfilesCount = unprocessedProfiles.size();
        updateExistProfiles = configuration.isUpdateExistProfiles();
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) {
        if (!isLoadingProfilesActive(callback)) {
            callback.taskFinished();
            return;
        }
        if (!validateProfilesCount(callback)) {
            callback.taskFinished();
            return;
        }
        if (!loadPccSettings(callback)) {
            callback.taskFinished();
            return;
        }
        Iterator<SabreProfilesProfileInfo> profilesIterator = unprocessedProfiles.iterator();
        while (profilesIterator.hasNext()) {
            if (isToBeStopped()) {
                info(callback, "SabreProfileLoadProfilesTask_wasStopped");
                // break rather than return, so the summary message and taskFinished still run.
                break;
            }
            SabreProfilesProfileInfo profile = profilesIterator.next();
            loadProfile(profile, callback);
            // Removed whether the load succeeded, warned or failed, so a resumed run does not
            // retry it.
            profilesIterator.remove();
            // With 40 profiles in total and 10 left after removal, progress is 75.
            // validateProfilesCount has already ensured the total is not zero.
            byte progress = (byte) (100 * (totalProfilesCount - unprocessedProfiles.size()) / totalProfilesCount);
            callback.updateProgress(progress);
        }
        info(callback, "SabreProfileLoadProfilesTask_profilesLoaded", loadedProfilesCount, updatedProfilesCount);
        callback.taskFinished();
    }

    private boolean validateProfilesCount(LongRunningTask.EventsCallback callback) {
        if (totalProfilesCount == 0) {
            info(callback, "SabreProfileLoadProfilesTask_profilesNotFound");
            return false;
        }
        if (unprocessedProfiles.isEmpty()) {
            info(callback, "SabreProfileLoadProfilesTask_allProfilesWereAlreadyProcessed");
            return false;
        }
        // Equal sizes mean a fresh run; otherwise the message reports both the total and the
        // number still remaining.
        if (unprocessedProfiles.size() == totalProfilesCount) {
            info(callback, "SabreProfileLoadProfilesTask_profilesToLoad", totalProfilesCount);
        } else {
            info(callback, "SabreProfileLoadProfilesTask_profilesToLoad2", totalProfilesCount, unprocessedProfiles.size());
        }
        return true;
    }

    private void loadProfile(SabreProfilesProfileInfo profile, LongRunningTask.EventsCallback callback) {
        // Only TVL profiles are loaded; every other type just produces a warning.
        if (profile.getType() == SabreProfilesProfileType.TVL) {
            loadTraveller(profile, callback);
        } else {
            warn(callback, "SabreProfiles_UnsupportedProfileType", profile.getName(), profile.getUniqueId(), profile.getType());
        }
    }

    private void loadTraveller(SabreProfilesProfileInfo profile, LongRunningTask.EventsCallback callback) {
        try {
            if (!validateTraveller(profile, callback)) {
                return;
            }
            // Exact key lookup on the profile's PCC string, against the map built by
            // loadPccSettings.
            SabreProfilesPccSettings pccAndPassword = pccSettings.get(profile.getPcc());
            if (pccAndPassword == null) {
                warn(callback, "SabreProfileLoadProfilesTask_pccNotFound", profile.getPcc(), profile.getName(), profile.getUniqueId());
                return;
            }
            // An existing person is matched by PCC together with the Sabre unique id.
            EntityReference<Person> existTraveller = searchAlreadyExistTraveller(profile);
            if (existTraveller == null) {
                loadNewTraveller(profile, pccAndPassword, callback);
            } else if (updateExistProfiles) {
                updateExistTraveller(existTraveller, profile, pccAndPassword, callback);
            } else {
                // With updating switched off, an existing person is only reported and left
                // unchanged.
                info(callback, "SabreProfileLoadProfilesTask_profileAlreadyExist", profile.getName(), profile.getUniqueId(), profile.getPcc(), existTraveller, existTraveller.getUid());
            }
        } catch (Throwable t) {
            // Any Throwable from the steps above is caught here, so one bad profile never stops
            // the loop. A ServiceException whose message contains Sabre's no-profile text is
            // reported as not found; anything else is reported as a load error.
            if (isProfileNotFoundException(t)) {
                error(callback, t, "SabreProfileLoadProfilesTask_profileNotFoundInSabre", profile.getName(), profile.getUniqueId());
            } else {
                error(callback, t, "SabreProfileLoadProfilesTask_profileLoadError", profile.getName(), profile.getUniqueId());
            }
        }
    }

    private boolean validateTraveller(SabreProfilesProfileInfo profile, LongRunningTask.EventsCallback callback) {
        if (TextUtil.isBlank(profile.getUniqueId())) {
            info(callback, "SabreProfileLoadProfilesTask_idAbsent", profile.getName());
            return false;
        }
        if (TextUtil.isBlank(profile.getPcc())) {
            info(callback, "SabreProfileLoadProfilesTask_pccAbsent", profile.getName(), profile.getUniqueId());
            return false;
        }
        return true;
    }

    private void loadNewTraveller(SabreProfilesProfileInfo profile, SabreProfilesPccSettings pccAndPassword, LongRunningTask.EventsCallback callback) throws ServiceException {
        List<Message> messages = new ArrayList<>();
        ValueHolder<EntityReference<Person>> profileHolder = new ValueHolder<>();
        // The helper fills profileHolder and messages. The messages are forwarded before the
        // result is examined, and the held reference is read only in the OK branch.
        SabreProfilesLoadResult result = SabreProfilesSynchronizationHelper.loadNewPerson(profile.getUniqueId(), pccAndPassword, profileHolder, messages);
        EntityReference<Person> loadedProfile = profileHolder.getValue();
        for (Message message : messages) {
            callback.addEvent(null, message);
        }
        switch (result) {
            case OK:
                info(callback, "SabreProfileLoadProfilesTask_profileWasLoaded", profile.getName(), profile.getUniqueId(), loadedProfile, loadedProfile.getUid());
                loadedProfilesCount++;
                break;
            case EMPLOYMENTS_NOT_FOUND:
                warn(callback, "SabreProfileLoadProfilesTask_employmentsNotFound", profile.getName(), profile.getUniqueId());
                break;
            case LOAD_NOT_ALLOWED:
                warn(callback, "SabreProfileLoadProfilesTask_profileLoadingNotAllowed", profile.getName(), profile.getUniqueId());
                break;
            // Any other result throws, and loadTraveller's catch reports it as a profile load
            // error.
            default:
                throw new IllegalArgumentException("Unsupported result: " + result);
        }
    }

    private void updateExistTraveller(EntityReference<Person> person, SabreProfilesProfileInfo profile, SabreProfilesPccSettings pccAndPassword, LongRunningTask.EventsCallback callback) throws ServiceException {
        List<Message> messages = new ArrayList<>();
        // The collected messages are forwarded before the result is examined, as in
        // loadNewTraveller.
        SabreProfilesLoadResult result = SabreProfilesSynchronizationHelper.loadExistPerson(person, pccAndPassword, false, true, messages);
        for (Message message : messages) {
            callback.addEvent(null, message);
        }
        switch (result) {
            case OK:
                info(callback, "SabreProfileLoadProfilesTask_profileWasUpdated", profile.getName(), profile.getUniqueId(), person, person.getUid());
                updatedProfilesCount++;
                break;
            case LOAD_NOT_ALLOWED:
                warn(callback, "SabreProfileLoadProfilesTask_profileLoadingNotAllowed", profile.getName(), profile.getUniqueId());
                break;
            case LOAD_ERROR:
                warn(callback, "SabreProfileLoadProfilesTask_profileWasNotLoaded", profile.getName(), profile.getUniqueId());
                break;
            // Results not listed here, such as EMPLOYMENTS_NOT_FOUND, throw and end up reported as
            // a load error by loadTraveller.
            default:
                throw new IllegalArgumentException("Unsupported result: " + result);
        }
    }

    private boolean isProfileNotFoundException(Throwable t) {
        // Matches on a substring of the exception message, not on an error code.
        return t instanceof ServiceException && TextUtil.contains(t.getMessage(), "No profile is found which match your selection criteria");
    }

    private EntityReference<Person> searchAlreadyExistTraveller(SabreProfilesProfileInfo profile) {
        return SabreProfilesSynchronizationUtil.searchPersonByPccAndUniqueId(profile.getPcc(), profile.getUniqueId());
    }

    private boolean isLoadingProfilesActive(LongRunningTask.EventsCallback callback) {
        SabreProfilesConnectionSettings connectionSettings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        // Missing settings are treated the same as loading being switched off.
        if (connectionSettings != null && connectionSettings.isLoadActive()) {
            return true;
        } else {
            warn(callback, "SabreProfiles_ReturnSynchronizationIsInactive");
            return false;
        }
    }

    private boolean loadPccSettings(LongRunningTask.EventsCallback callback) {
        // Null entries and entries with a blank PCC are dropped. When two entries share a PCC, the
        // first one wins.
        pccSettings = Collections.unmodifiableMap(ProfileSynchronizationUtil.getSabreProfilesPccConnectionSettings().stream()
                .filter(Objects::nonNull)
                .filter(settings -> TextUtil.nonBlank(settings.getPcc()))
                .collect(Collectors.toMap(SabreProfilesPccSettings::getPcc, Function.identity(), (entry1, entry2) -> entry1)));
        if (pccSettings.isEmpty()) {
            warn(callback, "SabreProfileLoadProfilesTask_pccSettingsNotFound");
            return false;
        }
        return true;
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // pccSettings is not written, since doJob rebuilds it on every run.
        XHelper.writeCollection(elm, "unprocessedProfiles", unprocessedProfiles);
        XHelper.writeInt(elm, "totalProfilesCount", totalProfilesCount);
        XHelper.writeInt(elm, "loadedProfilesCount", loadedProfilesCount);
        XHelper.writeInt(elm, "updatedProfilesCount", updatedProfilesCount);
        XHelper.writeBoolean(elm, "updateExistProfiles", updateExistProfiles);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        unprocessedProfiles.clear();
        unprocessedProfiles.addAll(XHelper.readCollection(elm, "unprocessedProfiles"));
        totalProfilesCount = XHelper.readInt(elm, "totalProfilesCount");
        loadedProfilesCount = XHelper.readInt(elm, "loadedProfilesCount");
        updatedProfilesCount = XHelper.readInt(elm, "updatedProfilesCount");
        updateExistProfiles = XHelper.readBoolean(elm, "updateExistProfiles");
    }
}
