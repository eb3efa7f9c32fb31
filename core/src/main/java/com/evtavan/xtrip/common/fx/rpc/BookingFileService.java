/*
 * Declares the desktop client's remote calls on booking files and their products, with the result
 * holders that some of them return. Most calls name a product by a uid string plus a reference to
 * its booking file, or by maps from uid to booking file, and report the outcome as a list of
 * Message. The nested result classes set every field in their constructors and offer getters only.
 * They keep the lists, sets and maps they are given, without copying them. All of them are
 * Serializable, so the values placed in their fields must be serializable too.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.fx.model.booking.HotelRefundSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AirItineraryReceiptData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.HotelVoucherData;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;
import com.evtavan.xtrip.common.model.booking.ProductReplaceDetailsType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResult;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSettings;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.ExchangePaymentTypeWrapper;
import com.evtavan.xtrip.common.model.booking.uidata.fopmap.PriceComponentWrapper;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndex;
import com.evtavan.xtrip.common.model.delivery.MetroLine;
import com.evtavan.xtrip.common.model.delivery.MetroStation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.FilledTemplateDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The operations of the desktop client on booking files and their products: rules, selling,
 * voiding, exchanges and refunds, receipts and vouchers, forms of payment, copies and corrections.
 */
public interface BookingFileService {

    /**
     * Takes a nested map: for each booking file, a map from a product key to that product's new
     * client forms of payment.
     */
    List<Message> updateClientFops(ServiceInvocationContext context, Map<EntityReference<BookingFile>,Map<String,List<GeneralProductFop>>> bfMap) throws ServiceException;

    /**
     * Returns a BigDecimal. Both the contract type and the boolean flag are inputs to the price.
     */
    BigDecimal getProductTotalPrice(ServiceInvocationContext context, BaseProduct product, ContractType contractType, boolean initialPriceForVoidProduct) throws ServiceException;

    /**
     * Applies rules to several booking files in one call and returns one combined list of
     * messages.
     */
    List<Message> applyRules(ServiceInvocationContext context, List<EntityReference<BookingFile>> bookingFileReferenceList) throws ServiceException;

    /**
     * Returns a result typed to BookingFile, so its reference can be used as a booking file
     * reference without a cast.
     */
    BookingFileService.BookingFileRPCResult<BookingFile> reSubmitProductToSameReservation(ServiceInvocationContext context, String srcProductUID, EntityReference<BookingFile> bookingFileEntityReference, String ticketNum, EntityReference<Organization> targetClient, EntityReference<Contract> targetContract ) throws ServiceException;

    /**
     * Returns a result of an unknown BaseEntity subtype, unlike the same-reservation variant.
     * Callers must not assume the reference points to a BookingFile.
     */
    BookingFileService.BookingFileRPCResult<? extends BaseEntity> reSubmitProductToNewBookingFile(ServiceInvocationContext context, String srcProductUID, EntityReference<BookingFile> srcBookingFileEntityReference, GdsName gdsName, RecordLocatorType recordLocatorType, String reservationNum, String ticketNum, EntityReference<Organization> targetClient, EntityReference<Contract> targetContract) throws ServiceException;

    /**
     * Takes both a ticket number string and an int ticketAmounts, plus a flag about forwarding the
     * agency memo.
     */
    BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToSameReservation(ServiceInvocationContext context, String srcProductUID, EntityReference<BookingFile> bookingFileRef, String reservationNum, String ticketNum, int ticketAmounts, boolean forwardAgencyMemo) throws ServiceException;

    /**
     * Like cloneProductToSameReservation, but also takes the GDS, record locator type, target
     * client and a flag about the retail payer.
     */
    BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToNewBookingFile(ServiceInvocationContext context, String srcProductUID, EntityReference<BookingFile> bookingFileEntityReference, GdsName gdsName, RecordLocatorType recordLocatorType, String reservationNum, String ticketNum, int ticketAmounts, boolean forwardAgencyMemo, EntityReference<Organization> targetClient, boolean changeRetailPayer) throws ServiceException;

    /**
     * Takes several product uids from one booking file, with a target client and a target payer.
     */
    BookingFileRPCResult<BookingFile> cloneProductsForCorrection( ServiceInvocationContext ctx, List<String> srcProductsUID, EntityReference<BookingFile> bookingFileEntityReference, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer) throws ServiceException;

