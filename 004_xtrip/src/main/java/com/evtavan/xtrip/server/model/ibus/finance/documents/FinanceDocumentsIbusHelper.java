/*
 * Builds the data behind finance documents: it groups and merges a document's billing items for
 * output, works out unpaid and remaining amounts, finds bank accounts and vendor document data,
 * and stores applied pricing rules per shipment and product. The nested batch and holder classes
 * carry grouping parameters and their collected shipments, products or form-of-payment components.
 * prepareBillingItems returns items ordered by shipment, traveller, product and service type.
 * Inside each of those groups it merges billing items with the same name and compatible VAT.
 * Entities are read and written through EntityStorage.get() or a passed EntityStorageContext. The
 * only shared static state is a set of final constants.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverter;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemIncludeMode;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex;
import com.evtavan.xtrip.common.model.finance.UniversalDocumentStatus;
import com.evtavan.xtrip.common.model.finance.VatViewMode;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, and no mutable static field is declared, so callers need not create an
 * instance or call methods in any set order.
 */
public class FinanceDocumentsIbusHelper {
    private static final Logger log = LoggerFactory.getLogger(FinanceDocumentsIbusHelper.class);

    /**
     * Pairs a vendor organization with one of its vendor finance document records; getVendorDatas
     * collects these into a HashSet, so equality matters.
     */
    public static class VendorData {
        private EntityReference<Organization> vendor;
        private VendorFinanceDocumentData vendorFinanceDocumentData;

        public VendorData(EntityReference<Organization> vendor, VendorFinanceDocumentData vendorFinanceDocumentData) {
            this.vendor = vendor;
            this.vendorFinanceDocumentData = vendorFinanceDocumentData;
        }

        public EntityReference<Organization> getVendor() {
            return vendor;
        }

        public void setVendor(EntityReference<Organization> vendor) {
            this.vendor = vendor;
        }

        public VendorFinanceDocumentData getVendorFinanceDocumentData() {
            return vendorFinanceDocumentData;
        }

        public void setVendorFinanceDocumentData(VendorFinanceDocumentData vendorFinanceDocumentData) {
            this.vendorFinanceDocumentData = vendorFinanceDocumentData;
        }

        /**
         * Two instances are equal when both the vendor reference and the vendor document data
         * match, so a HashSet keeps one entry per distinct pair.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof VendorData)) return false;

            VendorData that = (VendorData) obj;

            return    MiscUtil.equals(vendor, that.vendor)
                    && MiscUtil.equals(vendorFinanceDocumentData, that.vendorFinanceDocumentData);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, which keeps the HashSet in
            // getVendorDatas consistent with equals.
            return MiscUtil.hash(vendor, vendorFinanceDocumentData);
        }
    }

    /**
     * Shipment category references keyed by fixed codes; the ShipmentsBatch.categories set holds
     * values of this kind.
     */
    public static final DictionaryReference<ShipmentCategory> noShipmentCategory = new ShipmentCategoryReference("NO_SHIPMENT");
    public static final DictionaryReference<ShipmentCategory> bookingFileCategory = new ShipmentCategoryReference("BOOKING_FILE");
    public static final DictionaryReference<ShipmentCategory> productCategory = new ShipmentCategoryReference("PRODUCT");
    public static final DictionaryReference<ShipmentCategory> agentCategory = new ShipmentCategoryReference("AGENT");
    public static final DictionaryReference<ShipmentCategory> dayCategory = new ShipmentCategoryReference("DAY");
    public static final DictionaryReference<ShipmentCategory> paymentCodeCategory = new ShipmentCategoryReference("PAYMENT_CODE");
    public static final DictionaryReference<ShipmentCategory> costCodeCategory = new ShipmentCategoryReference("COST_CODE");
    /**
     * Shared formatter built from a fixed pattern string; getTravellerComparator builds its own
     * formatter with a different pattern instead of using this one.
     */
    public static final PersonalLocalizableNameFormatter nameFormatter = new PersonalLocalizableNameFormatter("L f m");

    /**
     * Mutable holder for one group of shipments that share a supplier, customer, payer, contract,
     * currency and the other keys below; each field is set through plain accessors.
     */
    public static class ShipmentsBatch {
        private EntityReference<Organization> supplier;
        private EntityReference<Organization> customer;
        private EntityReference<? extends BaseProfile> payer;
        private EntityReference<Contract> contract;
        private DictionaryReference<CurrencyInfo> currency;
        private EntityReference<BookingFile> bookingFile;
        private NestedEntityReference<BookingFile, BaseProduct> product;
        private EntityReference<Person> agent;
        private Date periodBegin;
        private Date periodEnd;
        private String paymentCode;
        /**
         * Final lists and sets are created empty and are filled by callers through the getters,
         * which return the live collections rather than copies.
         */
        private final List<CostCode> costCodes = new ArrayList<>();
        private final Set<DictionaryReference<ShipmentCategory>> categories = new HashSet<>();

        /**
         * The shipments collected into this batch; callers add to the returned list directly.
         */
        private final List<EntityContainer<Shipment>> shipments = new ArrayList<>();

        public EntityReference<Organization> getSupplier() {
            return supplier;
        }

        public void setSupplier(EntityReference<Organization> supplier) {
            this.supplier = supplier;
        }

        public EntityReference<Organization> getCustomer() {
            return customer;
        }

        public void setCustomer(EntityReference<Organization> customer) {
            this.customer = customer;
        }

        public EntityReference<? extends BaseProfile> getPayer() {
            return payer;
        }

        public void setPayer(EntityReference<? extends BaseProfile> payer) {
            this.payer = payer;
        }

        public EntityReference<Contract> getContract() {
            return contract;
        }

        public void setContract(EntityReference<Contract> contract) {
            this.contract = contract;
        }

        public DictionaryReference<CurrencyInfo> getCurrency() {
            return currency;
        }

        public void setCurrency(DictionaryReference<CurrencyInfo> currency) {
            this.currency = currency;
        }

        public EntityReference<BookingFile> getBookingFile() {
            return bookingFile;
        }

        public void setBookingFile(EntityReference<BookingFile> bookingFile) {
            this.bookingFile = bookingFile;
        }

        public NestedEntityReference<BookingFile, BaseProduct> getProduct() {
            return product;
        }

        public void setProduct(NestedEntityReference<BookingFile, BaseProduct> product) {
            this.product = product;
        }

        public EntityReference<Person> getAgent() {
            return agent;
        }

        public void setAgent(EntityReference<Person> agent) {
            this.agent = agent;
        }

        public Date getPeriodBegin() {
            return periodBegin;
        }

        public void setPeriodBegin(Date periodBegin) {
            this.periodBegin = periodBegin;
        }

        public Date getPeriodEnd() {
            return periodEnd;
        }

        public void setPeriodEnd(Date periodEnd) {
            this.periodEnd = periodEnd;
        }

        public String getPaymentCode() {
            return paymentCode;
        }

        public void setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
        }

        public List<CostCode> getCostCodes() {
            return costCodes;
        }

        public Set<DictionaryReference<ShipmentCategory>> getCategories() {
            return categories;
        }

