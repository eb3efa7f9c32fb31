package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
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
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Rules shared by the products of every kind: contract relations of the sales chain and their
 * contractors, commissions by property type, commission type and category, forms of payment by
 * type.
 */
public final class GeneralProductHelper {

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

    // ---------------------------------------------------------------- products and contract relations

    public static ProductHandler<BaseProduct> getHandler(BaseProduct product) {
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
     * Replaces the forms of payment of the relation of the given type.
     */
    public static void updateFops(BaseProduct product, ContractType type, List<GeneralProductFop> fops) {
        GeneralProductContractRelationData relation = getContractRelation(product, type);
        if (relation == null) {
            throw new IllegalStateException("product has no contract relation of type " + type);
        }
        if (relation.getFops() != fops) {
            relation.getFops().clear();
            relation.getFops().addAll(fops);
        }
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
        EntityContainer<SalesChainDescription> container = EntityStorageHelper.resolve(salesChain.getDescription());
        if (container == null) {
            throw new IllegalStateException("sales chain description is not defined");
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
}