    /**
     * Returns payer uids as strings. The boolean decides whether the retail client is among them.
     */
    Collection<String> getAvailablePayersUids(ServiceInvocationContext ctx, EntityReference<Organization> organization, boolean addRetailClient) throws ServiceException;

    /**
     * Takes the product uid before the booking file reference, plus a number string. rejectProduct
     * has the same parameters.
     */
    List<Message> sellProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, String number) throws ServiceException;

    /**
     * The same as sellProduct, but without the number string.
     */
    List<Message> unsellProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref) throws ServiceException;

    /**
     * The booking file reference comes before the product uid here, the reverse of sellProduct.
     * The differing types make the compiler reject a swap.
     */
    List<Message> clearPassiveSegments(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException;

    /**
     * Has the same signature as RailwayService.recalculateVAT, but is declared on this interface.
     */
    List<Message> recalculateVAT(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException;

    List<MCOFeesSource> findMCOFeesSources(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException;

    /**
     * Keyed by a person, not by a booking file.
     */
    List<SabreProfilesPccSettings> getSabreProfilesPccSettings(ServiceInvocationContext ctx, EntityReference<Person> ref) throws ServiceException;

    /**
     * Returns a set of organization references, so a booking file can yield more than one
     * subagency.
     */
    Set<EntityReference<Organization>> getProductSubAgency(ServiceInvocationContext ctx, EntityReference<BookingFile> ref) throws ServiceException;

    List<Message> validatePassiveSegmentsParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, SabrePassiveSegmentsSettings settings) throws ServiceException;

    /**
     * Takes a map from product uid to booking file, so products from several booking files can be
     * handled in one call.
     */
    List<Message> voidProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap) throws ServiceException;

    /**
     * Takes the same kind of map as voidProduct.
     */
    List<Message> unvoidBaseProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap) throws ServiceException;

    /**
     * A separate call from unvoidBaseProduct, with the same kind of map as input.
     */
    List<Message> unvoidProduct(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap) throws ServiceException;

    /**
     * Takes the booking file, the product uid and a contract reference, and returns strings.
     */
    List<String> loadAppendixNumbers(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingFileRef, String productUid, EntityReference<Contract> contractRef) throws ServiceException;

    DictionaryReference<MetroLine> getMetroLine(ServiceInvocationContext ctx, DictionaryReference<MetroStation> metroStationDictionaryReference) throws ServiceException;

    /**
     * Returns one ProductFopsResult per entry, each carrying the product's uid, name, status and
     * forms of payment.
     */
    List<ProductFopsResult> getClientFops(ServiceInvocationContext ctx, EntityReference<BookingFile> bfReference, List<String> productUids) throws ServiceException;

    /**
     * The status array is passed together with the product map.
     */
    List<Message> recalculateFOP(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap, ProductStatus[] appropriateStatusArray) throws ServiceException;

    /**
     * The uid in ProductRPCResult is where the caller finds the product that the exchange made.
     */
    ProductRPCResult exchangeProduct(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties exchangeProperties) throws ServiceException;

    ProductRPCResult exchangeProductToVoucher(ServiceInvocationContext ctx, String productUid, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties exchangeProperties) throws ServiceException;

    /**
     * Uses the same properties class as the two exchange calls.
     */
    ProductRPCResult refundProduct(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, ProductExchangeRefundProperties refundProperties) throws ServiceException;

    /**
     * The used segments are given as strings.
     */
    ProductRPCResult addCertificateOfCompletedFlight(ServiceInvocationContext ctx, String productUID, EntityReference<BookingFile> bookingFileReference, List<String> usedSegments) throws ServiceException;

    /**
     * Declares no checked exception, so only unchecked exceptions can reach the caller.
     */
    ProductRPCResult refundHotel(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, HotelRefundSettings settings);

    /**
     * Each receipt call takes its own properties class. The four itinerary variants return
     * ItineraryReceiptRPCResult.
     */
    ItineraryReceiptRPCResult createAirItineraryReceipts(ServiceInvocationContext ctx, AirItineraryReceiptProperties properties) throws ServiceException;

    ItineraryReceiptRPCResult createRailwayItineraryReceipts(ServiceInvocationContext ctx, RailwayItineraryReceiptProperties properties) throws ServiceException;

    ItineraryReceiptRPCResult createTransferItineraryReceipts(ServiceInvocationContext ctx, TransferItineraryReceiptProperties properties) throws ServiceException;

    ItineraryReceiptRPCResult createAeroexpressItineraryReceipts(ServiceInvocationContext ctx, AeroexpressItineraryReceiptProperties properties) throws ServiceException;

    /**
     * Returns ItineraryReceiptRPCResult, the same holder as the itinerary receipts.
     */
    ItineraryReceiptRPCResult createCertificateOfCompletedFlight(ServiceInvocationContext ctx, CertificateOfCompletedFlightProperties properties) throws ServiceException;

    /**
     * The two refund receipt calls return RefundReceiptRPCResult instead.
     */
    RefundReceiptRPCResult createAirRefundReceipts(ServiceInvocationContext ctx, AirRefundReceiptProperties properties) throws ServiceException;

    RefundReceiptRPCResult createRailwayRefundReceipts(ServiceInvocationContext ctx, RailwayRefundReceiptProperties properties) throws ServiceException;

    /**
     * Takes a map from uid to booking file and returns one keyed by BaseProduct. Lookups in the
     * result depend on BaseProduct's equals and hashCode.
     */
    Map<BaseProduct, EntityReference<BookingFile>> getProductsForItineraryAndRefundReceipt(ServiceInvocationContext ctx, Map<String, EntityReference<BookingFile>> productMap) throws ServiceException;

    /**
     * Returns VoucherRPCResult, which has the same shape as the receipt results.
     */
    VoucherRPCResult createVoucher(ServiceInvocationContext ctx, VoucherProperties properties) throws ServiceException;

    List<Message> sendMailDocument(ServiceInvocationContext ctx, EntityReference<MailDocument> ref) throws ServiceException;

    /**
     * Returns the air product's forms of payment, for the booking file and product uid given.
     */
    List<ProductFop> getAirProductFops(ServiceInvocationContext ctx, EntityReference<BookingFile> bFRef, String uidProduct) throws ServiceException;

    /**
     * Returns nothing, so a failure shows only as a ServiceException.
     */
    void saveFopMap(ServiceInvocationContext ctx, EntityReference<BookingFile> bFRef, String uidProduct, List<PriceComponentWrapper> priceComponents, List<ExchangePaymentTypeWrapper> exchangePaymentTypes) throws ServiceException;

    /**
     * Takes a code, a country, a city, a brand and a name filter, and returns a list of hotels.
     */
    List<Hotel> searchSabreHotels(ServiceInvocationContext ctx, String code, DictionaryReference<Country> country, DictionaryReference<GeoLocation> city, DictionaryReference<HotelsBrand> brand, String nameFilter) throws ServiceException;

    /**
     * The result reports both whether anything changed and the messages.
     */
    SetPayerToRetailClientResult setPayerToRetailClient(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef) throws ServiceException;

    /**
     * Returns the saved document reference along with the filled documents.
     */
    DeliveryRPCResult renderDeliveryRouteList(ServiceInvocationContext ctx, List<DeliveryIndex> list, EntityReference<TemplateDocument> templateReference) throws ServiceException;

    /**
     * Takes a map from booking file to a list of product uids, covering several files in one call.
     */
    ProductReplaceDetailsPrepareResult prepareProductReplaceDetails( ServiceInvocationContext ctx, Map<EntityReference<BookingFile>, List<String>> entityReferenceToUidMap) throws ServiceException;

    /**
     * Takes pairs of booking file and product uid. It returns a pair whose first item is a list of
     * such pairs and whose second item is the messages.
     */
    MiscUtil.Pair<List<MiscUtil.Pair<EntityReference<BookingFile>, String>>, List<Message>> checkDeleteProductPermissions(ServiceInvocationContext ctx, List<MiscUtil.Pair<EntityReference<BookingFile>, String>> pairList) throws ServiceException;

    /**
     * Declares no checked exception, like getCorrectionCreateActionParameters.
     */
    CopyProductActionParameters getCopyActionParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef, String productUid);

    CorrectionCreateActionParameters getCorrectionCreateActionParameters(ServiceInvocationContext ctx, EntityReference<BookingFile> bookingRef);

    /**
     * Takes a reference to the settings and returns a dedicated synchronization result.
     */
    VatCalculationSettingsSynchronizationResult synchronizeVatCalculationSettings(ServiceInvocationContext ctx, EntityReference<VatCalculationSettings> settingsRef) throws ServiceException;

    /**
     * Takes a set of booking files and returns one JoinProductData per product.
     */
    Collection<JoinProductData> getJoinProducts(ServiceInvocationContext ctx, Set<EntityReference<BookingFile>> bookings) throws ServiceException;

    /**
     * Takes an organization and returns a string.
     */
    String getBlankOwnerCode(ServiceInvocationContext ctx, EntityReference<Organization> orgRef) throws ServiceException;

    /**
     * Names the product with a nested reference that carries both the booking file and the
     * product.
     */
    AirItineraryReceiptData getAirItineraryReceiptData(ServiceInvocationContext serviceInvocationContext, NestedEntityReference<BookingFile, Product> productReference) throws ServiceException;

    HotelVoucherData getHotelVoucherData(ServiceInvocationContext serviceInvocationContext, NestedEntityReference<BookingFile, HotelProduct> productReference) throws ServiceException;

    /**
     * Declares the broad Exception rather than ServiceException, so callers must catch Exception.
     */
    Collection<EntityReference<TemplateDocument>> getTemplateDocuments(ServiceInvocationContext serviceInvocationContext, BaseProduct baseProduct, EntityReference<BookingFile> bfReference) throws Exception;

    /**
     * Looks a product up by uid alone, with no booking file reference.
     */
    BaseProduct getProductByUid(ServiceInvocationContext serviceInvocationContext, String uid) throws ServiceException;

    /**
     * The first cost code call keyed by a product; the next two are keyed by an organization.
     */
    List<CostCode> getClientShipmentCostCodes(ServiceInvocationContext serviceInvocationContext, BaseProduct product) throws ServiceException;

    List<CostCodeProperties> getCostCodeProperties(ServiceInvocationContext serviceInvocationContext, EntityReference<Organization> organization) throws ServiceException;

    List<CostCode> getCostCodes(ServiceInvocationContext serviceInvocationContext, EntityReference<Organization> organization) throws ServiceException;

    /**
     * Same parameters as sellProduct: uid, booking file reference and number string.
     */
    List<Message> rejectProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, String number) throws ServiceException;

    /**
     * The outcome of an operation on a product: its messages and the uid of the product it made,
     * if any.
     */
    class ProductRPCResult implements Serializable {

        /**
         * A fixed serialization id for this result holder.
         */
        private static final long serialVersionUID = 202600389925055494L;

        private final List<Message> resultMessageList;
        private final String resultProductUid;

        /**
         * Keeps the given list without copying it. The product uid may be null when no product was
         * made.
         */
        public ProductRPCResult(List<Message> resultMessageList, String resultProductUid) {
            this.resultMessageList = resultMessageList;
            this.resultProductUid = resultProductUid;
        }

        public List<Message> getResultMessageList() {
            return resultMessageList;
        }

        public String getResultProductUid() {
            return resultProductUid;
        }
    }

    /**
     * The outcome of an operation that made or changed a booking file: its messages, the booking
     * file and the product made.
     */
    class BookingFileRPCResult<E extends BaseEntity> implements Serializable {

        /**
         * A fixed serialization id. The type parameter E is erased at runtime and is not part of
         * the stream.
         */
        private static final long serialVersionUID = 839198534887015534L;

        private final List<Message> messages;
        /**
         * Typed by E, so BookingFileRPCResult<BookingFile> hands back a booking file reference
         * without a cast.
         */
        private final EntityReference<E> reference;
        private final String productUid;

        /**
         * Stores its three arguments as given.
         */
        public BookingFileRPCResult(List<Message> messages, EntityReference<E> reference, String productUid) {
            this.messages = messages;
            this.reference = reference;
            this.productUid = productUid;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public EntityReference<E> getReference() {
            return reference;
        }

        public String getProductUid() {
            return productUid;
        }
    }

    /**
     * Itinerary receipts made: their messages and the filled documents.
     */
    class ItineraryReceiptRPCResult implements Serializable {

        /**
         * This holder has the same shape as RefundReceiptRPCResult and VoucherRPCResult. Keeping
         * them as separate types stops one call's result from being used for another.
         */
        private static final long serialVersionUID = 958199608653350507L;

        private final List<Message> messages;
        private final List<FilledTemplateDocument> documents;

        /**
         * Keeps both lists as given, without copying them.
         */
        public ItineraryReceiptRPCResult(List<Message> messages, List<FilledTemplateDocument> documents) {
            this.messages = messages;
            this.documents = documents;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public List<FilledTemplateDocument> getDocuments() {
            return documents;
        }
    }

    /**
     * Refund receipts made: their messages and the filled documents.
     */
    class RefundReceiptRPCResult implements Serializable {

        private static final long serialVersionUID = 220468510394401701L;

        private final List<Message> messages;
        private final List<FilledTemplateDocument> documents;

        /**
         * Stores the messages and documents as given.
         */
        public RefundReceiptRPCResult(List<Message> messages, List<FilledTemplateDocument> documents) {
            this.messages = messages;
            this.documents = documents;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public List<FilledTemplateDocument> getDocuments() {
            return documents;
        }
    }

    /**
     * Vouchers made: their messages and the filled documents.
     */
    class VoucherRPCResult implements Serializable {

        private static final long serialVersionUID = 96772985527353599L;

        private final List<Message> messages;
        private final List<FilledTemplateDocument> documents;

        /**
         * Stores the messages and documents as given.
         */
        public VoucherRPCResult(List<Message> messages, List<FilledTemplateDocument> documents) {
            this.messages = messages;
            this.documents = documents;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public List<FilledTemplateDocument> getDocuments() {
            return documents;
        }
    }

    /**
     * A delivery route list rendered: its messages, the document saved and the filled documents.
     */
    class DeliveryRPCResult implements Serializable {

        private static final long serialVersionUID = 485332818213896897L;

        private final List<Message> messages;
        /**
         * The single saved document, kept apart from the list of filled documents.
         */
        private final EntityReference<Document> document;
        private final List<FilledTemplateDocument> documents;

        /**
         * Stores all three arguments as given.
         */
        public DeliveryRPCResult(List<Message> messages, EntityReference<Document> document, List<FilledTemplateDocument> documents) {
            this.messages = messages;
            this.document = document;
            this.documents = documents;
        }

        public List<Message> getMessages() {
            return messages;
        }

        public EntityReference<Document> getDocument() {
            return document;
        }

        public List<FilledTemplateDocument> getDocuments() {
            return documents;
        }
    }

    /**
     * Whether the retail client became the payer of the booking file's client forms of payment,
     * and the messages.
     */
    class SetPayerToRetailClientResult implements Serializable {

        private static final long serialVersionUID = 408564029551358715L;

        /**
         * When false, the messages may tell the caller why nothing changed.
         */
        private final boolean changed;
        private final List<Message> messages;

        public SetPayerToRetailClientResult(boolean changed, List<Message> messages) {
            this.changed = changed;
            this.messages = messages;
        }

        public boolean isChanged() {
            return changed;
        }

        public List<Message> getMessages() {
            return messages;
        }
    }

    /**
     * What may be replaced in the details of products: the payers offered, the kinds of details
     * allowed, the customer, the subagency and the hotel provider the products share.
     */
    class ProductReplaceDetailsPrepareResult implements Serializable {

        private static final long serialVersionUID = 348822073878115840L;

        /**
         * Payer uids as strings, in list order.
         */
        private final List<String> payerUids;
        /**
         * The kinds of replacement offered for these products.
         */
        private final Set<ProductReplaceDetailsType> allowedTypes;
        private final EntityReference<Organization> customer;
        private final EntityReference<Organization> subagency;
        /**
         * The hotel provider, held as a HotelProvider value rather than as an entity reference.
         */
        private final HotelProvider provider;

        /**
         * Stores all five arguments as given.
         */
        public ProductReplaceDetailsPrepareResult(List<String> payerUids, Set<ProductReplaceDetailsType> allowedTypes, EntityReference<Organization> customer, EntityReference<Organization> subagency, HotelProvider provider) {
            this.payerUids = payerUids;
            this.allowedTypes = allowedTypes;
            this.customer = customer;
            this.subagency = subagency;
            this.provider = provider;
        }

        public List<String> getPayerUids() {
            return payerUids;
        }

        public Set<ProductReplaceDetailsType> getAllowedTypes() {
            return allowedTypes;
        }

        public EntityReference<Organization> getCustomer() {
            return customer;
        }

        public EntityReference<Organization> getSubagency() {
            return subagency;
        }

        public HotelProvider getProvider() {
            return provider;
        }
    }

    /**
     * A product that may be joined into another booking file: its booking file and uid, its name,
     * the customer and payers, agency and subagency, travellers, and whether it is shipped to the
     * client or the subagency.
     */
    class JoinProductData implements Serializable {

        private static final long serialVersionUID = 464952460390961213L;

        private final EntityReference<BookingFile> bookingFile;
        private final String productUid;
        private final String productName;
        private final EntityReference<Organization> customer;
        /**
         * A set, so duplicate payers collapse according to EntityReference equality.
         */
        private final Set<EntityReference<Organization>> payers;
        private final EntityReference<Organization> agency;
        private final EntityReference<Organization> subagency;
        private final String travellers;
        /**
         * The client and subagency shipment flags are independent, and both may be true at once.
         */
        private final boolean clientShipment;
        private final boolean subagencyShipment;

        /**
         * Takes ten arguments in field order. Swapping the two boolean arguments at the end
         * compiles without error.
         */
        public JoinProductData(EntityReference<BookingFile> bookingFile, String productUid, String productName, EntityReference<Organization> customer, Set<EntityReference<Organization>> payers, EntityReference<Organization> agency, EntityReference<Organization> subagency, String travellers, boolean clientShipment, boolean subagencyShipment) {
            this.bookingFile = bookingFile;
            this.productUid = productUid;
            this.productName = productName;
            this.customer = customer;
            this.payers = payers;
            this.agency = agency;
            this.subagency = subagency;
            this.travellers = travellers;
            this.clientShipment = clientShipment;
            this.subagencyShipment = subagencyShipment;
        }

        public EntityReference<BookingFile> getBookingFile() {
            return bookingFile;
        }

        public String getProductUid() {
            return productUid;
        }

        public String getProductName() {
            return productName;
        }

        public EntityReference<Organization> getCustomer() {
            return customer;
        }

        public Set<EntityReference<Organization>> getPayers() {
            return payers;
        }

        public EntityReference<Organization> getAgency() {
            return agency;
        }

        public EntityReference<Organization> getSubagency() {
            return subagency;
        }

        public String getTravellers() {
            return travellers;
        }

        public boolean isClientShipment() {
            return clientShipment;
        }

        public boolean isSubagencyShipment() {
            return subagencyShipment;
        }
    }

    /**
     * The client forms of payment of a product, with its name and status.
     */
    class ProductFopsResult implements Serializable {

        private static final long serialVersionUID = 691901836009845485L;

        private final String productUid;
        private final String productName;
        /**
         * The product's status, carried next to its forms of payment so that the caller can decide
         * how to show them.
         */
        private final ProductStatus status;
        private final List<GeneralProductFop> fops;

        /**
         * Stores the list of forms of payment as given.
         */
        public ProductFopsResult(String productUid, String productName, ProductStatus status, List<GeneralProductFop> fops) {
            this.productUid = productUid;
            this.productName = productName;
            this.status = status;
            this.fops = fops;
        }

        public String getProductUid() {
            return productUid;
        }

        public String getProductName() {
            return productName;
        }

        public ProductStatus getStatus() {
            return status;
        }

        public List<GeneralProductFop> getFops() {
            return fops;
        }
    }

    /**
     * What the copy of a product starts from: its booking file and the payers of its client forms
     * of payment.
     */
    class CopyProductActionParameters implements Serializable {

        private static final long serialVersionUID = 884372047477088415L;

        /**
         * A container of the booking file, not a reference to it.
         */
        private final EntityContainer<BookingFile> bookingFile;
        private final List<EntityReference<Organization>> payers;

        /**
         * Stores both arguments as given.
         */
        public CopyProductActionParameters(EntityContainer<BookingFile> bookingFile, List<EntityReference<Organization>> payers) {
            this.bookingFile = bookingFile;
            this.payers = payers;
        }

        public EntityContainer<BookingFile> getBookingFile() {
            return bookingFile;
        }

        public List<EntityReference<Organization>> getPayers() {
            return payers;
        }
    }

    /**
     * What a correction of a booking file starts from: the payers and each product with the
     * products that follow it.
     */
    class CorrectionCreateActionParameters implements Serializable {

        private static final long serialVersionUID = 169443758709779492L;

        private final List<EntityReference<Organization>> payers;
        /**
         * Keyed by BaseProduct, so lookups depend on its equals and hashCode. Each key maps to a
         * list of products.
         */
        private final Map<BaseProduct, List<BaseProduct>> relatedProducts;

        /**
         * Stores both arguments as given.
         */
        public CorrectionCreateActionParameters(List<EntityReference<Organization>> payers, Map<BaseProduct, List<BaseProduct>> relatedProducts) {
            this.payers = payers;
            this.relatedProducts = relatedProducts;
        }

        public List<EntityReference<Organization>> getPayers() {
            return payers;
        }

        public Map<BaseProduct, List<BaseProduct>> getRelatedProducts() {
            return relatedProducts;
        }
    }
}
