package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceDataDetalization;
import com.evtavan.xtrip.common.model.booking.ContractRelationVatDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PredefinedSalesChainType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescriptionIndex;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.system.model.PaymentCode;
import com.evtavan.xtrip.common.system.model.PaymentCodeSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.commission.ReturnCase;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.ContractorDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.system.model.PaymentCode;
import com.evtavan.xtrip.common.system.model.PaymentCodeSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.PredefinedSalesChainType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.profile.SalesChainDescriptionIndex;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Rules shared by the products of every kind: contract relations of the sales chain and their
 * contractors, commissions by property type, commission type and category, forms of payment by
 * type.
 */
public final class GeneralProductHelper {

    /**
     * The severities of validation messages that mark a product as having errors.
     */
    public static final Set<ValidationMessageSeverity> errorSeverities = Collections.unmodifiableSet(
            EnumSet.of(ValidationMessageSeverity.ERROR, ValidationMessageSeverity.SHIPMENT_ERROR, ValidationMessageSeverity.USER_ERROR));

    /**
     * Kind of a commission: the bonus, BSP and subagency flags of its commission properties
     * decide it; a commission with none of them is a standard one.
     */
    public enum CommissionType {
        STANDARD, BSP, SUBAGENT, BONUS
    }

    /**
     * Hidden commissions are fees of a hidden fee type, not shown to the customer.
     */
    public enum CommissionCategory {
        STANDARD, HIDDEN
    }

    public static final boolean DELIVERY_DISABLED = Boolean.getBoolean("xtrip.delivery.disabled");

    public static final Set<Class<? extends BaseCommissionProperties>> commissionCommissionPropertyTypes = propertyTypes(CommissionProperties.class);
    public static final Set<Class<? extends BaseCommissionProperties>> commissionPropertyTypes = propertyTypes(CommissionProperties.class);
    public static final Set<Class<? extends BaseCommissionProperties>> serviceFeePropertyTypes = propertyTypes(FeeProperties.class);
    public static final Set<Class<? extends BaseCommissionProperties>> paymentFeePropertyTypes = propertyTypes(PaymentFeeProperties.class);
    public static final Set<Class<? extends BaseCommissionProperties>> feePropertyTypes = propertyTypes(FeeProperties.class, PaymentFeeProperties.class);
    public static final Set<Class<? extends BaseCommissionProperties>> discountPropertyTypes = propertyTypes(DiscountProperties.class);

    public static final Set<CommissionType> standardCommissionTypes = Collections.unmodifiableSet(EnumSet.of(CommissionType.STANDARD));
    public static final Set<CommissionType> bspCommissionTypes = Collections.unmodifiableSet(EnumSet.of(CommissionType.BSP));
    public static final Set<CommissionType> subagentCommissionTypes = Collections.unmodifiableSet(EnumSet.of(CommissionType.SUBAGENT));
    public static final Set<CommissionType> bonusCommissionTypes = Collections.unmodifiableSet(EnumSet.of(CommissionType.BONUS));

    public static final Set<CommissionCategory> standardCommissionCategories = Collections.unmodifiableSet(EnumSet.of(CommissionCategory.STANDARD));
    public static final Set<CommissionCategory> hiddenCommissionCategories = Collections.unmodifiableSet(EnumSet.of(CommissionCategory.HIDDEN));

    public static final Set<FopType> productFopTypes = Collections.unmodifiableSet(EnumSet.of(FopType.PRODUCT));
    public static final Set<FopType> feeFopTypes = Collections.unmodifiableSet(EnumSet.of(FopType.FEE));
    public static final Set<FopType> discountFopTypes = Collections.unmodifiableSet(EnumSet.of(FopType.DISCOUNT));

    public static final Set<ContractType> clientContractTypes = Collections.unmodifiableSet(EnumSet.of(ContractType.CLIENT));

    private GeneralProductHelper() {
    }

