/*
 * Builds a Sabre passive-segments request from a booking file, sends it to a configured server
 * through the synchronization layer, and optionally records the outcome on the selected products.
 * The public createPassiveSegments entry points validate input, default the subagency mode and
 * call prepareAndSendRequest. That method checks connection settings, assembles the request via
 * prepareRequest, sends it with sendRequest and turns the reply into a result with parseResponse.
 * prepareRequest groups the chosen products by their registered handler, collects passive data and
 * de-duplicated, numbered travellers from each handler, and picks the client mode from the
 * customer profile and the product handlers. No state is kept between calls; the class holds only
 * constants and a logger.
 */
package com.evtavan.xtrip.server.model.synchronization.sabrepassive;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.passive.PassiveSegmentsTransferStatus;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsClientMode;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsResult;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSettings;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSubagencyMode;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsXIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductPassiveSegmentsHandler;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SabrePassiveSegmentsHelper {

   
    final static transient Logger log = LoggerFactory.getLogger(SabrePassiveSegmentsHelper.class);

    
    public static final String SERVER = "server";
    public static final String PCC = "pcc";
    public static final String PNR = "pnr";
    public static final String PASSWORD = "password";
    
    /**
     * Operation id that sendRequest puts on every outgoing synchronization request.
     */
    public static final String OPERATION="sabre-passive-segments";

    /**
     * Приготовление и отправка запроса на серверную часть сервиса создания
     * пассивных сегментов в Sabre (сперва проверяем и корректируем возможно
     * неточные параметры с - источника запроса)
     */
    public static SabrePassiveSegmentsResult createPassiveSegments(
            final EntityReference<BookingFile> bfRef,
            final SabrePassiveSegmentsSettings settings,
            final List<Message> msgs) throws ServiceException {
        L10nResourcesManager l10nResourcesManager = LocaleManager.get().getL10nResourceManager();

        // A null reference fails fast with a localized ServiceException built from the
        // failed-to-resolve message, before storage is consulted.
        if (bfRef == null) {
            log.error("Organization reference passed to sendOrganization method is null");
            throw new ServiceException(l10nResourcesManager.getMessage(
                            SystemHelper.createMessage(
                                                MessageType.ERROR, 
                                                L10nResourcesManager.getStr(Messages.PassiveSegments_failedToResolveBookingFile),
                                                bfRef
                                                ).getMessage()
                            ));
        }

        // Passes saveResult as true, so a successful reply is written back to the booking file; a
        // reference that resolves to null or to an empty container is rejected by the overload.
        return createPassiveSegments(EntityStorage.get().resolve(bfRef),
                settings, msgs, true);
    }

    /**
     * Приготовление и отправка запроса на серверную часть сервиса создания
     * пассивных сегментов в Sabre (сперва проверяем и корректируем возможно
     * неточные параметры с - источника запроса)
     */
    public static SabrePassiveSegmentsResult createPassiveSegments(
            final EntityContainer<BookingFile> bfCont,
            final SabrePassiveSegmentsSettings settings,
            final List<Message> msgs, boolean saveResult)
            throws ServiceException {
        L10nResourcesManager l10nResourcesManager = LocaleManager.get()
                .getL10nResourceManager();

        // Both a missing container and a container without an entity are rejected; the message
        // carries the container's reference when there is one.
        if (bfCont == null || bfCont.getEntity() == null) {
            log.error("Organization reference passed to sendOrganization method failed to resolve");
            throw new ServiceException(l10nResourcesManager.getMessage(
                            SystemHelper.createMessage(
                                                MessageType.ERROR, 
                                                L10nResourcesManager.getStr(Messages.PassiveSegments_failedToResolveBookingFile), 
                                                bfCont != null ? bfCont.toReference() : null
                                                ).getMessage()
                            ));
        }

        final SabrePassiveSegmentsSubagencyMode subagencyMode = settings
                .getSubagencyMode();
        // A missing subagency mode is set to REGULAR on the caller's settings object itself, so
        // the change stays visible to the caller and to prepareRequest, which copies it into the
        // request.
        if (subagencyMode == null) {
            settings.setSubagencyMode(SabrePassiveSegmentsSubagencyMode.REGULAR);
        }
        SabrePassiveSegmentsResult result = prepareAndSendRequest(bfCont,
                settings, msgs);
        // Results are written back only when requested, the response type is not ERROR and a PNR
        // came back. For example, a non-error reply with PNR ABC123 is stored on every selected
        // product, while the same reply with a blank PNR leaves the booking file unchanged and
        // unsaved.
        if (saveResult && !TextUtil.isSame(SabrePassiveSegmentsResponseType.ERROR.name(), 
                		result.getResponseType()) && !TextUtil.isBlank(result.getPnr())) {
                for (Reservation res : bfCont.getEntity().getReservations()) {
                    for (final BaseProduct bp : res.getProducts()) {
                        // Only products whose uid is in the settings' product list are touched;
                        // all others keep their previous creation result.
                        if (settings.getProductUids().contains(bp.getUid())) {
                            // Missing result and XI data holders are created on demand, so the
                            // setters below never operate on null.
                            if (bp.getPassiveSegmentsCreationResult() == null) {
                                bp.setPassiveSegmentsCreationResult(new SabrePassiveSegmentsResult());
                            }
                            if (bp.getPassiveSegmentsCreationResult()
                                    .getPassiveSegmentsXIData() == null) {
                                bp.getPassiveSegmentsCreationResult()
                                        .setPassiveSegmentsXIData(new SabrePassiveSegmentsXIData());
                            }
                            // Every selected product gets the same pcc, PNR, date and type, and
                            // the PNR and date are mirrored into its XI data as well.
                            bp.getPassiveSegmentsCreationResult()
                                    .setTransferStatus(PassiveSegmentsTransferStatus.TRANSFERRED);
                            bp.getPassiveSegmentsCreationResult().setPcc(result.getPcc());
                            bp.getPassiveSegmentsCreationResult().setPnr(result.getPnr());
                            bp.getPassiveSegmentsCreationResult().setResponseDate(result.getResponseDate());
                            bp.getPassiveSegmentsCreationResult().setResponseType(result.getResponseType());
                            bp.getPassiveSegmentsCreationResult()
                            		.getPassiveSegmentsXIData().setPnr(result.getPnr());
                            bp.getPassiveSegmentsCreationResult()
                            		.getPassiveSegmentsXIData().setResponseDate(result.getResponseDate());
                        }
                    }
                }
            // One save for the whole booking file, made after all selected products are updated.
            EntityStorage.get().save(bfCont, false);
        }

        return result;
    }

    /**
     * Подготовка запроса на формирование пассивного сегмента
     *
     */
    public static SabrePassiveSegmentsRequest prepareRequest(
            final EntityContainer<BookingFile> bfCont,
            final SabrePassiveSegmentsSettings passiveSegmentsSettings,
            final List<Message> msgs) throws ServiceException {
        // Public entry that only reorders arguments for the private builder; unlike
        // prepareAndSendRequest it checks no connection settings and sends nothing.
        return prepareRequest(passiveSegmentsSettings, bfCont, msgs);
    }

    /**
     * Приготовление и отправка запроса на серверную часть сервиса создания
     * пассивных сегментов в Sabre (сперва проверяем и корректируем возможно
     * неточные параметры с - источника запроса)
     */
    private static SabrePassiveSegmentsResult prepareAndSendRequest(
            final EntityContainer<BookingFile> bfCont,
            final SabrePassiveSegmentsSettings passiveSegmentsSettings,
            final List<Message> messages) throws ServiceException {
        final L10nResourcesManager l10nResourcesManager = LocaleManager.get()
                .getL10nResourceManager();
        // Validation messages go to this local list, not to the caller's, and only the first one
        // becomes the exception text; messages added by product handlers inside prepareRequest, by
        // contrast, reach the caller's list.
        final List<Message> msgs = new ArrayList<Message>();

        // Connection settings come from SabrePassiveSegmentsUtil, not from the request settings,
        // and supply the server URL used below.
        final SabrePassiveSegmentsConnectionSettings connectionSettings = SabrePassiveSegmentsUtil.getSabrePassiveSegmentsSettings();
        final boolean checked = checkAndAdjustParams(passiveSegmentsSettings,
                connectionSettings, msgs);
        if (!checked) {
            // If validation failed without adding any message, the exception is built with a null
            // message.
            throw new ServiceException(msgs.size() > 0 ? l10nResourcesManager
                    .getMessage(msgs.get(0).getMessage()) : null);
        }
        final SabrePassiveSegmentsRequest request = prepareRequest(
                passiveSegmentsSettings, bfCont, messages);
        // The URL is non-blank here because checkAndAdjustParams has already rejected a blank one.
        final String url=connectionSettings.getServerURL();
        ValueHolder<String> traceHolder = new ValueHolder<String>();
        final SynchronizationResponse<SabrePassiveSegmentsResponse> response = sendRequest(
                request,
                url,
                traceHolder);
        // parseResponse throws on any ERROR message in the reply, so a returned result means the
        // exchange reported no errors.
        return parseResponse(response);
    }

    public static SabrePassiveSegmentsResult parseResponse(
            SynchronizationResponse<SabrePassiveSegmentsResponse> response)
            throws ServiceException {
        final L10nResourcesManager l10nResourcesManager = LocaleManager.get()
                .getL10nResourceManager();
        SabrePassiveSegmentsResponse synchResponse = response.getData();
        StringBuilder errors = new StringBuilder();
        // Messages come from the typed payload when it is present, otherwise from the envelope, so
        // errors returned without a payload are still seen.
        List<Message> messagesFromResponse = synchResponse != null ? synchResponse
                .getMessages() : response.getMessages();
        for (final Message msg : messagesFromResponse) {
            // Each ERROR message is localized and joined with "||", with details on following
            // lines; for two errors A and B without details the text becomes "A ||B ".
            if (msg.getType() == MessageType.ERROR) {
                log.warn("Request Sabre passive segments returned with error: "+msg.getMessage());
                if (errors.length() > 0) {
                    errors.append("||");
                }
                errors.append(l10nResourcesManager.getMessage(msg.getMessage()) + " ");
                if (msg.getDetails() != null) {
                    errors.append("\nDetails:\n"+ msg.getDetails());
                }
            }
        }
        // Any error aborts parsing, so no partial result is ever returned.
        if (errors.length() > 0) {
            throw new ServiceException(errors.toString());
        }

        SabrePassiveSegmentsResult result = new SabrePassiveSegmentsResult();
        result.setPnr(synchResponse.getResponsePNR());
        result.setPcc(synchResponse.getResponsePCC());
        // The response type is stored by enum name, which createPassiveSegments later compares
        // against the name of ERROR.
        result.setResponseType(synchResponse.getResponseType().name());
        // The response date is the local time of parsing, not a value taken from the server reply.
        result.setResponseDate(new Date());
        // All payload messages, including non-error ones, are copied onto the result.
        result.getMessages().addAll(synchResponse.getMessages());
        return result;
    }

    private static SynchronizationResponse<SabrePassiveSegmentsResponse> sendRequest(
            final SabrePassiveSegmentsRequest requestData, final String url, 
    		final ValueHolder<String> traceHolder) {

        // Wraps the payload in a synchronization envelope carrying this application's id, the
        // OPERATION id and a fixed user name, then hands the envelope, URL and trace holder to
        // SynchronizationHelper.
        SynchronizationRequest<SabrePassiveSegmentsRequest> request = new SynchronizationRequest<SabrePassiveSegmentsRequest>();
        request.setClientId(Environment.getApplicationId());
        request.setData(requestData);
        request.setOperationId(OPERATION);
        request.setUser("syncrobot");
        return SynchronizationHelper.execute(request, url, traceHolder);
    }

    /**
     * Only validates: the first failing check adds one ERROR message and returns false, so at most
     * one message is added per call, and true means settings exist with a non-blank server URL.
     */
    static boolean checkAndAdjustParams(
            final SabrePassiveSegmentsSettings passiveSegmentsSettings,
            final SabrePassiveSegmentsConnectionSettings connectionSettings,
            final List<Message> msgs) {

        if (connectionSettings == null){
            log.error("No settings found to create passive segments in Sabre");
            msgs.add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr(Messages.PassiveSegments_settingsNotFound)));
            return false;
        }

        if (TextUtil.isBlank(connectionSettings.getServerURL())) {
            log.error("Server URL is not set for Sabre passive segments settings");
            msgs.add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr(Messages.PassiveSegments_serverURLNotFound)));
            return false;
        }
        return true;
    }

    /**
     * Copies the settings into a new request, settles the client mode, asks each product handler
     * for passive data and travellers, then verifies segments and adds agent phones and the DK
     * number. The caller's messages list is handed to the handlers, which may add to it.
     */
    private static SabrePassiveSegmentsRequest prepareRequest(
            final SabrePassiveSegmentsSettings settings,
            final EntityContainer<BookingFile> bfCont,
            final List<Message> messages) {
        final SabrePassiveSegmentsRequest request = new SabrePassiveSegmentsRequest();
        request.setWeakerDkNumberValidation(true);
        request.setPnr(settings.getPnr());
        request.setPcc(settings.getPcc());
        request.setQueue(settings.getQueue());
        request.setBookingFileContainerUid(bfCont.getUid());
        request.getProductUids().addAll(settings.getProductUids());
        request.getAllowedPCCs().addAll(settings.getAllowedPCCs());

        request.setRequestType(settings.isNewReservation() ? SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_NEW_RESERVATION
                : SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_EXISTING_RESERVATION);
        // Client mode starts as REGULAR and becomes CWT only when the booking file has a customer
        // profile and either that organization uses the CWT scheme or a selected product's handler
        // reports CWT; without a profile it stays REGULAR.
        request.setClientMode(SabrePassiveSegmentsClientMode.REGULAR);
        request.setSubagencyMode(settings.getSubagencyMode());
        BookingFile bf = bfCont.getEntity();
        if(bf.getCustomerProfile()!=null){
        	EntityContainer<Organization> clientCont=EntityStorage.get().resolve(bf.getCustomerProfile());
        	if(clientCont!=null && clientCont.getEntity().getCwtProfileData()!=null
        			&& clientCont.getEntity().getCwtProfileData().isUseCwtPassiveSegmentScheme())
            	request.setClientMode(SabrePassiveSegmentsClientMode.CWT);
        	// The product check runs only when the organization has not already switched the mode
        	// to CWT.
        	if(request.getClientMode()==SabrePassiveSegmentsClientMode.REGULAR
        		&& hasAnyProductWithCWTAgencyOrSubagency(bf, settings.getProductUids())){
            	request.setClientMode(SabrePassiveSegmentsClientMode.CWT);
        	}
        }
        
        
        // Selected products are grouped by the handler registered for their runtime class, so each
        // handler is called once with all of its products.
        Map<ProductPassiveSegmentsHandler, List<BaseProduct>> productMap = new HashMap<>();
        for(Reservation res:bf.getReservations()){
            for(BaseProduct bp:res.getProducts()){
            	if(settings.getProductUids().contains(bp.getUid())){
            		ProductPassiveSegmentsHandler handler = HandlersRegistry.get().
            				findProductPassiveSegmentsHandler(bp.getClass());
            		if(!productMap.containsKey(handler))
            			productMap.put(handler, new ArrayList<>());
            		List<BaseProduct> list=productMap.get(handler);
            		list.add(bp);
            	}
            }
        }

        // Travellers are de-duplicated by uid across handlers and numbered in first-seen order as
        // "n.1": the first unique one gets "1.1", the next "2.1", and a traveller returned by two
        // handlers keeps its first number. Because productMap is a HashMap, the handler order, and
        // with it the numbering and the order of passive data, is not fixed.
        Set<String> travellerUids = new HashSet<>();
        int trvNumber=1;
        for(Map.Entry<ProductPassiveSegmentsHandler, List<BaseProduct>> entry:productMap.entrySet()){
        	// Handlers receive the final client and subagency modes, which is why both are settled
        	// before this loop.
        	request.getPassiveDataList().add(entry.getKey().
        						getSabrePassiveData(entry.getValue(), request.getClientMode(), 
        								request.getSubagencyMode(), messages, true));
        	List<SabrePassivePassengerData> travellers=entry.getKey().getTravellers(entry.getValue());
        	for(SabrePassivePassengerData trv:travellers){
        		if(!travellerUids.contains(trv.getUid())){
        			trv.setNameNumber(String.format("%s.1", Integer.toString(trvNumber)));
        			request.getTravellers().add(trv);
        			travellerUids.add(trv.getUid());
        			trvNumber++;
        		}
           }
        }
        // Verification runs over the combined passive data of all handlers, after every handler
        // has contributed.
        SabrePassiveSegmentsUtil.verifySegmentsAndRemarks(request.getPassiveDataList());
        request.getCommunications().addAll(SabrePassiveSegmentsUtil.getAgentPhones(bf));

        // The DK number is the customer profile's code; it is null when there is no profile or the
        // profile does not resolve.
        request.setDkNumber(Optional.ofNullable(bf.getCustomerProfile()).map(EntityStorage.get()::resolve).map(EntityContainer::getEntity)
                .map(BaseProfile::getCode).orElse(null));
        return request;
    }

    /**
     * Looks only at products whose uid is selected, asking each one's handler for its client mode;
     * anyMatch stops at the first CWT, and the result is false when no product is selected.
     */
    private static boolean hasAnyProductWithCWTAgencyOrSubagency(BookingFile bf, List<String> productUids) {
        return bf.getReservations().stream().flatMap(res->res.getProducts().stream())
            .filter(bp->productUids.contains(bp.getUid())).anyMatch(bp->{
                 ProductPassiveSegmentsHandler handler = HandlersRegistry.get().findProductPassiveSegmentsHandler(bp.getClass());
                return handler.getClientMode(bp)==SabrePassiveSegmentsClientMode.CWT;
             });
    }

    /**
     * Reports whether the organization, as a customer, has a currently valid contract whose agency
     * uses the CWT passive segment scheme, checking plain client contracts through
     * ContractCustomerIndex first and AVIA tripartite contracts second.
     */
    private static boolean hasContractWithAgencyWithCWTScheme(
            EntityReference<Organization> org) {
        SearchQuery q;
        List<ContractCustomerIndex> indices;
        List<TripartiteContractIndex> tripCtrIndices;

        q = new SearchQuery();
        q.getCriteria()
                .getCriterions()
                .add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(),
                                                                     ContractType.CLIENT));
        q.getCriteria()
                .getCriterions()
                .add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(),
                        org));
        // Open-ended dates count as valid: a null start or end passes, as do a start no later than
        // now and an end no earlier than now, so a contract ending exactly now still matches.
        q.getCriteria()
                .getCriterions()
                .add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(),
                		null), 
                        SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), 
                        		new Date())));
        q.getCriteria()
                .getCriterions()
                .add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(),
                		null), 
                        SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), 
                        		new Date())));
        indices = EntityStorage.get().search(ContractCustomerIndex.class, q).getData();
        
        for (ContractCustomerIndex ind : indices) {
        	// Index rows without a supplier are skipped, and the first agency using the CWT scheme
        	// ends the search with true.
        	if(ind.getSupplier()==null)
        		continue;
        	EntityContainer<Organization> agencyCont=EntityStorage.get().resolve(ind.getSupplier());
        	if(agencyCont!=null && agencyCont.getEntity()!=null 
        			&& agencyCont.getEntity().getCwtProfileData()!=null
        			&& agencyCont.getEntity().getCwtProfileData().isUseCwtPassiveSegmentScheme())
        		return true;
        	
        }
        
        q = new SearchQuery();
        q.getCriteria()
                .getCriterions()
                .add(SearchCriterion.eq(TripartiteContractIndex.Property.contractType.name(),
														    TripartiteContractType.AVIA));
        // Tripartite indices are matched by the organization's uid in customerUids; the contract
        // itself is then loaded so that dates can be checked per customer entry.
        q.getCriteria()
                .getCriterions()
                .add(SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(),
                        org.getUid()));
        tripCtrIndices = 
        	EntityStorage.get().search(TripartiteContractIndex.class, q).getData();
        for (TripartiteContractIndex tci : tripCtrIndices){
        	EntityReference<TripartiteContract> tcRef=tci.getSource();
        	EntityContainer<TripartiteContract> tcCont = EntityStorage.get().resolve(tcRef);
        	if(tcCont!=null){
        		TripartiteContract tc=tcCont.getEntity();
        		for(TripartiteContractCustomerInfo tcci:tc.getCustomers()){
        			// Only the entry for this organization counts, and its period must have begun
        			// strictly before now and end strictly after now, with null bounds treated as
        			// open.
        			if(tcci.getCustomer()!=null && tcci.getCustomer().equals(org) 
        					&& (tcci.getStartDate()==null || tcci.getStartDate().before(new Date())) 
        					&& (tcci.getEndDate()==null || tcci.getEndDate().after(new Date()))){
        	        	EntityContainer<Organization> agencyCont=EntityStorage.get().resolve(tc.getAgency());
        	        	if(agencyCont!=null && agencyCont.getEntity()!=null 
        	        			&& agencyCont.getEntity().getCwtProfileData()!=null
        	        			&& agencyCont.getEntity().getCwtProfileData().isUseCwtPassiveSegmentScheme())
        	        		return true;
        			}
        		}
        	}
        }
        // False when neither kind of contract yields such an agency, including when both searches
        // return nothing.
        return false;
    }            
}