        public List<EntityContainer<Shipment>> getShipments() {
            return shipments;
        }
    }

    /**
     * Settings for producing one finance document from a group of shipment holders: document type,
     * template, display and grouping flags, vendor data and a status.
     */
    public static class ShipmentHoldersBatch {
        private FinanceDocumentType type;
        private EntityReference<TemplateDocument> template;
        private BillingItemIncludeMode billingItemIncludeMode;
        private VatViewMode vatViewMode;
        private boolean useDelegate;
        private boolean useFacsimile;
        private boolean groupByTraveller;
        private boolean notGroupByProduct;
        /**
         * A Boolean rather than a boolean, so it can stay null. FinanceDocument's counterpart is
         * read in prepareBillingItems, where null means the supplier's tax setting decides.
         */
        private Boolean mergeBillingItems;
        private String captionTemplate;

        /**
         * Filled by callers through getShipmentHolders(), which hands out the live collection.
         */
        private final Collection<ShipmentHolder> shipmentHolders = new ArrayList<>();
        private boolean disableCustomerQuotes;
        private boolean displayContract;
        private boolean notDisplayTitleContractNumber;
        private boolean notGroupByServiceType;
        private boolean invertSign;
        private boolean vendorDocument;
        private EntityReference<Organization> vendor;
        private VendorFinanceDocumentData vendorFinanceDocumentData;

        private UniversalDocumentStatus universalDocumentStatus;

        /**
         * Free-form key/value options for the document; it starts empty and is changed through the
         * returned map.
         */
        private Map<String, String> customParameters = new HashMap<>();

        public FinanceDocumentType getType() {
            return type;
        }

        public void setType(FinanceDocumentType type) {
            this.type = type;
        }

        public EntityReference<TemplateDocument> getTemplate() {
            return template;
        }

        public void setTemplate(EntityReference<TemplateDocument> template) {
            this.template = template;
        }

        public boolean isUseDelegate() {
            return useDelegate;
        }

        public void setUseDelegate(boolean useDelegate) {
            this.useDelegate = useDelegate;
        }

        public boolean isUseFacsimile() {
            return useFacsimile;
        }

        public void setUseFacsimile(boolean useFacsimile) {
            this.useFacsimile = useFacsimile;
        }

        public BillingItemIncludeMode getBillingItemIncludeMode() {
            return billingItemIncludeMode;
        }

        public void setBillingItemIncludeMode(BillingItemIncludeMode billingItemIncludeMode) {
            this.billingItemIncludeMode = billingItemIncludeMode;
        }

        public VatViewMode getVatViewMode() {
            return vatViewMode;
        }

        public void setVatViewMode(VatViewMode vatViewMode) {
            this.vatViewMode = vatViewMode;
        }

        public boolean isGroupByTraveller() {
            return groupByTraveller;
        }

        public boolean isDisableCustomerQuotes() {
            return disableCustomerQuotes;
        }

        public boolean isNotGroupByProduct() {
            return notGroupByProduct;
        }

        public void setNotGroupByProduct(boolean notGroupByProduct) {
            this.notGroupByProduct = notGroupByProduct;
        }

        public void setGroupByTraveller(boolean groupByTraveller) {
            this.groupByTraveller = groupByTraveller;
        }

        public void setDisableCustomerQuotes(boolean disableCustomerQuotes) {
            this.disableCustomerQuotes = disableCustomerQuotes;
        }

        public boolean isDisplayContract() {
            return displayContract;
        }

        public void setDisplayContract(boolean displayContract) {
            this.displayContract = displayContract;
        }

        public boolean isNotDisplayTitleContractNumber() {
            return notDisplayTitleContractNumber;
        }

        public void setNotDisplayTitleContractNumber(boolean notDisplayTitleContractNumber) {
            this.notDisplayTitleContractNumber = notDisplayTitleContractNumber;
        }

        public boolean isNotGroupByServiceType() {
            return notGroupByServiceType;
        }

        public void setNotGroupByServiceType(boolean notGroupByServiceType) {
            this.notGroupByServiceType = notGroupByServiceType;
        }

        public boolean isInvertSign() {
            return invertSign;
        }

        public void setInvertSign(boolean invertSign) {
            this.invertSign = invertSign;
        }

        public boolean isVendorDocument() {
            return vendorDocument;
        }

        public void setVendorDocument(boolean vendorDocument) {
            this.vendorDocument = vendorDocument;
        }

        public EntityReference<Organization> getVendor() {
            return vendor;
        }

        public void setVendor(EntityReference<Organization> vendor) {
            this.vendor = vendor;
        }

        public VendorFinanceDocumentData getVendorFinanceDocumentData() {
            return vendorFinanceDocumentData;
        }

        public void setVendorFinanceDocumentData(VendorFinanceDocumentData vendorFinanceDocumentData) {
            this.vendorFinanceDocumentData = vendorFinanceDocumentData;
        }

        public Boolean getMergeBillingItems() {
            return mergeBillingItems;
        }

        public void setMergeBillingItems(Boolean mergeBillingItems) {
            this.mergeBillingItems = mergeBillingItems;
        }

        public String getCaptionTemplate() {
            return captionTemplate;
        }

        public void setCaptionTemplate(String captionTemplate) {
            this.captionTemplate = captionTemplate;
        }

        public UniversalDocumentStatus getUniversalDocumentStatus() {
            return universalDocumentStatus;
        }

        public void setUniversalDocumentStatus(UniversalDocumentStatus universalDocumentStatus) {
            this.universalDocumentStatus = universalDocumentStatus;
        }

        public Collection<ShipmentHolder> getShipmentHolders() {
            return shipmentHolders;
        }

        public Map<String, String> getCustomParameters() {
            return customParameters;
        }
    }

    /**
     * Groups product holders and their applied rules under one supplier, customer, payer, contract
     * and currency.
     */
    public static class ProductHoldersBatch {
        private EntityReference<Organization> supplier;
        private EntityReference<Organization> customer;
        private EntityReference<Organization> payer;
        private EntityReference<Contract> contract;
        private DictionaryReference<CurrencyInfo> currency;
        private final List<ProductHolder> productHolders = new ArrayList<>();
        private final List<AppliedRule> appliedRules = new ArrayList<>();

        public EntityReference<Organization> getSupplier() {
            return supplier;
        }

        public void setSupplier(EntityReference<Organization> supplier) {
            this.supplier = supplier;
        }

        public EntityReference<Organization> getCustomer() {
            return customer;
        }

        public void setCustomer(EntityReference<Organization> customer) {
            this.customer = customer;
        }

        public EntityReference<Organization> getPayer() {
            return payer;
        }

        public void setPayer(EntityReference<Organization> payer) {
            this.payer = payer;
        }

        public EntityReference<Contract> getContract() {
            return contract;
        }

        public void setContract(EntityReference<Contract> contract) {
            this.contract = contract;
        }

        public DictionaryReference<CurrencyInfo> getCurrency() {
            return currency;
        }

        public void setCurrency(DictionaryReference<CurrencyInfo> currency) {
            this.currency = currency;
        }

        public List<ProductHolder> getProductHolders() {
            return productHolders;
        }

        public List<AppliedRule> getAppliedRules() {
            return appliedRules;
        }
    }

