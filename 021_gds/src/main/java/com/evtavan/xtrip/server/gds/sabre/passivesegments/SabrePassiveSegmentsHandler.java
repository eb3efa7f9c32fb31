/*
 * Entry point for the sabre-passive-segments synchronization operation. It validates the request,
 * then looks up active Sabre passive-segments access settings that have a GDS account. It builds a
 * sales context and a map of context entries and runs them synchronously through the
 * create-passive-segments request-reply route. The route's outcome comes back in that same map:
 * the status entry selects ERROR, WARNING or SUCCESS, and PNR, PCC, messages, errors and warnings
 * are copied into the response. Configuration problems and IntegrationBusException failures become
 * error messages rather than thrown exceptions.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.SabrePassiveSegmentsAccessSettings;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.IntegrationBusException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusAdapter;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsResponse;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsResponseType;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jibx.ws.soap.SoapFaultException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SabrePassiveSegmentsHandler implements SynchronizationHandler<SabrePassiveSegmentsRequest, SabrePassiveSegmentsResponse> {

    protected final transient Logger log = LoggerFactory.getLogger(getClass());

    public String getOperationId() {
        return "sabre-passive-segments";
    }

    public SynchronizationResponse<SabrePassiveSegmentsResponse> process(SynchronizationRequest<SabrePassiveSegmentsRequest> request) throws Exception {
        SynchronizationResponse<SabrePassiveSegmentsResponse> result = new SynchronizationResponse<SabrePassiveSegmentsResponse>();
        SabrePassiveSegmentsResponse synchResponse = new SabrePassiveSegmentsResponse();
        result.setData(synchResponse);
        
        // A missing request, payload or request type gives an ERROR response with no messages and
        // no date, because this returns before either is filled in.
        if (request == null || request.getData()==null || request.getData().getRequestType()==null) {
            log.error("process() : request is null or request.getData() is null or request.getData().getRequestType() is null. " +
            		"UNKNOWN status is set.");
            synchResponse.setResponseType(SabrePassiveSegmentsResponseType.ERROR);
            return result;
        }
        // LinkedHashSet keeps messages in the order they are added and drops duplicates, as judged
        // by Message.equals.
        Set<Message> messages = new LinkedHashSet<Message>();
        
        SabrePassiveSegmentsRequest synchRequest= request.getData();
        SabrePassiveSegmentsAccessSettings accessSettings = getSabrePassiveSegmentsAccessSettings();
        
        SalesContext salesContext = null;
        // There are three outcomes here: no usable settings, settings without a GDS account, or
        // both present, in which case a sales context is built.
        if ((accessSettings==null) || (!accessSettings.isActive())){
            messages.add(MessageHelper.createErrorMessage(Messages.sabrePassiveSegmentsAccessNotFoundOrNotActive));
            log.error("Sabre Passive Segments Access settings not found or not active");  
            synchResponse.setResponseType(SabrePassiveSegmentsResponseType.ERROR);
        }
        else if (accessSettings.getGdsAccount() == null){
            messages.add(MessageHelper.createErrorMessage(Messages.sabrePassiveSegmentsAccessGDSAccountNotSet));
            log.error("Reservation system account is not set in Sabre Passive segments Access settings");
            synchResponse.setResponseType(SabrePassiveSegmentsResponseType.ERROR);
        } else {
            salesContext = createSalesContext();
        }
        // createSalesContext always returns a new object, so salesContext is null only after one
        // of the two configuration errors above.
        if (salesContext == null) {
            synchResponse.setResponseType(SabrePassiveSegmentsResponseType.ERROR);
        } else {
            // accessSettings is non-null here because salesContext is set only in the branch that
            // checked it.
            Map<String, Object> data = prepareIbusContext(synchRequest, salesContext, accessSettings.getGdsAccount());        
            try {
                // The route runs on this map, and its steps write status, errors and warnings into
                // the same map, which is read back right below.
                getAdapter("gds:sabre:passive-segments:create-passive-segments-route").processSync(data);
                // Any status other than ERROR or WARNING counts as SUCCESS, including null when no
                // step set one.
                String status = (String)data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS.name());
                if ("ERROR".equals(status)) {
                   synchResponse.setResponseType(SabrePassiveSegmentsResponseType.ERROR);
                }
                else if ("WARNING".equals(status)) {
                   synchResponse.setResponseType(SabrePassiveSegmentsResponseType.WARNING);
                }
                else {                
                    synchResponse.setResponseType(SabrePassiveSegmentsResponseType.SUCCESS);
                }        
                // PNR and PCC are read back from the map, so a route step that changed them is
                // reflected. The PCC starts out as the request's own PCC.
                synchResponse.setResponsePNR((String)data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PNR.name()));
                synchResponse.setResponsePCC((String)data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PCC.name()));
                // Messages the route stored under the "messages" key are added first, then errors,
                // then warnings.
                Collection<Message> iBusMessages = ((Map<String, Message>)data.get("messages")).values();
                if (iBusMessages!=null) {
                    messages.addAll(iBusMessages);
                }
                // The error set is copied only when the status is ERROR, while warnings are copied
                // whatever the status.
                if (data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS.name())!=null &&
                        "ERROR".equals(status)) {
                    messages.addAll((Collection<Message>)data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS.name()));
                }
                if (data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS.name())!=null) {
                    messages.addAll((Collection<Message>)data.get(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS.name()));
                }               
                
            } catch (IntegrationBusException ibe) {
                log.error("process() : exception happened: " + ibe.toString());
                // An authentication SOAP fault produces a connection-failed message naming the
                // account's primary PCC, or an empty PCC if the map holds no account container.
                // Any other bus exception becomes a general exception message.
                if ((ibe.getCause() instanceof SoapFaultException) && ibe.getMessage().contains("Authentication failed")) {
                    EntityContainer<SabreGdsAccount> gdsAccountCont = (EntityContainer<SabreGdsAccount>)data.get(IBusMidofficeContextKeys.GDS_ACCOUNT.name());
                    String ipcc = (gdsAccountCont!=null) ? gdsAccountCont.getEntity().getPrimaryPCC():"";
                    messages.add(MessageHelper.createErrorMessage(Messages.sabreProfilesIPCCConnectionFailed,ipcc));
                } else {
                    messages.add(MessageHelper.createExceptonMessage(Messages.sabrePassiveSegmentsGeneralException, ibe));
                }
            }            
        }
        // Messages are added here once, after every branch, so configuration errors and route
        // results reach the response the same way.
        synchResponse.getMessages().addAll(messages);
                
        // The date is set only on this path, and the early return above leaves it unset.
        result.setDate(new Date());        
        return result;
    }

    /**
     * Searches system settings indexed under the fixed installation id. It returns the first one
     * that resolves to an active SabrePassiveSegmentsAccessSettings, or null if the search yields
     * null or nothing qualifies.
     */
    public static SabrePassiveSegmentsAccessSettings getSabrePassiveSegmentsAccessSettings() {
        SabrePassiveSegmentsAccessSettings res = null;
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.installationId.name(),
                "sabre-passive-segments-access-settings-uid"));
        List<BasicSystemSettingsIndex> indices = EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData();
        if(indices == null){
            return res;
        }
        for(BasicSystemSettingsIndex ind: indices){
            EntityContainer<BaseSystemSettings> setCont = EntityStorage.get().resolve(ind.getSource());
            if(setCont != null && setCont.getEntity() instanceof SabrePassiveSegmentsAccessSettings && ((SabrePassiveSegmentsAccessSettings)setCont.getEntity()).isActive()){
                res = (SabrePassiveSegmentsAccessSettings)setCont.getEntity();
                break;
            }
        }
        return res;
    }
    
    /**
     * Keys are the name() strings of the context-key enums, the same form the handler uses to read
     * results back. Both the request PCC and the result PCC start from the request's PCC.
     */
    private Map<String, Object> prepareIbusContext(SabrePassiveSegmentsRequest synchRequest,
            SalesContext salesContext, EntityReference<SabreGdsAccount> gdsAccount) {
        Map<String, Object> data = new HashMap<String, Object>();
        // The account reference is resolved here so route steps get the full container. The
        // authentication-failure branch in process reads this same entry for the PCC.
        EntityContainer<SabreGdsAccount> gdsAccountCont = EntityStorage.get().resolve(gdsAccount);
        data.put(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name(),synchRequest);
        data.put(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_TYPE.name(), synchRequest.getRequestType().name());
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), gdsAccountCont);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        data.put(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PCC.name(), synchRequest.getPcc());
        data.put(IBusGdsSabreContextKeys.RESULT_PCC.name(), synchRequest.getPcc());
        data.put(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_BOOKING_FILE_CONTAINER_UID.name(),synchRequest.getBookingFileContainerUid());
        data.put(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_PRODUCTS_UIDS.name(), synchRequest.getProductUids());
        return data;
    }
    
    /**
     * Uses the same person, found by login name "system", as both customer and agent. If no such
     * person exists, both are null but a sales context is still returned.
     */
    public static SalesContext createSalesContext() {
        EntityReference<Person> customerRef = findOrCreateCustomer();
        SalesContext salesContext = new SalesContext();
        salesContext.setCustomer(customerRef);
        salesContext.setAgent(customerRef);
        return salesContext;
    }
    
    /**
     * Returns the source reference of the first person whose login name is "system", or null when
     * the search finds none; no person is created here.
     */
    private static EntityReference<Person> findOrCreateCustomer(){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), "system"));
        List<PersonIndex> lst = EntityStorage.get().search(PersonIndex.class,query).getData();
        EntityReference<Person> agent = null;
        
        if(!lst.isEmpty()){
            agent = lst.get(0).getSource();
        }
        return agent;
    }
 
    /**
     * Throws IllegalArgumentException when no request-reply adapter is registered under the id.
     * process catches only IntegrationBusException, so this exception propagates to its caller.
     */
    private static IntegrationBusAdapter getAdapter(String adapterId) throws Exception {
        IntegrationBusAdapter adapter = IntegrationBusFacade.get().getRequestReplyAdapter(adapterId);
        if (adapter == null) {
            throw new IllegalArgumentException(String.format("no adapter with id '%s' found", adapterId));
        }
        return adapter;
    }

}
