package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.gds.sabre.GetThereHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndex;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeDisplayType;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSubsiteSettings;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Static helpers over organizations, persons, contracts, addresses and cost codes; the private
 * constructor keeps it from being instantiated.
 */
public class ProfileHelper {

    private static final String TECHNICAL_PROVIDER_CONTRACT_UID = "sabre_technical_provider_contract";
    private static final String SUPPLIER_COMMISSION_CATEGORY_CODE = "SUPPLIER_COMMISSION";

    private ProfileHelper() {
    }

    public static boolean isOrganizationType(Organization organization, OrganizationType type) {
        return organization != null && organization.getTypes().contains(type);
    }

    public static boolean isOrganizationType(EntityReference<Organization> organization, OrganizationType type) {
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        return container != null && isOrganizationType(container.getEntity(), type);
    }

    /**
     * Null both for a null reference and for one that cannot be loaded.
     */
    public static String findOrganizationCode(EntityReference<Organization> organization) {
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        return container == null ? null : container.getEntity().getCode();
    }

    public static boolean isOrganizationCode(EntityReference<Organization> organization, String code) {
        // A null code never matches, not even an organization without a code.
        return code != null && code.equals(findOrganizationCode(organization));
    }

    /**
     * The first address of the type.
     */
    public static Address filterAddresses(List<? extends Address> addresses, AddressType type) {
        // A null list gives null; the first match in list order wins.
        if (addresses != null) {
            for (Address item : addresses) {
                if (item.getAddressType() == type) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The first communication of the type.
     */
    public static Communication filterCommunications(List<? extends Communication> communications, CommunicationType type) {
        List<? extends Communication> result = filterCommunications(communications, Collections.singleton(type));
        return result.isEmpty() ? null : result.get(0);
    }

    public static <T extends Communication> List<T> filterCommunications(List<T> communications, Collection<CommunicationType> types) {
        List<T> result = new ArrayList<>();
        // The order of the list is kept; a null list gives an empty one, but the types must not be
        // null.
        if (communications != null) {
            for (T item : communications) {
                if (types.contains(item.getType())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The value of the metadata of the key code as text.
     */
    public static String findMetadataStringByCode(List<Metadata> metadata, String code) {
        if (metadata != null) {
            for (Metadata item : metadata) {
                // The code must not be null once an item has a key. The first item of the code
                // decides: a null value there returns null without looking further.
                if (item.getKey() != null && code.equals(item.getKey().getCode())) {
                    return item.getValue() == null ? null : item.getValue().toString();
                }
            }
        }
        return null;
    }

    /**
     * The phone number as +country (city) number, with the extension after "ext.".
     */
    public static String buildFullPhoneNumber(Communication communication) {
        if (communication == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // Each part is added only where set, so the line can start or end with a space that the
        // final trim takes off. Example: country 7, city 495, number 1234567 and extension 12 give
        // "+7 (495) 1234567 ext. 12"; all parts blank give an empty string, not null.
        if (communication.getCountryCode() != null && !communication.getCountryCode().isEmpty()) {
            result.append('+').append(communication.getCountryCode()).append(' ');
        }
        if (communication.getCityCode() != null && !communication.getCityCode().isEmpty()) {
            result.append('(').append(communication.getCityCode()).append(") ");
        }
        if (communication.getSense() != null) {
            result.append(communication.getSense());
        }
        if (communication.getInternalNumber() != null && !communication.getInternalNumber().isEmpty()) {
            result.append(" ext. ").append(communication.getInternalNumber());
        }
        return result.toString().trim();
    }

    /**
     * A rules container of a contract with the supplier fees setting of its link to the contract,
     * null where the link states none.
     */
    public static class RuleContainerData {

        private final EntityContainer<? extends BaseRulesContainer> container;
        /**
         * Null for a contract of the old model, which is its own rules container and has no link
         * to state it.
         */
        private final Boolean translateSupplierFees;

        public RuleContainerData(EntityContainer<? extends BaseRulesContainer> container, Boolean translateSupplierFees) {
            this.container = container;
            this.translateSupplierFees = translateSupplierFees;
        }

        public EntityContainer<? extends BaseRulesContainer> getContainer() {
            return container;
        }

        public Boolean isTranslateSupplierFees() {
            return translateSupplierFees;
        }
    }

    /**
     * The rules containers of the contract at the date: for a contract of the new model its model
     * contracts linked at the date, in the order of the links; otherwise the contract itself.
     */
    public static List<RuleContainerData> getRuleContainersData(EntityContainer<Contract> contract, Date date) {
        List<RuleContainerData> result = new ArrayList<>();
        if (contract == null) {
            return result;
        }
        // A contract of the old model holds its rules itself, so it is its only container whatever
        // the date.
        if (!contract.getEntity().isNewModel()) {
            result.add(new RuleContainerData(contract, null));
            return result;
        }
        for (Contract2ModelContract link : contract.getEntity().getModelContracts()) {
            // Links without a model contract or out of force at the date are passed over; both
            // bounds are inclusive.
            if (link.getModelContract() == null || !isInForce(link.getStartDate(), link.getEndDate(), date)) {
                continue;
            }
            EntityContainer<ModelContract> model = EntityStorageHelper.resolve(link.getModelContract());
            // Model contracts that cannot be loaded or are disabled are left out, so the list can
            // be empty even where links exist.
            if (model != null && !model.getEntity().isDisabled()) {
                result.add(new RuleContainerData(model, link.isTranslateSupplierFees()));
            }
        }
        return result;
    }

    public static List<EntityContainer<? extends BaseRulesContainer>> getRuleContainers(EntityContainer<Contract> contract, Date date) {
        return getRuleContainersData(contract, date).stream().map(RuleContainerData::getContainer).collect(Collectors.toList());
    }

    /**
     * The rules of the contract, an empty set where it has none.
     */
    public static RuleSet getRuleSet(EntityContainer<? extends BaseRulesContainer> contract) {
        // The contract must not be null. The empty set is new on each call and is not put on the
        // contract, so changes to it are not kept there.
        RuleSet result = contract.getEntity().getRuleSet();
        return result == null ? new RuleSet() : result;
    }

    /**
     * The most suitable of the contracts: the first one marked as default, else the one of the
     * highest priority; null where none can be loaded.
     */
    public static EntityContainer<Contract> getDefaultContract(Collection<ContractIndex> contracts) {
        List<ContractIndex> candidates = new ArrayList<>(contracts);
        // Default contracts sort first (false before true), then priority from high to low, a
        // missing priority ranking as 0, below any positive one. The sort is stable, so among
        // equals the given order decides. Example: priorities 5, none and 2 with no default give
        // 5, 2, none.
        candidates.sort(Comparator.comparing((ContractIndex item) -> !Boolean.TRUE.equals(item.getDefaultContract()))
                .thenComparing(item -> item.getPriority() == null ? 0d : item.getPriority(), Comparator.reverseOrder()));
        // Where the best candidate cannot be loaded, the next one is tried.
        for (ContractIndex item : candidates) {
            EntityContainer<Contract> result = EntityStorageHelper.resolve(item.getSource());
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The contract with the technical provider; null where it is not stored.
     */
    public static EntityReference<Contract> findTechnicalProviderContract() {
        return EntityStorage.get().actualize(new EntityReference<>(TECHNICAL_PROVIDER_CONTRACT_UID, Contract.class, null));
    }

    /**
     * The category of the commissions of suppliers.
     */
    public static DictionaryReference<CommissionCategory> getSupplierCommissionCategory() {
        return new CommissionCategoryReference(SUPPLIER_COMMISSION_CATEGORY_CODE);
    }

    /**
     * The code of the organization in the accounting system, its own code where none is set.
     */
    public static String findAccountingCode(EntityReference<Organization> organization) {
        EntityContainer<Organization> container = organization == null ? null : EntityStorageHelper.resolve(organization);
        if (container == null) {
            return null;
        }
        // The accounting code is read from the metadata first; only where it is absent does the
        // organization code stand in.
        String code = SystemHelper.findMetadataAsString(container.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
        return code != null ? code : container.getEntity().getCode();
    }

    /**
     * The organization whose code the RETAIL_PROFILE_CODE preference holds; null where none.
     */
    public static EntityContainer<Organization> getRetailProfileContainer() {
        String code = DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null);
        // Without the preference no search is made.
        if (code == null) {
            return null;
        }
        EntityReference<Organization> ref = findOrganizationRef(code);
        return ref == null ? null : EntityStorageHelper.resolve(ref);
    }

    public static EntityReference<Organization> findRetailProfileReference() {
        EntityContainer<Organization> container = getRetailProfileContainer();
        return container == null ? null : container.toReference();
    }

    public static boolean isRetailProfile(EntityContainer<Organization> organization) {
        return organization != null && isRetailProfile(organization.getEntity());
    }

    /**
     * Whether the profile is the organization whose code the RETAIL_PROFILE_CODE preference holds.
     */
    public static boolean isRetailProfile(EntityReference<?> profile) {
        // Only references to organizations reach the cast below; a reference of any other type is
        // never the retail profile.
        if (profile == null || !Organization.class.equals(profile.getType())) {
            return false;
        }
        EntityContainer<Organization> container = EntityStorageHelper.resolve((EntityReference<Organization>) profile);
        return container != null && isRetailProfile(container.getEntity());
    }

    private static boolean isRetailProfile(Organization organization) {
        // The organization must not be null. A missing preference means no organization is the
        // retail profile.
        String code = DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null);
        return code != null && code.equals(organization.getCode());
    }

    /**
     * The first organization of the code; null where none.
     */
    public static EntityReference<Organization> findOrganizationRef(String code) {
        SearchQuery query = new SearchQuery();
        // Only the first hit is fetched; where codes repeat, the storage order decides which
        // organization comes back.
        query.setLimit(1);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        return searchFirst(OrganizationIndex.class, query);
    }

    /**
     * The person of the login; null where none.
     */
    public static EntityContainer<Person> getPersonCtr(String login) {
        // A blank login returns null without a search.
        if (TextUtil.isBlank(login)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), login));
        EntityReference<Person> ref = searchFirst(PersonIndex.class, query);
        return ref == null ? null : EntityStorageHelper.resolve(ref);
    }

    /**
     * The profile of the user the current thread works for; null where it has none.
     */
    public static EntityContainer<Person> getCurrentUserCtr() {
        return getPersonCtr(UserData.get().getCurrentUser());
    }

    /**
     * The organization of the person's main employment (else of the most recently opened one) that
     * is not closed; null where none can be loaded.
     */
    public static EntityContainer<Organization> getMainEmployment(Person person) {
        Date now = new Date();
        // Employments without an organization, or closed by now, are dropped; a close at exactly
        // now counts as closed. The main employment sorts first, then the most recently opened,
        // those without an opening date last.
        List<PersonEmployment> employments = person.getEmployments().stream()
                .filter(item -> item.getOrganization() != null && (item.getClosed() == null || item.getClosed().after(now)))
                .sorted(Comparator.comparing(PersonEmployment::isMainEmployment).reversed()
                        .thenComparing(PersonEmployment::getOpened, Comparator.nullsLast(Comparator.reverseOrder())))
                .collect(Collectors.toList());
        // An organization that cannot be loaded gives way to the next employment.
        for (PersonEmployment item : employments) {
            EntityContainer<Organization> container = EntityStorageHelper.resolve(item.getOrganization());
            if (container != null) {
                return container;
            }
        }
        return null;
    }

    /**
     * The person of the user the current thread works for; null where it has no profile.
     */
    public static EntityReference<Person> getCurrentUser() {
        EntityContainer<Person> container = getPersonCtr(UserData.get().getCurrentUser());
        return container == null ? null : container.toReference();
    }

    /**
     * The login of the user the current thread works for.
     */
    public static String getLogin() {
        return UserData.get().getCurrentUser();
    }

    /**
     * The airline of the organization (a blank owner); null where it has none.
     */
    public static DictionaryReference<Airline> findAirline(EntityReference<Organization> organization) {
        Organization entity = resolveReference(organization);
        return entity == null ? null : entity.getAirline();
    }

    /**
     * The PCCs of the GDSs, codes and agency given (a null one does not filter) that are open on
     * the date.
     */
    public static List<Pcc> filterPcc(List<Pcc> pccs, Set<GdsName> gdsNames, Set<String> codes, EntityReference<Organization> agency, Date date) {
        // The list must not be null. The opening date is inclusive but the closing one is not: a
        // pcc closed on the date itself is out. A null date keeps all.
        return pccs.stream().filter(pcc -> (gdsNames == null || gdsNames.contains(pcc.getGdsName()))
                && (codes == null || codes.contains(pcc.getCode()))
                && (agency == null || agency.equals(pcc.getAgency()))
                && (date == null || ((pcc.getOpened() == null || !pcc.getOpened().after(date)) && (pcc.getClosed() == null || pcc.getClosed().after(date)))))
                .collect(Collectors.toList());
    }

    /**
     * The value of the client's cost code of the properties; null where the client has none.
     */
    public static String getPredefinedUdidValue(CostCodeProperties properties, List<CostCode> clientCostCodes) {
        // The first of the client's codes with the same properties gives the value.
        return clientCostCodes.stream().filter(item -> StatisticsHelper.equalsCostCodeProperties(item.getCostCodeProperties(), properties))
                .map(CostCode::getValue).findFirst().orElse(null);
    }

    /**
     * The value of a cost code (UDID) in Latin letters, transliterated from its Cyrillic one.
     */
    public static String translitUdid(String value) {
        return TextUtil.translit(value, false);
    }

    /**
     * The passenger of the traveller among the persons employed by the organization: the only one
     * with the traveller's passport number; null where there is no such one person.
     */
    public static EntityReference<Person> findPerson(Traveller traveller, EntityReference<Organization> organization) {
        Passport passport = traveller.getPassport();
        if (passport == null || TextUtil.isBlank(passport.getNumber())) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        // A limit of 2 is enough to tell one match from several without loading more; both none
        // and several give null.
        query.setLimit(2);
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.passportNumbers.name(), passport.getNumber()));
        // Without an organization, persons of any employer are searched.
        if (organization != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), organization.getUid()));
        }
        try {
            List<PersonIndex> data = EntityStorage.get().search(PersonIndex.class, query).getData();
            return data.size() == 1 ? data.get(0).getSource() : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The traveller's first and last name: those of the passport, else the words of the
     * traveller's name, the first one the last name.
     */
    public static PersonName personName(Traveller traveller) {
        Passport passport = traveller.getPassport();
        if (passport != null && !TextUtil.isBlank(passport.getLastName())) {
            return new PersonName(passport.getFirstName(), passport.getLastName());
        }
        // The name is split at the first run of whitespace into at most two words. Example: "Smith
        // John Paul" gives last name Smith and first name "John Paul"; a single word gives no
        // first name, and a blank name an empty last name.
        String[] words = TextUtil.nonNullStr(traveller.getName()).trim().split("\\s+", 2);
        return new PersonName(words.length > 1 ? words[1] : null, words[0]);
    }

    private static <E extends BaseEntity, I extends EntityIndex<E>> EntityReference<E> searchFirst(Class<I> indexClass, SearchQuery query) {
        try {
            List<I> data = EntityStorage.get().search(indexClass, query).getData();
            // Every caller here sets a limit of 1, so the first hit is the only one fetched. Any
            // failure of the search, checked or not, comes out as IllegalStateException.
            return data.isEmpty() ? null : data.get(0).getSource();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entity of the reference; null where it cannot be loaded.
     */
    public static <E extends BaseEntity> E resolveReference(EntityReference<E> ref) {
        EntityContainer<E> container = ref == null ? null : EntityStorageHelper.resolve(ref);
        return container == null ? null : container.getEntity();
    }

    /**
     * Whether data of the person are restricted by a personal data request.
     */
    public static boolean isRestricted(EntityContainer<Person> person) {
        // A missing person or entity is never restricted, and no search is made.
        if (person == null || person.getEntity() == null) {
            return false;
        }
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonalDataRestrictedEntityDataIndex.Property.origin.name(),
                new NestedEntityReference<>(person, person.getEntity())));
        return searchFirst(PersonalDataRestrictedEntityDataIndex.class, query) != null;
    }

    /**
     * The payment info of the agency of the sales point for the payment type; null where none.
     */
    /**
     * As {@link #getFopPaymentInfo(EntityReference, PaymentType)}; with parents, where the agency has
     * none, those of its nearest parent organization that has some.
     */
    public static FopPaymentInfo getFopPaymentInfo(EntityReference<SalesPoint> salesPoint, PaymentType paymentType, boolean parents) {
        SalesPoint point = resolveReference(salesPoint);
        return point == null ? null : FinanceHelper.getFopPaymentInfo(point.getAgency(), paymentType, parents);
    }

    public static FopPaymentInfo getFopPaymentInfo(EntityReference<SalesPoint> salesPoint, PaymentType paymentType) {
        // Only the agency's own payment infos are looked at, not those of its parents; the first
        // of the payment type wins.
        SalesPoint point = resolveReference(salesPoint);
        Organization agency = point == null ? null : resolveReference(point.getAgency());
        if (agency == null) {
            return null;
        }
        return agency.getFopPaymentInfos().stream().filter(item -> item.getPaymentType() == paymentType).findFirst().orElse(null);
    }

    /**
     * The credit limit the supplier grants the organization; null where none.
     */
    public static CreditLimitInfo getOrganizationCreditLimit(EntityContainer<Organization> organization, EntityReference<Organization> supplier) {
        // The organization container must not be null.
        if (organization.getEntity().getFinanceRestrictions() == null) {
            return null;
        }
        // The supplier is compared with Objects.equals, so a null supplier matches a limit without
        // a creditor.
        return organization.getEntity().getFinanceRestrictions().getCreditLimits().stream()
                .filter(item -> Objects.equals(item.getCreditor(), supplier)).findFirst().orElse(null);
    }

    public static CreditLimitInfo getOrganizationCreditLimit(EntityReference<Organization> organization, EntityReference<Organization> supplier) {
        EntityContainer<Organization> container = EntityStorage.get().resolve(organization);
        return container == null ? null : getOrganizationCreditLimit(container, supplier);
    }

    /**
     * Whether the agency keeps the cash remains of each agent rather than of each cash register
     * workplace: the organization model keeps no such setting, so they are kept by workplace.
     */
    public static boolean isOrganizationIndividualCashRemains(EntityReference<Organization> agency) {
        return false;
    }

    /**
     * Whether the agency of the sales point keeps the cash remains of each agent.
     */
    public static boolean isIndividualCashRemains(EntityReference<SalesPoint> salesPoint) {
        SalesPoint entity = resolveReference(salesPoint);
        // Null and unloadable sales points count as not keeping cash remains by agent.
        return entity != null && isOrganizationIndividualCashRemains(entity.getAgency());
    }

    /**
     * The organizations and all their parents, each once.
     */
    public static List<EntityReference<Organization>> getOrganizationParents(Collection<EntityReference<Organization>> organizations) {
        Set<EntityReference<Organization>> result = new LinkedHashSet<>();
        for (EntityReference<Organization> item : organizations) {
            EntityReference<Organization> current = item;
            // The walk up stops at a reference already in the set, which ends loops in the parent
            // chain and skips a chain shared with an earlier organization. Each organization comes
            // before its parents, in the order first met; equality is that of EntityReference.
            while (current != null && result.add(current)) {
                EntityContainer<Organization> container = EntityStorageHelper.resolve(current);
                // An organization that cannot be loaded ends its chain.
                current = container == null ? null : container.getEntity().getParent();
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * The organizations of the holdings.
     */
    public static List<EntityReference<Organization>> getHoldingOrganizations(List<EntityReference<Holding>> holdings) {
        List<EntityReference<Organization>> result = new ArrayList<>();
        for (EntityReference<Holding> holding : holdings) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.holding.name(), holding));
            try {
                for (OrganizationIndex item : EntityStorage.get().search(OrganizationIndex.class, query).getData()) {
                    // An organization met in several holdings is listed once, in the order first
                    // met.
                    if (!result.contains(item.getSource())) {
                        result.add(item.getSource());
                    }
                }
            } catch (Exception e) {
                // Storage failures come out unchecked, the cause kept.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * The organizations the persons are employed by at the date (at any time for a null date),
     * of the type where one is given, each once.
     */
    public static List<EntityReference<Organization>> getPersonOrganizations(List<EntityReference<Person>> persons, OrganizationType type, Date date) {
        List<EntityContainer<Person>> containers = new ArrayList<>();
        for (EntityReference<Person> item : persons) {
            // Null and unloadable persons are skipped.
            EntityContainer<Person> container = item == null ? null : EntityStorageHelper.resolve(item);
            if (container != null) {
                containers.add(container);
            }
        }
        return getPersonOrganizationByContainers(containers, type, date);
    }

    public static List<EntityReference<Organization>> getPersonOrganizationByContainers(List<EntityContainer<Person>> persons, OrganizationType type, Date date) {
        Set<EntityReference<Organization>> result = new LinkedHashSet<>();
        for (EntityContainer<Person> person : persons) {
            for (PersonEmployment item : person.getEntity().getEmployments()) {
                // A null date takes employments of any time, both ends inclusive otherwise; with a
                // type, each organization is loaded to check it.
                if (item.getOrganization() != null && (date == null || isInForce(item.getOpened(), item.getClosed(), date))
                        && (type == null || isOrganizationType(item.getOrganization(), type))) {
                    result.add(item.getOrganization());
                }
            }
        }
        return new ArrayList<>(result);
    }

    /**
     * The organizations the person is employed by now.
     */
    public static List<EntityReference<Organization>> getOrganizationForPerson(Person person) {
        // An organization counts where at least one of the person's employments there is in force
        // now, both ends inclusive.
        return getEmploymentsRefs(person, false).stream().distinct().filter(ref -> person.getEmployments().stream()
                .anyMatch(item -> ref.equals(item.getOrganization()) && isInForce(item.getOpened(), item.getClosed(), new Date())))
                .collect(Collectors.toList());
    }

    /**
     * The organizations the person is or was employed by.
     */
    public static List<EntityReference<Organization>> getOrganizationForPersonNoTimeCheck(Person person) {
        return getEmploymentsRefs(person, false).stream().distinct().collect(Collectors.toList());
    }

    /**
     * The organizations of the employments of the person, in the order of the employments; with
     * latestFirst the most recently opened employment first.
     */
    public static List<EntityReference<Organization>> getEmploymentsRefs(Person person, boolean latestFirst) {
        List<PersonEmployment> employments = new ArrayList<>(person.getEmployments());
        if (latestFirst) {
            // The sort is stable: employments opened at the same time keep their order, those
            // without an opening date go last. Duplicate organizations are kept here.
            employments.sort(Comparator.comparing(PersonEmployment::getOpened, Comparator.nullsLast(Comparator.reverseOrder())));
        }
        return employments.stream().map(PersonEmployment::getOrganization).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * The positions the person holds in the organization.
     */
    public static Set<PersonPosition> getPositions(List<PersonEmployment> employments, EntityReference<Organization> organization) {
        Set<PersonPosition> result = new LinkedHashSet<>();
        for (PersonEmployment item : employments) {
            // A null organization matches employments without one. Positions that cannot be
            // resolved are left out.
            if (item.getPosition() != null && Objects.equals(item.getOrganization(), organization)) {
                PersonPosition position = DictHelper.resolve(item.getPosition());
                if (position != null) {
                    result.add(position);
                }
            }
        }
        return result;
    }

    /**
     * The birthday of the person, else the one of the first passport that has it.
     */
    /**
     * Whether the person is an infant: younger than 2 years today.
     */
    public static boolean isPersonInfant(Person person) {
        Date birthday = getPersonBirthday(person);
        // Age is counted in full years as of now; no birthday gives false.
        return birthday != null && getDiffYears(new Date(), birthday) < 2;
    }

    /**
     * Whether the person is a child: 2 to 11 years old today.
     */
    public static boolean isPersonChild(Person person) {
        Date birthday = getPersonBirthday(person);
        // The -1 for no birthday keeps the check false. Ages 2 to 11 inclusive count; 12 no longer
        // does.
        int years = birthday == null ? -1 : getDiffYears(new Date(), birthday);
        return years >= 2 && years < 12;
    }

    public static Date getPersonBirthday(Person person) {
        if (person.getBirthday() != null) {
            return person.getBirthday();
        }
        // The person's own birthday wins; else the first passport in list order that has one.
        return person.getPassports().stream().map(Passport::getBirthday).filter(Objects::nonNull).findFirst().orElse(null);
    }

    /**
     * The number of full years from the birthday to the date.
     */
    public static int getDiffYears(Date date, Date birthday) {
        // Both dates are read in the default time zone. A year is taken off where the birthday's
        // month and day are not yet reached. Example: born on 20 May, the result on 19 May two
        // calendar years later is 1, on 20 May it is 2.
        Calendar to = Calendar.getInstance();
        to.setTime(date);
        Calendar from = Calendar.getInstance();
        from.setTime(birthday);
        int result = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        if (to.get(Calendar.MONTH) < from.get(Calendar.MONTH)
                || (to.get(Calendar.MONTH) == from.get(Calendar.MONTH) && to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))) {
            result--;
        }
        return result;
    }

    /**
     * The index value of a Sabre Profiles unique id in the pcc.
     */
    public static String createPccAndUniqueIdIndexItem(String pcc, String uniqueId) {
        // The pcc must not hold a slash, since the pcc is read back up to the first one.
        return pcc + "/" + uniqueId;
    }

    public static String getFullName(Person person, Locale locale, boolean strict) {
        return PersonalLocalizableNameUtil.buildFullName(person, locale, strict);
    }

    public static String getFullName(Organization organization, Locale locale, boolean strict) {
        return getFullName(organization.getCode(), organization.getShortName(), organization.getFullName(), organization.getLegalForm(), locale, strict);
    }

    public static String getFullName(String code, L10nString shortName, L10nString fullName, DictionaryReference<LegalForm> legalForm, Locale locale, boolean strict) {
        return getFullName(code, shortName, fullName, legalForm, locale, strict, true);
    }

    /**
     * The name of an organization: the short legal form and the full name (else the short name,
     * else the code), the name in quotes after a legal form where quotes are asked for.
     */
    public static String getFullName(String code, L10nString shortName, L10nString fullName, DictionaryReference<LegalForm> legalForm, Locale locale, boolean strict, boolean quotes) {
        // Each fallback applies where the value for the locale is blank: full name, then short
        // name, then code; a missing code gives an empty name.
        String name = L10nStringHelper.getValue(fullName, locale, strict);
        if (TextUtil.isBlank(name)) {
            name = L10nStringHelper.getValue(shortName, locale, strict);
        }
        if (TextUtil.isBlank(name)) {
            name = code;
        }
        name = name == null ? "" : name.trim();
        String form = legalForm == null ? null : DictHelper.getShortLegalForm(legalForm, locale);
        if (TextUtil.isBlank(form)) {
            return name;
        }
        // Example: form Ltd and name Alpha give Ltd "Alpha", or Ltd Alpha without quotes; with no
        // short legal form the name stands alone, never quoted.
        return form + " " + (quotes ? "\"" + name + "\"" : name);
    }

    /**
     * The address as one line: zip, country, region, district, city, town, street, house, housing,
     * building, pavilion, office and flat, the blank parts left out; with strict only the values of
     * the locale are used. Null for a null address.
     */
    public static String buildFullAddress(Address address, Locale locale, boolean strict) {
        if (address == null) {
            return null;
        }
        StringJoiner result = new StringJoiner(", ");
        add(result, address.getZip());
        // Country and city are rendered for the locale whatever strict says; strict applies only
        // to the localized text parts.
        add(result, address.getCountry() == null ? null : address.getCountry().toString(locale));
        for (L10nString item : new L10nString[]{address.getRegion(), address.getDistrict()}) {
            add(result, L10nStringHelper.getValue(item, locale, strict));
        }
        add(result, address.getCity() == null ? null : address.getCity().toString(locale));
        for (L10nString item : new L10nString[]{address.getTown(), address.getAddress(), address.getHouse(), address.getHousing(),
                address.getBuilding(), address.getPavilion(), address.getOffice(), address.getFlat()}) {
            add(result, L10nStringHelper.getValue(item, locale, strict));
        }
        // The post office box comes last, after the flat.
        add(result, address.getPoBox());
        return result.toString();
    }

    private static void add(StringJoiner joiner, String value) {
        // Parts are trimmed and blank ones skipped, so the line never holds an empty part between
        // two separators.
        if (!TextUtil.isBlank(value)) {
            joiner.add(value.trim());
        }
    }

    /**
     * The pcc of an index value made by createPccAndUniqueIdIndexItem.
     */
    public static String getPccBySabreProfilesPccUniqueIds(String item) {
        // The text before the first slash is the pcc, so a slash in the unique id does no harm.
        // Example: "ABCD/12/3" gives "ABCD"; text with no slash comes back whole.
        int index = item.indexOf('/');
        return index < 0 ? item : item.substring(0, index);
    }

    /**
     * The customer part of the contract for the customer; null where none.
     */
    public static ContractCustomerInfo getContractCustomerInfo(EntityReference<Contract> contract, EntityReference<Organization> customer) {
        Contract entity = resolveReference(contract);
        if (entity == null || customer == null) {
            return null;
        }
        // A null customer gives null; the first customer part for it wins, whatever its dates.
        return entity.getCustomers().stream().filter(item -> customer.equals(item.getCustomer())).findFirst().orElse(null);
    }

    /**
     * The code of the properties whose value is the given one; null where none.
     */
    public static CostCode findCostCodeByValue(CostCodeProperties properties, List<CostCode> costCodes, String value) {
        // Values must match exactly, case included; a null value matches a code without one.
        return costCodes.stream().filter(item -> StatisticsHelper.equalsCostCodeProperties(item.getCostCodeProperties(), properties)
                && Objects.equals(item.getValue(), value)).findFirst().orElse(null);
    }

    /**
     * The value of the code the display type shows.
     */
    public static String getCostCodeValue(CostCode costCode, CostCodeDisplayType displayType) {
        // Any other display type, null included, shows the plain value.
        if (displayType == CostCodeDisplayType.LOCAL_VALUE) {
            return costCode.getLocalValue();
        }
        return displayType == CostCodeDisplayType.ENGLISH_VALUE ? costCode.getEnglishValue() : costCode.getValue();
    }

    /**
     * Whether the organization has the cost code properties.
     */
    public static boolean isCostCodePropertiesExists(CostCodeProperties properties, EntityReference<Organization> organization) {
        Organization entity = resolveReference(organization);
        return entity != null && entity.getCostCodeProperties().stream().anyMatch(item -> StatisticsHelper.equalsCostCodeProperties(item, properties));
    }

    /**
     * Whether the organization has a reason code of the type and name.
     */
    public static boolean isReasonCodeExists(EntityReference<Organization> organization, ReasonCodeType type, String name) {
        Organization entity = resolveReference(organization);
        return entity != null && entity.getReasonCodes().stream().anyMatch(item -> item.getType() == type && Objects.equals(item.getName(), name));
    }

    /**
     * The properties, in force at the issue date of the product and not dependant on other codes,
     * for which no filled code is given.
     */
    public static List<CostCodeProperties> getNonFilledCostCodeProperties(List<CostCodeProperties> properties, List<CostCode> clientCostCodes,
                                                                         List<CostCode> filledCostCodes, BaseProduct product) {
        // The properties are checked at the product's issue date, or now where there is no product
        // or issue date. Dependant properties are never listed.
        Date date = product == null ? null : ProductHandler.of(product).findIssueDate(product);
        Date at = date == null ? new Date() : date;
        return properties.stream()
                .filter(item -> !item.isDependant() && isInForce(item.getStartDate(), item.getEndDate(), at))
                .filter(item -> filledCostCodes.stream().noneMatch(cc -> StatisticsHelper.equalsCostCodeProperties(cc.getCostCodeProperties(), item)
                        && (!TextUtil.isBlank(cc.getValue()) || !TextUtil.isBlank(cc.getLocalValue()) || !TextUtil.isBlank(cc.getEnglishValue()))))
                .collect(Collectors.toList());
    }

    /**
     * The cost codes of the organization that a traveller's profile holds for that traveller, still
     * without values: one for each of its passenger cost code properties in force today, of the
     * organization and with the constraints of the properties (none without an organization).
     */
    public static List<PersonCostCode> getCostCodesToFillInTravellerProfile(EntityContainer<Organization> organization) {
        List<PersonCostCode> result = new ArrayList<>();
        if (organization == null) {
            return result;
        }
        Date now = new Date();
        for (CostCodeProperties item : organization.getEntity().getCostCodeProperties()) {
            // Only passenger cost code properties in force now, both ends inclusive, get a code;
            // its values are left empty for the traveller.
            if (item.isPassengerUdid() && isInForce(item.getStartDate(), item.getEndDate(), now)) {
                PersonCostCode costCode = new PersonCostCode();
                costCode.setCostCodeProperties(item);
                costCode.setOrganization(organization.toReference());
                costCode.setConstraintsSet(item.getConstraintsSet());
                result.add(costCode);
            }
        }
        return result;
    }

    /**
     * The communications that are phones: mobile, work and home ones.
     */
    public static <T extends Communication> List<T> getPhoneCommunications(List<T> communications) {
        // The list must not be null; communications of other types are dropped.
        return communications.stream().filter(item -> item.getType() == CommunicationType.MOBILE || item.getType() == CommunicationType.WORK_PHONE
                || item.getType() == CommunicationType.HOME_PHONE).collect(Collectors.toList());
    }

    public static String getCommunicationPhone(Communication communication) {
        return buildFullPhoneNumber(communication);
    }

    /**
     * A part of a communication (country or city code, number, address) as a supplier takes it:
     * without whitespace; empty where there is none.
     */
    public static String normalizeCommunicationPart(String value) {
        // Example: "+7 495" becomes "+7495". A null part gives an empty string, never null.
        return value == null ? "" : value.replaceAll("\\s+", "");
    }

    /**
     * The address of the first e-mail among the communications.
     */
    public static String getCommunicationEmail(List<? extends Communication> communications) {
        Communication email = filterCommunications(communications, CommunicationType.EMAIL);
        return email == null ? null : email.getSense();
    }

    /**
     * Whether the person is now employed by an organization (or a child of one) that a GetThere
     * subsite is set up for.
     */
    public static boolean checkPersonParametersForGetThere(List<PersonEmployment> employments) {
        GetThereSettings settings = GetThereHelper.getGetThereSettings();
        if (settings == null) {
            return false;
        }
        // Subsites without an agency are ignored.
        Set<EntityReference<Organization>> agencies = settings.getSubSites().stream().map(GetThereSubsiteSettings::getAgency)
                .filter(Objects::nonNull).collect(Collectors.toSet());
        List<EntityReference<Organization>> organizations = employments.stream()
                .filter(item -> item.getOrganization() != null && isInForce(item.getOpened(), item.getClosed(), new Date()))
                .map(PersonEmployment::getOrganization).collect(Collectors.toList());
        // Parents count too, so an employment in a child of a subsite agency qualifies.
        return getOrganizationParents(organizations).stream().anyMatch(agencies::contains);
    }

    /**
     * The uid of another person whose GetThere resource id is the login; null where none.
     */
    public static String getAnybodyWithEqualGetThereLogin(String login, String personUid) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.ieq(PersonIndex.Property.resourceIdForGetThere.name(), login));
        try {
            // The search has no limit; the first uid other than the person's own wins. A null
            // person uid excludes no one.
            return EntityStorage.get().search(PersonIndex.class, query).getData().stream().map(item -> item.getSource().getUid())
                    .filter(uid -> !uid.equals(personUid)).findFirst().orElse(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The contracts of the type between the supplier (and the vendor where one is given) and the
     * customer in force at the date, each with its part for the customer; disabled ones only where
     * asked for.
     */
    public static List<MiscUtil.Pair<EntityContainer<Contract>, ContractCustomerInfo>> getContracts(EntityReference<Organization> vendor,
            EntityReference<Organization> supplier, EntityReference<Organization> customer, ContractType contractType, Date date, boolean withDisabled) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), contractType));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.supplier.name(), supplier));
        if (vendor != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.vendor.name(), vendor));
        }
        // The customer must not be null; its uid narrows the search.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(ContractIndex.Property.customerUids.name(), customer.getUid()));
        Date at = date == null ? new Date() : date;
        List<MiscUtil.Pair<EntityContainer<Contract>, ContractCustomerInfo>> result = new ArrayList<>();
        try {
            for (ContractIndex item : EntityStorage.get().search(ContractIndex.class, query).getData()) {
                EntityContainer<Contract> contract = EntityStorageHelper.resolve(item.getSource());
                // Contracts that cannot be loaded, are disabled (unless asked for), are out of
                // force at the date, or were already added are passed over; all bounds inclusive.
                if (contract == null || (contract.getEntity().isDisabled() && !withDisabled)
                        || !isInForce(contract.getEntity().getStartDate(), contract.getEntity().getEndDate(), at)
                        || result.stream().anyMatch(pair -> pair.getFirst().getUid().equals(contract.getUid()))) {
                    continue;
                }
                // A contract is kept only with a customer part in force at the date; the first
                // such part is paired with it.
                contract.getEntity().getCustomers().stream()
                        .filter(info -> customer.equals(info.getCustomer()) && isInForce(info.getStartDate(), info.getEndDate(), at))
                        .findFirst().ifPresent(info -> result.add(new MiscUtil.Pair<>(contract, info)));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * The payment type the contracts set for forms of payment: the one type all their form of
     * payment settings name; null where they name none or several.
     */
    public static PaymentType getDefaultPaymentType(List<ContractCustomerInfo> contracts) {
        // Null contracts and payment types are ignored. Example: settings naming A and A give A; A
        // and B give null, as do none at all.
        Set<PaymentType> types = contracts.stream().filter(Objects::nonNull).flatMap(item -> item.getFopSettings().stream())
                .map(FopPaymentInfo::getPaymentType).filter(Objects::nonNull).collect(Collectors.toSet());
        return types.size() == 1 ? types.iterator().next() : null;
    }

    private static boolean isInForce(Date start, Date end, Date date) {
        // Both bounds are inclusive: a period starting or ending on the date is in force; a
        // missing bound is open. The date must not be null where a bound is set.
        return (start == null || !start.after(date)) && (end == null || !end.before(date));
    }

    public static List<EntityContainer<Organization>> getEmployments(Person person) {
        return getEmployments(person, false);
    }

    /**
     * The organizations of the employments of the person that can be loaded, in the order of the
     * employments; with latestFirst the most recently opened employment first.
     */
    public static List<EntityContainer<Organization>> getEmployments(Person person, boolean latestFirst) {
        List<PersonEmployment> employments = new ArrayList<>(person.getEmployments());
        if (latestFirst) {
            employments.sort(Comparator.comparing(PersonEmployment::getOpened, Comparator.nullsLast(Comparator.reverseOrder())));
        }
        List<EntityContainer<Organization>> result = new ArrayList<>();
        for (PersonEmployment item : employments) {
            // Organizations that cannot be loaded are left out, so the list can be shorter than
            // the employments.
            EntityContainer<Organization> container = EntityStorageHelper.resolve(item.getOrganization());
            if (container != null) {
                result.add(container);
            }
        }
        return result;
    }

    public static List<Address> getOrganizationAddresses(Organization organization) {
        return getOrganizationAddresses(organization, new Date());
    }

    /**
     * The addresses of the organization in force at the date: started by it and not ended before it.
     */
    public static List<Address> getOrganizationAddresses(Organization organization, Date date) {
        List<Address> result = new ArrayList<>();
        for (Address item : organization.getAddresses()) {
            // A null date keeps every address; both bounds are inclusive.
            if ((date == null || item.getStartDate() == null || !item.getStartDate().after(date))
                    && (date == null || item.getEndDate() == null || !item.getEndDate().before(date))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * An error for each passport (number, birth date) that another person holds: a person with
     * the number whose birth date is the same, or any, where either is unknown.
     */
    public static List<Message> checkDuplicatePassports(EntityReference<Person> person, List<MiscUtil.Pair<String, Date>> passports) {
        List<Message> result = new ArrayList<>();
        for (MiscUtil.Pair<String, Date> passport : passports) {
            if (TextUtil.isBlank(passport.getFirst())) {
                continue;
            }
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.passportNumbers.name(), passport.getFirst()));
            for (PersonIndex index : EntityStorage.get().search(PersonIndex.class, query).getData()) {
                // The person's own index is skipped; a null person is compared against everyone.
                if (person != null && person.getUid().equals(index.getSource().getUid())) {
                    continue;
                }
                // An unknown birth date on either side counts as a match. Dates are compared as
                // calendar days, so the time of day does not matter.
                if (passport.getSecond() == null || index.getBirthday() == null
                        || DateUtils.toLocalDate(passport.getSecond()).equals(DateUtils.toLocalDate(index.getBirthday()))) {
                    // One error per other person holding the number, naming the number and that
                    // person's uid.
                    result.add(MessagesHelper.createMessage(MessageType.ERROR, "DUPLICATE_PASSPORT", passport.getFirst(), index.getSource().getUid()));
                }
            }
        }
        return result;
    }

    /**
     * The employments of the person in force today.
     */
    public static List<PersonEmployment> getPersonEmployments(Person person) {
        Date now = new Date();
        return person.getEmployments().stream().filter(item -> isInForce(item.getOpened(), item.getClosed(), now)).collect(Collectors.toList());
    }

    /**
     * The cost code properties of the organization in force at the date (today where none is given),
     * of the type where one is given, that take the value: where the organization lists values of
     * the properties, the value is one of them. The category naming is that of the caller's system
     * (e.g. short names); it does not narrow the choice.
     */
    public static List<CostCodeProperties> getCostCodePropertiesForOrganization(EntityReference<Organization> organization, Date date,
                                                                               CostCodeType type, String value,
                                                                               Function<CostCodeCategory, String> categoryName) {
        Organization entity = resolveReference(organization);
        if (entity == null) {
            return new ArrayList<>();
        }
        Date at = date == null ? new Date() : date;
        return entity.getCostCodeProperties().stream()
                .filter(item -> (type == null || item.getType() == type) && isInForce(item.getStartDate(), item.getEndDate(), at))
                .filter(item -> {
                    // Properties for which the organization lists no values accept any value;
                    // otherwise the value must equal a listed one exactly.
                    List<CostCode> values = entity.getCostCodes().stream()
                            .filter(cc -> StatisticsHelper.equalsCostCodeProperties(cc.getCostCodeProperties(), item)).collect(Collectors.toList());
                    return values.isEmpty() || findCostCodeByValue(item, values, value) != null;
                })
                .collect(Collectors.toList());
    }

    /**
     * Gives the code the local and English values that the organization lists for its properties
     * and value; leaves them where the organization lists none.
     */
    public static void updateCostCodeLocalAndEnglishValue(CostCode costCode, EntityReference<Organization> organization) {
        Organization entity = resolveReference(organization);
        CostCode listed = entity == null ? null : findCostCodeByValue(costCode.getCostCodeProperties(), entity.getCostCodes(), costCode.getValue());
        // The listed values replace the code's own, null ones included; nothing changes where no
        // listed code matches.
        if (listed != null) {
            costCode.setLocalValue(listed.getLocalValue());
            costCode.setEnglishValue(listed.getEnglishValue());
        }
    }

    /**
     * The address as one short line: city, town, street, house, housing, building, office and flat,
     * the blank parts left out; with strict only the values of the locale are used. Null for a null
     * address.
     */
    public static String buildShortAddress(Address address, Locale locale, boolean strict) {
        if (address == null) {
            return null;
        }
        StringJoiner result = new StringJoiner(", ");
        // Zip, country, region, district, pavilion and post office box are left out here, unlike
        // in the full address.
        add(result, address.getCity() == null ? null : address.getCity().toString(locale));
        for (L10nString item : new L10nString[]{address.getTown(), address.getAddress(), address.getHouse(), address.getHousing(),
                address.getBuilding(), address.getOffice(), address.getFlat()}) {
            add(result, L10nStringHelper.getValue(item, locale, strict));
        }
        return result.toString();
    }

    /**
     * The full years of age today of one born on the birthday; null for no birthday.
     */
    public static Integer getFullAge(Date birthday) {
        if (birthday == null) {
            return null;
        }
        // The birthday is read in the system time zone; the result is the years part of the period
        // up to today.
        LocalDate born = birthday.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    /**
     * The most suitable of the contracts: the first one marked as default, else the one of the
     * highest priority; null where there are none.
     */
    public static EntityContainer<Contract> getDefaultContract(List<EntityContainer<Contract>> contracts) {
        // The same order as for contract indexes, but without loading: the contracts are taken as
        // given.
        return contracts.stream().min(Comparator.comparing((EntityContainer<Contract> item) -> !item.getEntity().isDefaultContract())
                .thenComparing(item -> item.getEntity().getPriority() == null ? 0d : item.getEntity().getPriority(), Comparator.reverseOrder()))
                .orElse(null);
    }
}