    /**
     * Wraps one product of a booking file together with the merge options and shipment period used
     * when billing it.
     */
    public static class ProductHolder {
        private EntityContainer<BookingFile> bookingFile;
        private BaseProduct product;
        /**
         * Links to the holder of an earlier product, so holders can form a chain back through
         * previous products.
         */
        private ProductHolder previousProductHolder;
        /**
         * These three options are nullable Booleans, so null stays distinct from an explicit
         * false.
         */
        private Boolean mergeBillingItemsWithDifferentVat;
        private Boolean mergeRefundBillingItems;
        private Boolean separateHiddenFopComponents;
        private Date shipmentPeriodBegin;
        private Date shipmentPeriodEnd;

        /**
         * Form-of-payment components gathered for this product; callers add to the live list.
         */
        private final List<FopComponentHolder> fopComponentsHolders = new ArrayList<>();

        public EntityContainer<BookingFile> getBookingFile() {
            return bookingFile;
        }

        public void setBookingFile(EntityContainer<BookingFile> bookingFile) {
            this.bookingFile = bookingFile;
        }

        public BaseProduct getProduct() {
            return product;
        }

        public void setProduct(BaseProduct product) {
            this.product = product;
        }

        public ProductHolder getPreviousProductHolder() {
            return previousProductHolder;
        }

        public void setPreviousProductHolder(ProductHolder previousProductHolder) {
            this.previousProductHolder = previousProductHolder;
        }

        public Boolean getMergeBillingItemsWithDifferentVat() {
            return mergeBillingItemsWithDifferentVat;
        }

        public void setMergeBillingItemsWithDifferentVat(Boolean mergeBillingItemsWithDifferentVat) {
            this.mergeBillingItemsWithDifferentVat = mergeBillingItemsWithDifferentVat;
        }

        public Boolean getMergeRefundBillingItems() {
            return mergeRefundBillingItems;
        }

        public void setMergeRefundBillingItems(Boolean mergeRefundBillingItems) {
            this.mergeRefundBillingItems = mergeRefundBillingItems;
        }

        public Boolean getSeparateHiddenFopComponents() {
            return separateHiddenFopComponents;
        }

        public void setSeparateHiddenFopComponents(Boolean separateHiddenFopComponents) {
            this.separateHiddenFopComponents = separateHiddenFopComponents;
        }

        public Date getShipmentPeriodBegin() {
            return shipmentPeriodBegin;
        }

        public void setShipmentPeriodBegin(Date shipmentPeriodBegin) {
            this.shipmentPeriodBegin = shipmentPeriodBegin;
        }

        public Date getShipmentPeriodEnd() {
            return shipmentPeriodEnd;
        }

        public void setShipmentPeriodEnd(Date shipmentPeriodEnd) {
            this.shipmentPeriodEnd = shipmentPeriodEnd;
        }


        public List<FopComponentHolder> getFopComponentsHolders() {
            return fopComponentsHolders;
        }
    }

    /**
     * Ties one form-of-payment component to its form of payment and to the product's contract
     * relation.
     */
    public static class FopComponentHolder {
        private GeneralProductContractRelationData contractRelation;
        private GeneralProductFop fop;
        private FopComponent fopComponent;

        public GeneralProductContractRelationData getContractRelation() {
            return contractRelation;
        }

        public void setContractRelation(GeneralProductContractRelationData contractRelation) {
            this.contractRelation = contractRelation;
        }

        public GeneralProductFop getFop() {
            return fop;
        }

        public void setFop(GeneralProductFop fop) {
            this.fop = fop;
        }

        public FopComponent getFopComponent() {
            return fopComponent;
        }

        public void setFopComponent(FopComponent fopComponent) {
            this.fopComponent = fopComponent;
        }
    }

    /**
     * Records one parameter whose current value differs from the required one, along with the
     * products and shipments affected.
     */
    public static class MismatchedParameter {
        private final String parameterName;
        private final String requiredValue;
        private final String currentValue;
        private final Set<BaseProduct> products = new HashSet<>();
        private final List<EntityContainer<Shipment>> shipments = new ArrayList<>();

        public MismatchedParameter(String parameterName, String requiredValue, String currentValue) {
            this.parameterName = parameterName;
            this.requiredValue = requiredValue;
            this.currentValue = currentValue;
        }

        public String getParameterName() {
            return parameterName;
        }

        public String getRequiredValue() {
            return requiredValue;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public Set<BaseProduct> getProducts() {
            return products;
        }

        public List<EntityContainer<Shipment>> getShipments() {
            return shipments;
        }
    }

    /**
     * Returns the default bank account from the organization's finance document properties as a
     * nested reference. It returns null when the organization does not resolve, has no properties,
     * or has no account.
     */
    public static NestedEntityReference<Organization, BankAccount> getBankAccount(EntityReference<Organization> organizationReference) {
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organizationReference);
        if (organizationContainer == null) {
            return null;
        }
        Organization organization = organizationContainer.getEntity();
        FinanceDocumentsProperties financeDocumentsProperties = organization.getFinanceDocumentProperties();
        if (financeDocumentsProperties == null) {
            return null;
        }
        BankAccount bankAccount = financeDocumentsProperties.getBankAccount();
        if (bankAccount == null) {
            return null;
        }
        // The nested reference binds the account to the organization container that owns it.
        return new EntityStorageHelper.NestedEntity<>(organizationContainer, bankAccount).toReference();
    }

    /**
     * Prefers the bank account set on the contract itself, stored under the contract's supplier.
     * It returns null for a null contract or a contract without a supplier.
     */
    public static NestedEntityReference<Organization, BankAccount> getBankAccount(EntityContainer<Contract> contractContainer) {
        if (contractContainer == null) {
            return null;
        }
        EntityReference<Organization> supplier = contractContainer.getEntity().getSupplier();
        if (supplier == null) {
            return null;
        }
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(supplier);
        BankAccount bankAccount = contractContainer.getEntity().getBankAccount();
        // When the contract has no account of its own, or the supplier fails to resolve, it falls
        // back to the supplier's default account through the other overload.
        if ((bankAccount == null) || (organizationContainer == null)) {
            return getBankAccount(supplier);
        } else {
            return new EntityStorageHelper.NestedEntity<>(organizationContainer, bankAccount).toReference();
        }
    }

