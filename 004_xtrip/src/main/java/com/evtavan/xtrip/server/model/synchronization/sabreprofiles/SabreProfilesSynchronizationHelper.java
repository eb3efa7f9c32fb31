/*
 * Exchanges organization and person profiles with a Sabre Profiles synchronization server, one PCC
 * at a time: it pushes them as updates, deletes them, reads them back (load) and searches them.
 * Each operation builds a SabreProfilesSynchronizationRequest and sends it through sendRequest to
 * the URL that getSynchronizationParameters returns. getErrors then folds the ERROR messages into
 * one string, and createResult turns the response into a result. Push and delete paths record sync
 * status, dates, unique IDs and messages on the entity and save it with DATA_SOURCE and a version
 * note, while load paths record load status instead. Batch entry points validate first, send only
 * the valid entities and report four counts built by calcResultNumbers.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileValidationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.CirToken;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfileLoadOperationType;
import com.evtavan.xtrip.common.model.profile.SabreProfileOperationType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadStatus;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSearchTemplateInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationResultType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationStatus;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesValidationResult;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for Sabre Profiles synchronization operations.
 */
public class SabreProfilesSynchronizationHelper {
    /**
     * EntityContainer.versionInfo.dataSource.
     */
    public static final String DATA_SOURCE = "sabre-profiles-sync";
    /**
     * EntityContainer.versionInfo.versionNotes when synchronize.
     */
    public static final String VERSION_NOTES_SYNC = "sync";
    /**
     * EntityContainer.versionInfo.versionNotes when delete sabre profile.
     */
    public static final String VERSION_NOTES_DELETE = "delete";
    /**
     * EntityContainer.versionInfo.versionNotes when load from sabre profiles.
     */
    public static final String VERSION_NOTES_LOAD = "load";

    /**
     * Error regex when sabre profile was deleted.
     */
    public static final String DELETED_PROFILE_ERROR = "(.*567.*Cannot read object with status DL.*)|" +
            "(.*298.*No profile is found which match your selection criteria.*)";

    static final transient Logger log = LoggerFactory.getLogger(SabreProfilesSynchronizationHelper.class);

    /**
     * Sends each validated organization for one PCC and returns how many came back with a
     * non-ERROR result. A thrown exception, including the ServiceException that sendOrganization
     * raises when the response carries errors, is logged and not counted, so one failing
     * organization never stops the rest. Example: three entries where the second throws and the
     * others return OK give 2.
     */
    public static int sendOrganizations(Map<EntityContainer<Organization>, SabreProfilesValidationResult> orgConts, SabreProfilesPccSettings pccSettings) {
        int numSuccess = 0;
        for (Map.Entry<EntityContainer<Organization>, SabreProfilesValidationResult> entry : orgConts.entrySet()) {
            EntityContainer<Organization> orgCont = entry.getKey();
            SabreProfilesValidationResult validationResult = entry.getValue();
            try {
                SabreProfilesSynchronizationResult syncResult = sendOrganization(orgCont, pccSettings, validationResult);
                if (syncResult.getType() != SabreProfilesSynchronizationResultType.ERROR) {
                    numSuccess++;
                }
            } catch (Exception e) {
                log.error("SabreProfiles organizations list synchronization error", e);
            }
        }
        return numSuccess;
    }

    /**
     * Pushes one organization for the given PCC, records the outcome on the entity and saves it.
     * Messages are cleared first, so the entity ends up holding only this attempt's validation and
     * response messages. The entity is saved before the error text becomes an exception, so the
     * attempt date and the SYNC_ERROR status persist even when the caller receives a
     * ServiceException.
     */
    public static SabreProfilesSynchronizationResult sendOrganization(EntityContainer<Organization> orgCont,
                                                                       SabreProfilesPccSettings pccSettings,
                                                                       SabreProfilesValidationResult validationResult) throws ServiceException {
        Organization org = orgCont.getEntity();
        org.getSabreProfilesMessages().clear();

        SynchronizationParameters parameters = getSynchronizationParameters(pccSettings);
        // The CWT passive-segment flag is captured here and written back after the exchange.
        // Whatever value request building or response handling leaves on the entity, the saved one
        // equals the value read at this point. Missing CWT profile data reads as false.
        boolean originalCwtSchemeValue = org.getCwtProfileData() != null && org.getCwtProfileData().isUseCwtPassiveSegmentScheme();
        PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
        // The CIR pair found for the organization gives two things: its second part is the agency
        // token used to refresh cards, and its first part is the agency reference handed to the
        // request builder. Both become null when no pair is found.
        MiscUtil.Pair<EntityReference<Organization>, String> cirToken = CirHelper.cirToken(settings, orgCont.toReference());
        String agencyToken = Optional.ofNullable(cirToken).map(MiscUtil.Pair::getSecond).orElse(null);
        // Cards are refreshed before the request is built, so the request sees current card data.
        // The first card that fails aborts the whole send with a ServiceException, before anything
        // is sent or saved.
        updateCardsFromCir(settings, agencyToken, orgCont.getEntity().getCards());
        EntityReference<Organization> cirTokenAgencyRef = Optional.ofNullable(cirToken).map(MiscUtil.Pair::getFirst).orElse(null);
        SabreProfilesSynchronizationRequest request = SabreProfilesSynchronizationUtil.updateOrganizationRequest(parameters, orgCont, cirTokenAgencyRef);
        ValueHolder<String> traceHolder = new ValueHolder<>();
        SynchronizationResponse<SabreProfilesSynchronizationResponse> response = sendRequest(request, parameters.getServerUrl(), traceHolder);
        String errors = getErrors(response);
        SabreProfilesSynchronizationResponse synchResponse = response.getData();
        Date currentDate = new Date();
        org.setSabreProfilesLastSyncAttemptDate(currentDate);
        // Only SUCCESS and WARNING count as a successful push. A null data part or any other
        // response type records SYNC_ERROR. On success, the unique ID returned for this PCC and
        // the PNR builders are stored, and the status comes from validation, or is OK when no
        // validation result was given.
        if (synchResponse != null && (synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.SUCCESS
                || synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.WARNING)) {
            ProfileSynchronizationUtil.setSabreProfilesUniqueID(org, pccSettings.getPcc(), synchResponse.getUniqueID());
            ProfileSynchronizationUtil.updatePnrBuildersFromSabreProfile(org.getPnrBuildersFromSabreProfile(), synchResponse.getPnrBuilders(), request.getPcc());
            org.setSabreProfilesLastSyncDate(currentDate);
            org.setSabreProfilesLastOperationType(SabreProfileOperationType.SYNCHRONIZATION);
            SabreProfilesSynchronizationStatus status = validationResult != null ? validationResult.getStatus() : SabreProfilesSynchronizationStatus.OK;
            org.setSabreProfilesLastSyncStatus(status);
        } else {
            org.setSabreProfilesLastSyncStatus(SabreProfilesSynchronizationStatus.SYNC_ERROR);
        }
        // Validation messages are added before response messages, so the entity lists them in that
        // order.
        if (validationResult != null) {
            org.getSabreProfilesMessages().addAll(validationResult.getMessages());
        }
        org.getSabreProfilesMessages().addAll(response.getMessages());
        if (org.getCwtProfileData() != null) {
            org.getCwtProfileData().setUseCwtPassiveSegmentScheme(originalCwtSchemeValue);
        }

        // saveOrganization catches save failures and turns them into ERROR messages in this list.
        // createResult appends them after the response messages, and they do not change the result
        // type.
        List<Message> savingMessages = new ArrayList<>();
        saveOrganization(orgCont, VERSION_NOTES_SYNC, savingMessages);
        // Because the throw comes after the save, a caller facing an erroring response gets an
        // exception instead of a result, while the stored entity already records the failed
        // attempt.
        if (!errors.isEmpty()) {
            throw new ServiceException(errors);
        }
        return createResult(response, savingMessages);
    }

    /**
     * Deletes organizations on sabre profile server.
     *
     * @param orgRefs       list of references
     * @param pccSettings   api connection settings
     */
    public static List<Integer> deleteOrganizations(List<EntityReference<Organization>> orgRefs,
                                                    SabreProfilesPccSettings pccSettings) {
        // Only organizations that resolve and already hold a non-blank unique ID for this PCC
        // become delete candidates. The rest have nothing to delete for this PCC and appear in the
        // third count of the result. Example: 5 references, one unresolvable and one without an ID
        // for the PCC, leave 3 candidates.
        List<EntityContainer<Organization>> orgConts = new ArrayList<>();
        orgRefs.forEach(orgRef -> {
            boolean isValid = false;
            EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgRef);
            if (orgCont != null && orgCont.getEntity() != null) {
                for (SabreProfilesUniqueIDSettings sett: orgCont.getEntity().getSabreProfilesUniqueIDs()) {
                    if (TextUtil.isSame(sett.getPcc(), pccSettings.getPcc()) && !TextUtil.isBlank(sett.getUniqueID())) {
                        isValid = true;
                        break;
                    }
                }
            }
            if (isValid) {
                orgConts.add(orgCont);
            }
        });

