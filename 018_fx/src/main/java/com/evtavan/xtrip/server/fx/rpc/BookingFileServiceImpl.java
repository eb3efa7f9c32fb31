/*
 * Implements the remote booking-file operations: most public methods resolve a booking container
 * from EntityStorage, find a product in it by UID, hand the product-type work to the handler that
 * ProductFXHandlersRegistry returns for that product, save the container under a data-source tag
 * and report what happened as Message objects. A second group renders itinerary, refund,
 * certificate and voucher documents from stored templates, caching each resolved booking for the
 * length of one call. A third group answers permission and parameter questions by ACL checks over
 * restriction proxies built from a booking. Methods that must not run concurrently on one booking
 * pass their work to LockUtil.lock, and the callback hands its result back through an
 * AtomicReference. The class keeps no fields of its own; state is shared only through the storage
 * singletons and the containers passed between a method and its private helpers.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.AgencyMemoProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.TimeoutException;
import org.apache.commons.lang.time.DateUtils;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSettings;
import com.evtavan.xtrip.common.model.delivery.MetroLine;
import com.evtavan.xtrip.common.model.delivery.MetroStation;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductPassiveSegmentsHandler;
import com.evtavan.xtrip.common.model.profile.BaseContractAppendix;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SUBlockCharterAppendix;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import com.evtavan.xtrip.common.fx.model.booking.HotelRefundSettings;
import com.evtavan.xtrip.common.fx.rpc.AirItineraryReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.fx.rpc.RailwayItineraryReceiptProperties;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.InformationNote;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.templates.jr.RailwayItineraryReceiptRender;
import com.evtavan.xtrip.server.model.templates.jr.ItineraryReceiptRender;
import java.util.AbstractMap;
import java.util.Iterator;
import com.evtavan.xtrip.common.fx.rpc.AeroexpressItineraryReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.AirRefundReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.CertificateOfCompletedFlightProperties;
import com.evtavan.xtrip.common.fx.rpc.RailwayRefundReceiptProperties;
import com.evtavan.xtrip.common.fx.rpc.TransferItineraryReceiptProperties;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.templates.jr.AeroexpressReceiptRender;
import com.evtavan.xtrip.common.model.templates.jr.CertificateOfCompletedFlightRender;
import com.evtavan.xtrip.common.model.templates.jr.RailwayRefundReceiptRender;
import com.evtavan.xtrip.common.model.templates.jr.RefundReceiptRender;
import com.evtavan.xtrip.common.model.templates.jr.TransferItineraryReceiptRender;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.model.booking.HotelRefundFaresSettings;
import com.evtavan.xtrip.common.fx.rpc.VoucherProperties;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.ExchangePaymentTypeWrapper;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.PenaltyCostItem;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.PriceComponentWrapper;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.templates.jr.VoucherRender;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.fx.util.DateUtil;
import com.evtavan.xtrip.server.model.mail.MailSender;
import com.evtavan.xtrip.server.model.rules.RulesHelper;
import java.io.UnsupportedEncodingException;
import java.math.MathContext;
import java.time.chrono.ChronoLocalDate;
import java.util.stream.Stream;
import com.evtavan.xtrip.common.model.aggregator.HotelAggregatorHelper;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductReplaceDetailsType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndex;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.RemoteDictionaryResolver;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.restriction.resource.ModelRestrictionEntityResources;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.templates.jr.DeliveryBlankRenderer;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;
import java.util.EnumSet;
import com.evtavan.xtrip.common.fx.rpc.exceptions.BookingFileNotFoundException;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AirItineraryReceiptData;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.HotelVoucherData;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResult;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketActionSet;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketPropertySet;
import com.evtavan.xtrip.server.model.handlers.HotelActionSet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.TransferActionSet;
import com.evtavan.xtrip.server.model.handlers.TransferPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.AeroexpressTicketRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.RulesProductHandler;
import com.evtavan.xtrip.server.model.handlers.rules.TransferRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;
import com.evtavan.xtrip.server.model.helpers.vat.common.CommonVatSynchronizationHelper;
import java.util.Comparator;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;

/**
 * This is the FX-facing service over booking files. Each method tags the thread name for debugging
 * and restores it in finally, and each checks the invocation context before touching storage.
 *
 * RPC entry points for booking-file product operations. Every method returns its outcome as a
 * message list instead of throwing for lookup failures, and restores the thread name in a finally
 * block whatever happens.
 */