    /**
     * Spells an amount out in words, using the converter registered for the locale and currency,
     * and capitalizes the result.
     */
    public static String getAmountString(BigDecimal amount, String currency, Locale locale) {
        Number2WordsConverterRegistry number2WordsConverterRegistry = Environment.getPublished(Number2WordsConverterRegistry.class);
        // The registry is read from Environment's published objects; when no converter matches the
        // locale and currency, the method returns null.
        Number2WordsConverter converter = number2WordsConverterRegistry.findConverter(locale, currency);
        if (converter != null) {
            try {
                return TextUtil.capitalize(converter.toCurrencyWords(amount, currency, false, false, false));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Turns a document's billing items into an ordered list of MergedBillingItem, each pairing a
     * merged item with its source items. hasColumnVatRate decides whether VAT inclusion takes part
     * in matching, and noPenaltyVat drops VAT from PENALTY items.
     */
    public static Collection<MergedBillingItem> prepareBillingItems(FinanceDocument document,
                                                                    boolean hasColumnVatRate,
                                                                    boolean noPenaltyVat,
                                                                    Locale locale,
                                                                    EntityStorageContext storageContext) throws Exception {
        Collection<MergedBillingItem> preparedBillingItems = new ArrayList<>();
        // Nests items four levels deep: shipment, traveller, product, service type. A disabled
        // level maps every item to Optional.empty(), giving one batch there. Optional wraps null
        // keys so TreeMap can hold them, and each level's TreeMap sorts with its comparator.
        Map<Optional<EntityReference<Shipment>>, Map<Optional<NestedEntityReference<BookingFile, Traveller>>, Map<Optional<NestedEntityReference<BookingFile, BaseProduct>>, Map<Optional<ServiceType>, List<BillingItem>>>>> billingItemShipmentBatches =
                FinanceDocumentHelper.getBillingItems(document.getBillingItems(), storageContext).stream()
                        .collect(Collectors.groupingBy(item -> Optional.ofNullable(item.getShipment()),
                                () -> new TreeMap<>(getShipmentComparator(storageContext, locale)),
                                Collectors.groupingBy(
                                        item -> Optional.ofNullable(document.isGroupByTraveller() ? item.getTraveller() : null),
                                        () -> new TreeMap<>(getTravellerComparator(storageContext, locale)),
                                        Collectors.groupingBy(
                                                item -> Optional.ofNullable(!document.isNotGroupByProduct() ? item.getProduct() : null),
                                                () -> new TreeMap<>(getProductComparator(storageContext, locale)),
                                                Collectors.groupingBy(
                                                        item -> Optional.ofNullable(!document.isNotGroupByServiceType() ? item.getServiceType() : null),
                                                        () -> new TreeMap<>(getServiceTypeComparator(storageContext, locale)),
                                                        Collectors.toList())))));
        // A document setting of true or false is used as it stands. When the document leaves it
        // null, a simple-taxed supplier gives true; otherwise it stays null, and VAT comparison
        // below decides.
        Boolean mergeBillingItems = Optional.ofNullable(document.getMergeBillingItems())
                .orElseGet(() -> Optional.ofNullable(EntityStorageHelper.resolve(document.getSupplier(), storageContext))
                        .map(item -> item.getEntity().isSimpleTaxed() ? true : null)
                        .orElse(null));
        // Walking the TreeMaps in order makes the output follow the shipment, traveller, product
        // and service type ordering.
        for (Map.Entry<Optional<EntityReference<Shipment>>, Map<Optional<NestedEntityReference<BookingFile, Traveller>>, Map<Optional<NestedEntityReference<BookingFile, BaseProduct>>, Map<Optional<ServiceType>, List<BillingItem>>>>> billingItemShipmentBatch : billingItemShipmentBatches.entrySet()) {
            EntityReference<Shipment> shipmentReference = billingItemShipmentBatch.getKey().orElse(null);
            Map<Optional<NestedEntityReference<BookingFile, Traveller>>, Map<Optional<NestedEntityReference<BookingFile, BaseProduct>>, Map<Optional<ServiceType>, List<BillingItem>>>> billingItemTravellerBatches = billingItemShipmentBatch.getValue();
            for (Map.Entry<Optional<NestedEntityReference<BookingFile, Traveller>>, Map<Optional<NestedEntityReference<BookingFile, BaseProduct>>, Map<Optional<ServiceType>, List<BillingItem>>>> billingItemTravellerBatch : billingItemTravellerBatches.entrySet()) {
                NestedEntityReference<BookingFile, Traveller> travellerReference = billingItemTravellerBatch.getKey().orElse(null);
                Map<Optional<NestedEntityReference<BookingFile, BaseProduct>>, Map<Optional<ServiceType>, List<BillingItem>>> billingItemProductBatches = billingItemTravellerBatch.getValue();
                for (Map.Entry<Optional<NestedEntityReference<BookingFile, BaseProduct>>, Map<Optional<ServiceType>, List<BillingItem>>> billingItemProductBatchEntry : billingItemProductBatches.entrySet()) {
                    Map<Optional<ServiceType>, List<BillingItem>> billingItemServiceTypeBatches = billingItemProductBatchEntry.getValue();
                    for (Map.Entry<Optional<ServiceType>, List<BillingItem>> billingItemServiceTypeBatchEntry : billingItemServiceTypeBatches.entrySet()) {
                        ServiceType type = billingItemServiceTypeBatchEntry.getKey().orElse(null);
                        List<BillingItem> billingItems = billingItemServiceTypeBatchEntry.getValue();
                        // Splits one leaf batch into groups greedily, in input order: each item
                        // joins the first group where CollectionUtil.find reports a matching
                        // member, or else starts a new group.
                        List<List<BillingItem>> groupedBillingItemsList = new ArrayList<>();
                        for (BillingItem billingItem : billingItems) {
                            BillingItem groupedBillingItem = null;
                            for (List<BillingItem> groupedBillingItems : groupedBillingItemsList) {
                                groupedBillingItem = CollectionUtil.find(groupedBillingItems, billingItem, (groupedItem, candidate) -> {
                                    // Items with different names never merge, whatever the other
                                    // settings.
                                    if (!MiscUtil.equals(groupedItem.getName(), candidate.getName())) {
                                        return false;
                                    }
                                    // A non-null flag decides on its own: true merges every
                                    // same-named item, and false keeps each item in its own group.
                                    if (mergeBillingItems != null) {
                                        return mergeBillingItems;
                                    }
                                    NestedEntityReference<BookingFile, BaseProduct> productReference1 = groupedItem.getProduct();
                                    BaseProduct product1 = EntityStorageHelper.resolve(productReference1, storageContext);
                                    NestedEntityReference<BookingFile, BaseProduct> productReference2 = candidate.getProduct();
                                    BaseProduct product2 = EntityStorageHelper.resolve(productReference2, storageContext);
                                    // VAT inclusion counts only when the document has a VAT rate
                                    // column and the product resolves; otherwise both sides are
                                    // false and compare as equal.
                                    boolean vat1 = hasColumnVatRate && product1 != null && ProductHandler.of(product1).isVatIncludeBillingItem(product1, document.getVatViewMode(), groupedItem);
                                    boolean vat2 = hasColumnVatRate && product2 != null && ProductHandler.of(product2).isVatIncludeBillingItem(product2, document.getVatViewMode(), candidate);
                                    if (vat1 != vat2) {
                                        return false;
                                    }
                                    // When both items include VAT, their rates must match. A
                                    // PENALTY item under noPenaltyVat counts as rate null. For
                                    // example, two items named Fee at 20 and 10 stay apart, while
                                    // two at 20 merge.
                                    if (vat1 && vat2) {
                                        Double vatRate1 = groupedItem.getServiceType() == ServiceType.PENALTY && noPenaltyVat ? null : Optional.ofNullable(groupedItem.getAmount()).map(VatAmount::getVat).orElse(null);
                                        Double vatRate2 = candidate.getServiceType() == ServiceType.PENALTY && noPenaltyVat ? null : Optional.ofNullable(candidate.getAmount()).map(VatAmount::getVat).orElse(null);
                                        if (!MiscUtil.equals(vatRate1, vatRate2)) {
                                            return false;
                                        }
                                    }
                                    return true;
                                });
                                // Stops at the first matching group, so an item is added to one
                                // group only.
                                if (groupedBillingItem != null) {
                                    groupedBillingItems.add(billingItem);
                                    break;
                                }
                            }
                            if (groupedBillingItem == null) {
                                List<BillingItem> groupedBillingItems = new ArrayList<>();
                                groupedBillingItems.add(billingItem);
                                groupedBillingItemsList.add(groupedBillingItems);
                            }
                        }
                        List<MergedBillingItem> mergedBillingItems = new ArrayList<>();
                        for (List<BillingItem> groupedBillingItems : groupedBillingItemsList) {
                            // Each group is folded into a single item by mergeBillingItems; a
                            // group is never empty here, so the merged item is not null.
                            mergedBillingItems.add(new MergedBillingItem(mergeBillingItems(groupedBillingItems, noPenaltyVat), groupedBillingItems));
                        }
                        // Within the batch, merged items are sorted by their highest resolvable
                        // form-of-payment component, then by name.
                        mergedBillingItems.sort(MiscUtil.comparator(Arrays.asList(
                                MiscUtil.comparator(item -> item.mergedBillingItem.getFopComponents().stream()
                                        .map(component -> EntityStorageHelper.resolve(component, storageContext))
                                        .filter(Objects::nonNull)
                                        .max(FinanceDocumentsHelper.fopComponentComparator)
                                        .orElse(null), FinanceDocumentsHelper.fopComponentComparator),
                                MiscUtil.comparator(item -> item.mergedBillingItem.getName()))));
                        preparedBillingItems.addAll(mergedBillingItems);
                    }
                }
            }
        }
        return preparedBillingItems;
    }

    /**
     * Folds billing items into one: totals add up, VAT amounts add up, and the rate is kept only
     * while every item agrees. An empty collection returns null.
     */
    private static BillingItem mergeBillingItems(Collection<BillingItem> billingItems,
                                                 boolean noPenaltyVat) throws Exception {
        BillingItem mergedBillingItem = null;
        for (BillingItem billingItem : billingItems) {
            if (mergedBillingItem == null) {
                // The result starts as a clone of the first item, and later items add their
                // amounts and components to this clone.
                mergedBillingItem = billingItem.clone(true, new HashMap<>());
                // computeIfNull installs a new empty VatAmount when the item has no amount, so the
                // code below can read totals without a null check.
                VatAmount mergedBillingItemAmount = MiscUtil.computeIfNull(mergedBillingItem, BillingItem::getAmount, BillingItem::setAmount, VatAmount::new);
                BigDecimal total = mergedBillingItemAmount.getTotal();
                BigDecimal vatAmount = null;
                Double vatRate = null;
                // For a PENALTY item under noPenaltyVat, VAT amount and rate stay null, so the
                // branch below stores the total without VAT.
                if (billingItem.getServiceType() != ServiceType.PENALTY || !noPenaltyVat) {
                    vatAmount = mergedBillingItemAmount.getVatAmount();
                    vatRate = mergedBillingItemAmount.getVat();
                }
                // A VAT amount without a known rate uses the two-argument setter, which leaves the
                // rate out.
                if (vatAmount != null) {
                    if (vatRate != null) {
                        mergedBillingItemAmount.setTotalVatAmount(total, vatAmount, vatRate);
                    } else {
                        mergedBillingItemAmount.setTotalVatAmount(total, vatAmount);
                    }
                } else {
                    mergedBillingItemAmount.setTotalNoVat(total);
                }
            } else {
                // computeIfNull runs on the source item as well, so a source item with no amount
                // gets an empty VatAmount.
                VatAmount mergedBillingItemAmount = MiscUtil.computeIfNull(mergedBillingItem, BillingItem::getAmount, BillingItem::setAmount, VatAmount::new);
                VatAmount billingItemAmount = MiscUtil.computeIfNull(billingItem, BillingItem::getAmount, BillingItem::setAmount, VatAmount::new);
                // For example, a merged total of 100 plus an item total of 50 gives 150.
                BigDecimal total = MiscUtil.sum(mergedBillingItemAmount.getTotal(), billingItemAmount.getTotal());
                // The item's VAT is left out when it is a PENALTY under noPenaltyVat. For example,
                // VAT 20 plus VAT 10 gives 30, or stays 20 if the second item is such a penalty.
                BigDecimal vatAmount = MiscUtil.sum(mergedBillingItemAmount.getVatAmount(),
                        billingItem.getServiceType() == ServiceType.PENALTY && noPenaltyVat ? null : billingItemAmount.getVatAmount());
                // The rate survives only if both rates are equal. Rates 20 and 20 keep 20, while
                // 20 and 10 give null; after that the two-argument setter is used.
                Double vatRate = Objects.equals(mergedBillingItemAmount.getVat(), billingItemAmount.getVat())
                        ? mergedBillingItemAmount.getVat() : null;
                if (vatAmount != null) {
                    if (vatRate != null) {
                        mergedBillingItemAmount.setTotalVatAmount(total, vatAmount, vatRate);
                    } else {
                        mergedBillingItemAmount.setTotalVatAmount(total, vatAmount);
                    }
                } else {
                    mergedBillingItemAmount.setTotalNoVat(total);
                }
                // Form-of-payment components of every merged item are appended to the result, and
                // the sort in prepareBillingItems uses them.
                mergedBillingItem.getFopComponents().addAll(billingItem.getFopComponents());
            }
        }
        return mergedBillingItem;
    }

    /**
     * Orders Optional shipment references by the resolved shipment entities, using
     * FinanceDocumentsHelper.shipmentComparator; an unresolved or empty key gives a null entity.
     */
    public static final Comparator<Optional<EntityReference<Shipment>>> getShipmentComparator(EntityStorageContext context, Locale locale) {
        return MiscUtil.comparator(item -> Optional.ofNullable(EntityStorageHelper.resolve(item.orElse(null), context))
                        .map(EntityContainer::getEntity)
                        .orElse(null),
                FinanceDocumentsHelper.shipmentComparator
        );
    }

    /**
     * Orders Optional traveller references by a sort name taken from the resolved traveller. A
     * traveller that does not resolve sorts before any resolved traveller.
     */
    public static final Comparator<Optional<NestedEntityReference<BookingFile, Traveller>>> getTravellerComparator(EntityStorageContext context, Locale locale) {
        return MiscUtil.comparator(item -> EntityStorageHelper.<BookingFile, Traveller>resolve(item.orElse(null), context),
                new Comparator<Traveller>() {
                    @Override
                    public int compare(Traveller o1, Traveller o2) {
                        if (o1 == null) {
                            return o2 == null ? 0 : -1;
                        }
                        if (o2 == null) {
                            return o1 == null ? 0 : 1;
                        }
                        return MiscUtil.compare(getSortingTravellerName(o1), getSortingTravellerName(o2));
                    }

                    // Uses the formatted name of the linked passenger profile when it resolves;
                    // otherwise it uses the name stored on the traveller.
                    private String getSortingTravellerName(Traveller traveller) {
                        return Optional.ofNullable(EntityStorageHelper.resolve(traveller.getPassenger(), context))
                                .map(item -> new PersonalLocalizableNameFormatter("L F M").format(item.getEntity(), locale, false))
                                .orElse(traveller.getName());
                    }
                });
    }

    /**
     * Orders Optional product references by resolving them within the storage context and applying
     * FinanceDocumentsHelper.productComparator.
     */
    public static final Comparator<Optional<NestedEntityReference<BookingFile, BaseProduct>>> getProductComparator(EntityStorageContext context, Locale locale) {
        return MiscUtil.comparator(item -> EntityStorageHelper.<BookingFile, BaseProduct>resolve(item.orElse(null), context),
                FinanceDocumentsHelper.productComparator
        );
    }

    /**
     * Unwraps the Optional, passing null for an empty key, and orders by
     * FinanceDocumentsHelper.serviceTypeComparator.
     */
    public static Comparator<Optional<ServiceType>> getServiceTypeComparator(EntityStorageContext context, Locale locale) {
        return MiscUtil.comparator(item -> item.orElse(null),
                FinanceDocumentsHelper.serviceTypeComparator
        );
    }

    /**
     * A value set on the message context under USE_DELEGATE overrides the batch's flag; the batch
     * flag applies only when the context holds null.
     */
    public static boolean isUseDelegate(MessageContext context, ShipmentHoldersBatch shipmentHoldersBatch) {
        Boolean value = (Boolean) context.getObject(IBusFinanceContextKeys.USE_DELEGATE);
        if (value != null) {
            return value;
        }
        return shipmentHoldersBatch.isUseDelegate();
    }

    /**
     * Same precedence as isUseDelegate: the context value under USE_FACSIMILE wins over the batch
     * flag when present.
     */
    public static boolean isUseFacsimile(MessageContext context, ShipmentHoldersBatch shipmentHoldersBatch) {
        Boolean value = (Boolean) context.getObject(IBusFinanceContextKeys.USE_FACSIMILE);
        if (value != null) {
            return value;
        }
        return shipmentHoldersBatch.isUseFacsimile();
    }

    /**
     * True only for the REBOOKING category; every other category, and null, gives false.
     */
    public static boolean isPenaltyInPenalty(MCOCategory category) {
        return category == MCOCategory.REBOOKING;
    }

    /**
     * Returns the default VAT from DictHelper for an organization that resolves and is not
     * simple-taxed. It returns null when the organization is missing or simple-taxed.
     */
    public static BigDecimal getOrganizationVatRate(EntityReference<Organization> organization) {
        return Optional.ofNullable(EntityStorage.get().resolve(organization))
                .map(EntityContainer::getEntity)
                .filter(item -> !item.isSimpleTaxed())
                .map(item -> DictHelper.getDefaultVat())
                .orElse(null);
    }

    /**
     * Builds a plain Contract reference from the nested reference's uid.
     * getProductsFromBillingItemsList also reads a nested reference's getUid as the uid of the
     * containing entity.
     */
    public static EntityReference<Contract> createContractReference(NestedEntityReference<Contract, ContractCustomerInfo> contract) {
        return new EntityReference(contract.getUid(), Contract.class, null);
    }

    /**
     * Walks from a product through related or previous products issued on the same day. It returns
     * the last product on that path whose base status is allowed for shipments, or the starting
     * product if none is.
     */
    public static BaseProduct getCategoryProduct(BaseProduct product) {
        Set<String> visitedProductsUids = new HashSet<>();
        BaseProduct categoryProduct = product;
        BaseProduct parentProduct = categoryProduct;
        // walk up through related or previous products issued on the same day
        while (true) {
            // Each product visited is recorded, so a product is never stepped to twice; this ends
            // the walk even when product links form a cycle.
            visitedProductsUids.add(parentProduct.getUid());

            Date issueDate = ProductHandler.of(parentProduct).findIssueDate(parentProduct);
            // Only the first related product is considered. If it was already visited or was
            // issued on a different day, the previous product is tried instead, and that needs
            // both issue dates to be non-null.
            parentProduct = ProductHandler.of(parentProduct).getRelatedProducts(parentProduct).stream()
                    .findFirst()
                    .filter(prod -> !visitedProductsUids.contains(prod.getUid()))
                    .filter(item -> MiscUtil.isSameDay(issueDate, ProductHandler.of(item).findIssueDate(item)))
                    .orElse(Optional.ofNullable(ProductHandler.of(parentProduct).getPreviousProduct(parentProduct))
                            .filter(prod -> !visitedProductsUids.contains(prod.getUid()))
                            .filter(item -> issueDate != null && ProductHandler.of(item).findIssueDate(item) != null && MiscUtil.isSameDay(issueDate, ProductHandler.of(item).findIssueDate(item)))
                            .orElse(null));
            // The walk ends when neither candidate qualifies. Products with a status not allowed
            // for shipments are still walked through but never returned.
            if (parentProduct == null) {
                return categoryProduct;
            } else if (FinanceDocumentsHelper.allowedProductStatusesShipment.contains(ProductHandler.of(parentProduct).getBaseStatus(parentProduct))) {
                categoryProduct = parentProduct;
            }
        }
    }

    /**
     * Prices are negated for refund and exchange products and for agency memo products of type
     * ACM; all other products keep their sign.
     */
    public static boolean isNegatePrices(BaseProduct product) {
        ProductStatus status = ProductHandler.of(product).getBaseStatus(product);
        if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
            return true;
        }
        if ((product instanceof AgencyMemoProduct) && (((AgencyMemoProduct)product).getType() == AgencyMemoProductType.ACM)) {
            return true;
        }
        return false;
    }

    /**
     * Debug text for a product type, one key and value per line.
     */
    private static String toString(ExtendedProductType productType) {
        return "productType -> " + productType.getProductType()
                + "\nproductDescription -> " + productType.getProductDescription();
    }

    /**
     * Debug text for a billing item; the amount is formatted by the VatAmount overload and wrapped
     * by DebugUtil.decorate under the label amount.
     */
    private static String toString(BillingItem billingItem) {
        return "name -> " + billingItem.getName()
                + "\nserviceType -> " + billingItem.getServiceType()
                + "\npaymentType -> " + billingItem.getPaymentType()
                + "\nnomenclature -> " + billingItem.getNomenclature()
                + "\n" + DebugUtil.decorate(toString(billingItem.getAmount()), null, "amount", true)
                + "positionsCount -> " + billingItem.getPositionsCount();
    }

    /**
     * Lists total, value, VAT amount and rate of an amount; a null amount is not handled here.
     */
    private static String toString(VatAmount amount) {
        return "total -> " + amount.getTotal()
                + "\nvalue -> " + amount.getValue()
                + "\nvatAmount -> " + amount.getVatAmount()
                + "\nvat -> " + amount.getVat();
    }

    /**
     * Public debug text for a billing item holder, nesting the product type and the item blocks
     * through DebugUtil.decorate.
     */
    public static String toString(BillingItemHolder holder) {
        return "paymentType -> " + holder.getPaymentType()
                + "\nserviceType -> " + holder.getServiceType()
                + "\n" + DebugUtil.decorate(toString(holder.getProductType()), null, "productType", true)
                + "productStatus -> " + holder.getProductStatus()
                + "\nissuedInExchange -> " + holder.isIssuedInExchange()
                + "\nrefunded -> " + holder.isRefunded()
                + "\nnomenclature -> " + holder.getNomenclature()
                + "\n" + DebugUtil.decorate(toString(holder.getItem()), null, "item", true);
    }

    /**
     * Unpaid amount of a shipment: the sum of billing item totals minus the sum of payment item
     * values. For example, totals 100 and 50 with one payment of 120 give 30.
     */
    public static BigDecimal calculateShipmentUnpaidAmount(EntityContainer<Shipment> shipment, EntityStorageContext storageContext) {
        BigDecimal billingItemsAmount = calculateBillingItemsAmount(shipment.getEntity().getBillingItems(), storageContext);
        BigDecimal paymentItemsAmount = calculatePaymentItemsAmount(shipment.getEntity().getPaymentItems(), storageContext);
        return billingItemsAmount.subtract(paymentItemsAmount);
    }

    /**
     * Same calculation as for a shipment, taken over the finance document's own billing and
     * payment items.
     */
    public static BigDecimal calculateFinanceDocumentUnpaidAmount(EntityContainer<FinanceDocument> financeDocument, EntityStorageContext storageContext) {
        BigDecimal billingItemsAmount = calculateBillingItemsAmount(financeDocument.getEntity().getBillingItems(), storageContext);
        BigDecimal paymentItemsAmount = calculatePaymentItemsAmount(financeDocument.getEntity().getPaymentItems(), storageContext);
        return billingItemsAmount.subtract(paymentItemsAmount);
    }

    /**
     * Remaining amount of a payment document: its total amount value minus the values of the
     * payment items already linked to it.
     */
    public static BigDecimal calculatePaymentDocumentRemainAmount(EntityContainer<? extends BasePaymentDocument> paymentDocument, EntityStorageContext storageContext) {
        BigDecimal totalAmount = paymentDocument.getEntity().getTotalAmount().getValue();
        BigDecimal paymentItemsAmount = calculatePaymentItemsAmount(paymentDocument.getEntity().getPaymentItems(), storageContext);
        return totalAmount.subtract(paymentItemsAmount);
    }

    /**
     * Adds up the totals of the resolved billing items, skipping missing amounts and totals; with
     * no values it returns zero, so the subtraction in callers always has an operand.
     */
    private static BigDecimal calculateBillingItemsAmount(List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems, EntityStorageContext storageContext) {
        return FinanceDocumentHelper.getBillingItems(billingItems, storageContext).stream()
                .map(BillingItem::getAmount)
                .filter(Objects::nonNull)
                .map(VatAmount::getTotal)
                .filter(Objects::nonNull)
                .reduce((left, right) -> MiscUtil.sum(left, right))
                .orElse(BigDecimal.ZERO);
    }

    /**
     * Resolves each payment item reference, skips ones that do not resolve and null amounts or
     * values, and adds the rest; with no values it returns zero.
     */
    private static BigDecimal calculatePaymentItemsAmount(List<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItems, EntityStorageContext storageContext) {
        return paymentItems.stream()
                .map(item -> EntityStorageHelper.<PaymentItemsList, PaymentItem>resolve(item, storageContext))
                .filter(Objects::nonNull)
                .map(PaymentItem::getAmount)
                .filter(Objects::nonNull)
                .map(Money::getValue)
                .filter(Objects::nonNull)
                .reduce((left, right) -> MiscUtil.sum(left, right))
                .orElse(BigDecimal.ZERO);
    }

    /**
     * Clones an existing payment item, gives the clone the remaining amount and appends it to the
     * list's data, returning a reference to the new item.
     */
    public static NestedEntityReference<PaymentItemsList, PaymentItem> createRemainPaymentItemReference(EntityContainer<PaymentItemsList> paymentItemsList, PaymentItem originalPaymentItem, BigDecimal remainAmount) throws Exception {
        PaymentItem remainPaymentItem = XCloneHelper.clone(originalPaymentItem, true);
        // The clone's amount must not be null, since its value is set directly.
        remainPaymentItem.getAmount().setValue(remainAmount);
        // Only the in-memory list is changed here; nothing in this method saves the list
        // container.
        paymentItemsList.getEntity().getData().add(remainPaymentItem);
        return new NestedEntityReference<>(paymentItemsList, remainPaymentItem);
    }

    /**
     * Collects distinct vendor document data from the shipment's billing items whose product
     * matches every key of the holder. The keys are nomenclature, vendor, hotel provider and VAT
     * rate for hotels, and the vendor contract's agreement type.
     */
    public static Set<VendorData> getVendorDatas(ShipmentHolder shipmentHolder, FinanceDocumentType type, EntityStorageContext storageContext) {
        Set<VendorData> vendorDatas = new HashSet<>();
        List<BillingItem> billingItems = FinanceDocumentHelper.getBillingItems(shipmentHolder.getShipment().getEntity().getBillingItems(), storageContext);
        for (BillingItem billingItem : billingItems) {
            // Billing items with a different nomenclature belong to another holder and are
            // skipped.
            if (!MiscUtil.equals(shipmentHolder.getNomenclature(), billingItem.getNomenclature())) {
                continue;
            }
            BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
            if (product == null) {
                continue;
            }
            EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
            // The product's supplier must equal the holder's vendor; a null supplier passes only
            // when the holder's vendor is null as well, and is then dropped at the end.
            if (!MiscUtil.equals(shipmentHolder.getVendor(), supplier)) {
                continue;
            }
            // Hotel products must also match the holder's hotel provider and hotel VAT rate.
            if (product instanceof HotelProduct) {
                HotelProvider hotelProvider = ((HotelProduct) product).getProvider();
                Double hotelVatRate = HotelProductHelper.getHotelVatRate((HotelProduct) product);
                if (!MiscUtil.equals(shipmentHolder.getHotelProvider(), hotelProvider) || !MiscUtil.equals(shipmentHolder.getHotelVatRate(), hotelVatRate)) {
                    continue;
                }
            }
            // The agreement type is checked only when a vendor contract relation with a resolvable
            // contract exists; otherwise the product passes this check.
            GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
            if (contractRelation != null) {
                EntityReference<Contract> contractRef = contractRelation.getGeneralData().getContractData().getContract();
                if (contractRef != null) {
                    EntityContainer<Contract> contract = EntityStorage.get().resolve(contractRef);
                    if (contract != null) {
                        AgreementType agreementType = contract.getEntity().getAgreementType();
                        if (!MiscUtil.equals(shipmentHolder.getVendorAgreementType(), agreementType)) {
                            continue;
                        }
                    }
                }
            }
            // Takes the first vendor record of the requested document type that has both a
            // non-blank vendor number and a vendor date.
            VendorFinanceDocumentData vendorFinanceDocumentData = product.getVendorFinanceDocumentsData().stream()
                    .filter(item -> type.equals(item.getType()))
                    .filter(item -> TextUtil.nonBlank(item.getVendorNumber()) && item.getVendorDate() != null)
                    .findFirst()
                    .orElse(null);
            if ((vendorFinanceDocumentData != null) && (supplier != null)) {
                VendorData vendorData = new VendorData(supplier, vendorFinanceDocumentData);
                vendorDatas.add(vendorData);
            }
        }
        return vendorDatas;
    }

    /**
     * Reduces applied rules to one per product and rule pair, keeping the one with the earliest
     * calculation date. For example, rule R on product P calculated on days 1 and 5 keeps day 1.
     */
    public static List<AppliedRule> mergeAppliedRules(List<AppliedRule> appliedRules) {
        // The key joins product uid and rule uid with an underscore, and groupingBy returns a
        // HashMap, so the result list has no defined order.
        Map<String, List<AppliedRule>> appliedRulesMap = appliedRules.stream().collect(Collectors.groupingBy(item -> String.format("%s_%s", item.getProductUid(), item.getRuleUid())));
        return appliedRulesMap.values().stream()
                .map(item -> item.stream()
                        .min((i1, i2) -> MiscUtil.compare(i1.getCalculationDate(), i2.getCalculationDate()))
                        .orElse(null))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Saves applied rules for a shipment, grouped as one ShipmentProductAppliedRules entity per
     * product. Rules for a product that already has a stored entity are added to it; the others go
     * into new entities.
     */
    public static void createShipmentProductAppliedRules(List<AppliedRule> appliedRules, EntityReference<Shipment> shipmentReference, EntityStorageContext storageContext) {
        Set<EntityContainer<ShipmentProductAppliedRules>> shipmentAppliedRules = getShipmentProductAppliedRules(shipmentReference);
        List<AppliedRule> remainAppliedRules = new ArrayList<>(appliedRules);
        Set<EntityContainer<ShipmentProductAppliedRules>> shipmentAppliedRulesToUpdate = new HashSet<>();
        for (AppliedRule appliedRule : appliedRules) {
            // Each stored entity is matched on the single product uid shared by its rules, read
            // through CollectionUtil.single over the set of product uids.
            EntityContainer<ShipmentProductAppliedRules> shipmentAppliedRulesCtr = shipmentAppliedRules.stream()
                    .filter(item -> CollectionUtil.single(item.getEntity().getAppliedRules().stream().map(AppliedRule::getProductUid).collect(Collectors.toSet())).equals(appliedRule.getProductUid()))
                    .findFirst()
                    .orElse(null);
            if (shipmentAppliedRulesCtr != null) {
                List<AppliedRule> existAppliedRules = shipmentAppliedRulesCtr.getEntity().getAppliedRules();
                // A rule already present with the same rule uid is not added again, yet it is
                // still removed from the remaining list, so it is not stored twice.
                if (existAppliedRules.stream().noneMatch(item -> MiscUtil.equals(item.getRuleUid(), appliedRule.getRuleUid()))) {
                    existAppliedRules.add(appliedRule);
                    shipmentAppliedRulesToUpdate.add(shipmentAppliedRulesCtr);
                }
                remainAppliedRules.remove(appliedRule);
            }
        }
        // Entities are saved once each, after all additions, because the HashSet collects every
        // changed container a single time.
        for (EntityContainer<ShipmentProductAppliedRules> ctr : shipmentAppliedRulesToUpdate) {
            EntityStorage.get().save(ctr, true);
        }
        // Rules without a stored entity are grouped by product uid, and a new entity linked to the
        // shipment is created per product through the storage context.
        Map<String, List<AppliedRule>> appliedRulesMap = remainAppliedRules.stream().collect(Collectors.groupingBy(AppliedRule::getProductUid));
        for (Map.Entry<String, List<AppliedRule>> entry : appliedRulesMap.entrySet()) {
            ShipmentProductAppliedRules shipmentProductAppliedRules = new ShipmentProductAppliedRules();
            shipmentProductAppliedRules.getAppliedRules().addAll(entry.getValue());
            shipmentProductAppliedRules.setShipment(shipmentReference);
            EntityStorageHelper.createContainer(shipmentProductAppliedRules, storageContext);
        }
    }

    /**
     * Finds stored applied rule entities for a shipment by searching the index on its shipment
     * property, then resolves each index hit's source and drops those that fail to resolve.
     */
    public static Set<EntityContainer<ShipmentProductAppliedRules>> getShipmentProductAppliedRules(EntityReference<Shipment> shipment) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentProductAppliedRulesIndex.Property.shipment.name(), shipment));
        EntityStorage entityStorage = EntityStorage.get();
        return entityStorage.search(ShipmentProductAppliedRulesIndex.class, query).getData().stream()
                .map(item -> entityStorage.resolve(item.getSource()))
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }

