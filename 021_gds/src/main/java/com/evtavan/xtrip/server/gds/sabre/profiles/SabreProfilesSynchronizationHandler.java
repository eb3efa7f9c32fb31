/*
 * Answers a Sabre profiles synchronization request by checking the active access settings and the
 * caller's PCC and password, then running the request through a synchronous integration bus route
 * and copying that route's results into the response. process drives the flow. It finds the
 * settings through a stored-settings search and builds a sales context whose customer and agent
 * are both the person with login "system". It then fills a string-keyed context map, hands it to
 * the route, and reads output keys back from the same map once the call returns. Messages from
 * validation, from the route and from caught bus errors are attached to the result together with a
 * timestamp.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.SabreProfilesAccessAccounts;
import com.evtavan.xtrip.common.gds.sabre.SabreProfilesAccessSettings;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.IntegrationBusException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusAdapter;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesLoadProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationResponseType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jibx.ws.soap.SoapFaultException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processes request to GDS and creates response with target info by generating and sending message to IBus.
 */
public class SabreProfilesSynchronizationHandler implements SynchronizationHandler<SabreProfilesSynchronizationRequest, SabreProfilesSynchronizationResponse>{

    /**
     * getClass() makes a subclass log under its own class name rather than this one.
     */
    protected final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public String getOperationId() {
        return "sabre-profiles-synch";
    }

    @Override
    public SynchronizationResponse<SabreProfilesSynchronizationResponse> process(SynchronizationRequest<SabreProfilesSynchronizationRequest> request) throws Exception {
        // The response data object is attached before any check, so every return path, including
        // the early error return, carries a non-null data object.
        SynchronizationResponse<SabreProfilesSynchronizationResponse> result = new SynchronizationResponse<>();

        SabreProfilesSynchronizationResponse synchResponse = new SabreProfilesSynchronizationResponse();
        result.setData(synchResponse);

        // Without a request type nothing can be routed, because prepareIbusContext calls name() on
        // it. This early return sets ERROR but adds no messages and sets no date.
        if (request == null || request.getData() == null || request.getData().getRequestType() == null) {
            log.error("process() : request is null or request.getData() is null or request.getData().getRequestType() is null. UNKNOWN status is set.");
            synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.ERROR);
            return result;
        }

        List<Message> messages = new ArrayList<>();

        SabreProfilesSynchronizationRequest synchRequest = request.getData();
        SabreProfilesAccessSettings accessSettings = getSabreProfilesAccessSettings();

        SalesContext salesContext = null;