    @SafeVarargs
    private static Set<Class<? extends BaseCommissionProperties>> propertyTypes(Class<? extends BaseCommissionProperties>... types) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(types)));
    }

    // ---------------------------------------------------------------- commissions

    /**
     * The kind of a commission, from the flags of its commission properties.
     */
    public static CommissionType getCommissionType(BaseCommission commission) {
        EntityReference<? extends BaseCommissionProperties> properties = commission.getCommissionProperties();
        if (properties == null || !CommissionProperties.class.equals(properties.getType())) {
            return CommissionType.STANDARD;
        }
        EntityContainer<? extends BaseCommissionProperties> container = EntityStorageHelper.resolve(properties);
        if (container == null) {
            return CommissionType.STANDARD;
        }
        CommissionProperties entity = (CommissionProperties) container.getEntity();
        if (entity.isBonus()) {
            return CommissionType.BONUS;
        }
        if (entity.isBspCommission()) {
            return CommissionType.BSP;
        }
        if (entity.isSubagencyCommission()) {
            return CommissionType.SUBAGENT;
        }
        return CommissionType.STANDARD;
    }

    public static CommissionCategory getCommissionCategory(BaseCommission commission) {
        return isHiddenFee(commission.getCommissionProperties()) ? CommissionCategory.HIDDEN : CommissionCategory.STANDARD;
    }

    /**
     * True for the properties of a fee of the hidden fee type.
     */
    public static boolean isHiddenFee(EntityReference<? extends BaseCommissionProperties> properties) {
        if (properties == null || !FeeProperties.class.equals(properties.getType())) {
            return false;
        }
        EntityContainer<? extends BaseCommissionProperties> container = EntityStorageHelper.resolve(properties);
        return container != null && ((FeeProperties) container.getEntity()).isHidden();
    }

    /**
     * The commissions whose properties class, commission type and category are among the given
     * ones; a null set does not filter.
     */
    public static <T extends BaseCommission> Collection<T> filterCommissions(Collection<T> commissions,
            Set<Class<? extends BaseCommissionProperties>> propertyTypes, Set<CommissionType> commissionTypes,
            Set<CommissionCategory> categories) {
        List<T> result = new ArrayList<>();
        if (commissions == null) {
            return result;
        }
        for (T item : commissions) {
            if (propertyTypes != null && (item.getCommissionProperties() == null
                    || !propertyTypes.contains(item.getCommissionProperties().getType()))) {
                continue;
            }
            if (commissionTypes != null && !commissionTypes.contains(getCommissionType(item))) {
                continue;
            }
            if (categories != null && !categories.contains(getCommissionCategory(item))) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Sum of the equivalent amounts; null when no commission has one.
     */
    public static BigDecimal calculateCommissionsEquivalentValue(Collection<? extends BaseCommission> commissions) {
        BigDecimal result = null;
        if (commissions != null) {
            for (BaseCommission item : commissions) {
                if (item.getEquivalentAmount() != null) {
                    result = result == null ? item.getEquivalentAmount() : result.add(item.getEquivalentAmount());
                }
            }
        }
        return result;
    }

    /**
     * Sum of the rates of the commissions; with nullIfNoRate null when no commission has a rate,
     * else zero.
     */
    public static Double calculateCommissionsRateAsDouble(Collection<? extends BaseCommission> commissions, boolean nullIfNoRate) {
        BigDecimal result = null;
        if (commissions != null) {
            for (BaseCommission item : commissions) {
                if (item.getRate() != null) {
                    result = result == null ? BigDecimal.valueOf(item.getRate()) : result.add(BigDecimal.valueOf(item.getRate()));
                }
            }
        }
        if (result == null) {
            return nullIfNoRate ? null : 0d;
        }
        return result.doubleValue();
    }

    // ---------------------------------------------------------------- forms of payment

    /**
     * A form of payment without commissions pays the product itself; one paying a discount is a
     * discount, one paying fees a fee.
     */
    public static FopType getFopType(Fop fop) {
        Collection<? extends BaseCommission> commissions = fop.getCommissions();
        if (commissions == null || commissions.isEmpty()) {
            return FopType.PRODUCT;
        }
        for (BaseCommission item : commissions) {
            if (item.getCommissionProperties() != null && discountPropertyTypes.contains(item.getCommissionProperties().getType())) {
                return FopType.DISCOUNT;
            }
        }
        return FopType.FEE;
    }

    /**
     * True for a form of payment of the service itself, not of its fees or discounts.
     */
    /**
     * The vendor of the card of the first form of payment, not refused, that is paid by a card with a known vendor.
     */
    public static CardVendor getCreditCardVendor(Collection<? extends Fop> fops) {
        if (fops != null) {
            for (Fop item : fops) {
                if (!item.isRefused() && item.getCard() != null && item.getCard().getVendor() != null) {
                    return item.getCard().getVendor();
                }
            }
        }
        return null;
    }

    public static boolean isServiceFop(Fop fop) {
        return getFopType(fop) == FopType.PRODUCT;
    }

    /**
     * A service form of payment pays the product; otherwise the first commission whose properties
     * are a payment fee or a discount decides, and a service fee is the rest.
     */
    public static ProductFopCategory getProductFopCategory(Fop productFop) {
        if (isServiceFop(productFop)) {
            return ProductFopCategory.PRODUCT;
        }
        for (BaseCommission commission : productFop.getCommissions()) {
            if (commission.getCommissionProperties() != null) {
                Class<? extends BaseCommissionProperties> type = commission.getCommissionProperties().getType();
                if (paymentFeePropertyTypes.contains(type)) {
                    return ProductFopCategory.PAYMENT_FEE;
                }
                if (discountPropertyTypes.contains(type)) {
                    return ProductFopCategory.DISCOUNT;
                }
            }
        }
        return ProductFopCategory.SERVICE_FEE;
    }

    /**
     * The forms of payment of the given types and payment types, not refused; a null set does
     * not filter.
     */
    public static <T extends Fop> Collection<T> filterFops(Collection<T> fops, Set<FopType> fopTypes, Set<PaymentType> paymentTypes,
            Boolean refused) {
        List<T> result = new ArrayList<>();
        if (fops == null) {
            return result;
        }
        for (T item : fops) {
            if (fopTypes != null && !fopTypes.contains(getFopType(item))) {
                continue;
            }
            if (paymentTypes != null && !paymentTypes.contains(item.getType())) {
                continue;
            }
            if (refused != null && refused != item.isRefused()) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    public static BigDecimal calculateFopsEquivalentValue(Collection<? extends Fop> fops) {
        BigDecimal result = null;
        if (fops != null) {
            for (Fop item : fops) {
                if (item.getEquivalentAmount() != null) {
                    result = result == null ? item.getEquivalentAmount() : result.add(item.getEquivalentAmount());
                }
            }
        }
        return result;
    }

    /**
     * Sum of the hidden fees the forms of payment carry.
     */
    public static BigDecimal calculateFopsHiddenFeesEquivalentValue(Collection<GeneralProductFop> fops) {
        BigDecimal result = BigDecimal.ZERO;
        for (GeneralProductFop item : fops) {
            for (GeneralProductCommission commission : item.getCommissions()) {
                if (isHiddenFee(commission.getCommissionProperties())) {
                    result = MiscUtil.sum(result, commission.getEquivalentAmount());
                }
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- products and contract relations

    public static <T extends BaseProduct> ProductHandler<T> getHandler(T product) {
        return ProductHandler.of(product);
    }

    public static VatAmount calculateProductPrice(BaseProduct product, ContractType type) {
        return getHandler(product).calculateProductPrice(product, type);
    }

    /**
     * The first product of the chain of previous products of the product.
     */
    public static BaseProduct getFirstProduct(BaseProduct product, ProductHandler<BaseProduct> handler) {
        Set<BaseProduct> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        BaseProduct result = product;
        while (visited.add(result) && handler.getPreviousProduct(result) != null) {
            result = handler.getPreviousProduct(result);
        }
        return result;
    }

    /**
     * The last product of the chain of next products of the product.
     */
    public static BaseProduct getLastProduct(BaseProduct product, ProductHandler<BaseProduct> handler) {
        Set<BaseProduct> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        BaseProduct result = product;
        while (visited.add(result) && handler.getNextProduct(result) != null) {
            result = handler.getNextProduct(result);
        }
        return result;
    }

    /**
     * The number of the document of the product, null when it has none.
     */
    public static String getSystemNumber(BaseProduct product) {
        List<String> numbers = getHandler(product).getProductNumbers(product);
        return numbers.isEmpty() ? null : numbers.get(0);
    }

    public static ProductStatus getStatus(BaseProduct product) {
        return product == null ? null : getHandler(product).getStatus(product);
    }

    public static List<ValidationMessage> getValidationMessages(BaseProduct product) {
        return getHandler(product).getValidationMessages(product);
    }

    public static List<GeneralProductContractRelationData> getUnmodifiableContractRelations(BaseProduct product) {
        return Collections.unmodifiableList(getHandler(product).getUnmodifiableContractRelations(product));
    }

    /**
     * The contract relation of the given type: for SUBAGENCY the last one of the chain, the one
     * nearest to the client.
     */
    public static GeneralProductContractRelationData getContractRelation(BaseProduct product, ContractType type) {
        GeneralProductContractRelationData result = null;
        for (GeneralProductContractRelationData item : getHandler(product).getUnmodifiableContractRelations(product)) {
            if (getContractType(item.getDescription()) == type) {
                result = item;
                if (type != ContractType.SUBAGENCY) {
                    break;
                }
            }
        }
        return result;
    }

    public static GeneralProductContractRelationData getVendorContractRelation(BaseProduct product) {
        return getContractRelation(product, ContractType.VENDOR);
    }

    public static GeneralProductContractRelationData getClientContractRelation(BaseProduct product) {
        return getContractRelation(product, ContractType.CLIENT);
    }

    public static GeneralProductContractRelationData getSubagentContractRelation(BaseProduct product) {
        return getContractRelation(product, ContractType.SUBAGENCY);
    }

    /**
     * The description a new subagency relation gets: the predefined relation of the agency with the subagency.
     */
    public static EntityReference<ContractRelationDescription> findSubagencyRelationDescription() {
        return EntityStorage.get().findReference(ContractRelationDescriptionIndex.class, ContractRelationDescriptionIndex.Property.predefinedType.name(),
                PredefinedContractRelationType.AGENCY_TO_SUBAGENCY);
    }

    public static <T extends BaseContractRelationData> T findContractRelation(Collection<T> relations,
            EntityReference<ContractRelationDescription> description) {
        if (relations != null) {
            for (T item : relations) {
                if (Objects.equals(item.getDescription(), description)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static List<GeneralProductCommission> getCommissions(BaseProduct product, ContractType type) {
        GeneralProductContractRelationData relation = getContractRelation(product, type);
        return relation == null ? new ArrayList<>() : relation.getCommissions();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(BaseProduct product, ContractType type) {
        return Collections.unmodifiableList(getCommissions(product, type));
    }

    public static List<GeneralProductCommission> getClientCommissions(BaseProduct product) {
        return getUnmodifiableCommissions(product, ContractType.CLIENT);
    }

    public static List<GeneralProductCommission> getVendorCommissions(BaseProduct product) {
        return getUnmodifiableCommissions(product, ContractType.VENDOR);
    }

    public static List<GeneralProductFop> getFops(BaseProduct product, ContractType type) {
        GeneralProductContractRelationData relation = getContractRelation(product, type);
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    public static List<GeneralProductFop> getUnmodifiableFops(BaseProduct product, ContractType type) {
        return Collections.unmodifiableList(getFops(product, type));
    }

    public static List<GeneralProductFop> getClientFops(BaseProduct product) {
        return getUnmodifiableFops(product, ContractType.CLIENT);
    }

    public static List<GeneralProductFop> getSubagentFops(BaseProduct product) {
        return getUnmodifiableFops(product, ContractType.SUBAGENCY);
    }

    public static List<GeneralProductFop> getVendorFops(BaseProduct product) {
        return getUnmodifiableFops(product, ContractType.VENDOR);
    }

    /**
     * Brings the forms of payment of the product up to date, as its handler does on saving.
     */
    public static void updateFops(BaseProduct product) {
        getHandler(product).updateProductFops(product);
    }

    /**
     * Puts the given forms of payment in place of the equal ones (by uid) of the relation of the
     * given type, adds those it lacks and writes the relations back into the product.
     */
    public static void updateFops(BaseProduct product, ContractType type, List<GeneralProductFop> fops) {
        List<GeneralProductContractRelationData> relations = getHandler(product).getUnmodifiableContractRelations(product);
        GeneralProductContractRelationData relation = getContractRelation(product, type);
        if (relation == null) {
            throw new IllegalStateException("product has no contract relation of type " + type);
        }
        List<GeneralProductFop> own = relations.get(relations.indexOf(relation)).getFops();
        for (GeneralProductFop fop : fops) {
            int index = own.indexOf(fop);
            if (index < 0) {
                own.add(fop);
            } else {
                own.set(index, fop);
            }
        }
        getHandler(product).updateContractRelations(product, relations);
    }

    /**
     * Contract type of a relation: the supplier's relation with the agency is the VENDOR one,
     * the technical provider's the TECHNICAL_PROVIDER one, the relations towards subagencies the
     * SUBAGENCY ones and the relation with the client the CLIENT one.
     */
    public static ContractType getContractType(EntityReference<ContractRelationDescription> description) {
        EntityContainer<ContractRelationDescription> container = description == null ? null : EntityStorageHelper.resolve(description);
        PredefinedContractRelationType type = container == null ? null : container.getEntity().getPredefinedType();
        if (type == null) {
            return null;
        }
        switch (type) {
        case SUPPLIER_TO_AGENCY:
            return ContractType.VENDOR;
        case TECHNICAL_PROVIDER_TO_AGENCY:
            return ContractType.TECHNICAL_PROVIDER;
        case AGENCY_TO_SUBAGENCY:
        case SUBAGENCY_TO_SUBAGENCY:
            return ContractType.SUBAGENCY;
        default:
            return ContractType.CLIENT;
        }
    }

    // ---------------------------------------------------------------- sales chain

    public static SalesChain getSalesChain(BaseProduct product) {
        return getHandler(product).getSalesChain(product);
    }

    /**
     * The organization that stands in the chain for the given contractor description.
     */
    public static EntityReference<Organization> getContractor(SalesChain salesChain, EntityReference<ContractorDescription> description) {
        if (salesChain == null || description == null) {
            return null;
        }
        for (Contractor item : salesChain.getContractors()) {
            if (description.equals(item.getDescription())) {
                return item.getContractor();
            }
        }
        return null;
    }

    /**
     * The first organization of the chain of the given type: for SUBAGENCY the one nearest to
     * the agency.
     */
    public static EntityReference<Organization> getContractor(SalesChain salesChain, PredefinedContractorType type) {
        if (salesChain == null) {
            return null;
        }
        for (Contractor item : salesChain.getContractors()) {
            EntityContainer<ContractorDescription> container = EntityStorageHelper.resolve(item.getDescription());
            if (container != null && container.getEntity().getPredefinedType() == type) {
                return item.getContractor();
            }
        }
        return null;
    }

    public static EntityReference<Organization> getContractRelationSupplier(EntityReference<ContractRelationDescription> description, SalesChain salesChain) {
        EntityContainer<ContractRelationDescription> container = EntityStorageHelper.resolve(description);
        return container == null ? null : getContractor(salesChain, container.getEntity().getSupplier());
    }

    public static EntityReference<Organization> getContractRelationCustomer(EntityReference<ContractRelationDescription> description, SalesChain salesChain) {
        EntityContainer<ContractRelationDescription> container = EntityStorageHelper.resolve(description);
        return container == null ? null : getContractor(salesChain, container.getEntity().getCustomer());
    }

    public static EntityReference<Organization> getSupplier(BaseProduct product) {
        return getContractor(getSalesChain(product), PredefinedContractorType.SUPPLIER);
    }

    public static EntityReference<Organization> getTechnicalProvider(BaseProduct product) {
        return getContractor(getSalesChain(product), PredefinedContractorType.TECHNICAL_PROVIDER);
    }

    public static EntityReference<Organization> getAgency(BaseProduct product) {
        return getContractor(getSalesChain(product), PredefinedContractorType.AGENCY);
    }

    /**
     * The last subagency of the chain, the one that sells to the client.
     */
    public static EntityReference<Organization> getSubagency(BaseProduct product) {
        List<EntityReference<Organization>> slots = new ArrayList<>();
        SalesChain salesChain = getSalesChain(product);
        if (salesChain == null) {
            return null;
        }
        for (Contractor item : salesChain.getContractors()) {
            EntityContainer<ContractorDescription> container = EntityStorageHelper.resolve(item.getDescription());
            if (container != null && container.getEntity().getPredefinedType() == PredefinedContractorType.SUBAGENCY) {
                slots.add(item.getContractor());
            }
        }
        return slots.isEmpty() ? null : slots.get(slots.size() - 1);
    }

    /**
     * The contractor descriptions of a chain description in chain order: supplier, technical
     * provider, agency, then the subagencies from the agency towards the client.
     */
    private static List<EntityReference<ContractorDescription>> getContractorSlots(SalesChainDescription description,
            List<EntityReference<ContractorDescription>> subagencies) {
        EntityReference<ContractorDescription> supplier = null;
        EntityReference<ContractorDescription> technicalProvider = null;
        EntityReference<ContractorDescription> agency = null;
        List<ContractRelationDescription> subagencyRelations = new ArrayList<>();
        for (EntityReference<ContractRelationDescription> ref : description.getContractRelations()) {
            EntityContainer<ContractRelationDescription> container = EntityStorageHelper.resolve(ref);
            if (container == null || container.getEntity().getPredefinedType() == null) {
                continue;
            }
            ContractRelationDescription relation = container.getEntity();
            switch (relation.getPredefinedType()) {
            case SUPPLIER_TO_AGENCY:
                supplier = relation.getSupplier();
                agency = relation.getCustomer();
                break;
            case TECHNICAL_PROVIDER_TO_AGENCY:
                technicalProvider = relation.getSupplier();
                agency = relation.getCustomer();
                break;
            case AGENCY_TO_SUBAGENCY:
                agency = relation.getSupplier();
                subagencies.add(relation.getCustomer());
                break;
            case SUBAGENCY_TO_SUBAGENCY:
                subagencyRelations.add(relation);
                break;
            default:
                break;
            }
        }
        // the subagency relations follow each other from the agency's subagency on
        boolean found = true;
        while (found && !subagencies.isEmpty()) {
            found = false;
            EntityReference<ContractorDescription> last = subagencies.get(subagencies.size() - 1);
            for (ContractRelationDescription relation : subagencyRelations) {
                if (last.equals(relation.getSupplier()) && !subagencies.contains(relation.getCustomer())) {
                    subagencies.add(relation.getCustomer());
                    found = true;
                    break;
                }
            }
        }
        List<EntityReference<ContractorDescription>> result = new ArrayList<>();
        result.add(supplier);
        result.add(technicalProvider);
        result.add(agency);
        result.addAll(subagencies);
        return result;
    }

    /**
     * Puts the organization into the slot of the given type (and level, the zero-based position
     * of a subagency from the agency on) of the chain; null clears the slot. An organization
     * stands in one slot of a chain only: where it is in an earlier slot too, the earlier one is
     * kept and the later one cleared. The contractors stay in the order of the chain
     * description.
     *
     * @throws IllegalArgumentException for a missing chain or type or a negative level
     * @throws IllegalStateException when the chain description has no such slot
     */
    public static void setContractor(SalesChain salesChain, PredefinedContractorType type, EntityReference<Organization> organization, int level) {
        if (salesChain == null) {
            throw new IllegalArgumentException("sales chain can't be null");
        }
        if (type == null) {
            throw new IllegalArgumentException("type can't be null");
        }
        if (level < 0) {
            throw new IllegalArgumentException("level should be greater or equals 0");
        }
        if (salesChain.getDescription() == null) {
            // a new chain is the fullest one, sales through subagents, until a builder says otherwise
            salesChain.setDescription(EntityStorage.get().findReference(SalesChainDescriptionIndex.class,
                    SalesChainDescriptionIndex.Property.predefinedType.name(), PredefinedSalesChainType.SUBAGENT));
        }
        EntityContainer<SalesChainDescription> container = EntityStorageHelper.resolve(salesChain.getDescription());
        if (container == null) {
            setPredefinedContractor(salesChain, type, organization);
            return;
        }
        List<EntityReference<ContractorDescription>> subagencies = new ArrayList<>();
        List<EntityReference<ContractorDescription>> slots = getContractorSlots(container.getEntity(), subagencies);
        int index;
        switch (type) {
        case SUPPLIER:
            index = 0;
            break;
        case TECHNICAL_PROVIDER:
            index = 1;
            break;
        case AGENCY:
            index = 2;
            break;
        case SUBAGENCY:
            if (subagencies.isEmpty()) {
                throw new IllegalStateException("subagency is not supported");
            }
            if (level >= subagencies.size()) {
                throw new IllegalStateException("level is greater than supported subagency count");
            }
            index = 3 + level;
            break;
        default:
            throw new IllegalStateException(type.name().toLowerCase().replace('_', ' ') + " is not supported");
        }
        if (slots.get(index) == null) {
            throw new IllegalStateException(type.name().toLowerCase().replace('_', ' ') + " is not supported");
        }
        List<EntityReference<Organization>> organizations = new ArrayList<>();
        for (EntityReference<ContractorDescription> slot : slots) {
            organizations.add(slot == null ? null : getContractor(salesChain, slot));
        }
        organizations.set(index, organization);
        List<Contractor> others = new ArrayList<>(salesChain.getContractors());
        others.removeIf(item -> slots.contains(item.getDescription()));
        salesChain.getContractors().clear();
        Set<EntityReference<Organization>> placed = new HashSet<>();
        for (int i = 0; i < slots.size(); i++) {
            EntityReference<Organization> item = organizations.get(i);
            if (slots.get(i) == null || item == null || !placed.add(item)) {
                continue;
            }
            Contractor contractor = new Contractor();
            contractor.setDescription(slots.get(i));
            contractor.setContractor(item);
            salesChain.getContractors().add(contractor);
        }
        salesChain.getContractors().addAll(others);
    }

    /**
     * Currency of the equivalent amounts of a contract relation: the currency of its general data.
     */
    public static String getContractCurrency(BaseContractRelationData contractRelation) {
        return contractRelation == null ? null : ContractRelationHelper.currencyCode(contractRelation.getGeneralData());
    }

    public static String getContractCurrency(BaseProduct product, ContractType type) {
        return getContractCurrency(getContractRelation(product, type));
    }

    public static String getCurrency(BaseContractRelationData contractRelation) {
        return getContractCurrency(contractRelation);
    }

    /**
     * The contract of a contract relation: the one chosen with its customer, otherwise the one of
     * the contract data.
     */
    public static Optional<Contract> getContract(BaseContractRelationData contractRelation) {
        if (contractRelation == null || contractRelation.getGeneralData() == null) {
            return Optional.empty();
        }
        EntityReference<Contract> ref = contractRelation.getGeneralData().getContract() != null
                ? contractRelation.getGeneralData().getContract().getEntityReference()
                : contractRelation.getGeneralData().getContractData() == null ? null : contractRelation.getGeneralData().getContractData().getContract();
        EntityContainer<Contract> container = ref == null ? null : EntityStorageHelper.resolve(ref);
        return Optional.ofNullable(container).map(EntityContainer::getEntity);
    }

    public static AgreementType getAgreementType(BaseContractRelationData contractRelation) {
        return getContract(contractRelation).map(Contract::getAgreementType).orElse(null);
    }

    // ---------------------------------------------------------------- relation data

    /**
     * What the contract relations of a product pass on, in their order, to the next one: the
     * currency the amounts are in, the currency of the fare of the reservation system, and
     * whether the forms of payment of the next relations have to be brought up to date.
     */
    public static class RelationData {

        private final BaseContractRelationData relation;
        private String currency;
        private final String fareCurrency;
        private final boolean fareFopsRelevant;
        private boolean updateFops;

        public RelationData(BaseProduct product) {
            ProductHandler<BaseProduct> handler = getHandler(product);
            Money fare = handler.getProductEquivalentFare(product);
            relation = null;
            currency = fare != null && fare.getCurrency() != null ? fare.getCurrency() : DictHelper.getLocalCurrency();
            String gdsCurrency = handler.getGdsCurrency(product);
            fareCurrency = gdsCurrency != null ? gdsCurrency : currency;
            fareFopsRelevant = handler.isFareFopsRelevant(product);
        }

        public RelationData(BaseContractRelationData relation, RelationData previous) {
            this.relation = relation;
            String code = relation.getGeneralData() == null || relation.getGeneralData().getCurrency() == null ? null
                    : relation.getGeneralData().getCurrency().getCode();
            currency = code != null ? code : previous.currency;
            fareCurrency = previous.fareCurrency;
            fareFopsRelevant = previous.fareFopsRelevant;
            updateFops = previous.updateFops;
        }

        public BaseContractRelationData getRelation() {
            return relation;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFareCurrency() {
            return fareCurrency;
        }

        public boolean isFareFopsRelevant() {
            return fareFopsRelevant;
        }

        public boolean shouldUpdateFops() {
            return updateFops;
        }

        public void setUpdateFops(boolean value) {
            updateFops = value;
        }

        /**
         * Takes the currency of the equivalent fare of the product, after it was recalculated.
         */
        public void updateFromEquivalentSums(BaseProduct product) {
            Money fare = getHandler(product).getProductEquivalentFare(product);
            if (fare != null && fare.getCurrency() != null) {
                currency = fare.getCurrency();
            }
        }
    }

    /**
     * Fills the service data of the relation: the fare, taxes and penalty of the previous relation
     * (of the product for the first one) converted by the rate of the relation, and their sum as
     * the total and payment price.
     */
    public static void updateServiceData(BaseProduct product, BaseContractRelationData relation, RelationData last) {
        if (relation.getServiceData() == null) {
            relation.setServiceData(new ContractRelationServiceData());
        }
        ContractRelationServiceData serviceData = relation.getServiceData();
        if (serviceData.getDetalization() == null) {
            serviceData.setDetalization(new ContractRelationServiceDataDetalization());
        }
        ContractRelationServiceDataDetalization detalization = serviceData.getDetalization();
        ExchangeRateData rate = relation.getGeneralData() == null ? null : relation.getGeneralData().getRate();
        BaseContractRelationData previous = last == null ? null : last.getRelation();
        ContractRelationServiceDataDetalization source = previous == null || previous.getServiceData() == null ? null
                : previous.getServiceData().getDetalization();
        List<SimpleTax> taxes = new ArrayList<>();
        BigDecimal fare;
        BigDecimal penalty;
        if (source != null) {
            fare = source.getFare();
            penalty = source.getPenalty();
            for (SimpleTax item : source.getTaxes()) {
                taxes.add(simpleTax(item.getCode(), item.getAmount(), rate));
            }
        } else {
            ProductHandler<BaseProduct> handler = getHandler(product);
            fare = handler.getEquivalentFare(product);
            Money money = handler.getProductEquivalentFare(product);
            fare = fare != null ? fare : money == null ? null : money.getValue();
            penalty = handler.getPenalty(product);
            for (GeneralProductTax item : handler.getTaxes(product)) {
                taxes.add(simpleTax(item.getCode(), item.getEquivalentAmount(), rate));
            }
        }
        detalization.setFare(MiscUtil.guarded(RulesHelper.convert(fare, rate)));
        detalization.setPenalty(RulesHelper.convert(penalty, rate));
        detalization.getTaxes().clear();
        detalization.getTaxes().addAll(taxes);
        BigDecimal total = detalization.getFare();
        for (SimpleTax item : taxes) {
            total = MiscUtil.sum(total, item.getAmount());
        }
        total = MiscUtil.sum(total, detalization.getPenalty());
        serviceData.setTotalPrice(total);
        serviceData.setPaymentPrice(total);
    }

    private static SimpleTax simpleTax(String code, BigDecimal amount, ExchangeRateData rate) {
        SimpleTax result = new SimpleTax();
        result.setCode(code);
        result.setAmount(RulesHelper.convert(amount, rate));
        return result;
    }

    // ---------------------------------------------------------------- dates and names

    /**
     * Date the product counts from: its issue date.
     */
    public static Date getProductDate(BaseProduct product) {
        return getHandler(product).findIssueDate(product);
    }

    /**
     * Date of the operation of the product: its issue date, else now.
     */
    public static Date getOperationDate(BaseProduct product) {
        Date result = getProductDate(product);
        return result != null ? result : new Date();
    }

    /**
     * A product following the given one in its chain (a refund or an exchange): a copy of it, with
     * new uids, of the status given, issued now, not checked and with its contract rules still to
     * apply, linked to it as its next product and added to its reservation.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BaseProduct> P createFollowingProduct(P product, ProductStatus status) throws Exception {
        ProductHandler<P> handler = ProductHandler.of(product);
        P result = (P) product.getClass().getDeclaredConstructor().newInstance();
        String uid = result.getUid();
        XCloneModelHelper.copy(product, result, true);
        result.setUid(uid);
        handler.setStatus(result, status);
        handler.setNextProduct(result, null);
        handler.setPreviousProduct(result, product);
        handler.setNextProduct(product, result);
        handler.setIssueDate(result, new Date());
        handler.setChecked(result, false);
        handler.setContractRulesApplied(result, false);
        BookingHelper.addProduct(product.getReservation(), result);
        return result;
    }

    /**
     * Copies the fields of the source product into the target one with new uids of the objects it
     * holds; the target keeps its own uid.
     */
    public static void copyProduct(BaseProduct source, BaseProduct target) throws Exception {
        String uid = target.getUid();
        XCloneModelHelper.copy(source, target, true);
        target.setUid(uid);
    }

    public static String getProductTitle(BaseProduct product) {
        return product == null ? "null" : getHandler(product).generateProductName(product);
    }

    public static List<Traveller> getTravellers(BaseProduct product) {
        return getHandler(product).getTravellers(product);
    }

    // ---------------------------------------------------------------- taxes

    public static BigDecimal getEquivalentTaxAmount(Collection<? extends GeneralProductTax> taxes) {
        return AirProductTaxHelper.getEquivalentTaxesAmount(taxes);
    }

    /**
     * Sum of the amounts of the taxes of a service detalization.
     */
    public static BigDecimal getEquivalentTaxesAmount(Collection<SimpleTax> taxes) {
        BigDecimal result = BigDecimal.ZERO;
        for (SimpleTax item : taxes) {
            result = MiscUtil.sum(result, item.getAmount());
        }
        return result;
    }

    public static BigDecimal getTaxesForBlankEquivalentAmount(BaseProduct product) {
        List<String> codes = Arrays.asList(AirProductTaxHelper.getTaxesForBlankCodes(null));
        return getEquivalentTaxAmount(getHandler(product).getTaxes(product).stream()
                .filter(item -> item.getCode() != null && codes.contains(item.getCode())).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- commissions by type

    /**
     * Sum of the commissions of the relation of the contract type whose properties are of the
     * given classes; zero when there are none.
     */
    public static BigDecimal calculateCommissions(BaseProduct product, ContractType type,
            Set<? extends Class<? extends BaseCommissionProperties>> propertyTypes) {
        BigDecimal result = calculateCommissionsEquivalentValue(filterCommissions(commissions(product, type), new HashSet<>(propertyTypes), null, null));
        return result == null ? BigDecimal.ZERO : result;
    }

    private static List<? extends BaseCommission> commissions(BaseProduct product, ContractType type) {
        if (product instanceof Product) {
            return AirProductHelper.getUnmodifiableCommissions((Product) product, type);
        }
        if (product instanceof HotelProduct) {
            return HotelProductHelper.getUnmodifiableCommissions((HotelProduct) product, type);
        }
        return getUnmodifiableCommissions(product, type);
    }

    private static List<GeneralProductCommission> filterByContract(List<GeneralProductCommission> commissions, ContractType type,
            Class<? extends BaseCommissionProperties> propertiesType, boolean bonus) {
        List<GeneralProductCommission> result = new ArrayList<>();
        for (GeneralProductCommission item : commissions) {
            if (item.getContractType() == type && item.getCommissionProperties() != null
                    && propertiesType.equals(item.getCommissionProperties().getType())
                    && (!CommissionProperties.class.equals(propertiesType) || bonus == (getCommissionType(item) == CommissionType.BONUS))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Rate of the commissions of the contract type and properties class kept on the product
     * itself; for commissions bonus ones or the others only.
     */
    public static Double findCommissionRate(List<GeneralProductCommission> commissions, ContractType type,
            Class<? extends BaseCommissionProperties> propertiesType, boolean bonus) {
        return calculateCommissionsRateAsDouble(filterByContract(commissions, type, propertiesType, bonus), true);
    }

    public static BigDecimal getCommissionValue(List<GeneralProductCommission> commissions, ContractType type,
            Class<? extends BaseCommissionProperties> propertiesType, boolean bonus) {
        return calculateCommissionsEquivalentValue(filterByContract(commissions, type, propertiesType, bonus));
    }

    /**
     * The commissions of the first list that the second one holds too: same properties and the
     * same amount once both are in the same currency.
     */
    public static List<GeneralProductCommission> retainCommissions(List<GeneralProductCommission> commissions, String currency,
            List<GeneralProductCommission> others, String otherCurrency) {
        List<GeneralProductCommission> result = new ArrayList<>();
        for (GeneralProductCommission item : commissions) {
            for (GeneralProductCommission other : others) {
                if (Objects.equals(item.getCommissionProperties(), other.getCommissionProperties())
                        && (!Objects.equals(currency, otherCurrency) || MiscUtil.isSame(item.getEquivalentAmount(), other.getEquivalentAmount()))) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- fees VAT

    /**
     * The VAT rate of the fee: rates[1] for hidden fees, rates[0] for the others.
     */
    public static Double getFeeVatRate(double[] rates, FeeProperties properties, ProductStatus status) {
        if (rates == null) {
            return null;
        }
        return properties != null && properties.isHidden() && rates.length > 1 ? rates[1] : rates[0];
    }

    /**
     * The VAT rates of the fees of the relation, for fees and hidden fees: none when the payer
     * (else the supplier of the relation) is simple taxed, else the general rate on the date of
     * the product.
     */
    public static double[] getFeeVatRate(BaseProduct product, EntityReference<ContractRelationDescription> description,
            ContractRelationVatDetalization vat, EntityReference<Organization> payer) {
        EntityReference<Organization> organization = payer != null ? payer : getContractRelationSupplier(description, getSalesChain(product));
        EntityContainer<Organization> container = EntityStorageHelper.resolve(organization);
        double rate = container != null && container.getEntity().isSimpleTaxed() ? 0 : DictHelper.getDefaultVat(getProductDate(product)).doubleValue();
        return new double[] {rate, rate};
    }

    // ---------------------------------------------------------------- parties and payments

    /**
     * The organization selling to the client: the supplier of the client relation.
     */
    public static EntityReference<Organization> getClientRelationMediator(BaseProduct product) {
        for (Object item : getHandler(product).getContractRelations(product)) {
            BaseContractRelationData relation = (BaseContractRelationData) item;
            if (getContractType(relation.getDescription()) == ContractType.CLIENT) {
                return getContractRelationSupplier(relation.getDescription(), getSalesChain(product));
            }
        }
        return null;
    }

    /**
     * Number of the military transportation document the client pays with.
     */
    public static String getMilitaryClaimNumber(BaseProduct product) {
        List<? extends Fop> fops = product instanceof Product ? AirProductHelper.getClientFops((Product) product)
                : product instanceof HotelProduct ? HotelProductHelper.getClientFops((HotelProduct) product) : getClientFops(product);
        for (Fop item : fops) {
            if (!item.isRefused() && (item.getType() == PaymentType.MTD || item.getType() == PaymentType.MTD_AGENCY)
                    && item.getCard() != null && item.getCard().getNumber() != null) {
                return item.getCard().getNumber();
            }
        }
        return null;
    }

    /**
     * Sum of the subagency forms of payment not refused.
     */
    public static BigDecimal getSubagentFopAmount(BaseProduct product) {
        List<? extends Fop> fops = product instanceof Product ? AirProductHelper.getSubagentFops((Product) product)
                : product instanceof HotelProduct ? HotelProductHelper.getSubagentFops((HotelProduct) product, false) : getSubagentFops(product);
        return calculateFopsEquivalentValue(fops.stream().filter(item -> !item.isRefused()).collect(Collectors.toList()));
    }

    /**
     * The payment code of the settings for the type of the product (for a universal product of
     * its description).
     */
    public static String getPaymentCode(BaseProduct product) {
        ProductType type = getHandler(product).getProductType(product);
        EntityReference<?> description = product instanceof UniversalProduct ? ((UniversalProduct) product).getDescription() : null;
        List<PaymentCodeSettings> settings;
        try {
            settings = SystemHelper.searchSystemSettings(PaymentCodeSettings.class);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (PaymentCodeSettings item : settings) {
            for (PaymentCode code : item.getPaymentCodes()) {
                if (code.getProductType() == type && (code.getUniversalProductDescription() == null
                        || (description != null && code.getUniversalProductDescription().getUid().equals(description.getUid())))) {
                    return code.getCode();
                }
            }
        }
        return null;
    }

    /**
     * The categories of the employments of the travellers with the client of the booking file
     * (with any organization where the client is not known).
     */
    public static List<EmployeeCategory> getEmployeeCategories(BaseProduct product) {
        List<EmployeeCategory> result = new ArrayList<>();
        EntityReference<Organization> client = product.getReservation() == null || product.getReservation().getBookingFile() == null ? null
                : product.getReservation().getBookingFile().getCustomerProfile();
        for (Traveller traveller : getTravellers(product)) {
            EntityContainer<Person> person = EntityStorageHelper.resolve(traveller.getPassenger());
            if (person == null) {
                continue;
            }
            for (PersonEmployment item : person.getEntity().getEmployments()) {
                if (item.getEmployeeCategory() != null && !result.contains(item.getEmployeeCategory())
                        && (client == null || (item.getOrganization() != null && client.getUid().equals(item.getOrganization().getUid())))) {
                    result.add(item.getEmployeeCategory());
                }
            }
        }
        return result;
    }

    /**
     * The category of the person's employment with the organization; null where the person is not
     * employed there or the employment has no category.
     */
    public static EmployeeCategory getEmployeeCategory(EntityReference<Organization> organization, Person person) {
        for (PersonEmployment item : person.getEmployments()) {
            if (item.getEmployeeCategory() != null && organization != null && item.getOrganization() != null
                    && organization.getUid().equals(item.getOrganization().getUid())) {
                return item.getEmployeeCategory();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- lookups by reflection

    public static GeneralProductContractRelationData getVendorContractRelationByReflection(BaseProduct product) {
        return getVendorContractRelation(product);
    }

    public static GeneralProductContractRelationData getClientContractRelationByReflection(BaseProduct product) {
        return getClientContractRelation(product);
    }

    public static List<GeneralProductContractRelationData> getContractRelationsByReflection(BaseProduct product) {
        return getHandler(product).getContractRelations(product);
    }

    /**
     * Deep copies of the contract relations of the product, to be changed and set back.
     */
    public static List<GeneralProductContractRelationData> copyContractRelations(BaseProduct product) {
        return XCloneHelper.cloneList(new ArrayList<>(getHandler(product).getContractRelations(product)));
    }

    public static <T extends BaseContractRelationData> T findContractRelation(Collection<T> relations, ContractType type) {
        for (T item : relations) {
            if (getContractType(item.getDescription()) == type) {
                return item;
            }
        }
        return null;
    }

    public static BigDecimal calculateFee(BaseProduct product, ContractType type) {
        return BookingHelper.calculateFee(product, type);
    }

    public static EntityReference<Organization> getBlankOwner(BaseProduct product) {
        return getHandler(product).getBlankOwner(product);
    }

    /**
     * The first client form of payment not refused.
     */
    public static Fop findFop(BaseProduct product) {
        List<? extends Fop> fops = product instanceof Product ? AirProductHelper.getClientFops((Product) product)
                : product instanceof HotelProduct ? HotelProductHelper.getClientFops((HotelProduct) product) : getClientFops(product);
        return fops.stream().filter(item -> !item.isRefused()).findFirst().orElse(null);
    }

    /**
     * The agent who took the first client form of payment not refused.
     */
    public static EntityReference<Person> findFOPAgent(BaseProduct product) {
        Fop fop = findFop(product);
        return fop instanceof GeneralProductFop ? ((GeneralProductFop) fop).getAgent() : fop instanceof ProductFop ? ((ProductFop) fop).getAgent() : null;
    }

    /**
     * The earliest operation date of the refused forms of payment.
     */
    public static Date getFirstRefuseDate(Collection<? extends GeneralProductFop> fops) {
        return fops.stream().filter(Fop::isRefused).map(GeneralProductFop::getOperationDate).filter(Objects::nonNull).min(Date::compareTo).orElse(null);
    }

    /**
     * The contractor description of the predefined type.
     */
    public static EntityReference<ContractorDescription> findPredefinedContractorDescription(PredefinedContractorType type) {
        return EntityStorage.get().findReference(ContractorDescriptionIndex.class, ContractorDescriptionIndex.Property.predefinedType.name(), type);
    }

    /**
     * The contractor of the predefined type among the contractors, made the organization; a new
     * one of the predefined contractor description where there is none.
     */
    public static Contractor getContractor(List<Contractor> contractors, PredefinedContractorType type, EntityReference<Organization> organization) {
        for (Contractor item : contractors) {
            EntityContainer<ContractorDescription> container = EntityStorageHelper.resolve(item.getDescription());
            if (container != null && container.getEntity().getPredefinedType() == type) {
                item.setContractor(organization);
                return item;
            }
        }
        Contractor result = new Contractor();
        result.setDescription(findPredefinedContractorDescription(type));
        result.setContractor(organization);
        return result;
    }

    /**
     * The sales chain description of the predefined type: the current one where it is of that
     * type, else the stored one (the current one where none is stored).
     */
    public static EntityReference<SalesChainDescription> getPredefinedDescription(PredefinedSalesChainType type,
            EntityReference<SalesChainDescription> current) {
        EntityContainer<SalesChainDescription> container = EntityStorageHelper.resolve(current);
        if (container != null && container.getEntity().getPredefinedType() == type) {
            return current;
        }
        EntityReference<SalesChainDescription> result = EntityStorage.get().findReference(SalesChainDescriptionIndex.class,
                SalesChainDescriptionIndex.Property.predefinedType.name(), type);
        return result != null ? result : current;
    }

    /**
     * The messages of the categories and severities given; a null set does not filter.
     */
    public static List<ValidationMessage> filterValidationMessages(Collection<ValidationMessage> messages, Set<ValidationMessageCategory> categories,
            Set<ValidationMessageSeverity> severities) {
        return messages.stream().filter(item -> (categories == null || categories.contains(item.getCategory()))
                && (severities == null || severities.contains(item.getSeverity()))).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- fees

    /**
     * A commission the previous relation (the supplier) has too: same commission properties.
     */
    public static boolean isSupplierFee(BaseCommission commission, Collection<? extends BaseCommission> previousCommissions) {
        return previousCommissions.stream().anyMatch(item -> Objects.equals(item.getCommissionProperties(), commission.getCommissionProperties()));
    }

    /**
     * True for the properties of a fee calculated by the rules (not entered by hand).
     */
    public static boolean isStandartFee(EntityReference<? extends BaseCommissionProperties> properties) {
        if (properties == null || !FeeProperties.class.equals(properties.getType())) {
            return false;
        }
        EntityContainer<? extends BaseCommissionProperties> container = EntityStorageHelper.resolve(properties);
        return container != null && ((FeeProperties) container.getEntity()).getType() == FeeType.STANDARD;
    }

    /**
     * A VAT detalization given in detail with a rate for every component.
     */
    public static boolean isVendorVatDetalizationComplete(VatDetalization detalization) {
        return detalization != null && detalization.isDetalized() && !detalization.getComponents().isEmpty()
                && detalization.getComponents().stream().allMatch(item -> item.getRate() != null);
    }

    public static String getNonNullString(BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }

    /**
     * The commissions of the given contract types.
     */
    public static List<GeneralProductCommission> filterCommissions(Collection<GeneralProductCommission> commissions, Set<ContractType> contractTypes) {
        return commissions.stream().filter(item -> contractTypes.contains(item.getContractType())).collect(Collectors.toList());
    }

    /**
     * In a chain of no description (a product not yet placed in a sales chain) the organization
     * stands as the contractor of the predefined description of its type.
     */
    private static void setPredefinedContractor(SalesChain salesChain, PredefinedContractorType type, EntityReference<Organization> organization) {
        if (organization == null && salesChain.getContractors().isEmpty()) {
            return;
        }
        EntityReference<ContractorDescription> description = findPredefinedContractorDescription(type);
        if (description == null) {
            throw new IllegalStateException("sales chain description is not defined");
        }
        salesChain.getContractors().removeIf(item -> description.equals(item.getDescription()));
        if (organization != null) {
            Contractor contractor = new Contractor();
            contractor.setDescription(description);
            contractor.setContractor(organization);
            salesChain.getContractors().add(contractor);
        }
    }

    public static void setContractor(SalesChain salesChain, PredefinedContractorType type, EntityReference<Organization> organization) {
        setContractor(salesChain, type, organization, 0);
    }

    /**
     * The forms of payment of the relation of the contract type among the relations.
     */
    public static List<GeneralProductFop> getFops(Collection<? extends GeneralProductContractRelationData> relations, ContractType type) {
        GeneralProductContractRelationData relation = findContractRelation(relations, type);
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    /**
     * A fee calculated by the rules that is kept when the product is voided (its properties do
     * not list the void among their return cases).
     */
    public static boolean isNotManualNotRefundableCommission(BaseCommission commission) {
        if (commission.getCommissionProperties() == null || !FeeProperties.class.equals(commission.getCommissionProperties().getType())) {
            return false;
        }
        EntityContainer<? extends BaseCommissionProperties> container = EntityStorageHelper.resolve(commission.getCommissionProperties());
        if (container == null) {
            return false;
        }
        FeeProperties properties = (FeeProperties) container.getEntity();
        return properties.getType() != FeeType.MANUALLY_CALCULATED && !properties.getReturnCases().contains(ReturnCase.VOID);
    }

    /**
     * Creates the predefined contractor descriptions and the contract relation descriptions
     * between them that are missing; those that exist are kept.
     */
    public static void ensureContractRelationsExists() throws StorageException {
        Map<PredefinedContractorType, EntityReference<ContractorDescription>> contractors = new EnumMap<>(PredefinedContractorType.class);
        for (PredefinedContractorType type : PredefinedContractorType.values()) {
            EntityReference<ContractorDescription> ref = findPredefinedContractorDescription(type);
            if (ref == null) {
                EntityContainer<ContractorDescription> container = new EntityContainer<>(ContractorDescription.class);
                container.getEntity().setPredefinedType(type);
                container.getEntity().getName().setStringValue(type.name());
                EntityStorage.get().save(container, false);
                ref = container.toReference();
            }
            contractors.put(type, ref);
        }
        Map<PredefinedContractRelationType, PredefinedContractorType[]> relations = new EnumMap<>(PredefinedContractRelationType.class);
        relations.put(PredefinedContractRelationType.SUPPLIER_TO_AGENCY, new PredefinedContractorType[] {PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY});
        relations.put(PredefinedContractRelationType.TECHNICAL_PROVIDER_TO_AGENCY, new PredefinedContractorType[] {PredefinedContractorType.TECHNICAL_PROVIDER, PredefinedContractorType.AGENCY});
        relations.put(PredefinedContractRelationType.AGENCY_TO_SUBAGENCY, new PredefinedContractorType[] {PredefinedContractorType.AGENCY, PredefinedContractorType.SUBAGENCY});
        relations.put(PredefinedContractRelationType.SUBAGENCY_TO_SUBAGENCY, new PredefinedContractorType[] {PredefinedContractorType.SUBAGENCY, PredefinedContractorType.SUBAGENCY});
        relations.put(PredefinedContractRelationType.SUBAGENCY_TO_CLIENT, new PredefinedContractorType[] {PredefinedContractorType.SUBAGENCY, PredefinedContractorType.CLIENT});
        for (Map.Entry<PredefinedContractRelationType, PredefinedContractorType[]> entry : relations.entrySet()) {
            if (EntityStorage.get().findReference(ContractRelationDescriptionIndex.class, ContractRelationDescriptionIndex.Property.predefinedType.name(), entry.getKey()) == null) {
                EntityContainer<ContractRelationDescription> container = new EntityContainer<>(ContractRelationDescription.class);
                container.getEntity().setPredefinedType(entry.getKey());
                container.getEntity().getName().setStringValue(entry.getKey().name());
                container.getEntity().setSupplier(contractors.get(entry.getValue()[0]));
                container.getEntity().setCustomer(contractors.get(entry.getValue()[1]));
                EntityStorage.get().save(container, false);
            }
        }
    }

    /**
     * The amount of the form of payment split by what it pays: its fees and discounts by their
     * commissions, the rest the product itself; with skipZero without zero parts.
     */
    public static Collection<MiscUtil.Pair<FopType, BigDecimal>> getFopTypeAmounts(GeneralProductFop fop, boolean skipZero) {
        Map<FopType, BigDecimal> amounts = new EnumMap<>(FopType.class);
        BigDecimal rest = MiscUtil.guarded(fop.getEquivalentAmount());
        for (GeneralProductCommission item : fop.getCommissions()) {
            if (item.getCommissionProperties() == null || item.getEquivalentAmount() == null) {
                continue;
            }
            FopType type = discountPropertyTypes.contains(item.getCommissionProperties().getType()) ? FopType.DISCOUNT : FopType.FEE;
            amounts.merge(type, item.getEquivalentAmount(), BigDecimal::add);
            rest = rest.subtract(item.getEquivalentAmount());
        }
        amounts.merge(FopType.PRODUCT, rest, BigDecimal::add);
        List<MiscUtil.Pair<FopType, BigDecimal>> result = new ArrayList<>();
        for (Map.Entry<FopType, BigDecimal> entry : amounts.entrySet()) {
            if (!skipZero || entry.getValue().signum() != 0) {
                result.add(new MiscUtil.Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /**
     * The VAT components of the contract relation's service data detalization (null when the relation has no VAT
     * detalization).
     */
    public static java.util.List<com.evtavan.xtrip.common.model.booking.VatComponent> getVatComponents(
            BaseContractRelationData relation) {
        if (relation == null || relation.getServiceData() == null || relation.getServiceData().getDetalization() == null
                || relation.getServiceData().getDetalization().getVat() == null) {
            return null;
        }
        return relation.getServiceData().getDetalization().getVat().getComponents();
    }

    /**
     * Sets the status of the product (through its handler).
     */
    public static void setStatus(BaseProduct product, ProductStatus status) {
        getHandler(product).setStatus(product, status);
    }

    /**
     * The products the product names as related (see ProductHandler.getRelatedProducts).
     */
    public static List<BaseProduct> getRelatedProducts(BaseProduct product) {
        return product == null ? new ArrayList<>() : getHandler(product).getRelatedProducts(product);
    }

    /**
     * Sum of the equivalent amounts of the hidden fees among the commissions (zero when none).
     */
    public static BigDecimal calculateHiddenFeesEquivalentValue(Collection<? extends GeneralProductCommission> commissions) {
        BigDecimal result = BigDecimal.ZERO;
        if (commissions == null) {
            return result;
        }
        for (GeneralProductCommission commission : commissions) {
            if (isHiddenFee(commission.getCommissionProperties())) {
                result = MiscUtil.sum(result, commission.getEquivalentAmount());
            }
        }
        return result;
    }

    /**
     * The product's 'checked' flag (products without one are not checked).
     */
    public static boolean isChecked(BaseProduct product) {
        if (product == null) {
            return false;
        }
        try {
            Object value = product.getValue("checked");
            return Boolean.TRUE.equals(value);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The sales chain of the product (read through its handler); null for a null product.
     */
    public static SalesChain getSalesChainByReflection(BaseProduct product) {
        return product == null ? null : getHandler(product).getSalesChain(product);
    }

}