    /**
     * Resolves the distinct products behind billing items. Either predicate may be null to accept
     * everything, and billing items without a product are skipped.
     */
    public static Set<BaseProduct> getProductsFromBillingItemsList(List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems,
                                                                   Predicate<BillingItem> biPredicate,
                                                                   Predicate<NestedEntityReference<BookingFile, BaseProduct>> productPredicate,
                                                                   EntityStorageContext storageContext) {
        Set<BaseProduct> products = new HashSet<>();
        // Product references are grouped by getUid, the owning booking file's uid, so each booking
        // file is loaded only once.
        Map<String, List<NestedEntityReference<BookingFile, BaseProduct>>> productsMap = FinanceDocumentHelper.getBillingItems(billingItems, storageContext).stream()
                .filter(bi -> biPredicate == null || biPredicate.test(bi))
                .map(BillingItem::getProduct)
                .filter(product -> product != null && (productPredicate == null || productPredicate.test(product)))
                .distinct()
                .collect(Collectors.groupingBy(EntityReference::getUid));
        for (Map.Entry<String, List<NestedEntityReference<BookingFile, BaseProduct>>> bfGroup : productsMap.entrySet()) {
            // A booking file that fails to load is skipped along with all of its products, and so
            // is any product not found inside it.
            EntityContainer<BookingFile> bookingFile = EntityStorage.get().load(BookingFile.class, bfGroup.getKey());
            if (bookingFile != null) {
                for (NestedEntityReference<BookingFile, BaseProduct> productRef : bfGroup.getValue()) {
                    BaseProduct product = EntityStorageHelper.findNestedEntity(bookingFile.getEntity(), productRef);
                    if (product != null) {
                        products.add(product);
                    }
                }
            }
        }
        return products;
    }

    /**
     * Pairs the merged item built by mergeBillingItems with the source items it came from, as
     * returned by prepareBillingItems.
     */
    public static class MergedBillingItem {
        private final BillingItem mergedBillingItem;
        private final List<BillingItem> billingItems;

        public MergedBillingItem(BillingItem mergedBillingItem, List<BillingItem> billingItems) {
            this.mergedBillingItem = mergedBillingItem;
            this.billingItems = billingItems;
        }

        public BillingItem getMergedBillingItem() {
            return mergedBillingItem;
        }

        public List<BillingItem> getBillingItems() {
            return billingItems;
        }
    }
}