        // getSabreProfilesAccessSettings returns only active settings or null, so a null here is
        // the usual failure. Each failing branch adds a message key and leaves salesContext null.
        if(accessSettings != null && accessSettings.isActive()){
            if(accessSettings.getGdsAccount() == null) {
                messages.add(MessageHelper.createErrorMessage("sabreProfilesAccessGDSAccountNotSet"));
                log.error("Reservation system account is not set in Sabre Profiles Access settings");
                synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.ERROR);
            } else {
                // Returns null when the PCC is unknown or its password does not match, which leads
                // to the ERROR branch below.
                salesContext = createSalesContextAndCheckPCC(synchRequest.getPcc(), synchRequest.getPassword(), accessSettings, messages);
            }
        }
        else {
            messages.add(MessageHelper.createErrorMessage("sabreProfilesAccessNotFoundOrNotActive"));
            log.error("Sabre Profiles Access settings not found or not active");
            synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.ERROR);
        }

        // Every failed check above leaves salesContext null, so this one test covers them all. In
        // those cases ERROR is set a second time with the same value.
        if (salesContext == null) {
            synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.ERROR);
        } else {
            // accessSettings is non-null here, because salesContext is only assigned inside the
            // branch where the settings exist and are active.
            Map<String, Object> data = prepareIbusContext(synchRequest, salesContext, accessSettings.getGdsAccount());

            try {
                // data is both input and output: the route reads the request and context from it
                // and writes its results back into the same map, which the reads below depend on.
                // If the adapter is missing, getAdapter throws IllegalArgumentException, which is
                // not caught here and leaves process.
                getAdapter("gds:sabre:sync-profiles:sync-profiles-route").processSync(data);

                String status = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS.name());
                String newUniqueId = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_UNIQUE_ID.name());
                // Blank values are skipped, so the response keeps its own default instead of an
                // empty id, association id or profile name.
                if (!TextUtil.isBlank(newUniqueId))
                    synchResponse.setUniqueID(newUniqueId);
                String newAssocId = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_ASSOCIATION_ID.name());
                if (!TextUtil.isBlank(newAssocId))
                    synchResponse.setAssocID(newAssocId);
                String profileName = (String) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PROFILE_NAME.name());
                if (!TextUtil.isBlank(profileName))
                    synchResponse.setProfileName(profileName);
                List<PNRBuilder> filters = (List<PNRBuilder>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name());
                if (filters != null) {
                    synchResponse.getPnrBuilders().addAll(filters);
                }
                // The route keeps its messages in a map under the plain key "messages"; only the
                // map's values are copied into the collected messages.
                Collection<Message> iBusMessages = ((Map<String, Message>) data.get("messages")).values();
                if (iBusMessages != null) {
                    messages.addAll(iBusMessages);
                }
                // The load-profile object is attached even when every parsed entry is absent, so
                // callers receive an empty object rather than null.
                SabreProfilesLoadProfileData loadProfileData = new SabreProfilesLoadProfileData();
                Person person = (Person) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_PERSON.name());
                if (person != null) {
                    loadProfileData.setPerson(person);
                }
                List<SabreProfilesAssociatedProfileData> associatedProfiles = (List<SabreProfilesAssociatedProfileData>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_ASSOCIATED_PROFILES.name());
                if (associatedProfiles != null) {
                    loadProfileData.getAssociatedProfiles().addAll(associatedProfiles);
                }
                List<CostCodeInfo> udidValues = (List<CostCodeInfo>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_COST_CODES.name());
                if (udidValues != null) {
                    loadProfileData.getUdidValues().addAll(udidValues);
                }
                List<EmploymentInfo> employmentInfo = (List<EmploymentInfo>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_EMPLOYMENT_INFO.name());
                if (employmentInfo != null) {
                    loadProfileData.getEmploymentInfo().addAll(employmentInfo);
                }
                synchResponse.setLoadProfileData(loadProfileData);
                List<SabreProfilesProfileInfo> profilesBaseData = (List<SabreProfilesProfileInfo>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_FOUND_PROFILES.name());
                if (profilesBaseData != null) {
                    synchResponse.getFoundProfiles().addAll(profilesBaseData);
                }
                Date profileUpdateDate = (Date) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_UPDATE_DATE_TIME.name());
                if (profileUpdateDate != null) {
                    synchResponse.setUpdateDate(profileUpdateDate);
                }
                // Errors and warnings are both copied into messages, and the status follows a
                // precedence order: any error gives ERROR, otherwise any warning gives WARNING,
                // otherwise SUCCESS. For example, an empty error collection and one warning give
                // WARNING, and absent collections count as empty.
                Collection<Message> errors = (Collection<Message>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS.name());
                Collection<Message> warnings = (Collection<Message>) data.get(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS.name());
                if (errors != null) {
                    messages.addAll(errors);
                }
                if (warnings != null) {
                    messages.addAll(warnings);
                }
                if (errors != null && !errors.isEmpty()) {
                    synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.ERROR);
                } else if (warnings != null && !warnings.isEmpty()) {
                    synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.WARNING);
                } else {
                    synchResponse.setResponseType(SabreProfilesSynchronizationResponseType.SUCCESS);
                }
            } catch (IntegrationBusException ibe) {
                log.error("process() : exception happened: " + ibe.toString());
                // An authentication failure surfacing as a SOAP fault gets a message naming the
                // account's primary PCC. That PCC is read from the account container that
                // prepareIbusContext put into data, or is empty if the container is missing. Any
                // other bus exception becomes a general message that carries the exception.
                if (ibe.getCause() instanceof SoapFaultException && ibe.getMessage().contains("Authentication failed")) {
                    EntityContainer<SabreGdsAccount> gdsAccountCont = (EntityContainer<SabreGdsAccount>) data.get(IBusMidofficeContextKeys.GDS_ACCOUNT.name());
                    String ipcc = gdsAccountCont != null ? gdsAccountCont.getEntity().getPrimaryPCC() : "";
                    messages.add(MessageHelper.createErrorMessage(Messages.sabreProfilesIPCCConnectionFailed, ipcc));
                } else {
                    messages.add(MessageHelper.createExceptonMessage(Messages.sabreProfilesGeneralException, ibe));
                }
            }
        }
        // Only paths that reach this point attach the collected messages and a date; the early
        // return at the top skips both.
        result.getMessages().addAll(messages);
        result.setDate(new Date());
        return result;
    }

    /**
     * Retrieves settings for Sabre Profiles access.
     * @return instance of SabreProfilesAccessSettings
     */
    private static SabreProfilesAccessSettings getSabreProfilesAccessSettings() {
        // Searches the system-settings indexes whose installationId equals the fixed settings id
        // and resolves each one in turn. It returns null when the search data is null, when
        // nothing matches, or when no match is active.
        SabreProfilesAccessSettings res = null;

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.installationId.name(), "sabre-profiles-access-settings-uid"));
        List<BasicSystemSettingsIndex> indices = EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData();
        if (indices == null){
            return res;
        }

        for(BasicSystemSettingsIndex ind: indices){
            EntityContainer<BaseSystemSettings> setCont = EntityStorage.get().resolve(ind.getSource());
            // Entries that do not resolve, that hold another settings type, or that are inactive
            // are skipped. If several records qualify, the first active one in search order wins.
            if(setCont != null && setCont.getEntity() instanceof SabreProfilesAccessSettings && ((SabreProfilesAccessSettings) setCont.getEntity()).isActive()){
                res = (SabreProfilesAccessSettings)setCont.getEntity();
                break;
            }
        }
        return res;
    }

    /**
     * Creates and returns context for message being sent to the bus.
     * @param synchRequest - request from XTripGDS service.
     * @param salesContext - created Sales Context.
     * @param gdsAccount - Sabre GDS account.
     * @return created context for IBus.
     */
    private Map<String, Object> prepareIbusContext(SabreProfilesSynchronizationRequest synchRequest, SalesContext salesContext, EntityReference<SabreGdsAccount> gdsAccount) {
        // The account reference is resolved here, so the context holds the container itself rather
        // than the reference; process reads that container back after an authentication failure.
        Map<String, Object> data = new HashMap<>();
        EntityContainer<SabreGdsAccount> gdsAccountCont = EntityStorage.get().resolve(gdsAccount);

        data.put(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name(), synchRequest);
        // The request type is stored as its enum name string, while the full request object sits
        // under a separate key.
        data.put(IBusGdsSabreContextKeys.PROFILE_SYNC_TYPE.name(), synchRequest.getRequestType().name());
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), gdsAccountCont);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);

        data.put(IBusGdsSabreContextKeys.CIR_SETTINGS.name(), synchRequest.getCirSettings());
        data.put(IBusGdsSabreContextKeys.CIR_AGENCY_TOKEN_REF.name(), synchRequest.getCirTokenAgencyRef());
        // This fixed endpoint name is passed to the route alongside the caller-supplied settings
        // and agency token reference.
        data.put(IBusGdsSabreContextKeys.CIR_ENDPOINT.name(), "sabreProfiles");
        return data;
    }

    /**
     * Create Sales context instance.
     * @param pcc - PCC value from request.
     * @param password - password value from request.
     * @param accessSettings - AccessSettings values from settings in Server (AccessSettings=AccessAccounts).
     * @param messages - list to which various info can be added for further error logging.
     * @return created instance of SalesContext.
     */
    private SalesContext createSalesContextAndCheckPCC(String pcc, String password, SabreProfilesAccessSettings accessSettings, List<Message> messages){
        SalesContext salesContext;

        //find customerRef and agentRef
        EntityReference<Person> customerRef = findOrCreateCustomer();

        boolean pccFound = false;
        boolean passwordCorrect = false;

        // PCCs are compared case-insensitively and blank-PCC or null entries are ignored. A PCC
        // match with a wrong password does not stop the loop, so a later account with the same PCC
        // can still succeed. With accounts (ABC, x) and (abc, y), a request for "ABC" with
        // password y sets pccFound on the first account and passwordCorrect on the second.
        for(SabreProfilesAccessAccounts account: accessSettings.getUserAccounts()){
            if(account == null || TextUtil.isBlank(account.getPcc()))
                continue;
            if(pcc.equalsIgnoreCase(account.getPcc())) {
                pccFound = true;
                if(TextUtil.isSame(password, account.getPassword())) {
                    passwordCorrect = true;
                    break;
                }
            }
        }
        // The two failures are reported separately: an unknown PCC and a wrong password each add
        // their own message key with the PCC as parameter and return null.
        if(!pccFound) {
            messages.add(MessageHelper.createErrorMessage("pccForSabreProfilesSynchNotFound", pcc));
            log.error("No pcc found for code: " + pcc + " in Sabre Profiles settings");
            return null;
        } else {
            if(!passwordCorrect) {
                messages.add(MessageHelper.createErrorMessage("passwordForSabreProfilesSynchIsWrong", pcc));
                log.error("Incorrect password for pcc : " + pcc);
                return null;
            }
        }

        salesContext = new SalesContext();
        salesContext.setCustomer(customerRef);
        // The same person reference serves as both customer and agent.
        salesContext.setAgent(customerRef);

        return salesContext;
    }

    /**
     * Looks up the person with login name "system".
     * @return reference to the found person or null if none exists.
     */
    public static EntityReference<Person> findOrCreateCustomer() {
        // Only looks the person up and never creates one. If several persons share the login, the
        // first in search result order is used.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), "system"));
        List<PersonIndex> lst = EntityStorage.get().search(PersonIndex.class, query).getData();
        EntityReference<Person> agent = null;
        if (!lst.isEmpty()) {
            agent = lst.get(0).getSource();
        }
        return agent;
    }

    /**
     * Gets Adapter for particular operation by id (first step before sending some data to server).
     * @param adapterId - id of Adapter to get.
     * @return Adapter by calling Facade.
     * @throws Exception - exception for not found adapter.
     */
    private static IntegrationBusAdapter getAdapter(String adapterId) throws Exception {
        // Only the request-reply adapter registry is consulted; a missing id becomes an
        // IllegalArgumentException naming that id.
        IntegrationBusAdapter adapter = IntegrationBusFacade.get().getRequestReplyAdapter(adapterId);
        if (adapter == null) {
            throw new IllegalArgumentException(String.format("no adapter with id '%s' found", adapterId));
        }
        return adapter;
    }
}
