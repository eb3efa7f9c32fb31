/*
 * Declares remote calls that drive personal data requests, each taking a service invocation
 * context and able to fail with ServiceException. Each request kind (erasure for persons, erasure
 * for organizations and restriction for persons) is created from search data and returns a request
 * reference. Every other call takes that reference and returns nothing, so progress is not
 * reported through these methods. The calls come in start and stop pairs for a search phase and a
 * process phase, and restriction adds a restore pair.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.PersonalDataOrganizationSearchData;
import com.evtavan.xtrip.common.model.PersonalDataPersonSearchData;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataOrganizationRequest;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The personal data of persons and organizations for the desktop client: search, export and
 * erasure requests.
 */
public interface PersonalDataService {

    /**
     * The returned reference is the handle passed to every start and stop call for this person
     * erasure request.
     */
    EntityReference<PersonalDataPersonRequest> createErasurePersonRequest(ServiceInvocationContext ctx, PersonalDataPersonSearchData searchData) throws ServiceException;

    /**
     * Void, so the caller learns of failure only through ServiceException.
     */
    void erasurePersonSearchStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void erasurePersonSearchStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void erasurePersonProcessStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void erasurePersonProcessStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    /**
     * Organization requests follow the same create, search and process pattern, with organization
     * search data and request types.
     */
    EntityReference<PersonalDataOrganizationRequest> createErasureOrganizationRequest(ServiceInvocationContext ctx, PersonalDataOrganizationSearchData searchData) throws ServiceException;

    void erasureOrganizationSearchStart(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException;

    void erasureOrganizationSearchStop(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException;

    void erasureOrganizationProcessStart(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException;

    void erasureOrganizationProcessStop(ServiceInvocationContext ctx, EntityReference<PersonalDataOrganizationRequest> requestReference) throws ServiceException;

    /**
     * Restriction requests reuse the person request type and search data of erasure; only the
     * method names tell them apart.
     */
    EntityReference<PersonalDataPersonRequest> createRestrictionPersonRequest(ServiceInvocationContext ctx, PersonalDataPersonSearchData searchData) throws ServiceException;

    void restrictionPersonSearchStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void restrictionPersonSearchStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void restrictionPersonProcessStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void restrictionPersonProcessStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    /**
     * Restore has only a start and stop pair, and only for restriction requests of persons.
     */
    void restrictionPersonRestoreStart(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;

    void restrictionPersonRestoreStop(ServiceInvocationContext ctx, EntityReference<PersonalDataPersonRequest> requestReference) throws ServiceException;
}