        // Each delete is isolated: an exception is logged and counts as a failure. Example: 5
        // references, 3 candidates and 2 successful deletes return [5, 2, 2, 1].
        int numSuccess = 0;
        for (EntityContainer<Organization> orgCont : orgConts) {
            try {
                SabreProfilesSynchronizationResult syncResult = deleteOrganization(orgCont.toReference(), pccSettings);
                if (syncResult.getType() != SabreProfilesSynchronizationResultType.ERROR) {
                    numSuccess++;
                }
            } catch (Exception e) {
                log.error("SabreProfiles organizations list synchronization error", e);
            }
        }
        return calcResultNumbers(orgRefs.size(), orgConts.size(), numSuccess);
    }

    /**
     * Deletes organization on sabre profile server.
     *
     * @param orgRef        reference
     * @param pccSettings   api connection settings
     */
    public static SabreProfilesSynchronizationResult deleteOrganization(EntityReference<Organization> orgRef,
                                                                        SabreProfilesPccSettings pccSettings) throws ServiceException {
        // A reference that does not resolve throws a localized ServiceException before any request
        // is made.
        EntityContainer<Organization> orgCont = resolveOrganizationOrThrowException(orgRef);
        return deleteOrganization(orgCont, pccSettings);
    }

    /**
     * Sends a DELETE_ORGANIZATION request carrying the whole organization, with PCC and password
     * taken from the resolved parameters. Unlike sendOrganization, response errors throw before
     * the entity is touched, so a failed delete leaves the stored organization unchanged. A
     * response that is neither SUCCESS nor WARNING also leaves the entity unsaved and only yields
     * an ERROR result.
     */
    private static SabreProfilesSynchronizationResult deleteOrganization(EntityContainer<Organization> orgCont,
                                                                        SabreProfilesPccSettings pccSettings) throws ServiceException {
        Organization org = orgCont.getEntity();
        SynchronizationParameters parameters = getSynchronizationParameters(pccSettings);

        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        request.setPcc(parameters.getPcc());
        request.setPassword(parameters.getPassword());
        request.setRequestType(SabreProfilesSynchronizationRequestType.DELETE_ORGANIZATION);
        request.setOrganization(org);

        ValueHolder<String> traceHolder = new ValueHolder<>();
        SynchronizationResponse<SabreProfilesSynchronizationResponse> response = sendRequest(request, parameters.getServerUrl(), traceHolder);
        String errors = getErrors(response);
        if (!errors.isEmpty()) {
            throw new ServiceException(errors);
        }
        SabreProfilesSynchronizationResponse synchResponse = response.getData();

        List<Message> savingMessages = new ArrayList<>();
        // On success, every trace of the server profile for this PCC is dropped: the unique ID and
        // PNR builders are cleared and the last sync date is nulled. The attempt date is stamped,
        // old messages are removed, and the save uses the delete note so the version is
        // distinguishable from a sync.
        if (synchResponse != null && (synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.SUCCESS
                || synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.WARNING)) {
            ProfileSynchronizationUtil.clearSabreProfilesUniqueID(org.getSabreProfilesUniqueIDs(), pccSettings.getPcc());
            org.getPnrBuildersFromSabreProfile().clear();
            org.setSabreProfilesLastSyncDate(null);
            org.setSabreProfilesLastSyncAttemptDate(new Date());
            org.getSabreProfilesMessages().clear();
            org.setSabreProfilesLastOperationType(SabreProfileOperationType.DELETE);
            saveOrganization(orgCont, VERSION_NOTES_DELETE, savingMessages);
        }
        return createResult(response, savingMessages);
    }

    /**
     * Validation and synchronization of a person to Sabre Profiles for each of the given pcc settings.
     *
     * @param perRef        person reference
     * @param pccSettings   api connection settings, must not be empty
     * @param messages      output param. List of messages
     * @return synchronization result
     */
    public static SabreProfilesSynchronizationStatus validateAndSendPerson(EntityReference<Person> perRef,
                                                                           List<SabreProfilesPccSettings> pccSettings, List<Message> messages) throws ServiceException {
        // An empty PCC list fails fast before anything is resolved. A validation error returns
        // VALIDATION_ERROR without sending to any PCC and without saving, and copies the ERROR
        // messages the person already holds into the output list.
        CollectionUtil.requireNonEmpty(pccSettings, "pcc settings absent");
        EntityContainer<Person> perCont = resolvePersonOrThrowException(perRef);
        SabreProfilesValidationResult validationResult = ProfileValidationUtil.validatePersonForSabreProfiles(perCont);
        if (validationResult.isError()) {
            messages.addAll(getPersonErrorMessages(perCont));
            return SabreProfilesSynchronizationStatus.VALIDATION_ERROR;
        }
        messages.addAll(validationResult.getMessages());
        // Each PCC is sent separately with a single-entry map, so every sendPersons call adds 0 or
        // 1 and the sum counts successful PCCs. Example: three PCCs with one success return the
        // validation status, and zero successes return SYNC_ERROR. sendPersons appends the
        // person's error messages after every PCC, so the same errors can appear once per PCC.
        int successCount = 0;
        for (SabreProfilesPccSettings sabreProfilesPccSettings : pccSettings) {
            successCount += sendPersons(Collections.singletonMap(perCont, validationResult), sabreProfilesPccSettings, messages);
        }
        if (successCount > 0) { // successful at least for one PCC
            return validationResult.getStatus();
        } else {
            return SabreProfilesSynchronizationStatus.SYNC_ERROR;
        }
    }

    /**
     * Pushes one person for one PCC. orgRef supplies the CIR lookup, the organization whose cards
     * are refreshed and the organization passed to the request builder, and workPlaces goes to the
     * builder as the full workplace list. The flow matches sendOrganization: clear messages,
     * refresh cards, build and send, record status, save, then throw if the response had errors.
     */
    public static SabreProfilesSynchronizationResult sendPerson(EntityContainer<Person> perCont, EntityReference<Organization> orgRef,
                                                                 List<EntityReference<Organization>> workPlaces,
                                                                 SabreProfilesPccSettings pccSettings,
                                                                 SabreProfilesValidationResult validationResult) throws Exception {
        Person per = perCont.getEntity();
        per.getSabreProfilesMessages().clear();

        // startTime is reset before each phase, so each debug logTime line reports only that
        // phase's duration in milliseconds.
        long startTime = System.currentTimeMillis();
        EntityContainer<Organization> orgCont = resolveOrganizationOrThrowException(orgRef);
        logTime("sendPerson: organization resolved", startTime);

        SynchronizationParameters parameters = getSynchronizationParameters(pccSettings);

        startTime = System.currentTimeMillis();
        PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
        MiscUtil.Pair<EntityReference<Organization>, String> cirToken = CirHelper.cirToken(settings, orgRef);
        String agencyToken = Optional.ofNullable(cirToken).map(MiscUtil.Pair::getSecond).orElse(null);
        updateCardsFromCir(settings, agencyToken, orgCont.getEntity().getCards());
        logTime("sendPerson: cards updated from cir", startTime);
        startTime = System.currentTimeMillis();
        EntityReference<Organization> cirTokenAgencyRef = Optional.ofNullable(cirToken).map(MiscUtil.Pair::getFirst).orElse(null);
        SabreProfilesSynchronizationRequest request = SabreProfilesSynchronizationUtil.updatePersonRequest(parameters, perCont, orgCont, workPlaces, cirTokenAgencyRef);
        logTime("sendPerson: request prepared", startTime);
        ValueHolder<String> traceHolder = new ValueHolder<>();
        startTime = System.currentTimeMillis();
        SynchronizationResponse<SabreProfilesSynchronizationResponse> response = sendRequest(request, parameters.getServerUrl(), traceHolder);
        logTime("sendPerson: request sent", startTime);
        String errors = getErrors(response);
        SabreProfilesSynchronizationResponse synchResponse = response.getData();
        Date currentDate = new Date();
        per.setSabreProfilesLastSyncAttemptDate(currentDate);
        // Messages are collected before the status branch here, but the order on the entity is
        // still validation messages, then response messages.
        if (validationResult != null) {
            per.getSabreProfilesMessages().addAll(validationResult.getMessages());
        }
        per.getSabreProfilesMessages().addAll(response.getMessages());
        if (synchResponse != null && (synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.SUCCESS
                || synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.WARNING)) {
            // Beyond what organizations record, a person also keeps the profile name returned for
            // this PCC. The Sabre update date is copied only when the response has one, so an
            // earlier date survives a response without it.
            ProfileSynchronizationUtil.setSabreProfilesUniqueID(per, pccSettings.getPcc(), synchResponse.getUniqueID());
            ProfileSynchronizationUtil.setSabreProfilesProfileName(per, pccSettings.getPcc(), synchResponse.getProfileName());
            ProfileSynchronizationUtil.updatePnrBuildersFromSabreProfile(per.getPnrBuildersFromSabreProfile(), synchResponse.getPnrBuilders(), request.getPcc());
            per.setSabreProfilesLastSyncDate(currentDate);
            per.setSabreProfilesLastOperationType(SabreProfileOperationType.SYNCHRONIZATION);
            if (synchResponse.getUpdateDate() != null) {
                per.setSabreProfilesUpdateDate(synchResponse.getUpdateDate());
            }
            // Without a validation result, for example when the deprecated overload calls this, a
            // successful push records OK.
            SabreProfilesSynchronizationStatus status = (validationResult != null ? validationResult.getStatus() : SabreProfilesSynchronizationStatus.OK);
            per.setSabreProfilesLastSyncStatus(status);
        } else {
            per.setSabreProfilesLastSyncStatus(SabreProfilesSynchronizationStatus.SYNC_ERROR);
        }

        startTime = System.currentTimeMillis();
        List<Message> savingMessages = new ArrayList<>();
        savePerson(perCont, VERSION_NOTES_SYNC, savingMessages);
        logTime("sendPerson: person was saved", startTime);

        if (!errors.isEmpty()) {
            throw new ServiceException(errors);
        }
        return createResult(response, savingMessages);
    }

    /** Sends person for his first organization with the first configured pcc settings.
     *
     * @param perCont person container
     * @return synchronization result, or null if no pcc settings are configured
     */
    @Deprecated
    public static SabreProfilesSynchronizationResult sendPerson(EntityContainer<Person> perCont) throws Exception {
        // The head of the person's organizations becomes the context organization and is also part
        // of the workplace list. The head of the configured PCC settings is used, and no
        // validation result is passed.
        List<EntityReference<Organization>> orgRefs = ProfileHelper.getOrganizationForPerson(perCont.getEntity());
        SabreProfilesPccSettings pccSettings = CollectionUtil.head(ProfileSynchronizationUtil.getSabreProfilesPccConnectionSettings());
        // A null PCC head returns null instead of throwing, so callers of this overload must
        // handle a null result.
        if (pccSettings == null) {
            log.error("Unable to find pccSettings");
            return null;
        }
        return sendPerson(perCont, CollectionUtil.head(orgRefs), orgRefs, pccSettings, null);
    }

    /**
     * Filter persons to delete them from Sabre Profiles Server, by pcc.
     *
     * @param perRefs            list of person references
     * @param pccSettings   api connection settings
     */
    public static List<Integer> deletePersons(List<EntityReference<Person>> perRefs,
                                              SabreProfilesPccSettings pccSettings) {
        // Uses the same filter as deleteOrganizations: only persons that resolve and have a
        // non-blank unique ID for this PCC become candidates.
        List<EntityContainer<Person>> perConts = new ArrayList<>();
        perRefs.forEach(perRef -> {
            boolean isValid = false;
            EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
            if (perCont != null && perCont.getEntity() != null) {
                for (SabreProfilesUniqueIDSettings sett: perCont.getEntity().getSabreProfilesUniqueIDs()) {
                    if (TextUtil.isSame(sett.getPcc(), pccSettings.getPcc()) && !TextUtil.isBlank(sett.getUniqueID())) {
                        isValid = true;
                        break;
                    }
                }
            }
            if (isValid) {
                perConts.add(perCont);
            }
        });

        // deleteTraveler receives a fresh reference and resolves the person from storage again,
        // and any exception from it is logged and counted as a failure.
        int numSuccess = 0;
        for (EntityContainer<Person> perCont : perConts) {
            try {
                SabreProfilesSynchronizationResult syncResult = deleteTraveler(perCont.toReference(), pccSettings);
                if (syncResult.getType() != SabreProfilesSynchronizationResultType.ERROR) {
                    numSuccess++;
                }
            } catch (Exception e) {
                log.error("SabreProfiles persons list synchronization error", e);
            }
        }
        return calcResultNumbers(perRefs.size(), perConts.size(), numSuccess);
    }

    /**
     * Delete person on Sabre Profiles Server, by pcc.
     *
     * @param perRef reference
     * @param pccSettings   api connection settings
     * @return synchronizationResult
     */
    public static SabreProfilesSynchronizationResult deleteTraveler(EntityReference<Person> perRef,
                                                                    SabreProfilesPccSettings pccSettings) throws ServiceException {
        // Has the same shape as deleteOrganization: response errors throw before any change. On
        // SUCCESS or WARNING, the unique ID for this PCC is cleared, the operation type is set to
        // DELETE, the last sync date is nulled, the attempt date is stamped, messages are cleared
        // and the person is saved with the delete note. Unlike for organizations, no PNR builder
        // list is cleared.
        EntityContainer<Person> perCont = resolvePersonOrThrowException(perRef);
        Person per = perCont.getEntity();
        SynchronizationParameters parameters = getSynchronizationParameters(pccSettings);

        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        request.setPcc(parameters.getPcc());
        request.setPassword(parameters.getPassword());
        request.setPerson(per);
        request.setRequestType(SabreProfilesSynchronizationRequestType.DELETE_PERSON);
        ValueHolder<String> traceHolder = new ValueHolder<>();
        SynchronizationResponse<SabreProfilesSynchronizationResponse> response = sendRequest(request, parameters.getServerUrl(), traceHolder);
        String errors = getErrors(response);
        if (!errors.isEmpty()) {
            throw new ServiceException(errors);
        }
        SabreProfilesSynchronizationResponse synchResponse = response.getData();
        List<Message> savingMessages = new ArrayList<>();
        if (synchResponse != null && (synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.SUCCESS
                || synchResponse.getResponseType() == SabreProfilesSynchronizationResponseType.WARNING)) {
            ProfileSynchronizationUtil.clearSabreProfilesUniqueID(per.getSabreProfilesUniqueIDs(), pccSettings.getPcc());
            per.setSabreProfilesLastOperationType(SabreProfileOperationType.DELETE);
            per.setSabreProfilesLastSyncDate(null);
            per.setSabreProfilesLastSyncAttemptDate(new Date());
            per.getSabreProfilesMessages().clear();
            savePerson(perCont, VERSION_NOTES_DELETE, savingMessages);
        }
        return createResult(response, savingMessages);
    }

    /**
     * Resolves and validates each organization reference. Unresolvable or empty containers are
     * dropped silently and later show up as references minus containers in calcResultNumbers.
     * Invalid organizations have their ERROR messages copied out, get an attempt date and are
     * saved with the sync note, and a save failure adds to the same message list. Only valid
     * organizations enter the returned map together with their validation result.
     */
    private static Map<EntityContainer<Organization>, SabreProfilesValidationResult> validateOrganizations(List<EntityReference<Organization>> orgRefs,
                                                                                                           List<Message> messages) {
        Map<EntityContainer<Organization>, SabreProfilesValidationResult> result = new HashMap<>();
        orgRefs.forEach(orgRef -> {
            EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgRef);
            if (EntityStorageHelper.isEmpty(orgCont)) {
                return;
            }
            SabreProfilesValidationResult validationResult = ProfileValidationUtil.validateOrganizationForSabreProfiles(orgCont);

            if (validationResult.isError()) {
                messages.addAll(getOrganizationErrorMessages(orgCont));
                orgCont.getEntity().setSabreProfilesLastSyncAttemptDate(new Date());
                saveOrganization(orgCont, VERSION_NOTES_SYNC, messages);
            } else {
                result.put(orgCont, validationResult);
            }
        });
        return result;
    }

    /**
     * Mirrors validateOrganizations for persons: empty containers are skipped, invalid persons are
     * stamped and saved with their errors reported, and valid persons are returned with their
     * validation result.
     */
    private static Map<EntityContainer<Person>, SabreProfilesValidationResult> validatePersons(List<EntityReference<Person>> perRefs,
                                                                                               List<Message> messages) {
        Map<EntityContainer<Person>, SabreProfilesValidationResult> result = new HashMap<>();
        perRefs.forEach(perRef -> {
            EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
            if (EntityStorageHelper.isEmpty(perCont)) {
                return;
            }
            SabreProfilesValidationResult validationResult = ProfileValidationUtil.validatePersonForSabreProfiles(perCont);

            if (validationResult.isError()) {
                messages.addAll(getPersonErrorMessages(perCont));
                perCont.getEntity().setSabreProfilesLastSyncAttemptDate(new Date());
                savePerson(perCont, VERSION_NOTES_SYNC, messages);
            } else {
                result.put(perCont, validationResult);
            }
        });
        return result;
    }

    /**
     * The label is the last name, a space, then the first name, each passed through
     * getSabreLocale. Example: last name "Lastname" and first name "Firstname" give "Lastname
     * Firstname".
     */
    private static List<Message> getPersonErrorMessages(EntityContainer<Person> perCont) {
        String firstName = ProfileSynchronizationUtil.getSabreLocale(perCont.getEntity().getFirstName());
        String lastName = ProfileSynchronizationUtil.getSabreLocale(perCont.getEntity().getLastName());
        String name = lastName + " " + firstName;
        return getErrorMessages(name, perCont.getEntity().getSabreProfilesMessages());
    }

    private static List<Message> getOrganizationErrorMessages(EntityContainer<Organization> orgCont) {
        String shortName = ProfileSynchronizationUtil.getSabreLocale(orgCont.getEntity().getShortName());
        return getErrorMessages(shortName, orgCont.getEntity().getSabreProfilesMessages());
    }

    /**
     * Keeps only ERROR-type messages, renders each in English through the resource manager and
     * prefixes it with the profile name and a colon, giving "<name>: <text>". Returns an empty
     * list when the entity holds no error messages.
     */
    private static List<Message> getErrorMessages(String profileName, Collection<Message> sabreProfileMessages){
        L10nResourcesManager l10nResourcesManager = LocaleManager.get().getL10nResourceManager();
        return sabreProfileMessages
                .stream()
                .filter(msg -> msg.getType() == MessageType.ERROR)
                .map(msg -> l10nResourcesManager.getMessage(msg.getMessage(), LocaleUtil.LOCALE_EN))
                .map(msg ->MessageHelper.createErrorMessage(profileName + ": " + msg))
                .collect(Collectors.toList());
    }

    /**
     * Sends each person in the map for one PCC and returns the count of non-ERROR results. Any
     * exception, including the ServiceException sendPerson throws on response errors, is logged
     * and not counted.
     */
    private static int sendPersons(Map<EntityContainer<Person>, SabreProfilesValidationResult> perConts,
                                   SabreProfilesPccSettings pccSettings, List<Message> messages) {
        int numSuccess = 0;
        for (Map.Entry<EntityContainer<Person>, SabreProfilesValidationResult> entry : perConts.entrySet()) {
            // isInterrupted reads the flag without clearing it. When it is set, a MESSAGE-type
            // note is added and the loop stops, leaving the remaining persons unsent and
            // uncounted. A later call for another PCC hits the same check at once.
            if (Thread.currentThread().isInterrupted()) {
                messages.add(SystemHelper.createMessage(MessageType.MESSAGE, "cинхронизация прервана"));
                break;
            }
            EntityContainer<Person> perCont = entry.getKey();
            SabreProfilesValidationResult validationResult = entry.getValue();
            // The first organization found for the person is the context organization. An empty
            // list makes get(0) throw, and the catch below logs that like any other failure.
            List<EntityReference<Organization>> employments = ProfileValidationUtil.getOrganizationsForPerson(perCont.getEntity());
            try {
                SabreProfilesSynchronizationResult syncResult = sendPerson(perCont, employments.get(0), employments, pccSettings, validationResult);
                if (syncResult.getType() != SabreProfilesSynchronizationResultType.ERROR) {
                    numSuccess++;
                }
            } catch (Exception e) {
                log.error("SabreProfiles persons list synchronization error", e);
            } finally {
                // The person's current ERROR messages are appended whether the send succeeded,
                // failed or threw.
                messages.addAll(getPersonErrorMessages(perCont));
            }
        }
        return numSuccess;
    }

    /**
     * Validation and synchronization of organizations to Sabre Profiles.
     * Filter pcc settings to send them, from those that came as input.
     *
     * @param orgRefs       organization references
     * @param globalPccSettings   global api connections settings
     * @param messages      output param. List of messages
     * @return synchronization results
     */
    static List<Integer> validateAndSendFilteredOrganizations(List<EntityReference<Organization>> orgRefs,
                                                              List<SabreProfilesPccSettings> globalPccSettings, List<Message> messages) {
        // After validation, each organization is sent once per PCC left when its own PCC settings
        // are filtered against the global list. It counts as a success when any PCC succeeds.
        // Example: with PCCs A and B, A failing and B succeeding, it is counted once.
        log.debug("validating Organizations list before sending to Sabre Profiles. Amount of profiles: " + orgRefs.size());
        Map<EntityContainer<Organization>, SabreProfilesValidationResult> orgConts = validateOrganizations(orgRefs, messages);
        log.debug("synchronizing Organizations list to Sabre Profiles. Amount of profiles: " + orgConts.size());
        int numSuccess = 0;
        for (Map.Entry<EntityContainer<Organization>, SabreProfilesValidationResult> entry : orgConts.entrySet()) {
            EntityContainer<Organization> orgCont = entry.getKey();
            SabreProfilesValidationResult validationResult = entry.getValue();
            boolean isSuccess = false;
            List<SabreProfilesPccSettings> filteredPccSettings =
                    ProfileSynchronizationUtil.filterPccsSettings(ProfileSynchronizationUtil.getPccSettingsFromProfiles(orgCont), globalPccSettings);
            // The warning fires only when more than two PCCs remain and their number equals the
            // global count, which means the organization's settings narrowed nothing. Example: 4
            // global and 4 filtered log a warning; 2 global and 2 filtered never do.
            if (filteredPccSettings.size() > 2 && filteredPccSettings.size() == globalPccSettings.size()) {
                log.warn("PCC settings for organization "+ orgCont.getEntity().toString()+" were not filtered, size = " + filteredPccSettings.size());
            }
            for (SabreProfilesPccSettings sabreProfilesPccSettings : filteredPccSettings) {
                int succeededProfiles = sendOrganizations(Collections.singletonMap(orgCont, validationResult), sabreProfilesPccSettings);
                if (succeededProfiles > 0) {
                    isSuccess = true;
                }
            }
            if (isSuccess) {
                numSuccess++;
            }
        }
        // Error messages are gathered from every validated organization at the end, whether it
        // succeeded or not.
        for (EntityContainer<Organization> orgCont : orgConts.keySet()) {
            messages.addAll(getOrganizationErrorMessages(orgCont));
        }
        // Example: 10 references, 8 valid and 6 succeeding on at least one PCC return [10, 6, 2,
        // 2].
        return calcResultNumbers(orgRefs.size(), orgConts.size(), numSuccess);
    }

    /**
     * Validation and synchronization of organizations to Sabre Profiles.
     *
     * @param orgRefs       organization references
     * @param pccSettings   api connection settings
     * @param messages      output param. List of messages
     * @return synchronization results
     */
    public static List<Integer> validateAndSendOrganizations(List<EntityReference<Organization>> orgRefs,
                                                             SabreProfilesPccSettings pccSettings, List<Message> messages) {
        // Sends every valid organization for the single given PCC. Error messages are collected
        // only when at least one organization failed, and then from all valid organizations, not
        // just the failing ones.
        log.debug("validating Organizations list before sending to Sabre Profiles. Amount of profiles: " + orgRefs.size());
        Map<EntityContainer<Organization>, SabreProfilesValidationResult> orgConts = validateOrganizations(orgRefs, messages);
        log.debug("synchronizing Organizations list to Sabre Profiles. Amount of profiles: " + orgConts.size());
        int numSuccess = sendOrganizations(orgConts, pccSettings);
        if (numSuccess < orgConts.size()) {
            for (EntityContainer<Organization> orgCont : orgConts.keySet()) {
                messages.addAll(getOrganizationErrorMessages(orgCont));
            }
        }
        return calcResultNumbers(orgRefs.size(), orgConts.size(), numSuccess);
    }

    /**
     * Validation and synchronization of persons to Sabre Profiles.
     * Filter pcc settings to send them, from those that came as input.
     *
     * @param perRefs       person references
     * @param globalPccSettings   global api connections settings
     * @param messages          output param. List of messages
     * @return synchronization results
     */
    public static List<Integer> validateAndSendFilteredPersons(List<EntityReference<Person>> perRefs,
                                                               List<SabreProfilesPccSettings> globalPccSettings, List<Message> messages) {
        // For each valid person, the PCC list is narrowed in two steps. First, the person's own
        // PCC settings are filtered against the global list. Then any PCC is removed that none of
        // the person's resolvable organizations without the skip-Sabre flag offers. An
        // organization with no PCC settings of its own offers every global PCC.
        log.debug("validating Persons list before sending to Sabre Profiles. Amount of profiles: " + perRefs.size());
        Map<EntityContainer<Person>, SabreProfilesValidationResult> perConts = validatePersons(perRefs, messages);
        log.debug("synchronizing Persons list to Sabre Profiles. Amount of profiles: " + perConts.size());
        int numSuccess = 0;
        for (Map.Entry<EntityContainer<Person>, SabreProfilesValidationResult> entry : perConts.entrySet()) {
            EntityContainer<Person> perCont = entry.getKey();
            SabreProfilesValidationResult validationResult = entry.getValue();
            boolean isSuccess = false;
            long startTime = System.currentTimeMillis();
            List<SabreProfilesPccSettings> filteredPccSettings =
                    ProfileSynchronizationUtil.filterPccsSettings(ProfileSynchronizationUtil.getPccSettingsFromProfile(perCont), globalPccSettings);
            // Example: the first filter leaves A and B, organization X has only A, and
            // organization Y has B but is flagged not to synchronize. B is removed and only A is
            // sent. If no organization qualifies, every PCC is removed, the person is never sent
            // and counts as a failure.
            filteredPccSettings.removeIf(setting -> ProfileValidationUtil.getOrganizationsForPerson(perCont.getEntity())
                    .stream()
                    .map(EntityStorage.get()::resolve)
                    .filter(Objects::nonNull)
                    .filter(ctr -> !ctr.getEntity().isNotSynchronizeWithSabreProfile())
                    .flatMap(ctr -> ctr.getEntity().getSabreProfilesPccSettings().isEmpty()? globalPccSettings.stream() : ctr.getEntity().getSabreProfilesPccSettings().stream())
                    .noneMatch(item -> TextUtil.equals(item.getPcc(), setting.getPcc(), false)));
            if (filteredPccSettings.size() > 2 && filteredPccSettings.size() == globalPccSettings.size()) {
                log.warn("PCC settings for person "+ perCont.getEntity().toString()+" were not filtered, size = " + filteredPccSettings.size());
            }
            for (SabreProfilesPccSettings sabreProfilesPccSettings : filteredPccSettings) {
                // sendPersons appends the person's error messages after each PCC call, so no
                // separate message pass follows.
                int succeededProfiles = sendPersons(Collections.singletonMap(perCont, validationResult), sabreProfilesPccSettings, messages);
                if (succeededProfiles > 0) {
                    isSuccess = true;
                }
            }
            // At debug level, logs the time spent on this person across all PCCs, prefixed with
            // the person.
            logTime("validateAndSendFilteredPersons: person was synchronized", startTime, perCont.getEntity());
            if (isSuccess) {
                numSuccess++;
            }
        }
        return calcResultNumbers(perRefs.size(), perConts.size(), numSuccess);
    }

    /**
     * Validation and synchronization of persons to Sabre Profiles.
     *
     * @param perRefs       person references
     * @param pccSettings   api connection settings
     * @param messages          output param. List of messages
     * @return synchronization results
     */
    public static List<Integer> validateAndSendPersons(List<EntityReference<Person>> perRefs,
                                                       SabreProfilesPccSettings pccSettings, List<Message> messages) {
        // Works like the filtered variant, but every valid person goes to the one given PCC.
        // Messages come from validation and from sendPersons.
        log.debug("validating Persons list before sending to Sabre Profiles. Amount of profiles: " + perRefs.size());
        Map<EntityContainer<Person>, SabreProfilesValidationResult> perConts = validatePersons(perRefs, messages);
        log.debug("synchronizing Persons list to Sabre Profiles. Amount of profiles: " + perConts.size());
        int numSuccess = sendPersons(perConts, pccSettings, messages);
        return calcResultNumbers(perRefs.size(), perConts.size(), numSuccess);
    }

    /**
     * Upload new person from Sabre Profiles. Is used for people who are not in the system.
     *
     * @param uniqueId      person unique id in sabre profiles
     * @param pccSettings   pcc settings to create unique id settings in profile
     * @param profileHolder profile container reference. Uploaded profile
     * @param messages      output param. List of messages
     * @return operation result
     */
    public static SabreProfilesLoadResult loadNewPerson(String uniqueId,
                                                        SabreProfilesPccSettings pccSettings,
                                                        ValueHolder<EntityReference<Person>> profileHolder, List<Message> messages) throws ServiceException {
        // Creating a new person can take two reads. The first uses the agency profile of the first
        // configured agency token and no cards, and serves to learn the person's employments; if
        // there are none, or they do not allow loading, nothing is saved. When a token matching
        // the person's jobs exists and CIR is enabled, the person is read again with cards under
        // that agency and the same checks are repeated.
        TextUtil.requireNonBlank(uniqueId, "Unique id is absent");
        PCIDSSServerExchangeSettings cirSettings = CirHelper.getSettings();
        // With no CIR settings or no agency tokens the reference is null, and sendRequest rejects
        // the read if CirHelper reports the request's CIR settings as enabled.
        EntityReference<Organization> cirTokenAgencyRef = cirSettings != null ? cirSettings.getAgencyTokens().stream()
                .map(CirToken::getAgencyProfile)
                .findFirst()
                .orElse(null) : null;
        List<Message> localMessages = new ArrayList<>();
        Person loadedPerson = loadAndUpdateNewPerson(uniqueId, pccSettings, cirSettings, cirTokenAgencyRef, false, localMessages);
        if (ProfileHelper.getEmployments(loadedPerson).isEmpty()) {
            return SabreProfilesLoadResult.EMPLOYMENTS_NOT_FOUND;
        }
        if (!SabreProfilesSynchronizationUtil.isLoadAllowedByEmployments(loadedPerson)) {
            return SabreProfilesLoadResult.LOAD_NOT_ALLOWED;
        }
        // The agency for the second read comes from the token matching the loaded person's jobs,
        // not from the first configured token.
        cirTokenAgencyRef = Optional.ofNullable(CirHelper.findAuthTokenByPersonJobs(cirSettings, loadedPerson)).map(MiscUtil.Pair::getFirst).orElse(null);
        if (cirTokenAgencyRef != null && CirHelper.cirEnabled(cirSettings)) {
            loadedPerson = loadAndUpdateNewPerson(uniqueId, pccSettings, cirSettings, cirTokenAgencyRef, true, localMessages);
            if (ProfileHelper.getEmployments(loadedPerson).isEmpty()) {
                return SabreProfilesLoadResult.EMPLOYMENTS_NOT_FOUND;
            }
            if (!SabreProfilesSynchronizationUtil.isLoadAllowedByEmployments(loadedPerson)) {
                return SabreProfilesLoadResult.LOAD_NOT_ALLOWED;
            }
        }
        // Messages from both reads share one list. Passing them through a LinkedHashSet drops
        // duplicates by Message equality while keeping first-seen order, so a message reported by
        // both reads appears once.
        localMessages = new ArrayList<>(new LinkedHashSet<>(localMessages));
        messages.addAll(localMessages);
        loadedPerson.getSabreProfilesLoadMessages().addAll(localMessages);
        loadedPerson.setSabreProfilesLastLoadStatus(SabreProfilesLoadStatus.OK);
        loadedPerson.setSabreProfilesLastLoadOperationType(SabreProfileLoadOperationType.LOAD);
        Date currentDate = new Date();
        loadedPerson.setSabreProfilesLastLoadDate(currentDate);
        loadedPerson.setSabreProfilesLastLoadAttemptDate(currentDate);
        // A fresh container is created and saved directly through saveEntity, so a storage failure
        // propagates to the caller instead of becoming a message. The reference is handed back
        // only after the save returns.
        EntityContainer<Person> personContainer = EntityContainer.create(loadedPerson);
        saveEntity(personContainer, VERSION_NOTES_LOAD);
        profileHolder.setValue(personContainer.toReference());
        return SabreProfilesLoadResult.OK;
    }

    /**
     * Reads a profile by unique ID alone: the READ_PERSON request carries a new Person whose only
     * data is the unique ID for this PCC. deleteHolder is null, so a deleted-profile error is
     * thrown as a ServiceException. The loaded person and the extra outputs (associated profiles,
     * UDID values, employment info, profile name) then go to updateLoadedNewPerson, and the read's
     * messages are appended to the caller's list.
     */
    private static Person loadAndUpdateNewPerson(String uniqueId,
                                                 SabreProfilesPccSettings pccSettings,
                                                 PCIDSSServerExchangeSettings cirSettings,
                                                 EntityReference<Organization> cirTokenAgencyRef, boolean readCards, List<Message> messages) throws ServiceException {
        Person fakePerson = new Person();
        ProfileSynchronizationUtil.setSabreProfilesUniqueID(fakePerson, pccSettings.getPcc(), uniqueId);
        ValueHolder<Person> profileHolder = new ValueHolder<>();
        List<SabreProfilesAssociatedProfileData> associatedProfiles = new ArrayList<>();
        List<CostCodeInfo> udidValues = new ArrayList<>();
        List<EmploymentInfo> employmentInfo = new ArrayList<>();
        ValueHolder<String> profileNameHolder = new ValueHolder<>();
        SabreProfilesSynchronizationResult result = loadPerson(fakePerson, pccSettings, cirSettings,
                cirTokenAgencyRef, readCards, profileHolder, associatedProfiles, udidValues, employmentInfo, profileNameHolder, null);
        Person loadedPerson = profileHolder.getValue();
        messages.addAll(result.getMessages());
        SabreProfilesSynchronizationUtil.updateLoadedNewPerson(loadedPerson, pccSettings.getPcc(),
                uniqueId, profileNameHolder.getValue(), associatedProfiles, udidValues, employmentInfo, messages);
        return loadedPerson;
    }

    /**
     * Load employee from Sabre Profiles. Is used for existing persons in the system.
     *
     * @param personRef            person reference
     * @param pccSettings          pcc settings to find unique id in sabre profiles
     * @param checkSPUpdateDate    if true, then check last update date in sabre and in cim, if they are the same, then loading does not occurred
     * @param saveIfNotSuccess     if true, then entity will be saved even when load not success
     * @param messages             output param. List of messages
     * @return operation result
     */
    public static SabreProfilesLoadResult loadExistPerson(EntityReference<Person> personRef,
                                                          SabreProfilesPccSettings pccSettings,
                                                          boolean checkSPUpdateDate,
                                                          boolean saveIfNotSuccess,
                                                          List<Message> messages) throws ServiceException {
        // Preconditions are checked outside the try block. A person whose employments do not allow
        // loading returns LOAD_NOT_ALLOWED untouched, and a blank unique ID for this PCC is
        // rejected by requireNonBlank. Old load messages are cleared only after both checks pass.
        EntityContainer<Person> personContainer = resolvePersonOrThrowException(personRef);
        Person existPerson = personContainer.getEntity();
        if (!SabreProfilesSynchronizationUtil.isLoadAllowedByEmployments(existPerson)) {
            return SabreProfilesLoadResult.LOAD_NOT_ALLOWED;
        }
        TextUtil.requireNonBlank(ProfileSynchronizationUtil.getSabreProfilesUniqueID(existPerson, pccSettings.getPcc()), () -> "person doesn't have unique id for pcc " + pccSettings.getPcc());
        existPerson.getSabreProfilesLoadMessages().clear();
        boolean success;
        // Any Throwable from the read or the merge becomes a localized error message, added both
        // to the output list and to the person, along with LOAD_ERROR status and a new attempt
        // date.
        try {
            PCIDSSServerExchangeSettings cirSettings = CirHelper.getSettings();
            // The token is chosen from the person's jobs. Its agency reference goes into the read,
            // and its token string is later passed to updateLoadedExistPerson.
            MiscUtil.Pair<EntityReference<Organization>, String> cirTokenAndOrg = CirHelper.findAuthTokenByPersonJobs(cirSettings, personRef);
            EntityReference<Organization> cirTokenAgencyRef = cirTokenAndOrg != null ? cirTokenAndOrg.getFirst() : null;
            ValueHolder<Person> profileHolder = new ValueHolder<>();
            List<SabreProfilesAssociatedProfileData> associatedProfiles = new ArrayList<>();
            List<CostCodeInfo> udidValues = new ArrayList<>();
            List<EmploymentInfo> employmentInfo = new ArrayList<>();
            ValueHolder<String> profileNameHolder = new ValueHolder<>();
            ValueHolder<Boolean> deleteHolder = new ValueHolder<>();
            SabreProfilesSynchronizationResult result = loadPerson(existPerson, pccSettings, cirSettings, cirTokenAgencyRef,
                    true, profileHolder, associatedProfiles, udidValues, employmentInfo, profileNameHolder, deleteHolder);
            List<Message> localMessages = new ArrayList<>(result.getMessages());
            // loadPerson sets this holder when the error text matches DELETED_PROFILE_ERROR. The
            // person is then marked NOT_FOUND, loses its unique ID for the PCC, has its open
            // employments closed and is saved with the delete note at once. Returning here skips
            // the shared save at the end.
            if (deleteHolder.getValue() == Boolean.TRUE) {
                messages.addAll(localMessages);
                setSabreProfilesLoadDataNotFoundError(existPerson, pccSettings, localMessages);
                saveEntity(personContainer, VERSION_NOTES_DELETE);
                return SabreProfilesLoadResult.LOAD_ERROR;
            }
            Person loadedPerson = profileHolder.getValue();
            // With the check on, equal Sabre update dates return PROFILE_NOT_CHANGED without
            // merging or saving. The earlier in-memory clearing of load messages is then not
            // persisted by this method.
            if (checkSPUpdateDate) {
                if (MiscUtil.equals(existPerson.getSabreProfilesUpdateDate(), loadedPerson.getSabreProfilesUpdateDate())) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("Profile %s (%s) was not updated in SP", personRef, personRef.getUid()));
                    }
                    messages.addAll(localMessages);
                    return SabreProfilesLoadResult.PROFILE_NOT_CHANGED;
                }
            }
            String cirToken = cirTokenAndOrg != null ? cirTokenAndOrg.getSecond() : null;
            SabreProfilesSynchronizationUtil.updateLoadedExistPerson(existPerson, loadedPerson, pccSettings.getPcc(),
                    profileNameHolder.getValue(), associatedProfiles, udidValues, employmentInfo, cirSettings, cirToken, localMessages);
            messages.addAll(localMessages);
            existPerson.getSabreProfilesLoadMessages().addAll(localMessages);
            existPerson.setSabreProfilesLastLoadStatus(SabreProfilesLoadStatus.OK);
            existPerson.setSabreProfilesLastLoadOperationType(SabreProfileLoadOperationType.LOAD);
            Date currentDate = new Date();
            existPerson.setSabreProfilesLastLoadDate(currentDate);
            existPerson.setSabreProfilesLastLoadAttemptDate(currentDate);
            success = true;
        } catch (Throwable t) {
            Message errorMessage = MessagesHelper.createMessage(MessageType.ERROR, "SabreProfiles_ProfileLoadError", t, personRef);
            log.error(errorMessage.getMessage().toString(), t);
            messages.add(errorMessage);
            existPerson.getSabreProfilesLoadMessages().add(errorMessage);
            existPerson.setSabreProfilesLastLoadStatus(SabreProfilesLoadStatus.LOAD_ERROR);
            existPerson.setSabreProfilesLastLoadAttemptDate(new Date());
            success = false;
        }
        // A success always saves with the load note, and a failure saves only when
        // saveIfNotSuccess is set. Example: the read throws and saveIfNotSuccess is false, so
        // LOAD_ERROR is returned and nothing is saved.
        if (success || saveIfNotSuccess) {
            saveEntity(personContainer, VERSION_NOTES_LOAD);
        }
        return success ? SabreProfilesLoadResult.OK : SabreProfilesLoadResult.LOAD_ERROR;
    }

    /**
     * Gets last update date in sabre profiles for loaded person.
     *
     * @param personReference  person reference
     * @param pccSettings      pcc settings to find unique id in sabre profiles
     * @return last update date in sabre profiles for loaded person
     */
    public static Date getUpdateDateInSabreProfiles(EntityReference<Person> personReference,
                                                    SabreProfilesPccSettings pccSettings) throws ServiceException {
        // Reads the person once, without cards and discarding every extra output, just to return
        // the Sabre update date. The agency comes from the first configured agency token rather
        // than from the person's jobs, and a deleted profile raises a ServiceException because no
        // delete holder is passed.
        EntityContainer<Person> personContainer = resolvePersonOrThrowException(personReference);
        TextUtil.requireNonBlank(ProfileSynchronizationUtil.getSabreProfilesUniqueID(personContainer.getEntity(), pccSettings.getPcc()), () -> "person doesn't have unique id for pcc " + pccSettings.getPcc());
        PCIDSSServerExchangeSettings cirSettings = CirHelper.getSettings();
        EntityReference<Organization> cirTokenAgencyRef = cirSettings != null ? cirSettings.getAgencyTokens().stream()
                .map(CirToken::getAgencyProfile)
                .findFirst()
                .orElse(null) : null;
        ValueHolder<Person> profileHolder = new ValueHolder<>();
        loadPerson(personContainer.getEntity(), pccSettings, cirSettings, cirTokenAgencyRef,
                false, profileHolder, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ValueHolder<>(), null);
        Person loadedPerson = profileHolder.getValue();
        return loadedPerson.getSabreProfilesUpdateDate();
    }

    /**
     * Builds and sends a READ_PERSON request. loadProfilesEnabled mirrors the connection settings'
     * load flag and is false when those settings are absent. The caller's holders and lists are
     * the only way results come back: the loaded person, associated profiles, UDID values,
     * employment info and profile name are copied into them on success.
     */
    private static SabreProfilesSynchronizationResult loadPerson(Person person,
                                                                 SabreProfilesPccSettings pccSettings,
                                                                 PCIDSSServerExchangeSettings cirSettings,
                                                                 EntityReference<Organization> cirTokenAgencyRef,
                                                                 boolean readCards, ValueHolder<Person> readProfileHolder,
                                                                 List<SabreProfilesAssociatedProfileData> associatedProfiles,
                                                                 List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo,
                                                                 ValueHolder<String> profileNameHolder,
                                                                 ValueHolder<Boolean> deleteHolder) throws ServiceException {
        SynchronizationParameters parameters = getSynchronizationParameters(pccSettings);
        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        request.setPcc(parameters.getPcc());
        request.setPassword(parameters.getPassword());
        request.setRequestType(SabreProfilesSynchronizationRequestType.READ_PERSON);
        request.setCirSettings(cirSettings);
        request.setCirTokenAgencyRef(cirTokenAgencyRef);
        request.setReadCards(readCards);
        request.setPerson(person);
        SabreProfilesConnectionSettings settings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        request.setLoadProfilesEnabled(settings != null && settings.isLoadActive());
        ValueHolder<String> traceHolder = new ValueHolder<>();
        SynchronizationResponse<SabreProfilesSynchronizationResponse> response = sendRequest(request, parameters.getServerUrl(), traceHolder);
        String errors = getErrors(response);
        // The deleted-profile path applies only when a holder is given; it returns a result
        // without filling any output, and otherwise any error throws. String.matches needs the
        // whole text to match, but the leading and trailing .* allow text around each alternative.
        // Because getErrors joins messages with a literal backslash-n, a joined string still
        // matches when one part fits a pattern, while a real line break inside a message stops .*
        // from crossing it.
        if (deleteHolder != null && errors.matches(DELETED_PROFILE_ERROR)) {
            deleteHolder.setValue(Boolean.TRUE);
            return createResult(response, Collections.emptyList());
        }
        if (!errors.isEmpty()) {
            throw new ServiceException(errors);
        }
        // A response without profile data or without a person fails here with a
        // NullPointerException carrying the given text, before any output is filled.
        Objects.requireNonNull(response.getData().getLoadProfileData(), "Profile data was not returned in response");
        Objects.requireNonNull(response.getData().getLoadProfileData().getPerson(), "Profile was not returned in response");
        readProfileHolder.setValue(response.getData().getLoadProfileData().getPerson());
        associatedProfiles.addAll(response.getData().getLoadProfileData().getAssociatedProfiles());
        udidValues.addAll(response.getData().getLoadProfileData().getUdidValues());
        employmentInfo.addAll(response.getData().getLoadProfileData().getEmploymentInfo());
        profileNameHolder.setValue(response.getData().getProfileName());
        return createResult(response, Collections.emptyList());
    }

    /**
     * The search uses the first configured PCC's connection and password but asks for profiles
     * across every non-null, non-blank configured PCC. Blank template IDs are dropped, and if no
     * template or no PCC remains, requireNonEmpty rejects the search. An empty configuration
     * already fails at get(0).
     */
    static List<SabreProfilesProfileInfo> searchPersonsByTemplates(List<String> templateIds) throws ServiceException {
        List<SabreProfilesPccSettings> allPccSettings = ProfileSynchronizationUtil.getSabreProfilesPccConnectionSettings();
        SabreProfilesPccSettings firstPccSettings = allPccSettings.get(0);
        SabreProfilesSearchInfo searchInfo = new SabreProfilesSearchInfo();
        templateIds.stream()
                .filter(TextUtil::nonBlank)
                .map(t -> {
                    SabreProfilesSearchTemplateInfo template = new SabreProfilesSearchTemplateInfo();
                    template.setTemplateId(t);
                    return template;
                })
                .forEach(searchInfo.getTemplates()::add);
        allPccSettings.stream()
                .filter(Objects::nonNull)
                .map(SabreProfilesPccSettings::getPcc)
                .filter(TextUtil::nonBlank)
                .forEach(searchInfo.getProfilesPcc()::add);
        CollectionUtil.requireNonEmpty(searchInfo.getTemplates(), "template ids are not found");
        CollectionUtil.requireNonEmpty(searchInfo.getProfilesPcc(), "profiles pcc are not found");
        List<SabreProfilesProfileInfo> foundProfiles = new ArrayList<>();
        searchPersons(firstPccSettings, searchInfo, foundProfiles);
        return foundProfiles;
    }

    /**
     * Sends a SEARCH_PERSONS request with the CIR settings and the first agency token's profile,
     * throws on any error message and appends the found profiles to the caller's list.
     */
    private static SabreProfilesSynchronizationResult searchPersons(SabreProfilesPccSettings pccSettings,
                                                                    SabreProfilesSearchInfo searchInfo,
                                                                    List<SabreProfilesProfileInfo> foundProfiles) throws ServiceException {
        PCIDSSServerExchangeSettings cirSettings = CirHelper.getSettings();
        EntityReference<Organization> cirTokenAgencyRef = cirSettings != null ? cirSettings.getAgencyTokens().stream()
                .map(CirToken::getAgencyProfile)
                .findFirst()
                .orElse(null) : null;
        SynchronizationParameters parameters = getSynchronizationParameters(pccSettings);
        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        request.setPcc(parameters.getPcc());
        request.setPassword(parameters.getPassword());
        request.setRequestType(SabreProfilesSynchronizationRequestType.SEARCH_PERSONS);
        request.setCirSettings(cirSettings);
        request.setCirTokenAgencyRef(cirTokenAgencyRef);
        request.setSearchInfo(searchInfo);
        ValueHolder<String> traceHolder = new ValueHolder<>();
        SynchronizationResponse<SabreProfilesSynchronizationResponse> response = sendRequest(request, parameters.getServerUrl(), traceHolder);
        String errors = getErrors(response);
        if (!errors.isEmpty()) {
            throw new ServiceException(errors);
        }
        foundProfiles.addAll(response.getData().getFoundProfiles());
        return createResult(response, Collections.emptyList());
    }

    /**
     * Turns a null parameter set into a ServiceException. With no messages the text is generic;
     * otherwise the non-null message texts are joined with ", ", so two messages "a" and "b" give
     * "a, b".
     */
    private static SynchronizationParameters getSynchronizationParameters(SabreProfilesPccSettings pccSettings) throws ServiceException {
        List<Message> messages = new ArrayList<>();
        SynchronizationParameters params = SabreProfilesSynchronizationUtil.getSynchronizationParameters(pccSettings, messages);
        if (params == null) {
            if (messages.isEmpty()) {
                throw new ServiceException("Unable to get synchronization params");
            } else {
                String message = messages.stream()
                        .filter(Objects::nonNull)
                        .map(Message::getMessage)
                        .filter(Objects::nonNull)
                        .map(L10nMessage::toString).collect(Collectors.joining(", "));
                throw new ServiceException(message);
            }
        }
        return params;
    }

    /**
     * Builds one string from all ERROR messages, logging each as a warning. Entries are separated
     * by five spaces and a literal backslash followed by n, not a line break. A message's
     * non-blank details follow its text directly with no separator, and an empty string means no
     * errors, which is what every caller tests.
     */
    private static String getErrors(SynchronizationResponse<SabreProfilesSynchronizationResponse> response) {
        StringBuilder errors = new StringBuilder();
        for (Message msg : response.getMessages()) {
            if (msg.getType() == MessageType.ERROR) {
                log.warn("Sabre Profiles request returned with error: " + msg.getMessage());
                if (errors.length() > 0) {
                    errors.append("     \\n");
                }
                errors.append(msg.getMessage());
                if (TextUtil.nonBlank(msg.getDetails())) {
                    errors.append(msg.getDetails());
                }
            }
        }
        return errors.toString();
    }

    /**
     * Rejects a request whose CIR settings are enabled but which has no agency reference, throwing
     * an end-user Xeption before anything is sent. Other requests are wrapped with the application
     * id as client, a fixed operation id and a fixed user name, then executed against the given
     * URL.
     */
    private static SynchronizationResponse<SabreProfilesSynchronizationResponse> sendRequest(SabreProfilesSynchronizationRequest requestData,
                                                                                             String url, ValueHolder<String> trace) {
        if (CirHelper.cirEnabled(requestData.getCirSettings()) && requestData.getCirTokenAgencyRef() == null) {
            throw Xeption.forEndUser("sabreProfilesSynchNoCirToken");
        }
        SynchronizationRequest<SabreProfilesSynchronizationRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(requestData);
        request.setOperationId("sabre-profiles-synch");
        request.setUser("syncrobot");
        return SynchronizationHelper.execute(request, url, trace);
    }

    /**
     * Refreshes cards in iteration order. The first failure is logged and rethrown as a
     * ServiceException, leaving earlier cards updated and later ones untouched.
     */
    private static void updateCardsFromCir(PCIDSSServerExchangeSettings settings, String agencyToken, Collection<Card> cards) throws ServiceException {
        for (Card card : cards) {
            try {
                CirHelper.updateCard(card, settings, agencyToken);
            } catch (Throwable t) {
                if (log.isErrorEnabled()) {
                    log.error("Unable to synchronize card with CIR", t);
                }
                throw new ServiceException("Unable to synchronize card with CIR", t);
            }
        }
    }

    /**
     * Save failures become localized messages rather than exceptions.
     */
    private static void savePerson(EntityContainer<Person> person, String versionNotes, List<Message> messages) {
        saveEntitySafe(person, Messages.SabreProfiles_failedToSavePerson, versionNotes, messages);
    }

    private static void saveOrganization(EntityContainer<Organization> organization, String versionNotes, List<Message> messages) {
        saveEntitySafe(organization, Messages.SabreProfiles_failedToSaveOrganization, versionNotes, messages);
    }

    /**
     * Catches only StorageException and turns it into a localized ERROR message with the entity
     * and stack trace when a list is given. A null list drops the failure silently, and any other
     * exception propagates.
     */
    private static void saveEntitySafe(EntityContainer<? extends BaseEntity> entityCont, String errorMessageKey, String versionNotes, List<Message> messages) {
        try {
            saveEntity(entityCont, versionNotes);
        } catch (StorageException e) {
            if (messages != null) {
                messages.add(MessageHelper.createErrorMessage(L10nResourcesManager.getStr(errorMessageKey),
                        null, entityCont, TextUtil.getExceptionStackTrace(e)));
            }
        }
    }

    /**
     * Every save in this class stamps the version info with DATA_SOURCE and the given note, so
     * stored versions can be told apart as sync, delete or load.
     */
    private static void saveEntity(EntityContainer<? extends BaseEntity> entityCont, String versionNotes) {
        entityCont.getVersionInfo().setDataSource(DATA_SOURCE);
        entityCont.getVersionInfo().setVersionNotes(versionNotes);
        EntityStorage.get().save(entityCont, true);
    }

    /**
     * Returns four counts in fixed order: total references, successes, references never processed
     * (unresolved, invalid, or without a unique ID for delete), and processed entities that
     * failed. Example: refs 7, conts 5 and numSuccess 3 give [7, 3, 2, 2].
     */
    private static List<Integer> calcResultNumbers(int refs, int conts, int numSuccess) {
        List<Integer> res = new ArrayList<>();
        res.add(refs);
        res.add(numSuccess);
        res.add(refs - conts);
        res.add(conts - numSuccess);
        return res;
    }

    /**
     * Resolves the reference or logs it and throws a localized ServiceException. Used where a
     * missing entity must stop the operation rather than be skipped.
     */
    private static EntityContainer<Organization> resolveOrganizationOrThrowException(EntityReference<Organization> orgRef) throws ServiceException {
        EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgRef);
        if (EntityStorageHelper.isEmpty(orgCont)) {
            log.error("Failed to resolve organization reference: " + orgRef);
            throw new ServiceException(L10nResourcesManager.createL10nMessage(Messages.SabreProfiles_failedToResolveOrganization,
                    orgRef).toString());
        }
        return orgCont;
    }

    private static EntityContainer<Person> resolvePersonOrThrowException(EntityReference<Person> perRef) throws ServiceException {
        EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
        if (EntityStorageHelper.isEmpty(perCont)) {
            log.error("Failed to resolve person reference: " + perRef);
            throw new ServiceException(L10nResourcesManager.createL10nMessage(Messages.SabreProfiles_failedToResolvePerson,
                    perRef).toString());
        }
        return perCont;
    }

    /**
     * Maps the response type SUCCESS to OK and WARNING to WARNING, and any other type to ERROR.
     * Response messages come first in the result, followed by the additional ones such as save
     * failures.
     */
    private static SabreProfilesSynchronizationResult createResult(SynchronizationResponse<SabreProfilesSynchronizationResponse> response,
                                                                   List<Message> additionalMessages) {
        SabreProfilesSynchronizationResponse syncResponse = response.getData();
        SabreProfilesSynchronizationResult result = new SabreProfilesSynchronizationResult();
        if (syncResponse.getResponseType() == SabreProfilesSynchronizationResponseType.SUCCESS) {
            result.setType(SabreProfilesSynchronizationResultType.OK);
        } else if (syncResponse.getResponseType() == SabreProfilesSynchronizationResponseType.WARNING) {
            result.setType(SabreProfilesSynchronizationResultType.WARNING);
        } else {
            result.setType(SabreProfilesSynchronizationResultType.ERROR);
        }
        result.getMessages().addAll(response.getMessages());
        result.getMessages().addAll(additionalMessages);
        return result;
    }

    /**
     * Marks a person whose Sabre profile no longer exists for this PCC. Unique ID entries for the
     * PCC are removed while entries with a null PCC stay, and every employment still open or
     * closing after now is closed at the current time. Example: an employment closing next month
     * gets today's time, while one closed last year is untouched. Status becomes NOT_FOUND with a
     * DELETE operation, and the last load date is nulled.
     */
    private static void setSabreProfilesLoadDataNotFoundError(Person person, SabreProfilesPccSettings pccSettings, List<Message> messages) {
        Date currentDate = new Date();
        person.getSabreProfilesUniqueIDs().removeIf(item  -> item.getPcc() != null && item.getPcc().equals(pccSettings.getPcc()));
        person.getEmployments().stream()
                .filter(personEmployment -> personEmployment.getClosed() == null || personEmployment.getClosed().after(currentDate))
                .forEach(personEmployment -> personEmployment.setClosed(currentDate));
        person.setSabreProfilesLastLoadStatus(SabreProfilesLoadStatus.NOT_FOUND_ERROR);
        person.setSabreProfilesLastLoadOperationType(SabreProfileLoadOperationType.DELETE);
        person.setSabreProfilesLastLoadDate(null);
        person.setSabreProfilesLastLoadAttemptDate(currentDate);
        person.getSabreProfilesLoadMessages().addAll(messages);
    }

    private static void logTime(String description, long startTime) {
        logTime(description, startTime, null);
    }

    /**
     * Logs only in debug mode, as "<profile>: <description> in <n> ms". Without a profile the line
     * reads, for example, "sendPerson: request sent in 42 ms".
     */
    private static void logTime(String description, long startTime, BaseEntity profile) {
        if (log.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            StringBuilder message = new StringBuilder();
            if (profile != null) {
                message.append(profile);
                message.append(": ");
            }
            message.append(description);
            message.append(" in ");
            message.append(endTime - startTime);
            message.append(" ms");
            log.debug(message.toString());
        }
    }
}
