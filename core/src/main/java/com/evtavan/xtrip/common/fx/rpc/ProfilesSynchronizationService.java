/*
 * Declares the remote calls that send person and organization profiles to Sabre Profiles and
 * GetThere, delete them from Sabre Profiles, validate them and load persons back. A Sabre send
 * takes PCC settings and a SabreProfilesValidationResult. That is the type that
 * validatePersonSabreProfiles and validateOrganizationSabreProfiles return, so a caller can
 * validate first and pass the result on. validateAndSendPersonToSabreProfiles takes both steps in
 * one call for a list of PCC settings. getPccSettingsForPerson and getPccSettingsForOrganization
 * return the settings these calls take. Every call throws ServiceException on failure.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesLoadResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationStatus;
import com.evtavan.xtrip.common.model.profile.SabreProfilesValidationResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Date;
import java.util.List;

/**
 * The synchronization of profiles with the GDS profiles for the desktop client.
 */
public interface ProfilesSynchronizationService {

    /**
     * Takes one PCC setting and the validation result along with the organization reference.
     */
    SabreProfilesSynchronizationResult sendOrganizationToSabreProfiles(ServiceInvocationContext ctx, EntityReference<Organization> orgRef, SabreProfilesPccSettings pcc, SabreProfilesValidationResult validationResult) throws ServiceException;

    /**
     * Besides the person, takes one organization reference and a list of organization references,
     * with one PCC setting and the validation result.
     */
    SabreProfilesSynchronizationResult sendPersonToSabreProfiles(ServiceInvocationContext ctx, EntityReference<Person> personRef, EntityReference<Organization> orgRef, List<EntityReference<Organization>> orgRefs, SabreProfilesPccSettings pcc, SabreProfilesValidationResult validationResult) throws ServiceException;

    /**
     * Takes a list of PCC settings instead of one, and returns a status paired with messages
     * instead of a SabreProfilesSynchronizationResult.
     */
    MiscUtil.Pair<SabreProfilesSynchronizationStatus, List<Message>> validateAndSendPersonToSabreProfiles(ServiceInvocationContext ctx, List<SabreProfilesPccSettings> pcc, EntityReference<Person> personRef) throws ServiceException;

    /**
     * Deletion takes no validation result, only the organization and one PCC setting.
     */
    SabreProfilesSynchronizationResult deleteOrganizationFromSabreProfiles(ServiceInvocationContext ctx, EntityReference<Organization> orgRef, SabreProfilesPccSettings pcc) throws ServiceException;

    SabreProfilesSynchronizationResult deletePersonFromSabreProfiles(ServiceInvocationContext ctx, EntityReference<Person> personRef, SabreProfilesPccSettings pcc) throws ServiceException;

    /**
     * Returns a pair of two Strings for the one person sent.
     */
    MiscUtil.Pair<String, String> sendPersonToGetThere(ServiceInvocationContext ctx, EntityReference<Person> perRef) throws ServiceException;

    /**
     * Two overloads send many persons, one by an explicit list of references and one by a
     * SearchQuery; both return a list of Integers.
     */
    List<Integer> sendPersonsListToGetThere(ServiceInvocationContext ctx, List<EntityReference<Person>> perRefs) throws ServiceException;

    List<Integer> sendPersonsListToGetThere(ServiceInvocationContext ctx, SearchQuery query) throws ServiceException;

    SabreProfilesValidationResult validatePersonSabreProfiles(ServiceInvocationContext sic, EntityReference<Person> perRef) throws ServiceException;

    SabreProfilesValidationResult validateOrganizationSabreProfiles(ServiceInvocationContext sic, EntityReference<Organization> orgRef) throws ServiceException;

    /**
     * Takes a list of Message objects as errors and returns a flag paired with a message list.
     */
    MiscUtil.Pair<Boolean, List<Message>> validatePersonForGetThere(ServiceInvocationContext sic, EntityReference<Person> ref, List<Message> errors) throws ServiceException;

    List<SabreProfilesPccSettings> getPccSettingsForPerson(ServiceInvocationContext sic, EntityReference<Person> ref) throws ServiceException;

    List<SabreProfilesPccSettings> getPccSettingsForOrganization(ServiceInvocationContext sic, EntityReference<Organization> ref) throws ServiceException;

    /**
     * Takes two flags, checkSPUpdateDate and saveIfNotSuccess, with one PCC setting, and returns
     * the load result paired with messages.
     */
    MiscUtil.Pair<SabreProfilesLoadResult, List<Message>> loadExistPerson(ServiceInvocationContext sic, EntityReference<Person> personRef, SabreProfilesPccSettings pcc, boolean checkSPUpdateDate, boolean saveIfNotSuccess) throws ServiceException;

    Date getUpdateDateInSabreProfiles(ServiceInvocationContext sic, EntityReference<Person> personRef, SabreProfilesPccSettings pcc) throws ServiceException;

    /**
     * Returns a single flag for a person, so a caller can ask it before calling loadExistPerson.
     */
    boolean isLoadAllowed(ServiceInvocationContext sic, EntityReference<Person> personRef) throws ServiceException;
}
