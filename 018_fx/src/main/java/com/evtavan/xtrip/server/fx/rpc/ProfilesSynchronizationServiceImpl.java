/*
 * Exposes profile synchronization calls to remote clients by delegating each one to
 * SabreProfilesSynchronizationHelper, GetThereSynchronizationHelper,
 * SabreProfilesSynchronizationUtil, ProfileValidationUtil or ProfileSynchronizationUtil. Most
 * methods run the same sequence. They rename the current thread for diagnostics and call
 * checkContext on the invocation context. Where the helper wants a container, they resolve the
 * reference through EntityStorage, then make a single delegated call. Any Throwable from the
 * delegated work is logged and rethrown as a ServiceException that keeps it as the cause, and a
 * finally block restores the thread name. The two PCC-settings lookups skip the thread renaming
 * and catch only ServiceException.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ProfilesSynchronizationService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileValidationUtil;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationStatus;
import com.evtavan.xtrip.common.model.profile.SabreProfilesValidationResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.synchronization.getthere.GetThereSynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Declares no fields of its own, so separate calls share no state in this class beyond what the
 * base class and the static helpers hold.
 */
public class ProfilesSynchronizationServiceImpl extends BaseSecureServiceImpl implements ProfilesSynchronizationService {

    @Override
    public SabreProfilesSynchronizationResult sendOrganizationToSabreProfiles(ServiceInvocationContext ctx, EntityReference<Organization> orgRef,
            SabreProfilesPccSettings pcc, SabreProfilesValidationResult validationResult) throws ServiceException {
        // The name is set before the outer try, so the finally block that restores it runs only
        // once the name has actually been changed.
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-sendOrganizationToSabreProfiles");
        SabreProfilesSynchronizationResult result;
        try {
            // checkContext sits outside the inner try, so a ServiceException it throws reaches the
            // caller directly, without the inner log line or rewrapping, while the finally still
            // restores the thread name.
            checkContext(ctx);
            try {
                log.debug("sending Organization profile to Sabre Profiles: " + orgRef);
                // sendOrganization works on a resolved container, so the reference is turned into
                // one here before delegating.
                EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgRef);
                result = SabreProfilesSynchronizationHelper.sendOrganization(orgCont, pcc, validationResult);
            } catch (Throwable t) {
                // Catching Throwable means errors as well as exceptions end up here; each is
                // logged and rethrown as a ServiceException with the original kept as the cause.
                log.error(String.format("failed sending organization profile to Sabre Profiles for %s", orgRef), t);
                throw new ServiceException(String.format("failed sending organization profile to Sabre Profiles for %s", orgRef), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        // result is always assigned when control reaches this line, because every path through the
        // catch block throws.
        return result;
    }

    @Override
    public SabreProfilesSynchronizationResult sendPersonToSabreProfiles(ServiceInvocationContext ctx,
            EntityReference<Person> personRef, EntityReference<Organization> orgRef, List<EntityReference<Organization>> orgRefs,
            SabreProfilesPccSettings pcc, SabreProfilesValidationResult validationResult) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-sendPersonToSabreProfiles");
        SabreProfilesSynchronizationResult result;
        try {
            checkContext(ctx);
            try {
                log.debug("sending person profile to Sabre Profiles: " + personRef);
                // Only the person reference is resolved; orgRef, orgRefs, pcc and validationResult
                // go to sendPerson unchanged.
                EntityContainer<Person> perCont = EntityStorage.get().resolve(personRef);
                result = SabreProfilesSynchronizationHelper.sendPerson(perCont, orgRef, orgRefs, pcc, validationResult);
            } catch (Throwable t) {
                log.error(String.format("failed sending person profile to Sabre Profiles for %s", personRef), t);
                throw new ServiceException(String.format("failed sending person profile to Sabre Profiles for %s", personRef), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public MiscUtil.Pair<SabreProfilesSynchronizationStatus, List<Message>> validateAndSendPersonToSabreProfiles(ServiceInvocationContext ctx,
            List<SabreProfilesPccSettings> pcc, EntityReference<Person> personRef)
            throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-validateAndSendPersonToSabreProfiles");
        try {
            checkContext(ctx);
            try {
                // A fresh list is created per call; validateAndSendPerson receives the raw person
                // reference and the whole PCC list, and whatever messages it adds come back as the
                // pair's second element beside the status.
                List<Message> messages = new ArrayList<>();
                SabreProfilesSynchronizationStatus result = SabreProfilesSynchronizationHelper.validateAndSendPerson(personRef, pcc, messages);
                return new MiscUtil.Pair<>(result, messages);
            } catch (Throwable t) {
                log.error(String.format("failed sending person profile to Sabre Profiles for %s", personRef), t);
                throw new ServiceException(String.format("failed sending person profile to Sabre Profiles for %s", personRef), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public SabreProfilesSynchronizationResult deleteOrganizationFromSabreProfiles(ServiceInvocationContext ctx,
            EntityReference<Organization> orgRef, SabreProfilesPccSettings pcc) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-deleteOrganizationFromSabreProfiles");
        SabreProfilesSynchronizationResult result;
        try {
            checkContext(ctx);
            try {
                // A null orgRef is logged with an empty caption here, while the error message
                // below formats orgRef with %s, which prints null.
                log.debug("deleting Organization profile from Sabre Profiles: " + (orgRef != null ? orgRef.getCaption() : ""));
                // deleteOrganization takes the reference itself rather than a resolved container.
                SabreProfilesSynchronizationResult response = SabreProfilesSynchronizationHelper.deleteOrganization(orgRef, pcc);
                result = response;
            } catch (Throwable t) {
                log.error(String.format("failed deleting organization profile from Sabre Profiles for %s", orgRef), t);
                throw new ServiceException(String.format("failed deleting organization profile from Sabre Profiles for %s", orgRef), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public SabreProfilesSynchronizationResult deletePersonFromSabreProfiles(ServiceInvocationContext ctx, EntityReference<Person> personRef,
            SabreProfilesPccSettings pcc) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-deletePersonFromSabreProfiles");
        SabreProfilesSynchronizationResult result;
        try {
            checkContext(ctx);
            try {
                // Same null handling as the organization delete: empty caption in the debug line,
                // null in the error text.
                log.debug("deleting Person profile from Sabre Profiles: " + (personRef != null ? personRef.getCaption() : ""));
                // Person deletion goes through deleteTraveler, again with the unresolved reference
                // and the single PCC setting.
                SabreProfilesSynchronizationResult response = SabreProfilesSynchronizationHelper.deleteTraveler(personRef, pcc);
                result = response;
            } catch (Throwable t) {
                log.error(String.format("failed deleting person profile from Sabre Profiles for %s", personRef), t);
                throw new ServiceException(String.format("failed deleting person profile from Sabre Profiles for %s", personRef), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    /**
     *
     * @param ctx - service invocation context
     * @param perRef - reference to traveler
     * @return pair returned by the GetThere synchronization helper
     * @throws ServiceException if sending fails
     */
    public MiscUtil.Pair<String, String> sendPersonToGetThere(ServiceInvocationContext ctx, EntityReference<Person> perRef) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-sendTravelerToGetThere");
        try {
            checkContext(ctx);
            try {
                log.debug("sending Person profile to GetThere: " + (perRef != null ? perRef.getCaption() : ""));
                // The helper's pair is returned as is; no container is resolved here.
                return GetThereSynchronizationHelper.sendPerson(perRef);
            } catch (Throwable t) {
                log.error(String.format("failed sending person profile to GetThere for %s", perRef), t);
                throw new ServiceException(String.format("failed sending person profile to GetThere for %s", perRef), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Integer> sendPersonsListToGetThere(ServiceInvocationContext ctx, List<EntityReference<Person>> perRefs) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-sendPersonsListToGetThere-by-selection");
        try {
            checkContext(ctx);
            try {
                // The integer list from validateAndSendPersons is passed back unchanged.
                return GetThereSynchronizationHelper.validateAndSendPersons(perRefs);
            } catch (Throwable t) {
                log.error("failed sending persons list to GetThere", t);
                // Unlike the single-entity methods, the ServiceException text is the throwable's
                // own message and names no reference.
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Integer> sendPersonsListToGetThere(ServiceInvocationContext ctx, SearchQuery query) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-sendPersonsListToGetThere-by-query");
        try {
            checkContext(ctx);
            try {
                // Each PersonIndex hit of the query is mapped to its source reference, so a
                // query-driven call ends in the same validateAndSendPersons path as the
                // by-selection overload.
                List<EntityReference<Person>> perRefs = EntityStorage.get().search(PersonIndex.class, query).getData().stream().
                        map(ind -> ind.getSource()).collect(Collectors.toList());
                return GetThereSynchronizationHelper.validateAndSendPersons(perRefs);
            } catch (Throwable t) {
                log.error("failed sending persons list to GetThere", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public SabreProfilesValidationResult validatePersonSabreProfiles(ServiceInvocationContext sic, EntityReference<Person> perRef)
            throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-validatePersonSabreProfiles");
        try {
            checkContext(sic);
            try {
                EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
                // Validation runs against the resolved container and its result is returned
                // directly.
                return ProfileValidationUtil.validatePersonForSabreProfiles(perCont);
            } catch (Throwable t) {
                log.error("failed validating sabre profile person " + perRef, t);
                throw new ServiceException("failed validating sabre profile person " + perRef, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public SabreProfilesValidationResult validateOrganizationSabreProfiles(ServiceInvocationContext sic, EntityReference<Organization> orgRef)
            throws ServiceException {
        // This reuses the person-validation thread name.
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-validatePersonSabreProfiles");
        try {
            checkContext(sic);
            try {
                EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgRef);
                // Organization validation follows the same resolve-then-validate path as the
                // person variant.
                return ProfileValidationUtil.validateOrganizationForSabreProfiles(orgCont);
            } catch (Throwable t) {
                log.error("failed validating sabre profile organization " + orgRef, t);
                throw new ServiceException("failed validating sabre profile organization " + orgRef, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public MiscUtil.Pair<Boolean, List<Message>> validatePersonForGetThere(ServiceInvocationContext sic, EntityReference<Person> ref, List<Message> errors)
            throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-validatePersonForGetThere");
        try {
            checkContext(sic);
            try {
                // The pair starts empty and both elements are set on each return path below.
                MiscUtil.Pair<Boolean, List<Message>> resultPair = new MiscUtil.Pair<>();
                EntityContainer<Person> perCont = EntityStorage.get().resolve(ref);
                // When the reference does not resolve, one error message is appended and false is
                // returned without running the GetThere validation.
                if (perCont == null) {
                    errors.add(MessageHelper.createErrorMessage("Cannot find person ", new Object[]{}));
                    resultPair.setFirst(false);
                    resultPair.setSecond(errors);
                    return resultPair;
                }
                // The caller's errors list is filled in place and the same list object is returned
                // as the pair's second element, so the caller sees the messages either way; a null
                // list leads to a NullPointerException that the catch turns into a
                // ServiceException.
                boolean hasNoErrors = ProfileValidationUtil.validatePersonForGetThere(perCont, errors);
                resultPair.setFirst(hasNoErrors);
                resultPair.setSecond(errors);
                return resultPair;
            } catch (Throwable t) {
                log.error("failed validating get there person " + ref, t);
                throw new ServiceException("failed validating get there person " + ref, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<SabreProfilesPccSettings> getPccSettingsForPerson(ServiceInvocationContext sic, EntityReference<Person> ref) throws ServiceException {
        // Only ServiceException is caught and rewrapped here; runtime exceptions propagate
        // unwrapped, and no thread renaming happens.
        try {
            checkContext(sic);
            EntityContainer<Person> personContainer = EntityStorage.get().resolve(ref);
            return ProfileSynchronizationUtil.getPccSettingsFromProfile(personContainer);
        } catch (ServiceException e) {
            log.error("failed getting pcc settings for person " + ref, e);
            throw new ServiceException("failed getting pcc settings for person " + ref, e);
        }
    }

    @Override
    public List<SabreProfilesPccSettings> getPccSettingsForOrganization(ServiceInvocationContext sic, EntityReference<Organization> ref)
            throws ServiceException {
        try {
            checkContext(sic);
            EntityContainer<Organization> personContainer = EntityStorage.get().resolve(ref);
            // The organization path calls getPccSettingsFromProfiles, while the person path calls
            // getPccSettingsFromProfile.
            return ProfileSynchronizationUtil.getPccSettingsFromProfiles(personContainer);
        } catch (ServiceException e) {
            log.error("failed getting pcc settings for organization " + ref, e);
            throw new ServiceException("failed getting pcc settings for organization " + ref, e);
        }
    }

    @Override
    public MiscUtil.Pair<SabreProfilesLoadResult, List<Message>> loadExistPerson(ServiceInvocationContext sic,
            EntityReference<Person> personRef, SabreProfilesPccSettings pcc, boolean checkSPUpdateDate, boolean saveIfNotSuccess)
            throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-loadExistPerson");
        try {
            checkContext(sic);
            try {
                List<Message> messages = new ArrayList<>();
                // checkSPUpdateDate and saveIfNotSuccess go to the helper unchanged; its messages
                // fill the fresh list returned beside the load result.
                SabreProfilesLoadResult result = SabreProfilesSynchronizationHelper.loadExistPerson(personRef, pcc, checkSPUpdateDate, saveIfNotSuccess, messages);
                return new MiscUtil.Pair<>(result, messages);
            } catch (Throwable t) {
                log.error("failed load exist person " + personRef, t);
                throw new ServiceException("failed load exist person " + personRef, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Date getUpdateDateInSabreProfiles(ServiceInvocationContext sic,
            EntityReference<Person> personRef, SabreProfilesPccSettings pcc) throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-getUpdateDateInSabreProfiles");
        try {
            checkContext(sic);
            try {
                // The date comes straight from the helper for the given person and PCC setting.
                return SabreProfilesSynchronizationHelper.getUpdateDateInSabreProfiles(personRef,pcc);
            } catch (Throwable t) {
                log.error("failed load last sabre profiles update date " + personRef, t);
                throw new ServiceException("failed load last sabre profiles update date " + personRef, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public boolean isLoadAllowed(ServiceInvocationContext sic, EntityReference<Person> personRef)
            throws ServiceException {
        DebugUtil.setThreadName("FxProfilesSynchronizationServiceImpl-isLoadAllowed");
        try {
            checkContext(sic);
            try {
                // The decision is delegated to isLoadAllowedByEmployments with the unresolved
                // reference.
                return SabreProfilesSynchronizationUtil.isLoadAllowedByEmployments(personRef);
            } catch (Throwable t) {
                log.error("failed check load allowed " + personRef, t);
                throw new ServiceException("failed check load allowed " + personRef, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

}
