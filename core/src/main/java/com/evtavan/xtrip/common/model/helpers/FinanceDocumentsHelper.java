/*
 * Static helpers for finance documents built from booking products. Two status sets decide which
 * products count, and comparators order payment components, shipments, products and service types.
 * getAppropriateFinanceDocuments asks getAvailableFinanceDocuments for the customer settings of
 * the first product's booking file, keeps the caller's documents of those types and writes their
 * templates. addPayment builds one payment with a billing item per product and links each given
 * document to it. The status sets are shared by isValidProductForFinanceDocument and
 * getProductsForPayment.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverter;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.BillingItemSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil.Pair;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import com.evtavan.xtrip.common.model.booking.ProductStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.EnumSet;
import java.util.Set;

public class FinanceDocumentsHelper {

    /**
     * Statuses of the products that shipment documents take.
     */
    public static final Set<ProductStatus> allowedProductStatusesShipment = Collections.unmodifiableSet(EnumSet.of(ProductStatus.SELL, ProductStatus.REFUND));

    /**
     * Statuses of the products that prepayment documents take.
     */
    public static final Set<ProductStatus> allowedProductStatusesPrepayment = Collections.unmodifiableSet(EnumSet.of(ProductStatus.BOOKING, ProductStatus.SELL));

    /**
     * Ranks the component types for fopComponentComparator, whose key is the list size minus the
     * type's index: PRODUCT gets 9, TAXES 7 and DISCOUNTS 1, so PRODUCT sorts last. A null type
     * gets -1 and sorts first. A type missing from the list has index -1, so it gets 10 and sorts
     * even after PRODUCT.
     */
    private static final List<FopComponentType> FOP_COMPONENT_TYPES = Arrays.asList(FopComponentType.PRODUCT, FopComponentType.SERVICE,
            FopComponentType.TAXES, FopComponentType.PENALTY, FopComponentType.DEDUCTION, FopComponentType.VENDOR_FEES,
            FopComponentType.TECHNICAL_PROVIDER_FEES, FopComponentType.OWN_FEES, FopComponentType.DISCOUNTS);

    /**
     * Order of the forms of payment components by their type, the main ones last; then by amount.
     */
    public static final Comparator<FopComponent> fopComponentComparator = Comparator.nullsFirst(
            Comparator.comparingInt((FopComponent item) -> item.getType() == null ? -1 : FOP_COMPONENT_TYPES.size() - FOP_COMPONENT_TYPES.indexOf(item.getType()))
                    .thenComparing(FopComponent::getAmount, Comparator.nullsFirst(Comparator.naturalOrder())));

    /**
     * Null shipments come first, then shipments are ordered by date and, for equal dates, by
     * number. A null date or number sorts before any value, so two shipments with null dates are
     * ordered by their numbers.
     */
    public static final Comparator<Shipment> shipmentComparator = Comparator.nullsFirst(
            Comparator.comparing(Shipment::getDate, Comparator.nullsFirst(Comparator.naturalOrder()))
                    .thenComparing(Shipment::getNumber, Comparator.nullsFirst(Comparator.naturalOrder())));

    /**
     * Order of the products by issue date, then by number.
     */
    public static final Comparator<BaseProduct> productComparator = Comparator.nullsFirst(
            Comparator.comparing((BaseProduct item) -> GeneralProductHelper.getHandler(item).findIssueDate(item), Comparator.nullsFirst(Comparator.naturalOrder()))
                    .thenComparing(GeneralProductHelper::getSystemNumber, Comparator.nullsFirst(Comparator.naturalOrder())));

    /**
     * Null comes first, then the enum's natural order, which is the order its constants are
     * declared in.
     */
    public static final Comparator<ServiceType> serviceTypeComparator = Comparator.nullsFirst(Comparator.naturalOrder());

    /**
     * What a product can still put into finance documents: its total and the part not yet shipped.
     */
    public static class FinanceDocumentProductData implements Serializable {

        private static final long serialVersionUID = 1L;

        private BaseProduct product;
        private EntityReference<Organization> agency;
        private EntityReference<Organization> subagency;
        private ContractType contractType;
        /**
         * Both amounts are set only by callers; nothing in this class computes remain from total
         * or keeps it within total.
         */
        private BigDecimal total;
        private BigDecimal remain;

        public BaseProduct getProduct() {
            return product;
        }

        public void setProduct(BaseProduct value) {
            product = value;
        }

        public EntityReference<Organization> getAgency() {
            return agency;
        }

        public void setAgency(EntityReference<Organization> value) {
            agency = value;
        }

        public EntityReference<Organization> getSubagency() {
            return subagency;
        }

        public void setSubagency(EntityReference<Organization> value) {
            subagency = value;
        }

        public ContractType getContractType() {
            return contractType;
        }

        public void setContractType(ContractType value) {
            contractType = value;
        }

        public BigDecimal getTotal() {
            return total;
        }

        public void setTotal(BigDecimal value) {
            total = value;
        }

        public BigDecimal getRemain() {
            return remain;
        }

        public void setRemain(BigDecimal value) {
            remain = value;
        }
    }

    /**
     * The amounts of the shipments put into a consolidated document and their total.
     */
    public static class FinanceConsolidatedDocumentsShipmentsData implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Each key pairs a shipment reference with a flag, so one shipment can hold two entries,
         * one per flag value; each value pairs the shipment with its amount. The map starts as an
         * empty HashMap and the getter hands out this live map, so callers fill it in place, and
         * totalAmount is not summed from it here.
         */
        private Map<Pair<EntityReference<Shipment>, Boolean>, Pair<Shipment, BigDecimal>> shipmentAmountDatas = new HashMap<>();
        private BigDecimal totalAmount;

        public Map<Pair<EntityReference<Shipment>, Boolean>, Pair<Shipment, BigDecimal>> getShipmentAmountDatas() {
            return shipmentAmountDatas;
        }

        public void setShipmentAmountDatas(Map<Pair<EntityReference<Shipment>, Boolean>, Pair<Shipment, BigDecimal>> value) {
            shipmentAmountDatas = value;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal value) {
            totalAmount = value;
        }
    }

    /**
     * The billing item settings of the service type, else the general ones (without a type).
     */
    /**
     * Whether a finance document may take the product: it exists and is of a status shipment or
     * prepayment documents take.
     */
    public static boolean isValidProductForFinanceDocument(BaseProduct product) {
        if (product == null) {
            return false;
        }
        ProductStatus status = GeneralProductHelper.getStatus(product);
        // SELL is in both sets, so the test accepts exactly BOOKING, SELL and REFUND; any other
        // status, or a null one, gives false.
        return allowedProductStatusesShipment.contains(status) || allowedProductStatusesPrepayment.contains(status);
    }

    /**
     * Walks the list once. It returns the first entry whose type equals the requested one as soon
     * as it finds it, and meanwhile keeps the first untyped entry as the fallback; the result is
     * null when neither exists. For settings [untyped X, TICKET Y] and type TICKET the result is
     * Y, and for a type absent from the list it is X. A null type matches the first untyped entry
     * at once.
     */
    public static BillingItemSettings getBillingItemSettings(List<BillingItemSettings> settings, ServiceType type) {
        BillingItemSettings result = null;
        for (BillingItemSettings item : settings) {
            if (item.getType() == type) {
                return item;
            }
            // The result == null test keeps the earliest untyped entry; later untyped entries
            // never replace it.
            if (item.getType() == null && result == null) {
                result = item;
            }
        }
        return result;
    }

    /**
     * Key of the document data: all its settings but its uid, so that equal settings give equal keys.
     */
    public static String getFinanceDocumentDataKey(FinanceDocumentData data) {
        // The data is written as XML under a fresh root element and then serialised. Any
        // exception, including the NullPointerException a null data raises, is rethrown as an
        // unchecked IllegalStateException.
        try {
            Element elm = XUtil.createElement(XUtil.ROOT);
            data.toXML(elm);
            // Only direct children of the root are checked, and the break removes just the first
            // uid element, so uid elements nested deeper stay in the key.
            for (Node item = elm.getFirstChild(); item != null; item = item.getNextSibling()) {
                if (item instanceof Element && "uid".equals(((Element) item).getTagName())) {
                    elm.removeChild(item);
                    break;
                }
            }
            return XUtil.toString(elm);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isPrepayment(FinanceDocumentType type) {
        return type == FinanceDocumentType.INVOICE_PREPAYMENT;
    }

    public static boolean isConsolidated(FinanceDocumentType type) {
        return type == FinanceDocumentType.INVOICE_CONSOLIDATED;
    }

    /**
     * The amount in words in the language of the locale; null where no converter serves the
     * locale and currency or the conversion fails.
     */
    public static String getMoneyStr(BigDecimal amount, Locale locale, String currency) {
        // The converter is looked up by both locale and currency in the registry published in the
        // environment; if none matches, the method returns null before converting anything.
        Number2WordsConverter converter = Environment.getPublished(Number2WordsConverterRegistry.class).findConverter(locale, currency);
        if (converter == null) {
            return null;
        }
        // Any exception from the conversion or the capitalising is swallowed and also gives null,
        // so callers must read null as "no words", not as an error.
        try {
            return TextUtil.capitalize(converter.toCurrencyWords(amount, currency, false, false, false));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The finance documents available for the booking file: one new document for every finance document setting
     * (type and template) of the booking file's customer profile; empty when the customer has none.
     */
    public static java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> getAvailableFinanceDocuments(
            com.evtavan.xtrip.common.model.booking.BookingFile bookingFile) {
        // A new mutable list is returned on every path, including the early exits, so callers may
        // add to it.
        java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> result = new java.util.ArrayList<>();
        if (bookingFile == null || bookingFile.getCustomerProfile() == null) {
            return result;
        }
        com.evtavan.xtrip.common.model.EntityContainer<Organization> customer =
                com.evtavan.xtrip.common.model.entity.EntityStorage.get().resolve(bookingFile.getCustomerProfile());
        if (customer == null || customer.getEntity().getFinanceDocumentProperties() == null) {
            return result;
        }
        for (com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings settings
                : customer.getEntity().getFinanceDocumentProperties().getFinanceDocumentsSettings()) {
            // Settings without a type are skipped. A null template is copied as it is, and two
            // settings of the same type give two documents.
            if (settings == null || settings.getType() == null) {
                continue;
            }
            com.evtavan.xtrip.common.model.booking.FinanceDocument document =
                    new com.evtavan.xtrip.common.model.booking.FinanceDocument();
            document.setType(settings.getType());
            document.setTemplate(settings.getTemplate());
            result.add(document);
        }
        return result;
    }

    /**
     * A new payment for the products with the given finance documents: one billing item (service type TICKET) per
     * product with the product's client price (its VAT included). The documents get the payment and the billing items.
     */
    public static com.evtavan.xtrip.common.model.booking.Payment addPayment(java.util.Collection<? extends BaseProduct> products,
            java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> documents,
            Set<Message> messages) {
        // The payment date is the current time when the method runs.
        com.evtavan.xtrip.common.model.booking.Payment payment = new com.evtavan.xtrip.common.model.booking.Payment();
        payment.setDate(new java.util.Date());
        if (products != null) {
            for (BaseProduct product : products) {
                if (product == null) {
                    continue;
                }
                com.evtavan.xtrip.common.model.booking.BillingItem item = new com.evtavan.xtrip.common.model.booking.BillingItem();
                // Each billing item gets service type TICKET and holds exactly one product uid,
                // whatever the product's kind.
                item.setServiceType(ServiceType.TICKET);
                item.getProductUids().add(product.getUid());
                item.setAmount(com.evtavan.xtrip.common.model.handlers.ProductHandler.of(product)
                        .calculateProductPrice(product, ContractType.CLIENT));
                payment.getBillingItems().add(item);
            }
        }
        // Each document gets the same payment and the same billing item objects, not copies, so a
        // change to one item shows in the payment and in every document. The payment's items are
        // appended after the documents' existing billing items.
        if (documents != null) {
            for (com.evtavan.xtrip.common.model.booking.FinanceDocument document : documents) {
                document.setPayment(payment);
                document.getBillingItems().addAll(payment.getBillingItems());
                payment.getFinanceDocuments().add(document);
            }
        }
        return payment;
    }

    /**
     * The products of the booking file to be paid: those booked or sold (prepayment), else those
     * sold or refunded (shipment).
     */
    public static Set<BaseProduct> getProductsForPayment(com.evtavan.xtrip.common.model.booking.BookingFile bookingFile, boolean prepayment) {
        // With prepayment true a BOOKING or SELL product is taken, and with false a SELL or REFUND
        // one, so a SELL product qualifies either way.
        Set<ProductStatus> statuses = prepayment ? allowedProductStatusesPrepayment : allowedProductStatusesShipment;
        // LinkedHashSet keeps the order of reservations and then products, and drops a product met
        // twice.
        Set<BaseProduct> result = new java.util.LinkedHashSet<>();
        for (com.evtavan.xtrip.common.model.booking.Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                if (statuses.contains(GeneralProductHelper.getStatus(product))) {
                    result.add(product);
                }
            }
        }
        return result;
    }

    /**
     * A new finance document of every type.
     */
    public static java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> getAllFinanceDocuments(Set<Message> messages) {
        // One document per enum constant, in declaration order, with only the type set and no
        // template.
        java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> result = new java.util.ArrayList<>();
        for (FinanceDocumentType type : FinanceDocumentType.values()) {
            com.evtavan.xtrip.common.model.booking.FinanceDocument document = new com.evtavan.xtrip.common.model.booking.FinanceDocument();
            document.setType(type);
            result.add(document);
        }
        return result;
    }

    /**
     * The documents the customer of the products' booking file has settings for, with the
     * templates of those settings.
     */
    public static java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> getAppropriateFinanceDocuments(
            java.util.Collection<? extends BaseProduct> products, java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> documents) {
        java.util.List<com.evtavan.xtrip.common.model.booking.FinanceDocument> result = new java.util.ArrayList<>();
        // Only the first product's booking file is consulted; the other products' booking files
        // are not looked at. An empty collection, or a first product without a reservation, gives
        // an empty list.
        BaseProduct first = products.isEmpty() ? null : products.iterator().next();
        if (first == null || first.getReservation() == null) {
            return result;
        }
        // The outer loop runs over the customer's settings and the inner loop over the caller's
        // documents; the first document of each setting's type gets that setting's template and is
        // added. The caller's objects are changed and returned, not copied. Example: settings [A
        // with T1, B with T2] and documents [A1, A2, C] give [A1] with template T1. Two settings
        // of type A would add A1 twice, leaving it with the second template.
        for (com.evtavan.xtrip.common.model.booking.FinanceDocument available : getAvailableFinanceDocuments(first.getReservation().getBookingFile())) {
            for (com.evtavan.xtrip.common.model.booking.FinanceDocument document : documents) {
                if (document.getType() == available.getType()) {
                    document.setTemplate(available.getTemplate());
                    result.add(document);
                    break;
                }
            }
        }
        return result;
    }
}