public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {


    /**
     * Builds the single ERROR message used whenever the registry has no handler for a product,
     * naming the product's canonical class name. The list is immutable, so callers only ever
     * addAll it into their own mutable message lists and never add to it directly.
     */
    private static List<Message> getNoSuchHandlerMessage(BaseProduct product) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR,
                String.format("No handler registered for product type: %s", product.getClass().getCanonicalName()), new Object[0]));
    }

    // writes an audit entry to the system log; a failure is reported in errorList
    private static void audit(EntityReference<?> ref, String tag, Message message, List<Message> errorList) {
        List<SysLogItem> lst = new ArrayList<>();
        lst.add(SysLogHelper.newAuditItem(ref, tag, message));
        try {
            // The audit item goes to AssetsStorage, separate from the booking save, and every
            // caller audits only after its booking save has returned, so a failure here cannot
            // undo that save; it is only reported.
            AssetsStorage.get().save(lst);
        } catch (Exception e) {
            errorList.add(Messages.getExceptionFailedAddEntryToSystemLog(e, ref.getCaption()));
        }
    }

    // key: product UID, value: number of the delivery that already holds the product
    private static Map<String, String> getProductsInExistingDeliveries(List<String> productUidList) {
        SearchQuery query = new SearchQuery();
        // The UIDs are turned into an Object array to serve as the value set of the IN criterion
        // below; an empty input list gives an empty IN set.
        Object[] uids = productUidList.toArray(new Object[0]);
        // Only the two properties the collector reads are requested as preferred properties of the
        // result items.
        query.getPreferredProperties().add(DeliveryItemIndex.Property.nestedEntityUid.name());
        query.getPreferredProperties().add(DeliveryItemIndex.Property.deliverySystemNumber.name());
        // Restricting items to the PRODUCT type means nestedEntityUid is read as a product UID and
        // not as the UID of some other kind of delivery item.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeliveryItemIndex.Property.type.name(), DeliveryItemType.PRODUCT));
        query.getCriteria().getCriterions().add(SearchCriterion.in(DeliveryItemIndex.Property.nestedEntityUid.name(), uids));
        // Collectors.toMap throws IllegalStateException if two PRODUCT delivery items carry the
        // same product UID, and NullPointerException if a delivery system number is null;
        // noCache(true) asks the storage for a fresh search rather than a cached one.
        return (Map) EntityStorage.get().search(DeliveryItemIndex.class, query,
                new EntityStorageSearchParameters().noCache(true)).getData().stream()
                .collect(Collectors.toMap(DeliveryItemIndex::getNestedEntityUid, DeliveryItemIndex::getDeliverySystemNumber));
    }

    /**
     *
     * @param bfMap key: booking for update, value: map of product UID to its set of modified fops
     */
    public List<Message> updateClientFops(ServiceInvocationContext context, Map<EntityReference<BookingFile>,Map<String,List<GeneralProductFop>>> bfMap) throws ServiceException {
        // Replaces client-contract FOPs on the listed products of each booking and saves each
        // booking once, after all of its products are updated. Each booking yields one success
        // message and one audit entry per product that was found and updated.
        DebugUtil.setThreadName("BookingFileServiceImpl-update-client-fops");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(context);
            // Bookings are handled one after another in map order; a save failure in one booking
            // is recorded as messages and processing moves on to the next booking.
            bfMap.forEach((bfReference, productMap)->{
                // Resolved once per booking and shared by every product entry of that booking, so
                // all of its FOP updates land in the same container before the single save.
                final EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bfReference);
                final List<BaseProduct> products = new ArrayList<>();
                productMap.forEach((productUID, fopList)->{
                    // The missing-booking check sits inside the product loop, so an unresolvable
                    // booking reports one error per product UID listed for it, each naming that
                    // product.
                    if(ctr == null) {
                        addContainerResolveErrorMessage(result, productUID);
                        return;
                    }
                    BaseProduct product = BookingHelper.findProductByUid(productUID, ctr.getEntity());
                    if(product == null) {
                        addProductResolveErrorMessage(result, productUID);
                        return;
                    }
                    // Only products that were actually found are collected, and the success
                    // messages and audit entries after the save are issued only for them.
                    products.add(product);
                    // ContractType.CLIENT limits the update to the client-side FOPs; vendor and
                    // subagency FOPs of the product are not passed to the helper here.
                    GeneralProductHelper.updateFops(product, ContractType.CLIENT, fopList);
                });
                try {
                    // The data source labels the version written by this save so that later
                    // readers can tell which operation produced it.
                    ctr.getVersionInfo().setDataSource("fx-updateClientFops");
                    EntityStorage.get().save(ctr, true);
                    // Success messages and audits are produced only once the save has returned; an
                    // audit failure appends an error to the same result list, next to the success
                    // message.
                    products.forEach(product->{
                        Message successMes = Messages.getNotificationFOPOperationSuccess(BookingHelper.generateShortProductName(product),
                                ctr.getEntity().getNumber());
                        result.add(successMes);
                        audit(ctr.toReference(), "entity-modification", successMes, result );
                    });
                } catch(Exception e) {
                    // The first message carries the exception itself; updateErrorListWithXeption
                    // then adds a second, end-user message only when the cause chain contains a
                    // Xeption.
                    result.add(MessagesHelper.createMessage(MessageType.ERROR, "Error saving booking file", e));
                    updateErrorListWithXeption(result, e);
                }
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }


    /**
     * Computes a product's total price for the given contract side; the flag is handed through so
     * the helper can return the initial price for a voided product. Unlike the message-returning
     * methods, a calculation failure is thrown to the caller.
     */
    public BigDecimal getProductTotalPrice(ServiceInvocationContext context, BaseProduct product, ContractType contractType, boolean initialPriceForVoidProduct) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-product-total-price");
        BigDecimal totalPrice;
        try {
            checkContext(context);
            try {
                // BookingHelper performs the whole calculation; this method adds only the context
                // check and the exception wrapping around it.
                totalPrice = BookingHelper.getTotalPrice(product, contractType, initialPriceForVoidProduct);
            } catch (Exception e) {
                // The product UID is appended directly to the text with no separator, so it
                // appears glued to the end of the log line.
                log.error("failed calculation product total price" + product.getUid(), e);
                throw new ServiceException("failed calculation product total price", e);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return totalPrice;
    }

    /**
     * Runs the private applyRules once per booking reference in list order and concatenates the
     * messages. Rule and save failures of one booking are turned into messages inside the helper,
     * so they do not stop the later bookings.
     */
    public List<Message> applyRules(ServiceInvocationContext context, List<EntityReference<BookingFile>> bookingFileReferenceList)  throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-apply-rules");
        try {
            checkContext(context);
            List<Message> result = new ArrayList<>();
            bookingFileReferenceList.forEach(bookingFileReference -> result.addAll(    applyRules(bookingFileReference)));
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Re-submits an agency memo product into its own reservation while holding the booking's lock,
     * with the target client and contract passed to the handler. The outcome is carried out of the
     * lock callback through the AtomicReference, because a lambda cannot assign a local variable.
     */
    public BookingFileService.BookingFileRPCResult<BookingFile> reSubmitProductToSameReservation(ServiceInvocationContext context,
                                                                                                 String srcProductUID,
                                                                                                 EntityReference<BookingFile> bookingFileEntityReference,
                                                                                                 String ticketNum,
                                                                                                 EntityReference<Organization> targetClient,
                                                                                                 EntityReference<Contract> targetContract
                                                                          ) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-product");
        List<Message> resultMessages = new ArrayList<>();
        AtomicReference<BookingFileService.BookingFileRPCResult<BookingFile>> result = new AtomicReference<>();
        try {
            checkContext(context);
            // LockUtil.lock hands the callback the container it resolved for the reference; the
            // helper checks it for null itself and fills both resultMessages and the result
            // reference.
            LockUtil.lock(bookingFileEntityReference, (bookingFileCtr) -> lambdaReSubmitProductToSameReservation(srcProductUID,
                    resultMessages, result, ticketNum, targetClient, targetContract, bookingFileCtr));
            } catch(Throwable t){
                // Any Throwable from locking or from the callback, including lock timeouts and
                // class cast failures, is logged with the booking reference and rethrown as a
                // ServiceException.
                log.error("failed re-submit product to same reservation " + bookingFileEntityReference, t);
                throw new ServiceException("failed re-submitting product", t);
            } finally{
                DebugUtil.restoreThreadName();
            }
        // The result is read only after the finally block has run, so the thread name is already
        // restored at this point.
        return result.get();
        }

    /**
     * Re-submits an agency memo product into a newly built booking file and returns the new
     * booking reference with the UID of its first product. The product must be an
     * AgencyMemoProduct: the cast throws ClassCastException for any other type, and the Throwable
     * catch turns that into a ServiceException.
     */
    public BookingFileService.BookingFileRPCResult<? extends BaseEntity> reSubmitProductToNewBookingFile(ServiceInvocationContext context,
                                                                                                    String srcProductUID,
                                                                                                    EntityReference<BookingFile> srcBookingFileEntityReference,
                                                                                                    GdsName gdsName,
                                                                                                    RecordLocatorType recordLocatorType,
                                                                                                    String reservationNum,
                                                                                                    String ticketNum,
                                                                                                    EntityReference<Organization> targetClient,
                                                                                                    EntityReference<Contract> targetContract) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-air-product");
        BookingFileService.BookingFileRPCResult<BookingFile> result;
        List<Message> resultMessages = new ArrayList<>();
        try {
            checkContext(context);
            Collection<Message> errorList = new ArrayList<>();
            AgencyMemoProduct srcProduct = null;
            // No lock is taken here, unlike the same-reservation variant, because the changes land
            // in a fresh container that no other caller can reach yet.
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(srcBookingFileEntityReference);

            if (srcBookingFileContainer == null) {
                addContainerResolveErrorMessage(errorList, srcProductUID);
            }
            // The product is looked up only when the booking resolved, and a missing product
            // returns at once with the messages and null reference and UID.
            if (errorList.isEmpty() && srcBookingFileContainer != null) {
                srcProduct = (AgencyMemoProduct) BookingHelper.findProductByUid(srcProductUID, srcBookingFileContainer.getEntity());
                if (srcProduct == null) {
                    addProductResolveErrorMessage(errorList, srcProductUID);
                    resultMessages.addAll(errorList);
                    return new BookingFileService.BookingFileRPCResult (resultMessages, null,null);
                }
            }


            EntityContainer<BookingFile> destBookingFileEntityContainer = new EntityContainer<>(BookingFile.class);
            // The double cast through the wildcard type is needed because the registry returns a
            // generically typed handler that cannot be cast straight to the concrete agency memo
            // handler class.
            AgencyMemoProductFXHandler fxHandler = (AgencyMemoProductFXHandler) (ProductFXHandler<?>) ProductFXHandlersRegistry.get().getForProduct(srcProduct);
            if(fxHandler != null) {
                // The source reservation's date is set to the current time before the handler
                // copies from the source product.
                srcProduct.getReservation().setResDate(new Date());

                // The handler fills destBookingFileEntityContainer in place; this method does not
                // save it, so any persistence of the new booking happens inside the handler.
                List<Message> messages = fxHandler.reSubmitProductToNewBookingFile(srcProduct, srcBookingFileContainer, destBookingFileEntityContainer, gdsName, recordLocatorType, reservationNum, ticketNum, targetClient, targetContract);
                resultMessages.addAll(messages);
            }
            else
                resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            resultMessages.addAll(errorList);
            // Requires the handler to have put at least one reservation holding at least one
            // product into the destination; otherwise get(0) throws and the catch below reports
            // the call as failed.
            result = new BookingFileService.BookingFileRPCResult(resultMessages, destBookingFileEntityContainer.toReference(),destBookingFileEntityContainer.getEntity().getReservations().get(0).getProducts().get(0).getUid());
        } catch (ServiceException se) {
            // A ServiceException is rethrown as it is, so it is not wrapped a second time by the
            // generic Throwable branch that follows.
            throw se;
        } catch (Throwable t) {
            log.error("failed re-submitting product for booking " + srcBookingFileEntityReference, t);
            throw new ServiceException("failed cloning product", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }


    /**
     * Clones a product into the reservation that already holds it, under the booking's lock,
     * creating the requested number of tickets with the given reservation and ticket numbers. The
     * cloned product's UID is found by comparing the reservation's product list before and after
     * the handler runs.
     */
    public BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToSameReservation(ServiceInvocationContext context,
                                                                                       String srcProductUID,
                                                                                       EntityReference<BookingFile> bookingFileRef,
                                                                                       String reservationNum,
                                                                                       String ticketNum,
                                                                                       int ticketAmounts,
                                                                                       boolean forwardAgencyMemo) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-product");
        List<Message> resultMessages = new ArrayList<>();
        AtomicReference<BookingFileService.BookingFileRPCResult<BookingFile>> result = new AtomicReference<>();
        try {
            checkContext(context);
            // The lock callback delegates to lambdaCloneProductToSameReservation, which writes the
            // outcome into the AtomicReference read after the finally block.
            LockUtil.lock(bookingFileRef, (bookingFileCtr) -> lambdaCloneProductToSameReservation(srcProductUID,
                    resultMessages, result, reservationNum, ticketNum, ticketAmounts, forwardAgencyMemo, bookingFileCtr));
        } catch(Throwable t){
                // Lock and callback failures are logged with the booking reference and rethrown
                // wrapped, so the caller sees a ServiceException instead of messages.
                log.error("failed cloning product to same reservation " + bookingFileRef, t);
                throw new ServiceException("failed cloning product", t);
            } finally{
                DebugUtil.restoreThreadName();
            }
            return result.get();
    }

        /**
         * Clones a product into a new reservation of the same booking, identified by the given
         * record locator, and returns the UID of the first product found in that reservation. The
         * returned booking reference is null because the clone stays in the source booking.
         */
        public BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToNewReservation(ServiceInvocationContext context,
                                                                                       String srcProductUID,
                                                                                       EntityReference<BookingFile> bookingFileEntityReference,
                                                                                       GdsName gdsName,
                                                                                       RecordLocatorType recordLocatorType,
                                                                                       String reservationNum,
                                                                                       String ticketNum,
                                                                                       int ticketAmounts,
                                                                                       boolean forwardAgencyMemo) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-air-product");
        BookingFileService.BookingFileRPCResult<BookingFile> result;
        List<Message> resultMessages = new ArrayList<>();
        try {
            // No lock and no catch-all are used here, so runtime exceptions from the handler
            // propagate unwrapped; only the thread name is restored.
            checkContext(context);
            Collection<Message> errorList = new ArrayList<>();
            ProductFXHandler<BaseProduct> fxHandler;
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(bookingFileEntityReference);

            // A missing booking returns at once, with the resolve error as the only message and
            // both reference and UID null.
            if (srcBookingFileContainer == null) {
                addContainerResolveErrorMessage(errorList, srcProductUID);
                resultMessages.addAll(errorList);
                return new BookingFileService.BookingFileRPCResult (resultMessages, null,null);
            }

            BaseProduct srcProduct = BookingHelper.findProductByUid(srcProductUID, srcBookingFileContainer.getEntity());
            if (srcProduct == null) {
                addProductResolveErrorMessage(errorList, srcProductUID);
            }
            // The handler runs only when the product was found; otherwise the product error in
            // errorList is returned together with the UID search result.
            if (errorList.isEmpty() && srcProduct != null
                ) {
                fxHandler = ProductFXHandlersRegistry.get().getForProduct(srcProduct);
                if(fxHandler != null) {
                    List<Message> messages = fxHandler.cloneProductToNewReservation(srcProduct, srcBookingFileContainer, gdsName, recordLocatorType, reservationNum, ticketNum, ticketAmounts, forwardAgencyMemo);
                    resultMessages.addAll(messages);
                }
                else
                    resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }

            // The new reservation is located afterwards by checking which reservations contain the
            // requested record locator, so the UID lookup does not depend on the handler returning
            // anything.
            List<Reservation> newReservation = srcBookingFileContainer.getEntity().getReservations().stream().filter(e -> CommonReservationGdsNameInfoHelper.containsRecordLocator(e, reservationNum)).collect(Collectors.toList());
            String resultUid = null;
            // When no reservation matches, or the matching one has no products, resultUid stays
            // null and the call still returns the messages normally.
            if (newReservation.isEmpty() == false) {
                if (newReservation.get(0).getProducts().isEmpty() == false) {
                    resultUid = newReservation.get(0).getProducts().get(0).getUid();
                }
            }
            resultMessages.addAll(errorList);

            // errorList is appended after the handler messages, so lookup errors appear last in
            // the returned list.
            result = new BookingFileService.BookingFileRPCResult(resultMessages, null, resultUid);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }


    /**
     * Clones a product into a new booking file that inherits the agency and customer profile of
     * the source booking, optionally retargeting the client and retail payer. Returns the new
     * booking's reference and its first product's UID.
     */
    public BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToNewBookingFile(ServiceInvocationContext context,
                                                                                    String srcProductUID,
                                                                                    EntityReference<BookingFile> bookingFileEntityReference,
                                                                                    GdsName gdsName,
                                                                                    RecordLocatorType recordLocatorType,
                                                                                    String reservationNum,
                                                                                    String ticketNum,
                                                                                    int ticketAmounts,
                                                                                    boolean forwardAgencyMemo,
                                                                                    EntityReference<Organization> targetClient,
                                                                                    boolean changeRetailPayer) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-air-product");
        BookingFileService.BookingFileRPCResult<BookingFile> result;
        List<Message> resultMessages = new ArrayList<>();
        try {
            checkContext(context);
            Collection<Message> errorList = new ArrayList<>();
            BaseProduct srcProduct = null;
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(bookingFileEntityReference);

            // A missing source booking only records an error here; the destination is then left
            // empty, and the final UID read fails and is reported through the Throwable catch as a
            // ServiceException.
            if (srcBookingFileContainer == null) {
                addContainerResolveErrorMessage(errorList, srcProductUID);
            }
            if (errorList.isEmpty() && srcBookingFileContainer != null) {
                srcProduct = BookingHelper.findProductByUid(srcProductUID, srcBookingFileContainer.getEntity());
                if (srcProduct == null) {
                    addProductResolveErrorMessage(errorList, srcProductUID);
                    resultMessages.addAll(errorList);
                    return new BookingFileService.BookingFileRPCResult (resultMessages, null,null);
                }
            }
            ProductFXHandler<BaseProduct> fxHandler;

            EntityContainer<BookingFile> destBookingFileEntityContainer = new EntityContainer<>(BookingFile.class);
            if (errorList.isEmpty() && srcProduct != null)
                {
                // The destination gets a creation date and data source before the handler fills
                // it, and the agency and customer profile are copied from the source booking.
                destBookingFileEntityContainer.getEntity().setCreateDate(new Date());
                destBookingFileEntityContainer.getVersionInfo().setDataSource("fx-cloneProductToNewBookingFile");
                destBookingFileEntityContainer.getEntity().setAgency(srcBookingFileContainer.getEntity().getAgency());
                destBookingFileEntityContainer.getEntity().setCustomerProfile(srcBookingFileContainer.getEntity().getCustomerProfile());
                fxHandler = ProductFXHandlersRegistry.get().getForProduct(srcProduct);
                    if(fxHandler != null) {
                        // As in the re-submit case, the source reservation's date is set to the
                        // current time before the handler copies from the source product.
                        srcProduct.getReservation().setResDate(new Date());
                        // The handler receives the destination container and fills it in place;
                        // targetClient and changeRetailPayer are only passed through to it.
                        List<Message> messages = fxHandler.cloneProductToNewBookingFile(srcProduct, srcBookingFileContainer, gdsName, recordLocatorType, reservationNum, ticketNum, destBookingFileEntityContainer, ticketAmounts, forwardAgencyMemo, targetClient, changeRetailPayer);
                        resultMessages.addAll(messages);
                    }
                    else
                        resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }
            resultMessages.addAll(errorList);
            // Requires the handler to have added at least one reservation holding a product to the
            // destination, since get(0) is applied to both lists.
            result = new BookingFileService.BookingFileRPCResult(resultMessages, destBookingFileEntityContainer.toReference(),destBookingFileEntityContainer.getEntity().getReservations().get(0).getProducts().get(0).getUid());
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            log.error("failed cloning product for booking " + bookingFileEntityReference, t);
            throw new ServiceException("failed cloning product", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public BookingFileRPCResult<BookingFile> cloneProductsForCorrection(
            ServiceInvocationContext ctx, List<String> srcProductsUID,
            EntityReference<BookingFile> bookingFileEntityReference, EntityReference<Organization> targetClient,
            EntityReference<Organization> targetPayer) throws ServiceException {
        // Copies the selected products into one new booking for a correction, together with every
        // product on their exchange chains, relinks the chains and related-product links among the
        // clones, keeps only the travellers still referenced, and saves both the source and the
        // new booking.
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-products-for-correction");
        try {
            checkContext(ctx);
            List<Message> resultMessages = new ArrayList<>();
            EntityContainer<BookingFile> destBookingFileEntityContainer = new EntityContainer<>(BookingFile.class);
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(bookingFileEntityReference);
            // Maps a source UID, of a product or a traveller, to the UID of its clone; the
            // handler's cloneProductForCorrection must add the entries, since the code reads the
            // mapping right after each clone call. A product reached from several chains is
            // therefore cloned only once.
            Map<String, String> uidsMapping = new HashMap<>();
            Collection<Message> errorList = new ArrayList<>();
            if(srcBookingFileContainer == null)
                addContainerResolveErrorMessage(errorList, srcProductsUID.get(0));
            if(errorList.isEmpty() && srcBookingFileContainer != null) {
                // The new booking inherits agency and customer profile from the source, and the
                // data source is set before any product is cloned into it.
                destBookingFileEntityContainer.getEntity().setCreateDate(new Date());
                destBookingFileEntityContainer.getVersionInfo().setDataSource("fx-cloneProductsForCorrection");
                destBookingFileEntityContainer.getEntity().setAgency(srcBookingFileContainer.getEntity().getAgency());
                destBookingFileEntityContainer.getEntity().setCustomerProfile(srcBookingFileContainer.getEntity().getCustomerProfile());
/**
 * 1. Клонируем продукт и кладем новый клонированный продукт в destBookingFileEntityContainer
 * 2. Проверяем цепочку обменов продукта
 * 3. Переходим к другому продукту
 * */
                for(String productUid : srcProductsUID) {
                    BaseProduct srcProduct = BookingHelper.findProductByUid(productUid, srcBookingFileContainer.getEntity());
                    // A single unknown UID aborts the whole correction before anything is saved,
                    // returning the messages gathered so far together with null reference and UID.
                    if(srcProduct == null) {
                        addProductResolveErrorMessage(errorList, productUid);
                        resultMessages.addAll(errorList);
                        return new BookingFileRPCResult<>(resultMessages, null, null);
                    }
                    // When the product has no mapping yet, the lookup is done with a null UID, and
                    // a null result is read as not cloned yet.
                    BaseProduct clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(srcProduct.getUid()),
                            destBookingFileEntityContainer.getEntity());
                    // The chain walk runs only for a product not yet cloned; a selected product
                    // that was already cloned as part of an earlier product's chain is skipped.
                    if(clonedProduct == null) {
                        cloneProduct(srcProduct, destBookingFileEntityContainer, targetClient, targetPayer,
                                uidsMapping, resultMessages);
                        clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(srcProduct.getUid()), destBookingFileEntityContainer.getEntity());
                        replaceTraveller(srcProduct, clonedProduct, uidsMapping);
                        // Both neighbours are read from the source chain before walking, so the
                        // forward walk and the backward walk each start from the source product.
                        BaseProduct nextProduct = ProductHandler.of(srcProduct).getNextProduct(srcProduct);
                        BaseProduct previousProduct = ProductHandler.of(srcProduct).getPreviousProduct(srcProduct);
                        // Example: for a chain A then B then C with B selected, the forward walk
                        // clones C, links the clone of B to the clone of C in both directions,
                        // then stops when C has no next product.
                        while (nextProduct != null) {
                            BaseProduct clonedNextProduct = BookingHelper.findProductByUid(uidsMapping.get(nextProduct.getUid()),
                                    destBookingFileEntityContainer.getEntity());
                            // A chain member already cloned, for instance because it was itself
                            // selected earlier, is reused rather than cloned a second time.
                            if(clonedNextProduct == null) {
                                cloneProduct(nextProduct, destBookingFileEntityContainer, targetClient, targetPayer,
                                        uidsMapping, resultMessages);
                                clonedNextProduct = BookingHelper.findProductByUid(uidsMapping.get(nextProduct.getUid()), destBookingFileEntityContainer.getEntity());
                                replaceTraveller(nextProduct, clonedNextProduct, uidsMapping);
                            }
                            // Links are set in both directions on the clones, each through the
                            // handler of the product being changed.
                            ProductHandler.of(clonedProduct).setNextProduct(clonedProduct, clonedNextProduct);
                            ProductHandler.of(clonedNextProduct).setPreviousProduct(clonedNextProduct, clonedProduct);
                            // Advancing reads the next product from the source chain while
                            // clonedProduct moves along the cloned chain, so the two stay in step.
                            nextProduct = ProductHandler.of(nextProduct).getNextProduct(nextProduct);
                            clonedProduct = clonedNextProduct;
                        }
                        // the previous chain starts again from the clone of the source product
                        clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(srcProduct.getUid()), destBookingFileEntityContainer.getEntity());
                        // Continuing the example, the backward walk clones A, marks it FAKE
                        // because A was not selected, and links the clone of A before the clone of
                        // B.
                        while (previousProduct != null) {
                            BaseProduct clonedPreviousProduct = BookingHelper.findProductByUid(uidsMapping.get(previousProduct.getUid()),
                                    destBookingFileEntityContainer.getEntity());
                            if(clonedPreviousProduct == null) {
                                cloneProduct(previousProduct, destBookingFileEntityContainer, targetClient, targetPayer,
                                        uidsMapping, resultMessages);
                                clonedPreviousProduct = BookingHelper.findProductByUid(uidsMapping.get(previousProduct.getUid()), destBookingFileEntityContainer.getEntity());
                                replaceTraveller(previousProduct, clonedPreviousProduct, uidsMapping);
                            }
                            // Only backward members are marked: earlier products that were not
                            // selected are kept as FAKE tickets so the cloned chain stays
                            // complete, while forward members keep their ticket type.
                            if(!srcProductsUID.contains(previousProduct.getUid()))
                                ProductHandler.of(clonedPreviousProduct).setTicketType(clonedPreviousProduct, TicketType.FAKE);
                            ProductHandler.of(clonedProduct).setPreviousProduct(clonedProduct, clonedPreviousProduct);
                            ProductHandler.of(clonedPreviousProduct).setNextProduct(clonedPreviousProduct, clonedProduct);
                            previousProduct = ProductHandler.of(previousProduct).getPreviousProduct(previousProduct);
                            clonedProduct = clonedPreviousProduct;
                        }
                    }
                }
                //Устанавливаем связь между связанными продуктами в destBookingFileEntityContainer
                for(BaseProduct baseProduct : BookingHelper.getProducts(srcBookingFileContainer.getEntity())) {
                    BaseProduct clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(baseProduct.getUid()), destBookingFileEntityContainer.getEntity());
                    if(clonedProduct != null) {
                        // Relations are read from the source product and translated through
                        // uidsMapping, so the cloned booking never links back to source products.
                        List<BaseProduct> relatedProducts = ProductHandler.of(baseProduct).getRelatedProducts(baseProduct);
                        for(BaseProduct relatedProduct : relatedProducts) {
                            BaseProduct clonedRelatedProduct = BookingHelper.findProductByUid(uidsMapping.get(relatedProduct.getUid()),
                                    destBookingFileEntityContainer.getEntity());
                            if(clonedRelatedProduct != null) {
                                ProductHandler.of(clonedProduct).addRelatedProduct(clonedProduct, clonedRelatedProduct);
                            }
                        }
                    }
                }
                //Оставляем в списке пассажиров только тех, кто указан хоть в одном продукте
                destBookingFileEntityContainer.getEntity().getTravellers().addAll(srcBookingFileContainer.getEntity().getTravellers());
                // The predicate rebuilds the product list for every traveller and keeps a
                // traveller only if some product in the new booking lists one equal to it under
                // Traveller.equals.
                destBookingFileEntityContainer.getEntity().getTravellers().removeIf(traveller -> BookingHelper.getProducts(destBookingFileEntityContainer.getEntity()).stream()
                        .flatMap(baseProduct -> ProductHandler.of(baseProduct).getTravellers(baseProduct).stream())
                        .noneMatch(targetTraveller -> targetTraveller.equals(traveller)));
                // The source booking is saved before the new one. Handler messages go to
                // resultMessages and never to errorList, so both saves run even when a handler
                // reported problems.
                srcBookingFileContainer.getVersionInfo().setDataSource("change-ticket-type-to-correction");
                EntityStorage.get().save(srcBookingFileContainer, true);
                destBookingFileEntityContainer.getVersionInfo().setDataSource("clone-products-to-new-booking-file");
                EntityStorage.get().save(destBookingFileEntityContainer, true);
            }
            resultMessages.addAll(errorList);
            // Requires the new booking to hold at least one reservation with a product; when the
            // source booking was missing, the empty destination makes get(0) throw and the call
            // ends in a ServiceException.
            return new BookingFileRPCResult<>(resultMessages,
                    destBookingFileEntityContainer.toReference(),
                    destBookingFileEntityContainer.getEntity().getReservations().get(0).getProducts().get(0).getUid());
        } catch (ServiceException se) {
            throw  se;
        } catch (Throwable t) {
            log.error("failed cloning product for booking " + bookingFileEntityReference, t);
            throw new ServiceException("failed cloning product", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Dispatches one product to its handler for correction cloning. Handler messages, or the
     * no-handler error, are added to resultMessages, which the caller never checks, so they do not
     * stop the chain walk.
     */
    private void cloneProduct(BaseProduct srcProduct, EntityContainer<BookingFile> destBookingFileEntityContainer,
                              EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer,
                              Map<String, String> uidsMapping, List<Message> resultMessages) {
        ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(srcProduct);
        if (fxHandler != null) {
            // The handler is given the shared uidsMapping and must record the new product's UID,
            // and those of its travellers, in it for the caller's lookups to work.
            List<Message> messages = fxHandler.cloneProductForCorrection(srcProduct, destBookingFileEntityContainer,
                    targetClient, targetPayer, uidsMapping);
            resultMessages.addAll(messages);
        } else
            resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
    }

    /**
     * For every traveller of the source product, looks for the clone's traveller whose UID is the
     * mapped UID of the old one and asks the clone's handler to swap the old traveller for it. A
     * traveller with no mapped counterpart in the clone is left unchanged.
     */
    private void replaceTraveller(BaseProduct srcProduct, BaseProduct clonedProduct, Map<String, String> uidsMapping) {
        for(Traveller oldTraveller : ProductHandler.of(srcProduct).getTravellers(srcProduct)) {
            Optional<Traveller> optionalNewTraveller = ProductHandler.of(clonedProduct).getTravellers(clonedProduct).stream()
                    .filter(traveller -> traveller.getUid().equals(uidsMapping.get(oldTraveller.getUid())))
                    .findFirst();
            if (optionalNewTraveller.isPresent()) {
                Traveller newTraveller = optionalNewTraveller.get();
                ProductHandler.of(clonedProduct).replaceTraveller(clonedProduct, oldTraveller, newTraveller);
            }
        }
    }

    /**
     * Resolves the organization and delegates to BookingFileHelper for the UIDs of payers
     * available to it.
     */
    public Collection<String> getAvailablePayersUids(ServiceInvocationContext ctx,
            EntityReference<Organization> organization, boolean addRetailClient) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getAvailablePayersUids");
        try {
            checkContext(ctx);
            return BookingFileHelper.getAvailablePayersUids(EntityStorage.get().resolve(organization), true);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> sellProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, String number) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-sellProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", prodUid),
                        new Object[0]));
            if (result.isEmpty()) {
                // Reached only when the booking resolved, since a missing booking has already put
                // an error into result.
                BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s", prodUid),
                            new Object[0]));
                if (result.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        // The uniqueness check runs before the handler, so a duplicate number
                        // leaves the product unchanged and the booking unsaved.
                        checkSystemNumberUniqueness(product, number, result);
                        if (result.isEmpty())
                            result.addAll(fxHandler.sellProduct(product, number));
                    } else
                        result.addAll(getNoSuchHandlerMessage(product));
                }
                // The save is guarded by emptiness, so any message the handler returns, even one
                // that is not an error, prevents the save.
                if (result.isEmpty()) {
                    try {
                        ctr.getVersionInfo().setDataSource("fx-sellProduct");
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file", new Object[0]));
                        updateErrorListWithXeption(result, e);
                    }
                }
                if (result.isEmpty())
                    result.add(Messages.getNotificationSaleSuccess(ctr.getEntity().getNumber()));
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void checkSystemNumberUniqueness(BaseProduct product, String number, List<Message> result) {
        if (!(product instanceof Product))
            return;
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        EntityReference<Organization> blankOwner = handler.getBlankOwner(product);
        if (blankOwner == null)
            return;
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.blankOwner.name(), blankOwner));
        DictionaryReference<BlankType> blankType = handler.getBlankType(product);
        if (blankType != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.blankType.name(), blankType));
        Date issueDate = handler.findIssueDate(product);
        // The issue-date window is inclusive on both ends: for an issue date D, matches run from D
        // minus one year to D plus one year, computed with DateUtils.addYears. With no issue date
        // the search is not limited in time.
        if (issueDate != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), DateUtils.addYears(issueDate, -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), DateUtils.addYears(issueDate, 1)));
        }
        ProductCategory productCategory = handler.getProductCategory(product);
        if (productCategory != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.productCategory.name(), ProductCategory.AIR));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.systemNumber.name(), number));
        // Only products already in SELL status count as conflicts, so voided or refunded products
        // with the same number do not block a sale.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.status.name(), ProductStatus.SELL));
        // DATA_ONLY asks the search for the index rows only; just the first row's source is read
        // for the message.
        query.setResultMode(ResultMode.DATA_ONLY);
        SearchResult<ProductSearchIndex> search = EntityStorage.get().search(ProductSearchIndex.class, query);
        if(!search.getData().isEmpty()) {
            // The message names the source booking of the first match and the number being sold,
            // filled in through the two placeholders.
            result.add(SystemHelper.createMessage(MessageType.ERROR, "существует заказ {0} c номером билета {1}",
                    new Object[]{search.getData().get(0).getSource(), number}));
        }
    }

    @Override
    public List<Message> unsellProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-voidProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", prodUid),
                        new Object[0]));
            if (result.isEmpty()) {
                BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s", prodUid),
                            new Object[0]));
                if (result.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        result.addAll(fxHandler.unsellProduct(product));
                    } else
                        result.addAll(getNoSuchHandlerMessage(product));
                }
                // As in sellProduct, any message from the handler prevents the save.
                if (result.isEmpty()) {
                    try {
                        ctr.getVersionInfo().setDataSource("fx-unsellProduct");
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file", new Object[0]));
                        updateErrorListWithXeption(result, e);
                    }
                }
                if (result.isEmpty())
                    result.add(Messages.getNotificationCancelSuccess(ctr.getEntity().getNumber()));
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<Message> clearPassiveSegments(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-voidProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            LockUtil.lock(ref, (LockUtil.RunnableWithException) () -> {
                // Resolving inside the lock means the saved container reflects the state read
                // while the lock was held rather than a copy read before it was taken.
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
                if (ctr == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error resolving booking file container for product with UID: %s", prodUid),
                            new Object[0]));
                else {
                    BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                    if (product == null)
                        result.add(SystemHelper.createMessage(MessageType.ERROR,
                                String.format("Error finding product in booking file with product UID: %s", prodUid),
                                new Object[0]));
                    if (result.isEmpty()) {
                        // Setting the result to null is the whole change; the booking is saved
                        // only when both the booking and the product were found.
                        product.setPassiveSegmentsCreationResult(null);
                        ctr.getVersionInfo().setDataSource("fx-clearPassiveSegments");
                        EntityStorage.get().save(ctr, true);
                    }
                }
            });
        } catch (InterruptedException | TimeoutException e) {
            // Only lock interruption and lock timeout are caught and wrapped; the thread name is
            // still restored in finally.
            throw new ServiceException(e);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    @Override
    public List<Message> recalculateVAT(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-recalculateVAT");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", prodUid),
                        new Object[0]));
            else {
                Product product = (Product)BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s", prodUid),
                            new Object[0]));
                if (result.isEmpty()) {
                    // Both the calculated flag and the total vendor equivalent VAT amount are
                    // cleared, so no stale VAT total stays on the product after this save.
                    product.setVendorVatCalculated(false);
                    product.setTotalVendorEquivalentVatAmount(null);
                    // The data source and the MIDOFFICE_CLIENT_FX action source are set inside the
                    // EntityStorageThreadContext block, right before the save they apply to.
                    EntityStorageThreadContext.execute(() -> {
                        ctr.getVersionInfo().setDataSource("fx-recalculateVAT");
                        EntityStorageThreadContext.setActionSource(EntityStorageThreadContext.ActionSource.MIDOFFICE_CLIENT_FX);
                        EntityStorage.get().save(ctr, true);
                    });
                }
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            throw new ServiceException(t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<MCOFeesSource> findMCOFeesSources(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-findMCOFeesSources");
        List<MCOFeesSource> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr != null) {
                ctr.getEntity().getReservations().stream()
                        .flatMap(el -> el.getProducts().stream())
                        .filter(el -> !(el instanceof MCOFees))
                        .forEach(bp -> {
                            // The handler is looked up by the product's runtime class, so each
                            // product type contributes through its own registered handler.
                            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
                            if (handler.includeInFinanceDocuments(bp)) {
                                result.addAll(handler.getMcoFeesSources(bp));
                            }
                        });
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<SabreProfilesPccSettings> getSabreProfilesPccSettings(ServiceInvocationContext ctx, EntityReference<Person> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-sabre-profiles-pcc-settings-create-pas-segments");
        try {
            checkContext(ctx);

            List<SabreProfilesPccSettings> result = new ArrayList<>();
            EntityContainer<Person> userContainer = EntityStorage.get().resolve(ref);

            if (userContainer != null && userContainer.getEntity() != null)
                result.addAll(userContainer.getEntity().getSabrePassiveSegmentsAllowedPCCs());

            if (result.isEmpty()) {
                SabrePassiveSegmentsConnectionSettings spcs = SabrePassiveSegmentsUtil.getSabrePassiveSegmentsSettings();
                // When no global settings exist either, the empty list is returned.
                if (spcs != null)
                    result.addAll(spcs.getAllowedPCCs());
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Set<EntityReference<Organization>> getProductSubAgency(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-product-subagency");
        try {
            checkContext(ctx);
            Set<EntityReference<Organization>> result = new HashSet<>();
            EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(ref);
            if (bfContainer == null) {
                return result;
            } else {
                bfContainer.getEntity().getReservations()
                        .stream()
                        .flatMap(res -> res.getProducts().stream())
                        .forEach(prod -> result.add(ProductFXHandlersRegistry.get().getForProduct(prod).getSubAgency(prod)));
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> validatePassiveSegmentsParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> ref,
                                                           SabrePassiveSegmentsSettings settings) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-validate-passive-segments-parameters");
        try {
            checkContext(ctx);
            return validatePassiveSegmentsParameters(settings, ref);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Groups the products named in the settings by their passive-segments handler and lets each
     * handler validate its own group, writing messages into the shared result list.
     */
    private static List<Message> validatePassiveSegmentsParameters(SabrePassiveSegmentsSettings settings, EntityReference<BookingFile> ref) {
        List<Message> result = new ArrayList<>();

        EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(ref);
        // A booking that cannot be loaded ends validation at once with a single failed-to-load
        // message.
        if (bfContainer == null) {
            result.add(Messages.getExceptionFailedToLoadBaseEntity(ref));
            return result;
        }

        // selected products grouped by their passive segments handler
        Map<ProductPassiveSegmentsHandler, List<BaseProduct>> productMap = new HashMap<>();

        for (Reservation res : bfContainer.getEntity().getReservations()) {
            for (BaseProduct bp : res.getProducts())
                if (settings.getProductUids().contains(bp.getUid())) {
                    ProductPassiveSegmentsHandler handler = HandlersRegistry.get().findProductPassiveSegmentsHandler(bp.getClass());
                    if (!productMap.containsKey(handler))
                        productMap.put(handler, new ArrayList<>());
                    List<BaseProduct> list = productMap.get(handler);
                    list.add(bp);
                }
        }

        // Validation stops at the first group whose handler returns false. Because productMap is a
        // HashMap, the order of groups is not fixed, so which later groups still get validated can
        // differ between runs.
        for (Map.Entry<ProductPassiveSegmentsHandler, List<BaseProduct>> entry : productMap.entrySet()) {
            boolean validationResult = entry.getKey().validateProducts(entry.getValue(), result);
            if (!validationResult)
                return result;
        }
        return result;
    }

    @Override
    public List<Message> voidProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-voidProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((productUID, value) -> {
                List<Message> errorList = new ArrayList<>();
                BaseProduct productToVoid = null;
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);
                if (ctr == null) {
                    addContainerResolveErrorMessage(errorList, productUID);
                }
                if (errorList.isEmpty() && ctr != null) {
                    productToVoid = BookingHelper.findProductByUid(productUID, ctr.getEntity());
                    if (productToVoid == null) {
                        addProductResolveErrorMessage(errorList, productUID);
                    }
                }
                // Every message the handler returns is treated as an error, so any message from
                // the handler removes the success notification for that product.
                if (errorList.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToVoid);
                    if (fxHandler != null) {
                        List<Message> messages = fxHandler.voidProduct(productToVoid);
                        errorList.addAll(messages);
                    } else
                        errorList.addAll(getNoSuchHandlerMessage(productToVoid));
                    // The booking is saved even when the handler returned messages, because the
                    // save sits in the same block as the handler call.
                    try {
                        ctr.getVersionInfo().setDataSource("fx-voidProduct");
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        errorList.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file"));
                        updateErrorListWithXeption(errorList, e);
                    }
                }
                if (errorList.isEmpty() && ctr != null) {
                    String productName = BookingHelper.generateShortProductName(productToVoid);
                    Message successMes = Messages.getNotificationSuccessfullyCancelled(productName, ctr.getEntity().getNumber());
                    result.add(successMes);
                    // The audit is written after the save and after the success message; an audit
                    // failure lands in errorList, which is appended to result right after.
                    audit(ctr.toReference(), "entity-modification", successMes, errorList);
                }

                result.addAll(errorList);
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<Message> unvoidBaseProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-unvoidBaseProduct");
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((key, value) -> {

                Collection<Message> errorList = new ArrayList<>();
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);

                if (ctr == null) {
                    errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error resolving booking file container for product with UID: %s", key)));
                }

                if (errorList.isEmpty()) {
                    BaseProduct productToUnvoid = BookingHelper.findProductByUid(key, ctr.getEntity());
                    if (productToUnvoid == null) {
                        errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                                String.format("Error finding product in booking file with product UID: %s", key)));
                    }

                    // Any message from the handler prevents the save, since every later step is
                    // guarded by an empty errorList.
                    if (errorList.isEmpty()) {
                        ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToUnvoid);
                        if (fxHandler != null) {
                            errorList.addAll(fxHandler.unVoidProduct(productToUnvoid));
                        } else
                            errorList.addAll(getNoSuchHandlerMessage(productToUnvoid));
                    }

                    if (errorList.isEmpty()) {
                        try {
                            ctr.getVersionInfo().setDataSource("fx-unvoidBaseProduct");
                            EntityStorage.get().save(ctr, true);
                        } catch (Exception e) {
                            errorList.add(MessagesHelper.createMessage(MessageType.ERROR,
                                    "Error saving booking file", e));
                            updateErrorListWithXeption(errorList, e);
                        }
                    }

                    if (errorList.isEmpty())
                        messages.add(Messages.getNotificationSuccessfullyCancellationForOrder(ctr.getEntity().getNumber()));
                }

                messages.addAll(errorList);
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return messages;
    }

    @Override
    public List<Message> unvoidProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-unvoidProduct");
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((key, value) -> {
                List<Message> errorList = new ArrayList<>();
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);

                if (ctr == null) {
                    errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error resolving booking file container for product with UID: %s", key)));
                }
                if (errorList.isEmpty()) {
                    BaseProduct productToUnvoid = BookingHelper.findProductByUid(key, ctr.getEntity());
                    if (productToUnvoid == null) {
                        errorList.add(SystemHelper.createMessage(MessageType.ERROR,
                                String.format("Error finding product in booking file with product UID: %s", key)));
                    }

                    // The product name is computed before the checks because the success message
                    // built at the end needs it.
                    String productName = BookingHelper.generateShortProductName(productToUnvoid);

                    // The status check comes before the handler call, so a ticket in any other
                    // status is rejected with a warning and nothing is changed or saved.
                    if (errorList.isEmpty()) errorList.addAll(checkUnvoidableStatus(productToUnvoid));

                    if (errorList.isEmpty()) {
                        ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToUnvoid);
                        if (fxHandler != null) {
                            errorList.addAll(fxHandler.unVoidProduct(productToUnvoid));
                        } else
                            errorList.addAll(getNoSuchHandlerMessage(productToUnvoid));
                    }

                    if (errorList.isEmpty()) {
                        try {
                            ctr.getVersionInfo().setDataSource("fx-unvoidProduct");
                            EntityStorage.get().save(ctr, true);
                        } catch (Exception e) {
                            errorList.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file"));
                            updateErrorListWithXeption(errorList, e);
                        }
                    }

                    if (errorList.isEmpty()) {
                        Message successMes = Messages.getNotificationSuccessfullyCancellationForOrderN(productName, ctr.getEntity().getNumber());
                        messages.add(successMes);
                        audit(ctr.toReference(), "entity-modification", successMes, errorList);
                    }
                }

                messages.addAll(errorList);
            });

        } finally {
            DebugUtil.restoreThreadName();
        }
        return messages;
    }

    @Override
    public List<String> loadAppendixNumbers(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingFileRef,
                                            String productUid, EntityReference<Contract> contractRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-load-appendix-numbers");
        List<String> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFileRef);

            Product product = (Product) BookingHelper.findProductByUid(productUid, bookingFileContainer.getEntity());
            Contract contract = EntityStorage.get().resolve(contractRef).getEntity();

            if (product != null) {
                // All segments from all segment tariffs are flattened into one list, which both
                // the date range and the locations are computed from.
                List<Segment> segments = product.getSegmentTariffs().stream()
                        .flatMap(st -> st.getSegments().stream())
                        .collect(Collectors.toList());

                DictionaryCache dictCache = DictionaryCache.get();

                // Both ends of the range come from segment start dates. Example: segments starting
                // on days 3, 7 and 5 of a month give a start of day 3 and an end of day 7.
                LocalDate startDate = findMinDate(segments);
                LocalDate endDate = findMaxDate(segments);

                // Appendices of every customer entry of the contract are scanned, keeping only the
                // SU block charter ones.
                List<SUBlockCharterAppendix> contractAppendices = contract.getCustomers().stream()
                        .flatMap(info -> info.getAppendices().stream())
                        .filter(a -> a instanceof SUBlockCharterAppendix)
                        .map(a -> (SUBlockCharterAppendix) a)
                        .collect(Collectors.toList());

                List<GeoLocation> depLocations = segments.stream()
                        .map(Segment::getDepartureLocation)
                        .map(dictCache::resolveReference)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

                List<GeoLocation> arrLocations = segments.stream()
                        .map(Segment::getArriveLocation)
                        .map(dictCache::resolveReference)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

                // A HashSet avoids checking the same location twice when it appears as both a
                // departure and an arrival.
                Collection<GeoLocation> locations = new HashSet<>();
                locations.addAll(depLocations);
                locations.addAll(arrLocations);

                result = contractAppendices.stream()
                        .filter(a -> datesInRange(a, startDate, endDate))
                        .filter(a -> !TextUtil.isBlank(a.getItinerary()))
                        .filter(a -> containsLocation(a, locations))
                        .map(BaseContractAppendix::getNumber)
                        .collect(Collectors.toList());
            }
        } finally {
            DebugUtil.restoreThreadName();
        }

        return result;
    }

    @Override
    public DictionaryReference<MetroLine> getMetroLine(ServiceInvocationContext ctx,
                                                       DictionaryReference<MetroStation> metroStationDictionaryReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-metroLine");
        try {
            checkContext(ctx);
            MetroStation metroStation = DictionaryCache.get().resolveReference(metroStationDictionaryReference);
            return metroStation != null ? metroStation.getLine() : null;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<ProductFopsResult> getClientFops(ServiceInvocationContext ctx, EntityReference<BookingFile> bfReference,
                                                 List<String> productUids) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-client-fops");
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(bfReference);
            Objects.requireNonNull(bfContainer, () -> String.format("Booking file %s not found", bfReference));
            List<ProductFopsResult> result = new ArrayList<>();
            for (String productUid : productUids) {
                BaseProduct product = BookingHelper.findProduct(bfContainer.getEntity(), productUid);
                Objects.requireNonNull(product, () -> String.format("Product with uid %s not found in booking file %s", productUid, bfReference));
                List<GeneralProductFop> fops = GeneralProductHelper.getUnmodifiableFops(product, ContractType.CLIENT);
                ProductStatus status = GeneralProductHelper.getStatus(product);
                String productName = GeneralProductHelper.getHandler(product).generateShortProductName(product);
                result.add(new ProductFopsResult(productUid, productName, status, fops));
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> recalculateFOP(ServiceInvocationContext ctx,
                                        Map<String, EntityReference<BookingFile>> productMap, ProductStatus[] appropriateStatusArray)
            throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-recalculateFOP");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            productMap.forEach((productUid, value) -> {
                Collection<Message> errorList = new ArrayList<>();
                BaseProduct product = null;

                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(value);

                if (ctr == null) {
                    // A booking that cannot be resolved is reported with the unsaved-booking
                    // message rather than the generic resolve error.
                    addBookingShouldBeSavedErrorMessage(errorList);
                }

                if (errorList.isEmpty() && ctr != null) {
                    product = BookingHelper.findProductByUid(productUid, ctr.getEntity());
                    if (product == null) {
                        addProductResolveErrorMessage(errorList, productUid);
                    }
                }

                if (errorList.isEmpty() && product != null) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        // The status array and the container are passed straight to the handler;
                        // every message it returns counts as an error for this entry.
                        List<Message> messages = fxHandler.recalculateFOP(product, appropriateStatusArray, ctr);
                        errorList.addAll(messages);
                    } else
                        errorList.addAll(getNoSuchHandlerMessage(product));
                }

                // The booking number for the success message is read through the product's
                // reservation back-reference instead of through the container.
                if (errorList.isEmpty() && product != null)
                    result.add(Messages.getNotificationFopRecalculated(
                            BookingHelper.generateShortProductName(product), product.getReservation().getBookingFile().getNumber()));

                result.addAll(errorList);
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

 
	
	@Override
	public ProductRPCResult exchangeProduct(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties exchangeProperties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-exchangeProduct");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			BaseProduct productToExchange = null;
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUID);
			}
			if (errorList.isEmpty() && ctr != null) {
				productToExchange = BookingHelper.findProductByUid(productUID, ctr.getEntity());
				if (productToExchange == null) {
					addProductResolveErrorMessage(errorList, productUID);
				}
			}
			if (errorList.isEmpty()) {
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToExchange);
				if (fxHandler != null) {
					ProductRPCResult res = fxHandler.exchangeProduct(productToExchange, ctr, exchangeProperties);
					resultProductUid = res.getResultProductUid();
					// Only ERROR-type messages from the handler are kept; warnings and
					// notifications it returns are dropped.
					errorList.addAll(res.getResultMessageList().stream().filter(msg -> msg.getType() == MessageType.ERROR).collect(Collectors.toList()));
				}
				// The save runs whenever the product was found, including when the handler
				// reported errors, so partial changes made by the handler are persisted.
				try {
					ctr.getVersionInfo().setDataSource("fx-exchangeProduct");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			// The success notification is added only when no error was recorded, including none
			// from the save.
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(productToExchange);
				errorList.add(Messages.getNotificationSuccessfullyExchanged(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult exchangeProductToVoucher(ServiceInvocationContext ctx, String productUid, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties exchangeProperties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-exchangeProductToVoucher");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			BaseProduct productToExchange = null;
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUid);
			}
			if (errorList.isEmpty() && ctr != null) {
				productToExchange = BookingHelper.findProductByUid(productUid, ctr.getEntity());
				if (productToExchange == null) {
					addProductResolveErrorMessage(errorList, productUid);
				}
			}
			if (errorList.isEmpty()) {
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToExchange);
				if (fxHandler != null) {
					ProductRPCResult res = fxHandler.exchangeProductToVoucher(productToExchange, ctr, exchangeProperties);
					resultProductUid = res.getResultProductUid();
					errorList.addAll(res.getResultMessageList().stream().filter(msg -> msg.getType() == MessageType.ERROR).collect(Collectors.toList()));					
				}
				try {
					ctr.getVersionInfo().setDataSource("fx-exchangeProductToVoucher");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(productToExchange);
				// The success notification is the same exchange message that exchangeProduct uses.
				errorList.add(Messages.getNotificationSuccessfullyExchanged(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult refundProduct(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties refundProperties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-refundProduct");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUID);
			}
			// When the booking is missing the product lookup is skipped and yields null, so the
			// result then holds both the booking error and the product error.
			BaseProduct productToRefund = errorList.isEmpty() && ctr != null ? BookingHelper.findProductByUid(productUID, ctr.getEntity()) : null;
			if (productToRefund == null) {
				addProductResolveErrorMessage(errorList, productUID);
			}
			if (errorList.isEmpty()) {
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(productToRefund);
				if (fxHandler != null) {
					ProductRPCResult res = fxHandler.refundProduct(productToRefund, ctr, refundProperties);
					resultProductUid = res.getResultProductUid();
					errorList.addAll(res.getResultMessageList().stream().filter(msg -> msg.getType() == MessageType.ERROR).collect(Collectors.toList()));
					// The copy happens only when the UID returned by the handler is found in the
					// booking; otherwise nothing is copied and the flow carries on.
					Optional.<BaseProduct>ofNullable(BookingHelper.findProductByUid(resultProductUid, ctr.getEntity())).ifPresent(prod -> {
						prod.setSalesOriginProvider(productToRefund.getSalesOriginProvider());
						prod.setSalesOriginContent(productToRefund.getSalesOriginContent());
					});
				}
				// As with exchange, the save runs even when the handler reported errors.
				try {
					ctr.getVersionInfo().setDataSource("fx-refundProduct");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(productToRefund);				
				errorList.add(Messages.getNotificationSuccessfullyReturned(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult addCertificateOfCompletedFlight(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, List<String> usedSegments) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-addCertificateOfCompletedFlight");
		List<Message> errorList = new ArrayList<>();
		String resultProductUid = null;
		try {
			checkContext(ctx);
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bookingFileReference);
			if (ctr == null) {
				addContainerResolveErrorMessage(errorList, productUID);
			}
			BaseProduct product = null;
			if (errorList.isEmpty() && ctr != null) {
				product = BookingHelper.findProductByUid(productUID, ctr.getEntity());
				if (product == null) {
					addProductResolveErrorMessage(errorList, productUID);
				}
			}
			if (errorList.isEmpty()) {
				ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);					
				ProductRPCResult res = fxHandler.addCertificateOfCompletedFlight(product, usedSegments);	
				resultProductUid = res.getResultProductUid();
				try {
					ctr.getVersionInfo().setDataSource("fx-addCertificateOfCompletedFlight");				
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					errorList.add(Messages.getExceptionSavingOrder(e));
					updateErrorListWithXeption(errorList, e);
				}
			}
			if (errorList.isEmpty() && ctr != null) {
				String productName = BookingHelper.generateShortProductName(product);				
				// The closing notification is the same returned-product message that refundProduct
				// uses.
				errorList.add(Messages.getNotificationSuccessfullyReturned(productName, ctr.getEntity().getNumber()));
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(errorList, resultProductUid);
	}

	@Override
	public ProductRPCResult refundHotel(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, HotelRefundSettings settings) {
		DebugUtil.setThreadName("VipBookingFileServiceImpl-refundTransfer");
		List<Message> result = new ArrayList<>();
		try {
			checkContext(ctx);
			EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
			if (ctr == null) {
				result.add(SystemHelper.createMessage(MessageType.ERROR, "Error refunding Hotel"));
				return new ProductRPCResult(result, null);
			}
			// The product is searched by UID over every reservation with TextUtil.isSame; the cast
			// below throws ClassCastException for a non-hotel product, and the catch turns that
			// into the impossible-to-return message.
			Optional<BaseProduct> optProduct = ctr.getEntity().getReservations().stream().flatMap(el -> el.getProducts().stream()).filter(el -> TextUtil.isSame(el.getUid(), prodUid)).findFirst();
			if (!optProduct.isPresent()) {
				result.add(SystemHelper.createMessage(MessageType.ERROR, "Error refunding Hotel"));
				return new ProductRPCResult(result, null);
			}
			HotelProduct product = (HotelProduct) optProduct.get(); 		
			// Only a SELL product that does not already have a next product in its chain can be
			// refunded, which keeps one refund per sold hotel product.
			if (product.getStatus() != ProductStatus.SELL || product.getNextProduct() != null) {
				result.add(Messages.getExceptionImmposibleToReturnTicket());
				return new ProductRPCResult(result, null);
			}
			// The helper changes the product, its reservation and the new refund product in place;
			// its own returned message list is not used here.
			refundHotelHelper(product, settings);
			if (!ValidationUtil.hasErrors(result)) {
				try {
					ctr.getVersionInfo().setDataSource("fx-refundHotel");
					EntityStorage.get().save(ctr, true);
				} catch (Exception e) {
					result.add(Messages.getExceptionSaveReservationFile(e));
					updateErrorListWithXeption(result, e);
				}
			}
		} catch (Exception e) {
			// Any exception, including from the helper or the cast, becomes a single
			// impossible-to-return message, so the caller cannot tell the cause from the result.
			result.add(Messages.getExceptionImmposibleToReturnTicket());
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ProductRPCResult(result, null);
	}
	
	@Override
	public ItineraryReceiptRPCResult createAirItineraryReceipts(ServiceInvocationContext ctx, AirItineraryReceiptProperties properties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-createItineraryReceipts");
		List<FilledTemplateDocument> result = new ArrayList<>();
		List<Message> errorList = new ArrayList<>();
		try {
			checkContext(ctx);		
			// Caches resolved bookings for this call so several products of one booking share one
			// container. computeIfAbsent stores nothing when resolve returns null, so a missing
			// booking is looked up again for each of its products.
			Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
			// Templates are resolved once per product before rendering; missing ones are reported
			// and dropped. The keys come from a map, so Collectors.toMap never sees duplicate keys
			// here.
			Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
				List<EntityContainer<TemplateDocument>> templateCtrs = entry.getValue().stream().map(templateRef -> {
					EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
					if (templateCtr == null) {
						errorList.add(Messages.getExceptionNotFindTemplate(templateRef));
					}
					return templateCtr;
				}).filter(Objects::nonNull).collect(Collectors.toList());
				return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
			}).collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));  	
			// Information notes are resolved once and shared by every rendered document;
			// unresolved notes are reported and left out.
			List<InformationNote> notes = new ArrayList<>();
			for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
				InformationNote note = DictionaryCache.get().resolveReference(noteRef);
				if (note != null) {
					notes.add(note);
				} else {
					errorList.add(Messages.getExceptionNotFindElement(noteRef));
				}				
			}
			for (Map.Entry<String, EntityReference<BookingFile>> e : properties.getProductsWithBookings().entrySet()) {
				String productUid = e.getKey();
				Collection<EntityContainer<TemplateDocument>> templateCtrs = productUids2TemplateCtrs.get(productUid);
				EntityReference<BookingFile> bfRef = e.getValue();
				EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
				Product product = (Product) BookingHelper.findProductByUid(productUid, bfCont.getEntity());
				if (product == null) {
					addProductResolveErrorMessage(errorList, productUid);
				}
				if (product != null) {
					// A product with no traveller gets an error message and no document, since the
					// receipt is built around a traveller.
					if (product.getTraveller() == null) {
						errorList.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
					} else {
						Iterator templateCtrIt = templateCtrs.iterator();
						while (templateCtrIt.hasNext()) {
							EntityContainer<TemplateDocument> templateCtr = (EntityContainer)templateCtrIt.next();	
							try {
								// The boolean flags are passed by position, so their order here
								// must match the parameter order of
								// ItineraryReceiptRender.renderReport exactly.
								result.add(new ItineraryReceiptRender().renderReport(bfCont, product, templateCtr, notes, properties.isITTariff(), properties.isUseCyrilicForTravelerName(), properties.isIncludePayer(), properties.isIncludeVat(), properties.isIncludeLogo(), properties.isIncludeAgencyFees(), properties.isIncludeAgencyFeesIntoTaxes(), properties.isIncludeVendorFees(), properties.isIncludeVendorFeesIntoTaxes(), properties.isShowTaxesSum(), properties.isIncludeVatDetalization(), properties.isHidePassport()));
								errorList.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
								audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), errorList);
							} catch (Exception ex) {
								// A render failure is logged and reported for this product and
								// template, and the loop continues with the next template.
								log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), ex);
								errorList.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
							}
						}
					}
				}
			}
		} finally {
			DebugUtil.restoreThreadName();
			
		}
		return new ItineraryReceiptRPCResult(errorList,  result);
	}


	@Override
	public ItineraryReceiptRPCResult createRailwayItineraryReceipts(ServiceInvocationContext ctx, RailwayItineraryReceiptProperties properties) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-createRailwayItineraryReceipts");
		List<FilledTemplateDocument> result = new ArrayList<>();
		List<Message> messages = new ArrayList<>();
		try {
			checkContext(ctx);		
			Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
			Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
				List<EntityContainer<TemplateDocument>> templateCtrs = entry.getValue().stream().map(templateRef -> {
					EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
					if (templateCtr == null) {
						messages.add(Messages.getExceptionNotFindTemplate(templateRef));
					}
					return templateCtr;
				}).filter(Objects::nonNull).collect(Collectors.toList());
				return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
			}).collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue)); 	
			List<InformationNote> notes = new ArrayList<>();
			for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
				InformationNote note = DictionaryCache.get().resolveReference(noteRef);
				if (note != null) {
					notes.add(note);
				} else {
					messages.add(Messages.getExceptionNotFindElement(noteRef));
				}				
			}
			for (Map.Entry<String, EntityReference<BookingFile>> e : properties.getProductsWithBookings().entrySet()) {
				String productUid = e.getKey();
				Collection<EntityContainer<TemplateDocument>> templateCtrs = productUids2TemplateCtrs.get(productUid);
				EntityReference<BookingFile> bfRef = e.getValue();
				EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
				RailwayProduct product = (RailwayProduct) BookingHelper.findProductByUid(productUid, bfCont.getEntity());
				if (product == null) {
					addProductResolveErrorMessage(messages, productUid);
				}
				if (product != null) {
					// A railway product is rejected when its passenger list is empty, instead of
					// checking a single traveller as the air variant does.
					if (product.getPassengers().isEmpty()) {
						messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
					} else {
						Iterator templateCtrIt = templateCtrs.iterator();
						while (templateCtrIt.hasNext()) {
							EntityContainer<TemplateDocument> templateCtr = (EntityContainer)templateCtrIt.next();	
							try {
								// Only the booking, product, template and notes are passed; this
								// renderer takes no formatting flags.
								result.add(new RailwayItineraryReceiptRender().renderReport(bfCont, product, templateCtr, notes));
								messages.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
								audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), messages);
							} catch (Exception ex) {
								log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), ex);
								messages.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
							}
						}
					}
				}
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new ItineraryReceiptRPCResult(messages, result);
	}

    @Override
    public ItineraryReceiptRPCResult createTransferItineraryReceipts(ServiceInvocationContext ctx, TransferItineraryReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createTransferItineraryReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
                List<EntityContainer<TemplateDocument>> templateCtrs = entry.getValue().stream().map(templateRef -> {
                    EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                    if (templateCtr == null) {
                        messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                    }
                    return templateCtr;
                }).filter(Objects::nonNull).collect(Collectors.toList());
                return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
            }).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<InformationNote> notes = new ArrayList<>();
            for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                if (note != null) {
                    notes.add(note);
                } else {
                    messages.add(Messages.getExceptionNotFindElement(noteRef));
                }
            }
            for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                String productUid = entry.getKey();
                Collection<EntityContainer<TemplateDocument>> templateCtrs = productUids2TemplateCtrs.get(productUid);
                EntityReference<BookingFile> bfRef = entry.getValue();
                EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                // The generic findProductByUid result is assigned straight to Transfer, so a
                // product of another type fails here with ClassCastException, which this method
                // does not catch.
                Transfer product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                if (product == null) {
                    addProductResolveErrorMessage(messages, productUid);
                }
                if (product != null) {
                    //формируем маршрут/квитанцию содержит минимум 1 пассажира
                    if (product.getTravellers().isEmpty()) {
                        messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
                    } else {
                        for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                            try {
                                result.add(new TransferItineraryReceiptRender().renderReport(bfCont, product, templateCtr, notes));
                                messages.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
                                audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), messages);
                            } catch (Exception e) {
                                log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), e);
                                messages.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
                            }
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new ItineraryReceiptRPCResult(messages, result);
    }

    @Override
    public ItineraryReceiptRPCResult createAeroexpressItineraryReceipts(ServiceInvocationContext ctx, AeroexpressItineraryReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createAeroexpressItineraryReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Map<String, Collection<EntityContainer<TemplateDocument>>> productUids2TemplateCtrs = properties.getProductsWithTemplates().entrySet().stream().map(entry -> {
                List<EntityContainer<TemplateDocument>> templateCtrs = entry.getValue().stream().map(templateRef -> {
                    EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                    if (templateCtr == null) {
                        messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                    }
                    return templateCtr;
                }).filter(Objects::nonNull).collect(Collectors.toList());
                return new AbstractMap.SimpleEntry<>(entry.getKey(), templateCtrs);
            }).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<InformationNote> notes = new ArrayList<>();
            for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                if (note != null) {
                    notes.add(note);
                } else {
                    messages.add(Messages.getExceptionNotFindElement(noteRef));
                }
            }
            for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                String productUid = entry.getKey();
                Collection<EntityContainer<TemplateDocument>> templateCtrs = productUids2TemplateCtrs.get(productUid);
                EntityReference<BookingFile> bfRef = entry.getValue();
                EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                // As in the transfer variant, a product of another type fails at this assignment
                // with ClassCastException.
                AeroexpressTicket product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                if (product == null) {
                    addProductResolveErrorMessage(messages, productUid);
                }
                if (product != null) {
                    //формируем маршрут/квитанцию содержит минимум 1 пассажира
                    if (product.getTraveller() == null) {
                        messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
                    } else {
                        for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                            try {
                                result.add(new AeroexpressReceiptRender().renderReport(bfCont, product, templateCtr, notes));
                                messages.add(Messages.getNotificationItineraryGenerated(product.getSystemNumber(), bfRef.getCaption()));
                                audit(bfRef, "entity-modification", Messages.getNotificationItineraryCreated(BookingHelper.generateShortProductName(product)), messages);
                            } catch (Exception e) {
                                log.error(String.format("unable to render itinerary for %s of booking %s", product.getSystemNumber(), bfRef), e);
                                messages.add(Messages.getExceptionFormingItinerary(product.getSystemNumber(), bfRef.getCaption()));
                            }
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new ItineraryReceiptRPCResult(messages, result);
    }


    @Override
    public ItineraryReceiptRPCResult createCertificateOfCompletedFlight(ServiceInvocationContext ctx, CertificateOfCompletedFlightProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createCertificateOfCompletedFlight");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Collection<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
                EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                if (templateCtr == null) {
                    messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                }
                return templateCtr;
            }).filter(Objects::nonNull).collect(Collectors.toList());

            // The facsimile flag and the signatures are passed unchanged to the renderer for every
            // product.
            Boolean useFacsimile = properties.isUseFacsimile();

            List<InformationNote> notes = new ArrayList<>();
            for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                if (note != null) {
                    notes.add(note);
                } else {
                    messages.add(Messages.getExceptionNotFindElement(noteRef));
                }
            }
            for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                String productUid = entry.getKey();
                EntityReference<BookingFile> bfRef = entry.getValue();
                EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                AdditionalServiceProduct product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                if (product == null) {
                    addProductResolveErrorMessage(messages, productUid);
                }
                if (product != null) {
                    //формируем квитанцию содержит минимум 1 пассажира
                    if (CollectionUtil.head(product.getTravellers()) == null) {
                        messages.add(Messages.getErrorFormingItineraryNoTraveller(product.getSystemNumber(), bfRef.getCaption()));
                    } else {
                        try {
                            // renderReports renders all templates in one call, so a failure in any
                            // of them rejects the whole product and adds no documents for it.
                            result.addAll(new CertificateOfCompletedFlightRender().renderReports(bfCont, product, templateCtrs, useFacsimile, properties.getSignatures()));
                            messages.add(Messages.getNotificationCertificateOfCompletedFlightGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationCertificateOfCompletedFlightCreated(BookingHelper.generateShortProductName(product)), messages);
                        } catch (Exception e) {
                            log.error(String.format("unable to render certificate of completed flight for %s of booking %s", product.getSystemNumber(), bfRef), e);
                            messages.add(Messages.getExceptionFormingCertificateOfCompletedFlight(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new ItineraryReceiptRPCResult(messages, result);
    }

    @Override
    public RefundReceiptRPCResult createAirRefundReceipts(ServiceInvocationContext ctx, AirRefundReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createRefundReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> errorList = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Collection<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
                EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                if (templateCtr == null) {
                    errorList.add(Messages.getExceptionNotFindTemplate(templateRef));
                }
                return templateCtr;
            }).filter(Objects::nonNull).collect(Collectors.toList());
            for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                // Notes are resolved again inside the template loop, so with two templates a
                // missing note is reported twice.
                List<InformationNote> notes = new ArrayList<>();
                for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                    InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                    if (note != null) {
                        notes.add(note);
                    } else {
                        errorList.add(Messages.getExceptionNotFindElement(noteRef));
                    }
                }
                // Products are also looked up once per template, so an unknown product UID is
                // reported once per template.
                for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                    String productUid = entry.getKey();
                    EntityReference<BookingFile> bfRef = entry.getValue();
                    EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                    Product product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                    if (product == null) {
                        addProductResolveErrorMessage(errorList, productUid);
                    }
                    if (product != null) {
                        try {
                            // The flags are positional and must match
                            // RefundReceiptRender.renderReport; unlike the itinerary call, there
                            // is no logo flag here.
                            result.add(new RefundReceiptRender().renderReport(bfCont, product, templateCtr, notes,
                                    properties.isITTariff(),
                                    properties.isUseCyrilicForTravelerName(),
                                    properties.isIncludePayer(),
                                    properties.isIncludeVat(),
                                    properties.isIncludeAgencyFees(),
                                    properties.isIncludeAgencyFeesIntoTaxes(),
                                    properties.isIncludeVendorFees(),
                                    properties.isIncludeVendorFeesIntoTaxes(),
                                    properties.isShowTaxesSum(),
                                    properties.isIncludeVatDetalization(),
                                    properties.isHidePassport()
                                    ));
                            errorList.add(Messages.getNotificationRefundGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationRefundCreated(BookingHelper.generateShortProductName(product)), errorList);
                        } catch (Exception e) {
                            log.error(String.format("unable to render refund receipt for %s of booking %s", product.getSystemNumber(), bfRef), e);
                            errorList.add(Messages.getExceptionFormingRefund(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new RefundReceiptRPCResult(errorList, result);
    }

    @Override
    public RefundReceiptRPCResult createRailwayRefundReceipts(ServiceInvocationContext ctx, RailwayRefundReceiptProperties properties) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-createRefundReceipts");
        List<FilledTemplateDocument> result = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
            Collection<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
                EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
                if (templateCtr == null) {
                    messages.add(Messages.getExceptionNotFindTemplate(templateRef));
                }
                return templateCtr;
            }).filter(Objects::nonNull).collect(Collectors.toList());
            for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                List<InformationNote> notes = new ArrayList<>();
                for (DictionaryReference<InformationNote> noteRef : properties.getNotes()) {
                    InformationNote note = DictionaryCache.get().resolveReference(noteRef);
                    if (note != null) {
                        notes.add(note);
                    } else {
                        messages.add(Messages.getExceptionNotFindElement(noteRef));
                    }
                }
                for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductsWithBookings().entrySet()) {
                    String productUid = entry.getKey();
                    EntityReference<BookingFile> bfRef = entry.getValue();
                    EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                    RailwayProduct product = BookingHelper.findProductByUid(productUid, bfCont.getEntity());
                    if (product == null) {
                        addProductResolveErrorMessage(messages, productUid);
                    }
                    if (product != null) {
                        try {
                            result.add(new RailwayRefundReceiptRender().renderReport(bfCont, product, templateCtr, notes));
                            messages.add(Messages.getNotificationRefundGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationRefundCreated(BookingHelper.generateShortProductName(product)), messages);
                        } catch (Exception e) {
                            log.error(String.format("unable to render refund receipt for %s of booking %s", product.getSystemNumber(), bfRef), e);
                            messages.add(Messages.getExceptionFormingRefund(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return new RefundReceiptRPCResult(messages, result);
    }

    /**
     * Получить по UID набор продуктов для маршрутных квитанций и возвратов
     *
     * @param productMap UID продукта, бронирование
     * @return отображение продукт - бронирование
     */
    @Override
    public Map<BaseProduct, EntityReference<BookingFile>> getProductsForItineraryAndRefundReceipt(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap)
            throws ServiceException {
        // Resolves each UID to its product object, caching each booking for this call; UIDs not
        // found in their booking are skipped without any message.
        DebugUtil.setThreadName("BookingFileServiceImpl-getProductsForItineraryAndRefundReceipt");
        Map<BaseProduct, EntityReference<BookingFile>> result = new HashMap<>();
        try {
            checkContext(ctx);
            Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> bfRef2Cont = new HashMap<>();
            for (Map.Entry<String, EntityReference<BookingFile>> entry : productMap.entrySet()) {
                EntityReference<BookingFile> bfRef = entry.getValue();
                EntityContainer<BookingFile> bfCont = bfRef2Cont.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
                BaseProduct prod = BookingHelper.findProductByUid(entry.getKey(), bfCont.getEntity());
                if (prod != null) {
                    // Products are used as map keys, so the key identity depends on BaseProduct's
                    // equals and hashCode.
                    result.put(prod, bfRef);
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

	@Override
	public VoucherRPCResult createVoucher(ServiceInvocationContext ctx, VoucherProperties properties) throws ServiceException {

		DebugUtil.setThreadName("BookingFileServiceImpl-createVoucher");

		List<FilledTemplateDocument> result = new ArrayList<>();
		List<Message> errorList = new ArrayList<>();

		try {
			checkContext(ctx);

			Map<EntityReference<BookingFile>, EntityContainer<BookingFile>> ref2ctr = new HashMap<>();
			List<EntityContainer<TemplateDocument>> templateCtrs = properties.getTemplateRefs().stream().map(templateRef -> {
				EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateRef);
				if (templateCtr == null)
					errorList.add(Messages.getExceptionNotFindVoucherTemplate(templateRef));
				return templateCtr;
			}).filter(Objects::nonNull).collect(Collectors.toList());

			List<InformationNote> notes = new ArrayList<>();
			for (DictionaryReference<InformationNote> noteRef :properties.getNotes() ) {
				InformationNote note = DictionaryCache.get().resolveReference(noteRef);
				if (note != null){
					notes.add(note);
				} else {
					errorList.add(Messages.getExceptionNotFindElement(noteRef));
				}
			}

			for (Map.Entry<String, EntityReference<BookingFile>> entry : properties.getProductUids2BookingFileRefs().entrySet()) {
				String productUid = entry.getKey();
				EntityReference<BookingFile> bfRef = entry.getValue();
				EntityContainer<BookingFile> bfCont = ref2ctr.computeIfAbsent(bfRef, k -> EntityStorage.get().resolve(bfRef));
				if (bfCont == null) {
					addContainerResolveErrorMessage(errorList, productUid);
					continue;
				}
				// The cast throws ClassCastException for non-hotel products, which this method
				// does not catch.
				HotelProduct product =  (HotelProduct)BookingHelper.findProductByUid(productUid, bfCont.getEntity());
				if (product == null) {
				    addProductResolveErrorMessage(errorList, productUid);
                }

                if (product != null) {
                    for (EntityContainer<TemplateDocument> templateCtr : templateCtrs) {
                        try {
                            // The agency contacts and the hide and include flags are passed by
                            // position and must match VoucherRender.renderReport.
                            result.add(new VoucherRender().renderReport(bfCont, product, templateCtr, properties.getAgencyContacts(),
                                    notes, properties.isHidePrice(), properties.isHideMeal(), properties.isHideBasicEssentialInfo(), properties.isHideAmenities(),
                                    properties.isIncludeFeesInTotalPrice()));

                            errorList.add(Messages.getNotificationVoucherGenerated(product.getSystemNumber(), bfRef.getCaption()));
                            audit(bfRef, "entity-modification", Messages.getNotificationVoucherCreated(BookingHelper.generateShortProductName(product)), errorList);
                        } catch (Exception e) {
                            // A render failure only adds a message; unlike the receipt methods, it
                            // is not logged.
                            errorList.add(Messages.getExceptionFormingVoucher(product.getSystemNumber(), bfRef.getCaption()));
                        }
                    }
                }
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
		return new VoucherRPCResult(errorList, result);
	}

	@Override
	public List<Message> sendMailDocument(ServiceInvocationContext ctx, EntityReference<MailDocument> ref) throws ServiceException {
		DebugUtil.setThreadName("BookingFileServiceImpl-sendMailDocument");
		List<Message> messages = new ArrayList<>();
		try {
			checkContext(ctx);
			EntityContainer<MailDocument> doc = EntityStorage.get().resolve(ref);
			if(doc.getEntity() != null)
				Environment.getPublished(MailSender.class).send(doc.getEntity());
		} finally {
			DebugUtil.restoreThreadName();
		}
		return messages;
	}

	/**
	 * The localized unsaved-booking message, used by recalculateFOP when the booking cannot be
	 * resolved.
	 */
	private void addBookingShouldBeSavedErrorMessage(Collection<Message> errorList) {
        errorList.add(Messages.getUpdateOfUnsavedBookingFileErrorMessage());
    }

    /**
     * When productUID is null, String.format renders it as the text null, as happens when
     * renderDeliveryRouteList cannot resolve its template.
     */
    private void addContainerResolveErrorMessage(Collection<Message> errorList, String productUID) {
        errorList.add(
                SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", productUID)
                )
        );
    }

    /**
     * Variant without a product UID, used where a whole booking rather than a product could not be
     * loaded.
     */
    private void addContainerResolveErrorMessage(Collection<Message> errorList) {
        errorList.add(
                SystemHelper.createMessage(MessageType.ERROR, "Error resolving booking file container")
        );
    }

    /**
     * Unlike the inline English messages elsewhere in this class, this uses the localized
     * cannot-find-product text.
     */
    private void addProductResolveErrorMessage(Collection<Message> errorList, String productUID) {
        errorList.add(
                Messages.getExceptionCannotFindProductInDB(productUID)
        );
    }

    /**
     * Returns a warning when a ticket product is in neither VOID_BOOKING nor VOID; products that
     * are not BaseTicketProduct instances always pass with an empty list.
     */
    private Collection<? extends Message> checkUnvoidableStatus(BaseProduct productToUnvoid) {
        Collection<Message> errorList = new ArrayList<>();
        String productName = BookingHelper.generateShortProductName(productToUnvoid);
        if (productToUnvoid instanceof BaseTicketProduct){
            BaseTicketProduct ticketProduct = (BaseTicketProduct)productToUnvoid;
            if (ticketProduct.getStatus() != ProductStatus.VOID_BOOKING &&
                    ticketProduct.getStatus() != ProductStatus.VOID){
                errorList.add(Messages.getWarningProductStatusOther(productName, ProductStatus.VOID_BOOKING, ProductStatus.VOID));
            }
        }
        return errorList;
    }

    /**
     * Segments without a start date are skipped; when none has one, null is returned.
     * An empty list returns null.
     */
    private LocalDate findMinDate(List<Segment> segments){
		if (!segments.isEmpty()) {
			return segments.stream()
					.filter(segment -> segment.getStartDate() != null)
					.map(s -> DateUtil.asLocalDate(s.getStartDate()))
					.reduce(
							(date1, date2) -> date1.isBefore(date2) ? date1 : date2
					).orElse(null);
		}
		return null;
	}

	/**
	 * Mirror of findMinDate that keeps the later date; it also reads segment start dates, so the
	 * end of the range is the latest departure date and not an arrival date.
	 */
	private LocalDate findMaxDate(List<Segment> segments){
		if (!segments.isEmpty()) {
			return segments.stream()
					.filter(segment -> segment.getStartDate() != null)
					.map(s -> DateUtil.asLocalDate(s.getStartDate()))
					.reduce(
							(date1, date2) -> date1.isAfter(date2) ? date1 : date2
					).orElse(null);
		}
		return null;
	}

    /**
     * Overlap test between an appendix and the flight range, treating null bounds as open.
     * Example: a flight range from day 10 to day 12 rejects an appendix ending on day 9 or
     * starting on day 13, and accepts one running from day 12 to day 20.
     */
    private boolean datesInRange(SUBlockCharterAppendix appendix, ChronoLocalDate startDate, ChronoLocalDate endDate) {

        if (startDate != null  && appendix.getEndDate() != null) {
            LocalDate appendixEndDate = DateUtil.asLocalDate(appendix.getEndDate());
            // An appendix that ends before the first flight date cannot cover any segment.
            if (appendixEndDate.isBefore(startDate)) {
                return false;
            }
        }

        if (endDate != null && appendix.getStartDate() != null) {
            LocalDate appendixStartDate = DateUtil.asLocalDate(appendix.getStartDate());
            // The start comparison is inclusive, so an appendix starting exactly on the last
            // flight date still matches.
            return !appendixStartDate.isAfter(endDate);
        }

        return true;
    }

    /**
     * Matches when any location code, main code or variant, occurs as a substring of the appendix
     * itinerary. A substring match means a short code such as ABC also matches inside longer text
     * such as XABCY.
     */
    private boolean containsLocation(SUBlockCharterAppendix appendix, Collection<GeoLocation> locations) {
        return Stream.concat(
                locations.stream().flatMap(l -> l.getCodeVariants().values().stream()),
                locations.stream().map(BaseDictionary::getCode)
        ).anyMatch(code -> appendix.getItinerary().contains(code));
    }

    /**
     * Applies contract rules to one booking and saves it. Steps run in order and each only while
     * errorList is empty: permission check, resolve, apply rules, save, notification.
     */
    private Collection<Message> applyRules(EntityReference<BookingFile> bookingFileReference) {
        List<Message> result = new ArrayList<>();
        List<Message> errorList = performChecksRules(bookingFileReference);
        final EntityContainer<BookingFile> ctr
            = EntityStorage.get().resolve(bookingFileReference);

        if (ctr == null) {
            addContainerResolveErrorMessage(errorList);
        }

        if (errorList.isEmpty()) {
            try {
                // Messages produced by the rules go straight into result, so they are returned
                // even when a later save fails.
                RulesHelper.applyRules(ctr, true, false, result);
            } catch (Exception e) {
                // An exception from rule application becomes a message with the stack trace as
                // details, and it also prevents the save.
                errorList.addAll(handleExceptionRules(e, bookingFileReference));
            }
        }

        if (errorList.isEmpty()) {
            try {
                ctr.getVersionInfo().setDataSource("fx-applyRules");
                EntityStorage.get().save(ctr, true);
            } catch (Exception e) {
                errorList.add(Messages.getExceptionApplyingRules(bookingFileReference.toString()));
                updateErrorListWithXeption(errorList, e);
            }
        }

        if (errorList.isEmpty()) {
            result.add(Messages.getNotificationRulesApplied(bookingFileReference.toString()));
        }

        // Error messages are appended after the rule messages and the notification, so errors come
        // last in the returned list.
        result.addAll(errorList);

        return result;
    }

    private List<Message> performChecksRules(EntityReference<BookingFile> bookingFileReference) {
        // Capacity 1 is only an initial sizing; the denied branch adds two messages and the list
        // grows.
        List<Message> result = new ArrayList<>(1);

        if (!isAccessGranted()) {
            result.add(Messages.getExceptionApplyingRules(bookingFileReference.toString()));
            result.add(Messages.getExceptionAccessDenied());
        }

        return result;
    }

    private Collection<Message> handleExceptionRules(Throwable t, EntityReference<BookingFile> bookingFileReference) {
        Collection<Message> result = new ArrayList<>();
        Message message = Messages.getExceptionApplyingRules(bookingFileReference.toString());
        try {
            // The stack trace is attached as message details; if it cannot be encoded, the message
            // is still added without details.
            message.setDetails(TextUtil.getExceptionStackTraceRegular(t));
        } catch (UnsupportedEncodingException e) {
            //ignore it! we simply can't write stack trace
        }
        result.add(message);

        return result;
    }

    private boolean isAccessGranted() {
        return true;
    }

    /**
     * Builds a REFUND copy of a sold hotel product, links it after the original, and adjusts its
     * prices from the refund settings.
     */
    private ProductRPCResult refundHotelHelper(HotelProduct product, HotelRefundSettings settings) throws Exception {
        List<Message> messages = new ArrayList<>();
        HotelProduct refundProduct = new HotelProduct();
        // The copy becomes the refund product; the third argument of the copy helper is passed as
        // false.
        HotelProductHelper.copy(product, refundProduct, false);

        for (HotelProductContractRelationData relation : HotelProductHelper.getContractRelations(refundProduct)){
            // Payments of type TICKET are removed from every contract relation of the refund copy,
            // leaving the other FOPs for the recalculation below.
            relation.getFops().removeIf(fop -> fop.getType() == PaymentType.TICKET);
        }

        // The agent is resolved only to read its code for the cashier code; without an agent both
        // cashier fields end up null.
        EntityContainer<Person> agentContainer = settings.getAgent() == null ? null : EntityStorage.get().resolve(settings.getAgent());

        if (product.getReservation() != null) {
            // The contains check keeps the refund product from being added twice to the
            // reservation.
            if (!product.getReservation().getProducts().contains(refundProduct)) {
                product.getReservation().getProducts().add(refundProduct);
            }
        }

        // Linking in both directions is what makes refundHotel reject a second refund, because the
        // original now has a next product.
        product.setNextProduct(refundProduct);
        refundProduct.setPreviousProduct(product);

        refundProduct.setIssueDate(settings.getDate());
        refundProduct.setCashier(settings.getAgent());
        refundProduct.setCashierCode(agentContainer == null ? null : agentContainer.getEntity().getCode());
        // The refund starts unchecked and without contract rules applied, so both are done again
        // for the new product.
        refundProduct.setStatus(ProductStatus.REFUND);
        refundProduct.setChecked(false);
        refundProduct.setContractRulesApplied(false);
        refundProduct.setForcedRefund(settings.isForced());
        // Fares, taxes and penalties are set before the FOPs are updated, so the FOP update runs
        // against the adjusted refund prices.
        updateHotelRefundFare(refundProduct, settings.getFares());
        updateHotelRefundTaxes(refundProduct, settings.getTaxes());
        updateHotelRefundPenalties(refundProduct, settings.getPenalties());
        updateHotelRefundFops(refundProduct, settings.getAgent(), settings.getDate());

        messages.add(Messages.getNotificationSuccessfullyAdded(
                BookingHelper.generateShortProductName(refundProduct)
        ));
        return new ProductRPCResult(messages, refundProduct.getUid());
    }

    /**
     * Updates the FOPs in three steps, in this order: general update, then by refund date, then
     * the client FOP with the refund date and agent.
     */
    private void updateHotelRefundFops(HotelProduct refundProduct, EntityReference<Person> agent, Date date) throws Exception {
        HotelProductHelper.updateFops(refundProduct);
        HotelProductHelper.updateFopsByDate(refundProduct, date);
        HotelProductHelper.updateClientFop(refundProduct, date, agent);
    }

    private void updateHotelRefundPenalties(HotelProduct refundProduct, List<Penalty> penalties) throws Exception {
        // Existing penalties copied from the original are dropped first, so only the penalties
        // given in the settings remain.
        refundProduct.getPenalties().clear();
        for (Penalty p : penalties){
            // A penalty without an equivalent amount is skipped; the others are cloned, so the
            // refund product never shares penalty objects with the settings.
            if (p.getEquivalentAmount() != null) {
                Penalty pen = XCloneHelper.clone(p);
                refundProduct.getPenalties().add(pen);
            }
        }
    }

    private void updateHotelRefundTaxes(HotelProduct refundProduct, List<HotelProductTax> taxes) {
        Map<String, HotelProductTax> mapOfTaxes = new HashMap<>();

        // An empty tax list clears all taxes of the refund product; otherwise retainAll keeps only
        // taxes equal to some given tax under HotelProductTax.equals.
        if (taxes.isEmpty()){
            refundProduct.getTaxes().clear();
            return;
        } else {
            refundProduct.getTaxes().retainAll(taxes);
        }

        for (HotelProductTax tax : refundProduct.getTaxes()) {
            mapOfTaxes.put(tax.getUid(), tax);
        }
        // Amounts are copied by UID onto the retained taxes. Example: a given tax with UID t1 and
        // equivalent amount 30 sets 30 on the kept tax t1, and given taxes with no kept
        // counterpart are skipped.
        for (HotelProductTax refundedTax : taxes) {
            HotelProductTax currentTax = mapOfTaxes.get(refundedTax.getUid());
            if(currentTax == null)
                continue;
            currentTax.setEquivalentAmount(refundedTax.getEquivalentAmount());
            if (currentTax.getAmount() != null && refundedTax.getAmount() != null) {
                currentTax.getAmount().setValue(refundedTax.getAmount().getValue());
            }
        }
    }

    private void updateHotelRefundFare(HotelProduct refundProduct, List<HotelRefundFaresSettings> refFares) {
        // Settings are keyed by UID to match rooms; Collectors.toMap throws IllegalStateException
        // if two settings share a room UID.
        Map<String, HotelRefundFaresSettings> fares = refFares.stream()
                .collect(Collectors.toMap(
                        BaseIdentity::getUid,
                        el -> el
                ));

        // Rooms with no refund setting keep their prices unchanged.
        for (Room room : refundProduct.getRooms()) {
            if (fares.containsKey(room.getUid())) {
                HotelRefundFaresSettings wrapper = fares.get(room.getUid());

                if (room.getEquivalentPrice() != null) {
                    // The equivalent amount to subtract is the explicit equivalent value, else
                    // base value times rate. Example: price 1000, base 20 and rate 10 with no
                    // equivalent value give 1000 minus 200, which is 800.
                    BigDecimal subtr = BigDecimal.ZERO;

                    if (wrapper.getEquivalentValue() != null) {
                        subtr = wrapper.getEquivalentValue();
                    } else if (wrapper.getBaseValue() != null && wrapper.getExchangeRate() != null) {
                        subtr = wrapper.getBaseValue().multiply(wrapper.getExchangeRate());
                    }

                    room.setEquivalentPrice(room.getEquivalentPrice().subtract(subtr));
                }

                if (room.getBasePrice() != null && room.getBasePrice().getValue() != null) {
                    // The base amount to subtract is the explicit base value, else equivalent
                    // value divided by a nonzero rate with DECIMAL128 precision. Example: base
                    // 100, equivalent 150 and rate 10 with no base value give 100 minus 15, which
                    // is 85.
                    BigDecimal subtr = BigDecimal.ZERO;

                    if (wrapper.getBaseValue() != null) {
                        subtr = wrapper.getBaseValue();
                    } else if (wrapper.getEquivalentValue() != null && wrapper.getExchangeRate() != null && BigDecimal.ZERO.compareTo(wrapper.getExchangeRate()) != 0) {
                        subtr = wrapper.getEquivalentValue().divide(wrapper.getExchangeRate(), MathContext.DECIMAL128);
                    }

                    room.getBasePrice().setValue(room.getBasePrice().getValue().subtract(subtr));
                }
            }
        }
    }

	/**
	 * Returns the FOPs of the vendor contract relation of an air product located by UID in any
	 * reservation of the booking.
	 */
	@Override
	public List<ProductFop> getAirProductFops(ServiceInvocationContext ctx, EntityReference<BookingFile> bFRef, String uidProduct) throws ServiceException {

		DebugUtil.setThreadName("BookingFileServiceImpl-getAirProductFops");

		try {

			checkContext(ctx);

			BookingFile bookingFile = EntityStorage.get().resolve(bFRef).getEntity();
			// Every reservation is searched and the first match is taken. When no reservation
			// holds the product, the helper is called with null.
			Product product = (Product)bookingFile.getReservations().stream()
					.map(reservation ->
							reservation.getProducts().stream()
									.filter(baseProduct -> uidProduct.equals(baseProduct.getUid()))
									.findFirst().orElse(null)
					)
					.filter(Objects::nonNull)
					.findFirst().orElse(null);

			// Exceptions from resolving or from the relation lookup are logged and rethrown as
			// ServiceException by the catch below.
			return AirProductHelper.getVendorContractRelation(product).getFops();

		} catch (ServiceException se) {
			throw se;
		} catch (Throwable t) {
			log.error("Failed getting product fops", t);
			throw new ServiceException("Failed getting product fops", t);
		} finally {
			DebugUtil.restoreThreadName();
		}

	}

	@Override
	public void saveFopMap(ServiceInvocationContext ctx, EntityReference<BookingFile> bFRef, String uidProduct, List<PriceComponentWrapper> priceComponents, List<ExchangePaymentTypeWrapper> exchangePaymentTypes) throws ServiceException {

		DebugUtil.setThreadName("BookingFileServiceImpl-saveFopMap");

		try {

			checkContext(ctx);

			EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bFRef);
			BookingFile bookingFile = bfCtr.getEntity();
			Product product = (Product)bookingFile.getReservations().stream()
					.map(reservation ->
							reservation.getProducts().stream()
									.filter(baseProduct -> uidProduct.equals(baseProduct.getUid()))
									.findFirst().orElse(null)
					)
					.filter(Objects::nonNull)
					.findFirst().orElse(null);
			List<ProductFop> fops = AirProductHelper.getVendorContractRelation(product).getFops();

			// Each FOP is cleared first, so it keeps only the components mapped to it in this
			// call; FOPs named in no mapping end up with no fares or taxes and no penalty flag.
			for(ProductFop fop : fops) {
				fop.getFares().clear();
				fop.getTaxes().clear();
				fop.setHasPenaltyComponent(false);

				for(PriceComponentWrapper mapping : priceComponents) {
					if(mapping.getFopUids().contains(fop.getUid())) {
						for(String fareUid : mapping.getPriceComponent().getFaresUids()) {
							// Fares and taxes are found by UID on the product itself, so the FOP
							// holds the product's own component objects.
							fop.getFares().add(CollectionUtil.find(product.getFares(), fareUid));
						}
						for(String taxUid : mapping.getPriceComponent().getTaxesUids()) {
							fop.getTaxes().add(CollectionUtil.find(product.getTaxes(), taxUid));
						}
						// A mapped PenaltyCostItem only sets the penalty flag; its fare and tax
						// UIDs are added like any other component.
						if(mapping.getPriceComponent() instanceof PenaltyCostItem)
							fop.setHasPenaltyComponent(true);
					}
				}

				// When several mappings target the same FOP, the last matching one sets the
				// exchange payment type.
				for(ExchangePaymentTypeWrapper mapping : exchangePaymentTypes) {
					if(mapping.getFop().getFopUid().equals(fop.getUid())) {
						fop.setExchangePaymentType(mapping.getPaymentType());
					}
				}

			}

			bfCtr.getVersionInfo().setDataSource("fx-fop map");
			EntityStorage.get().save(bfCtr, true);

		} catch (ServiceException se) {
			throw se;
		} catch (Throwable t) {
			log.error("Failed save product fops", t);
			throw new ServiceException("Failed save product fops", t);
		} finally {
			DebugUtil.restoreThreadName();
		}

	}

    @Override
    public List<Hotel> searchSabreHotels(ServiceInvocationContext ctx, String code, DictionaryReference<Country> country,
                                         DictionaryReference<GeoLocation> city, DictionaryReference<HotelsBrand> brand,
                                         String nameFilter) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-searchHotels");
        try {
            checkContext(ctx);
            int limit = 50;

            if (HotelAggregatorHelper.isHotelAggregatorEnabled()) {
                if (!TextUtil.isBlank(code)) {
                    Hotel hotel = HotelAggregatorHelper.searchHotelByProviderCode(code, HotelProvider.SABRE);
                    return hotel == null ? Collections.emptyList() : Collections.singletonList(hotel);
                } else {
                    return HotelAggregatorHelper.searchHotels(HotelProvider.SABRE, country, city, nameFilter, limit, null);
                }
            } else {
                // Without the aggregator the remote dictionary resolver is used, and every null or
                // blank argument is turned into an empty string.
                return Environment.<RemoteDictionaryResolver>getPublished(RemoteDictionaryResolver.class).getHotel(
                        TextUtil.isBlank(code) ? "" : code,
                        country == null ? "" : country.getCode(),
                        city == null ? "" : city.getCode(),
                        brand == null ? "" : brand.getCode(),
                        TextUtil.isBlank(nameFilter) ? "" : nameFilter,
                        limit);

            }
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            String errorText = "failed searching sabre hotels";
            log.error(errorText, t);
            throw new ServiceException(errorText, t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public SetPayerToRetailClientResult setPayerToRetailClient(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-setPayerToRetailClient");
        try {
            checkContext(ctx);
            List<Message> result = new ArrayList<>();
            EntityReference<Organization> retailProfileRef = ProfileHelper.findRetailProfileReference();
            if (retailProfileRef == null) {
                result.add(Messages.getNoRetailProfileFound());
                return new SetPayerToRetailClientResult(false, result);
            }
            EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
            if (bookingCtr == null) {
                result.add(Messages.getUnableToLoadBooking());
                return new SetPayerToRetailClientResult(false, result);
            }
            boolean changed = false;
            for (Reservation res : bookingCtr.getEntity().getReservations()) {
                for (BaseProduct bp : res.getProducts()) {
                    // The relations are copied, changed on the copy and written back through the
                    // handler, instead of being changed through the product.
                    List<GeneralProductContractRelationData> relations = GeneralProductHelper.copyContractRelations(bp);
                    GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
                    if (relation == null) {
                        result.add(Messages.getUnableToFindClientRelationsInProduct(GeneralProductHelper.getProductTitle(bp)));
                        continue;
                    }
                    //проверяем, что все фопы уже назначены плательщиком Retail
                    if (relation.getFops().stream().allMatch(fop -> retailProfileRef.equals(fop.getPayer()))){
                        result.add(Messages.getProductAlreadyPayedByRetail(GeneralProductHelper.getProductTitle(bp)));
                        continue;
                    }
                    relation.getFops().forEach(it -> {
                        it.setPayer(retailProfileRef);
                    });
                    GeneralProductHelper.getHandler(bp).updateContractRelations(bp, relations);
                    changed = true;
                }
            }
            // Products without a client relation, or already paid by retail, add only messages;
            // the booking is saved only if at least one product changed.
            if (changed) {
                bookingCtr.getVersionInfo().setDataSource("fx-setPayerToRetailClient");
                EntityStorage.get().save(bookingCtr, true);
                result.add(Messages.getPayerSuccessfullySet());
                return new SetPayerToRetailClientResult(true, result);
            } else {
                result.add(Messages.getBookingIsNotChanged());
                return new SetPayerToRetailClientResult(false, result);
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            String errorText = "failed setting payer to retail client in booking " + bookingRef;
            log.error(errorText, t);
            throw new ServiceException("failed setting payer to retail client in booking", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public DeliveryRPCResult renderDeliveryRouteList(ServiceInvocationContext ctx, List<DeliveryIndex> list, EntityReference<TemplateDocument> templateReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-render-delivery-route-list");
        try {
            checkContext(ctx);
            EntityReference<Document> resultRef = null;
            List<Message> errorList = new ArrayList<>();
            EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(templateReference);
            if (templateCtr == null) {
                addContainerResolveErrorMessage(errorList, null);
            } else {
                List<Delivery> deliveries = new ArrayList<>();
                for (DeliveryIndex deliveryIndex : list) {
                    EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(deliveryIndex.getSource());
                    if (bookingCtr != null) {
                        BookingFile booking = bookingCtr.getEntity();
                        // The product whose UID equals the index's navigation key is taken as the
                        // delivery; the cast requires that product to be a Delivery.
                        BookingHelper.getProducts(booking).stream()
                                .filter(product -> MiscUtil.equals(product.getUid(), deliveryIndex.getNavigationKey()))
                                .findFirst()
                                .map(Delivery.class::cast)
                                .ifPresent(deliveries::add);
                    }

                }
                // The renderer may add errors to errorList, and any error there skips both the
                // deletion and the save.
                Document document = DeliveryBlankRenderer.renderRouteBlank(deliveries, templateCtr, errorList);
                if (errorList.isEmpty()) {
                    //удаляем старый документ - маршрутный лист, если есть
                    SearchQuery query = new SearchQuery();
                    // Earlier documents with the same name are deleted before the save, so one
                    // stored route list per name remains.
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.name.name(), document.getName()));
                    List<BasicDocumentIndex> data = EntityStorage.get().search(BasicDocumentIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
                    for (BasicDocumentIndex index : data) {
                        EntityStorage.get().delete(EntityStorage.get().resolve(index.getSource()));
                    }
                    //сохранение
                    EntityContainer<Document> docCtr = EntityContainer.create(document);
                    docCtr.getVersionInfo().setDataSource("fx-createDeliveryRouteList");
                    EntityStorage.get().save(docCtr, true);
                    resultRef = docCtr.toReference();
                }
            }
            return new DeliveryRPCResult(errorList, resultRef, null);
        } catch (Exception e) {
            // The log lists the system numbers of all requested deliveries, joined by commas, to
            // identify the failing batch.
            log.error("Failed to render delivery route list for deliveries: "
                    + list.stream()
                    .map(DeliveryIndex::getSystemNumber)
                    .collect(Collectors.joining(", ")), e);
            throw new ServiceException("Failed to render delivery route list", e);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public ProductReplaceDetailsPrepareResult prepareProductReplaceDetails(
            ServiceInvocationContext ctx,
            Map<EntityReference<BookingFile>, List<String>> entityReferenceToUidMap) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-prepareProductReplaceDetails");
        try {
            checkContext(ctx);

            List<String> payerUids = new ArrayList<>();
            // Starts with every kind allowed; products can only remove kinds, so the result is
            // what every checked product allows.
            Set<ProductReplaceDetailsType> allowedTypes = EnumSet.allOf(ProductReplaceDetailsType.class);
            Set<EntityReference<Organization>> processedOrgs = new HashSet<>();
            Set<EntityReference<Organization>> subagencies = new HashSet<>();
            Set<HotelProvider> hotelProviders = new HashSet<>();

            // The label marks the outer booking loop so the break further down can leave both
            // loops at once.
            boobyTrap:
            for (EntityReference<BookingFile> bookingReference : entityReferenceToUidMap.keySet()) {
                EntityContainer<BookingFile> bookingContainer = EntityStorage.get().resolve(bookingReference);
                EntityReference<Organization> customerProfile = bookingContainer.getEntity().getCustomerProfile();
                // Each customer profile is processed once, collecting payer UIDs; duplicates
                // across profiles are removed at the end.
                if (customerProfile != null && !processedOrgs.contains(customerProfile)) {
                    processedOrgs.add(customerProfile);
                    EntityContainer<Organization> customerProfileContainer = EntityStorage.get().resolve(customerProfile);
                    if (EntityStorageHelper.nonEmpty(customerProfileContainer)) {
                        payerUids.addAll(BookingFileHelper.getAvailablePayersUids(customerProfileContainer, true));
                    }
                }
                // The proxies map resource ids to restriction proxies for the booking and its
                // nested products, FOPs and fields, and every ACL check below reads from it.
                Map<String, RestrictionResourceProxy> proxyMap = RestrictionsHelper.buildProxies(bookingContainer, ModelRestrictionEntityResources.ENTITY_BOOKING_FILE.getId());
                for (String productUid : entityReferenceToUidMap.get(bookingReference)) {
                    BaseProduct product = BookingHelper.findProductByUid(productUid, bookingContainer.getEntity());
                    ProductHandler handler = ProductHandler.of(product);
                    boolean productEditGranted = AclHelper.isGranted(
                            proxyMap.get(productUid),
                            ModelRestrictionEntityResources.ENTITY_PRODUCT.getId(),
                            UserData.get().getCurrentUser(),
                            StandardRestrictionResourceOperations.EDIT.getId(),
                            Collections.emptyList());

                    // Without edit rights on the product, no kind can be offered, so the set is
                    // cleared.
                    if (!productEditGranted) {
                        allowedTypes.clear();
                    }

                    // HOTEL stays allowed only while every product is a hotel; the providers seen
                    // are collected for the single-provider check at the end.
                    if (allowedTypes.contains(ProductReplaceDetailsType.HOTEL)) {
                        if (product instanceof HotelProduct) {
                            HotelProduct hotelProduct = (HotelProduct) product;
                            hotelProviders.add(hotelProduct.getProvider());
                        } else {
                            allowedTypes.remove(ProductReplaceDetailsType.HOTEL);
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.AGENT)) {
                        boolean agentEditGranted = AclHelper.isGranted(
                                proxyMap.get(com.evtavan.xtrip.common.security.acl.helper.AclHelper.createCompoundId(productUid, ModelRestrictionEntityResources.ENTITY_PRODUCT_AGENT.getId())),
                                ModelRestrictionEntityResources.ENTITY_PRODUCT_AGENT.getId(),
                                UserData.get().getCurrentUser(),
                                StandardRestrictionResourceOperations.EDIT.getId(),
                                Collections.emptyList());
                        if (!agentEditGranted) {
                            allowedTypes.remove(ProductReplaceDetailsType.AGENT);
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.CLIENT_CONTRACT)) {
                        EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(product);
                        subagencies.add(subagency);
                        // More than one customer or subagency makes a shared client contract
                        // impossible. Example: products from bookings of customers X and Y give
                        // two customers, which removes CLIENT_CONTRACT.
                        if (processedOrgs.stream().filter(Objects::nonNull).count() > 1 || subagencies.stream().filter(Objects::nonNull).count() > 1) {
                            allowedTypes.remove(ProductReplaceDetailsType.CLIENT_CONTRACT);
                        }
                    }

                    // A shipment related to the subagent blocks changing agency and subagency; a
                    // shipment related to the client blocks changing subagency and client.
                    if ((allowedTypes.contains(ProductReplaceDetailsType.AGENCY) || allowedTypes.contains(ProductReplaceDetailsType.SUBAGENCY))
                            && ShipmentHelper.hasSubagentRelatedShipment(product)) {
                        allowedTypes.remove(ProductReplaceDetailsType.AGENCY);
                        allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY);
                    }

                    if ((allowedTypes.contains(ProductReplaceDetailsType.SUBAGENCY) || allowedTypes.contains(ProductReplaceDetailsType.CLIENT))
                            && ShipmentHelper.hasClientRelatedShipment(product)) {
                        allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY);
                        allowedTypes.remove(ProductReplaceDetailsType.CLIENT);
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.VENDOR_FOP_AGENT)) {
                        // A single vendor FOP without edit rights removes the kind, and the loop
                        // stops at that first denied FOP.
                        List<String> fopsUids = handler.getFopsUids(product, ContractType.VENDOR);
                        for (String fopUid : fopsUids) {
                            boolean fopEditGranted = AclHelper.isGranted(
                                    proxyMap.get(fopUid),
                                    ModelRestrictionEntityResources.ENTITY_FOP.getId(),
                                    UserData.get().getCurrentUser(),
                                    StandardRestrictionResourceOperations.EDIT.getId(),
                                    Collections.emptyList());
                            if (!fopEditGranted) {
                                allowedTypes.remove(ProductReplaceDetailsType.VENDOR_FOP_AGENT);
                                break;
                            }
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.SUBAGENCY_FOP_AGENT)) {
                        // A subagent-related shipment removes the kind before the FOP loop; the
                        // loop still runs, but only removes the same kind again.
                        if (ShipmentHelper.hasSubagentRelatedShipment(product)) {
                            allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY_FOP_AGENT);
                        }
                        List<String> fopsUids = handler.getFopsUids(product, ContractType.SUBAGENCY);
                        for (String fopUid : fopsUids) {
                            boolean fopEditGranted = AclHelper.isGranted(
                                    proxyMap.get(fopUid),
                                    ModelRestrictionEntityResources.ENTITY_FOP.getId(),
                                    UserData.get().getCurrentUser(),
                                    StandardRestrictionResourceOperations.EDIT.getId(),
                                    Collections.emptyList());
                            if (!fopEditGranted) {
                                allowedTypes.remove(ProductReplaceDetailsType.SUBAGENCY_FOP_AGENT);
                                break;
                            }
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.CLIENT_FOP_AGENT)) {
                        if (ShipmentHelper.hasClientRelatedShipment(product)) {
                            allowedTypes.remove(ProductReplaceDetailsType.CLIENT_FOP_AGENT);
                        }
                        List<String> fopsUids = handler.getFopsUids(product, ContractType.CLIENT);
                        for (String fopUid : fopsUids) {
                            boolean fopEditGranted = AclHelper.isGranted(
                                    proxyMap.get(fopUid),
                                    ModelRestrictionEntityResources.ENTITY_FOP.getId(),
                                    UserData.get().getCurrentUser(),
                                    StandardRestrictionResourceOperations.EDIT.getId(),
                                    Collections.emptyList());
                            if (!fopEditGranted) {
                                allowedTypes.remove(ProductReplaceDetailsType.CLIENT_FOP_AGENT);
                                break;
                            }
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.CLIENT_SHIPMENTS_DATE)) {
                        boolean clientShipmentsDateEditGranted = AclHelper.isGranted(
                                proxyMap.get(com.evtavan.xtrip.common.security.acl.helper.AclHelper.createCompoundId(productUid, ModelRestrictionEntityResources.ENTITY_PRODUCT_CLIENT_SHIPMENTS_DATE.getId())),
                                ModelRestrictionEntityResources.ENTITY_PRODUCT_CLIENT_SHIPMENTS_DATE.getId(),
                                UserData.get().getCurrentUser(),
                                StandardRestrictionResourceOperations.EDIT.getId(),
                                Collections.emptyList());
                        if (!clientShipmentsDateEditGranted) {
                            allowedTypes.remove(ProductReplaceDetailsType.CLIENT_SHIPMENTS_DATE);
                        }
                    }

                    if (allowedTypes.contains(ProductReplaceDetailsType.SUBAGENT_SHIPMENTS_DATE)) {
                        boolean subagentShipmentsDateEditGranted = AclHelper.isGranted(
                                proxyMap.get(com.evtavan.xtrip.common.security.acl.helper.AclHelper.createCompoundId(productUid, ModelRestrictionEntityResources.ENTITY_PRODUCT_SUBAGENT_SHIPMENTS_DATE.getId())),
                                ModelRestrictionEntityResources.ENTITY_PRODUCT_SUBAGENT_SHIPMENTS_DATE.getId(),
                                UserData.get().getCurrentUser(),
                                StandardRestrictionResourceOperations.EDIT.getId(),
                                Collections.emptyList());
                        if (!subagentShipmentsDateEditGranted) {
                            allowedTypes.remove(ProductReplaceDetailsType.SUBAGENT_SHIPMENTS_DATE);
                        }
                    }

                    // nothing is left to allow, so the remaining bookings are skipped
                    if (allowedTypes.isEmpty()) {
                        break boobyTrap;
                    }
                }
            }

            HotelProvider provider = null;
            // A provider is returned only when every hotel seen has the same non-null provider.
            if (hotelProviders.size() == 1 && !hotelProviders.contains(null)) {
                provider = hotelProviders.stream().findFirst().get();
            }

            payerUids = payerUids.stream().distinct().collect(Collectors.toList());
            // With several customers or subagencies, findFirst on a HashSet returns one of them in
            // no fixed order.
            EntityReference<Organization> customer = processedOrgs.stream().filter(Objects::nonNull).findFirst().orElse(null);
            EntityReference<Organization> subagency = subagencies.stream().filter(Objects::nonNull).findFirst().orElse(null);
            return new ProductReplaceDetailsPrepareResult(payerUids, allowedTypes, customer, subagency, provider);
        } catch (Exception e) {
            log.error("Failed to prepare product replace", e);
            throw new ServiceException("Failed to prepare product replace", e);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public MiscUtil.Pair<List<MiscUtil.Pair<EntityReference<BookingFile>, String>>, List<Message>> checkDeleteProductPermissions(ServiceInvocationContext ctx, List<MiscUtil.Pair<EntityReference<BookingFile>, String>> pairList) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-isProductListDeletable");
        try {
            checkContext(ctx);

            Map<EntityReference<BookingFile>, List<String>> entityReferenceToUidMap = new HashMap<>();
            // Pairs are grouped by booking so the restriction proxies are built once per booking.
            pairList.forEach(pair -> entityReferenceToUidMap.computeIfAbsent(pair.getFirst(), key -> new ArrayList<>()).add(pair.getSecond()));

            List<MiscUtil.Pair<EntityReference<BookingFile>, String>> grantedPairList = new ArrayList<>();
            List<Message> messages = new ArrayList<>();

            // HashMap iteration means the granted pairs are grouped by booking in no fixed order,
            // though products keep their given order within a booking.
            for (EntityReference<BookingFile> bookingReference : entityReferenceToUidMap.keySet()) {
                EntityContainer<BookingFile> bookingContainer = EntityStorage.get().resolve(bookingReference);
                Map<String, RestrictionResourceProxy> proxyMap = RestrictionsHelper.buildProxies(bookingContainer, ModelRestrictionEntityResources.ENTITY_BOOKING_FILE.getId());

                for (String productUid : entityReferenceToUidMap.get(bookingReference)) {
                    boolean productDeleteGranted = AclHelper.isGranted(proxyMap.get(productUid), ModelRestrictionEntityResources.ENTITY_PRODUCT.getId(),
                            UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.DELETE.getId(), Collections.emptyList());
                    if (productDeleteGranted) {
                        grantedPairList.add(new MiscUtil.Pair<>(bookingReference, productUid));
                    } else {
                        // The product is looked up only to name it in the message for a denied
                        // deletion.
                        BaseProduct product = BookingHelper.findProduct(bookingContainer, productUid);
                        messages.add(Messages.getProductIsNotDeleted(ProductHandler.of(product).generateShortProductName(product)));
                    }
                }

            }
            return new MiscUtil.Pair<>(grantedPairList, messages);
        } catch (Exception ex) {
            log.error("Failed to check products delete permissions", ex);
            throw new ServiceException("Failed to check products delete permissions", ex);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public CopyProductActionParameters getCopyActionParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef, String productUid) {
        try {
            checkContext(ctx);
        } catch (ServiceException e) {
            log.error("invalid context", e);
            return null;
        }
        EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
        if (bookingCtr == null) {
            return null;
        }
        BaseProduct product = BookingHelper.findProduct(bookingCtr.getEntity(), productUid);
        List<EntityReference<Organization>> payers = GeneralProductHelper.getClientFops(product)
                .stream().map(GeneralProductFop::getPayer)
                .filter(Objects::nonNull)
                .distinct()
                .sorted(Comparator.comparing(EntityReference::getCaption))
                .collect(Collectors.toList());
        return new CopyProductActionParameters(bookingCtr, payers);
    }

    @Override
    public CorrectionCreateActionParameters getCorrectionCreateActionParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef) {
        try {
            checkContext(ctx);
        } catch (ServiceException e) {
            log.error("invalid context", e);
            return null;
        }
        EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
        List<BaseProduct> products = BookingHelper.getProducts(bookingCtr.getEntity());
        List<EntityReference<Organization>> payers = products.stream()
                .flatMap(baseProduct -> GeneralProductHelper.getClientFops(baseProduct).stream())
                .map(GeneralProductFop::getPayer)
                .filter(Objects::nonNull)
                .distinct()
                .sorted(Comparator.comparing(EntityReference::getCaption))
                .collect(Collectors.toList());

        // Maps each product to the products that list it as related, then appends its whole
        // forward exchange chain. Example: if B lists A as related and A is followed by C and then
        // D, A maps to B, C and D.
        Map<BaseProduct, List<BaseProduct>> relatedProductsMap = new HashMap<>();
        for (BaseProduct baseProduct : products) {
            for (BaseProduct product : products) {
                if (ProductHandler.of(product).getRelatedProducts(product).contains(baseProduct)) {
                    List<BaseProduct> value = relatedProductsMap.getOrDefault(baseProduct, new ArrayList<>());
                    value.add(product);
                    relatedProductsMap.put(baseProduct, value);
                }
            }
        }

        for (BaseProduct baseProduct : products) {
            BaseProduct nextProduct = ProductHandler.of(baseProduct).getNextProduct(baseProduct);
            while (nextProduct != null) {
                List<BaseProduct> value = relatedProductsMap.getOrDefault(baseProduct, new ArrayList<>());
                value.add(nextProduct);
                relatedProductsMap.put(baseProduct, value);
                nextProduct = ProductHandler.of(nextProduct).getNextProduct(nextProduct);
            }
        }

        return new CorrectionCreateActionParameters(payers, relatedProductsMap);
    }

    @Override
    public VatCalculationSettingsSynchronizationResult synchronizeVatCalculationSettings(ServiceInvocationContext ctx, EntityReference<VatCalculationSettings> settingsRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-synchronizeVatCalculationSettings");
        try {
            checkContext(ctx);
            return CommonVatSynchronizationHelper.synchronizeVatCalculationSetting(settingsRef);
        } catch (Exception ex) {
            log.error("Failed to update vat settings", ex);
            throw new ServiceException("Failed to update vat settings", ex);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Collection<JoinProductData> getJoinProducts(ServiceInvocationContext ctx, Set<EntityReference<BookingFile>> bookings) throws ServiceException {
        checkContext(ctx);
        List<JoinProductData> result = new ArrayList<>();
        for (EntityReference<BookingFile> bookingRef : bookings) {
            EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(bookingRef);
            if (bookingCtr == null) {
                BookingFileNotFoundException ex = new BookingFileNotFoundException(bookingRef);
                log.error("Booking file not found", ex);
                throw ex;
            }
            bookingCtr.getEntity().getReservations().stream().flatMap(it -> it.getProducts().stream()).forEach(it -> {
                ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(it);
                ProductType productType = handler.getProductType(it);
                TravelSubject travelSubject = handler.findTravelSubject(it);
                // The caption is the product type or, without one, the travel subject, then the
                // first product number and the status, separated by spaces and dashes, for example
                // T - N - S.
                StringBuilder sbName = new StringBuilder(productType != null ? productType.toString() : travelSubject.toString()).append(" - ");
                List<String> productNumbers = handler.getProductNumbers(it);
                if (!productNumbers.isEmpty()) {
                    sbName.append(productNumbers.iterator().next()).append(" - ");
                }
                ProductStatus status = handler.getStatus(it);
                if (status != null) {
                    sbName.append(status);
                }

                List<GeneralProductContractRelationData> relations = handler.getUnmodifiableContractRelations(it);
                GeneralProductContractRelationData clientContractRelation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
                Set<EntityReference<Organization>> payers = new HashSet<>();
                boolean hasClientShipment = false;
                boolean hasSubagencyShipment = false;
                if (clientContractRelation != null) {
                    clientContractRelation.getFops().forEach(fop -> {
                        if (fop.getPayer() != null) {
                            payers.add(fop.getPayer());
                        }
                    });

                    Set<String> fopUids = clientContractRelation.getFops().stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
                    // A client shipment exists when any detalization component of a
                    // client-relation FOP references a shipment; the subagency flag below is
                    // computed the same way.
                    hasClientShipment = it.getFopDetalizations().entrySet().stream()
                            .filter(item -> fopUids.contains(item.getKey()))
                            .flatMap(item -> item.getValue().getComponents().stream())
                            .anyMatch(item -> item.getShipment() != null);
                }

                GeneralProductContractRelationData subagencyContractRelation = GeneralProductHelper.findContractRelation(relations, ContractType.SUBAGENCY);
                if (subagencyContractRelation != null) {
                    Set<String> fopUids = subagencyContractRelation.getFops().stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
                    hasSubagencyShipment = it.getFopDetalizations().entrySet().stream()
                            .filter(item -> fopUids.contains(item.getKey()))
                            .flatMap(item -> item.getValue().getComponents().stream())
                            .anyMatch(item -> item.getShipment() != null);
                }

                // Traveller names are sorted and joined by comma and space, skipping blank names,
                // so the text does not depend on traveller order.
                String name = handler.getTravellers(it).stream().map(Traveller::getName)
                        .filter(TextUtil::nonBlank).sorted().collect(Collectors.joining(", "));
                result.add(new JoinProductData(bookingRef, it.getUid(), sbName.toString(),
                        bookingCtr.getEntity().getCustomerProfile(), payers,
                        GeneralProductHelper.getAgency(it), GeneralProductHelper.getSubagency(it), name,
                        hasClientShipment, hasSubagencyShipment));
            });
        }
        return result;
    }

    @Override
    public String getBlankOwnerCode(ServiceInvocationContext ctx, EntityReference<Organization> orgRef) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getBlankOwnerCode");
        try {
            checkContext(ctx);
            if (orgRef == null) {
                return null;
            }
            return HotelProductHelper.getBlankOwnerCode(orgRef);
        } catch (Exception ex) {
            log.error("Failed to get blank owner code", ex);
            throw new ServiceException("Failed to get blank owner code", ex);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public AirItineraryReceiptData getAirItineraryReceiptData(ServiceInvocationContext serviceInvocationContext, NestedEntityReference<BookingFile, Product> productReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getAirItineraryReceiptData");
        try {
            checkContext(serviceInvocationContext);

            Product product = EntityStorageHelper.resolve(productReference);
            if (product == null) {
                return null;
            }

            RuleProxy<ProductPropertySet, ProductCommissionActionSet> ruleProxy = AirRulesHelper.applyContracts(product, new ArrayList<>(), ContractType.CLIENT);
            if (ruleProxy == null || ruleProxy.getActionSet().getItineraryReceiptData() == null) {
                return null;
            }

            return checkedAirItineraryReceiptData(ruleProxy.getActionSet().getItineraryReceiptData());
        } catch (Exception exception) {
            log.error("Failed to get air itinerary receipt data", exception);
            // The new ServiceException carries no cause; the cause appears only in the log.
            throw new ServiceException("Failed to get air itinerary receipt data");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Drops templates that no longer resolve, changing the data object from the action set in
     * place, and returns null when none is left.
     */
    private AirItineraryReceiptData checkedAirItineraryReceiptData(AirItineraryReceiptData itineraryReceiptData) {
        itineraryReceiptData.getTemplates().removeIf(templateRef -> EntityStorage.get().resolve(templateRef) == null);
        return !itineraryReceiptData.getTemplates().isEmpty() ? itineraryReceiptData : null;
    }

    @Override
    public HotelVoucherData getHotelVoucherData(ServiceInvocationContext serviceInvocationContext, NestedEntityReference<BookingFile, HotelProduct> productReference) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getHotelVoucherData");
        try {
            checkContext(serviceInvocationContext);

            HotelProduct product = EntityStorageHelper.resolve(productReference);
            if (product == null) {
                return null;
            }

            List<Message> messages = new ArrayList<>();
            List<EntityContainer<Contract>> contracts = HotelRulesHelper.getContracts(product, null, messages);
            RuleProxy<HotelPropertySet, HotelActionSet> ruleProxy =
                    HotelRulesHelper.applyContracts(product, contracts, messages);
            if (ruleProxy == null) {
                return null;
            }

            return ruleProxy.getActionSet().getHotelVoucherData();
        } catch (Exception exception) {
            log.error("Failed to get hotel voucher data");
            throw new ServiceException("Failed to get hotel voucher data");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Collection<EntityReference<TemplateDocument>> getTemplateDocuments(ServiceInvocationContext serviceInvocationContext, BaseProduct baseProduct, EntityReference<BookingFile> bfReference) throws Exception {
        DebugUtil.setThreadName("BookingFileServiceImpl-getTemplateDocuments");
        try {
            checkContext(serviceInvocationContext);

            EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(bfReference);
            if (bfContainer == null) {
                return Collections.emptyList();
            }
            if (baseProduct instanceof Transfer) {
                Transfer product = (Transfer) baseProduct;
                RulesProductHandler<Transfer, TransferPropertySet, TransferActionSet> transferHandler =
                        TransferRulesHandler.get().createRulesHandler();
                RuleProxy<TransferPropertySet, TransferActionSet> ruleProxy =
                        GeneralProductRulesHelper.applyRules(product, bfContainer, transferHandler,
                                new ArrayList<>(), null, null, true, false, true);

                if (ruleProxy != null) {
                    return ruleProxy.getActionSet().getReceiptTemplates();
                }
            }

            if (baseProduct instanceof AeroexpressTicket) {
                AeroexpressTicket product = (AeroexpressTicket) baseProduct;
                // The aeroexpress rules handler is found by its ID in the server handlers
                // registry; if it is missing, the thrown Exception is wrapped in a
                // ServiceException below.
                AeroexpressTicketRulesHandler aeroexpressRulesHandler = Environment.getPublished(ServerHandlersRegistry.class)
                        .getAllRulesHandlers().stream()
                        .filter(rulesHandler -> AeroexpressTicketRulesHandler.ID.equals(rulesHandler.getId()))
                        .map(AeroexpressTicketRulesHandler.class::cast)
                        .findFirst().orElseThrow(() -> new Exception("AeroexpressTicketRulesHandler not found in registry"));
                RulesProductHandler<AeroexpressTicket, AeroexpressTicketPropertySet, AeroexpressTicketActionSet> aeroexpressHandler =
                        aeroexpressRulesHandler.createRulesHandler();
                RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> ruleProxy =
                        GeneralProductRulesHelper.applyRules(product, bfContainer, aeroexpressHandler,
                                new ArrayList<>(), null, null, true, false, true);

                if (ruleProxy != null) {
                    return ruleProxy.getActionSet().getReceiptTemplates();
                }
            }

            return Collections.emptyList();
        } catch (Exception exception) {
            log.error("Failed to get template document");
            throw new ServiceException("Failed to get template document");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public BaseProduct getProductByUid(ServiceInvocationContext serviceInvocationContext, String uid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getProductByUid");
        try {
            checkContext(serviceInvocationContext);

            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq("navigationKey", uid));
            List<CommonProductIndex> indices = EntityStorage.get().search(
                    CommonProductIndex.class, query).getData();
            for (CommonProductIndex index : indices) {
                EntityReference<BookingFile> bfRef = index.getSource();
                EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bfRef);
                if (bfCtr != null) {
                    BaseProduct product = bfCtr.getEntity().getReservations().stream()
                            .flatMap(item -> item.getProducts().stream())
                            .filter(item -> uid.equals(item.getUid()))
                            .findFirst()
                            .orElse(null);
                    if (product != null) {
                        return product;
                    }
                }
            }
            return null;
        } catch (Exception exception) {
            log.error("Failed to get product by id");
            throw new ServiceException("Failed to get product by id");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Collects the cost codes of every distinct shipment referenced by detalization components of
     * the product's client FOPs; shipments that do not resolve are skipped, and cost codes
     * repeated across shipments appear repeatedly.
     */
    public List<CostCode> getClientShipmentCostCodes(ServiceInvocationContext serviceInvocationContext, BaseProduct product) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getClientShipmentCostCodes");
        try {
            checkContext(serviceInvocationContext);

            List<GeneralProductFop> clientFops = GeneralProductHelper.getClientFops(product);
            Set<String> fopsUids = clientFops.stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
            return product.getFopDetalizations().entrySet().stream()
                    .filter(it -> fopsUids.contains(it.getKey()))
                    .flatMap(it -> it.getValue().getComponents().stream())
                    .map(FopComponent::getShipment)
                    .filter(Objects::nonNull)
                    .distinct()
                    .map(it -> EntityStorage.get().resolve(it))
                    .filter(Objects::nonNull)
                    .map(EntityContainer::getEntity)
                    .flatMap(it -> it.getCostCodes().stream())
                    .collect(Collectors.toList());

        } catch (Exception exception) {
            log.error("Failed to get client shipment cost codes");
            throw new ServiceException("Failed to get client shipment cost codes");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<CostCodeProperties> getCostCodeProperties(ServiceInvocationContext serviceInvocationContext, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getClientCostCodeProperties");
        try {
            checkContext(serviceInvocationContext);

            if (organization == null) {
                return Collections.emptyList();
            }

            EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(organization);
            if (organizationCtr != null) {
                return organizationCtr.getEntity().getCostCodeProperties();
            }

            return Collections.emptyList();
        } catch (Exception exception) {
            log.error("Failed to get client cost code properties");
            throw new ServiceException("Failed to get client cost code properties");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<CostCode> getCostCodes(ServiceInvocationContext serviceInvocationContext, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getClientCostCodes");
        try {
            checkContext(serviceInvocationContext);

            if (organization == null) {
                return Collections.emptyList();
            }

            EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(organization);
            if (organizationCtr != null) {
                return organizationCtr.getEntity().getCostCodes();
            }

            return Collections.emptyList();
        } catch (Exception exception) {
            log.error("Failed to get client cost code properties");
            throw new ServiceException("Failed to get client cost code properties");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> rejectProduct(ServiceInvocationContext ctx, String prodUid,
                                       EntityReference<BookingFile> ref, String number) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-rejectProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null) {
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s",
                                prodUid)));
            }

            if (result.isEmpty()) {
                BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null) {
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s",
                                    prodUid)));
                }

                if (result.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        result.addAll(fxHandler.rejectProduct(product, number));
                    } else {
                        result.addAll(getNoSuchHandlerMessage(product));
                    }
                }

                if (result.isEmpty()) {
                    try {
                        ctr.getVersionInfo().setDataSource("fx-rejectProduct");
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR,
                                "Error saving booking file"));
                        updateErrorListWithXeption(result, e);
                    }
                }

                if (result.isEmpty()) {
                    result.add(Messages.getNotificationCancelSuccess(ctr.getEntity().getNumber()));
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }

        return result;
    }


    /**
     * Adds an end-user message only when the exception chain contains a Xeption; otherwise the
     * caller's own message stays the only one.
     */
    private void updateErrorListWithXeption(Collection<Message> errorList, Throwable e) {
        Xeption xeption = findEndUserException(e);
        if (xeption != null) {
            errorList.add(MessagesHelper.createMessage(MessageType.ERROR, xeption.toMessageString()));
        }
    }

    /**
     * Runs inside the booking lock and writes the outcome into the AtomicReference. Parameters are
     * raw types because the lock callback supplies an untyped container.
     */
    private void lambdaCloneProductToSameReservation(String srcProductUID, List resultMessages, AtomicReference result,
                                                     String reservationNum, String ticketNum, int ticketAmounts, boolean forwardAgencyMemo,
                                                     EntityContainer bookingFileCtr) throws RuntimeException {
        Collection<Message> errorList = new ArrayList<>();
        if (bookingFileCtr == null) {
            addContainerResolveErrorMessage(errorList, srcProductUID);
            resultMessages.addAll(errorList);
            result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
            return;
        }
        BaseProduct srcProduct = null;
        if (errorList.isEmpty() && bookingFileCtr != null) {
            srcProduct = BookingHelper.findProductByUid(srcProductUID,
                    (BookingFile) bookingFileCtr.getEntity());
            if (srcProduct == null) {
                addProductResolveErrorMessage(errorList, srcProductUID);
                resultMessages.addAll(errorList);
                result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
                return;
            }
        }
        // The reservation is kept so that it can be found again after the handler, by equality, in
        // the booking's reservations.
        Reservation srcReservation = srcProduct.getReservation();

        // This snapshot is taken before the handler runs. Removing it from a copy of the reservation's list
        // afterwards leaves only the products the clone added.
        List<BaseProduct> productList = new ArrayList<>(srcReservation.getProducts());
        if (errorList.isEmpty()) {
            ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.
                    get().getForProduct(srcProduct);
            if (fxHandler != null) {
                List<Message> messages = fxHandler.cloneProductToSameReservation(srcProduct, bookingFileCtr,
                        reservationNum, ticketNum, ticketAmounts, forwardAgencyMemo);
                resultMessages.addAll(messages);
            } else {
                resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }
        }
        // what remains after removing the products known before is the newly cloned product
        List<BaseProduct> productListAfterClone = new ArrayList<>(BookingStreamHelper.reservationStreamSafe((BookingFile) bookingFileCtr.getEntity())
                .filter(srcReservation::equals).map(Reservation::getProducts).findAny().orElse(null));
        // Example: products P1 and P2 before and P1, P2 and P3 after leave P3, whose UID is
        // returned; if several were added, the first in list order is used.
        productListAfterClone.removeAll(productList);

        resultMessages.addAll(errorList);
        result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null,
                productListAfterClone.isEmpty() ? null : productListAfterClone.get(0).getUid()));
    }

    /**
     * Same flow as the clone helper, but the product must be an agency memo and the handler
     * re-submits it with the ticket number, target client and target contract.
     */
    private void lambdaReSubmitProductToSameReservation(String srcProductUID, List resultMessages, AtomicReference result,
                                                       String ticketNum, EntityReference targetClient,
                                                       EntityReference targetContract, EntityContainer bookingFileCtr)
            throws RuntimeException {
        Collection<Message> errorList = new ArrayList<>();
        if (bookingFileCtr == null) {
            addContainerResolveErrorMessage(errorList, srcProductUID);
            resultMessages.addAll(errorList);
            result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
            return;
        }
        AgencyMemoProduct srcProduct = null;
        if (errorList.isEmpty() && bookingFileCtr != null) {
            srcProduct = (AgencyMemoProduct) BookingHelper.findProductByUid(srcProductUID,
                    (BookingFile) bookingFileCtr.getEntity());
            if (srcProduct == null) {
                addProductResolveErrorMessage(errorList, srcProductUID);
                resultMessages.addAll(errorList);
                result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
                return;
            }
        }

        Reservation srcReservation = srcProduct.getReservation();

        List<BaseProduct> productList = new ArrayList<>(srcReservation.getProducts());
        if (errorList.isEmpty()) {
            // The double cast through the wildcard type is needed to reach the concrete agency
            // memo handler from the generic registry result.
            AgencyMemoProductFXHandler fxHandler = (AgencyMemoProductFXHandler) (ProductFXHandler<?>) ProductFXHandlersRegistry.
                    get().getForProduct(srcProduct);
            if (fxHandler != null) {
                List<Message> messages = fxHandler.reSubmitProductToSameReservation(srcProduct, bookingFileCtr,
                        ticketNum, targetClient, targetContract);

                resultMessages.addAll(messages);
            } else {
                resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }
        }

        // what remains after removing the products known before is the newly created product
        List<BaseProduct> productListAfterClone = new ArrayList<>(BookingStreamHelper.reservationStreamSafe((BookingFile) bookingFileCtr.getEntity())
                .filter(srcReservation::equals).map(Reservation::getProducts).findAny().orElse(null));
        // The products added by the handler are those present after but not before; the first of
        // them supplies the returned UID.
        productListAfterClone.removeAll(productList);

        resultMessages.addAll(errorList);
        result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null,
                productListAfterClone.isEmpty() ? null : productListAfterClone.get(0).getUid()));
    }

}
