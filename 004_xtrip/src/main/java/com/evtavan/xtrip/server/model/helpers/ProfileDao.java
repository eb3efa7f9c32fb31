package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Хелпер для работы с записями профилей организаций, лиц и продуктов.
 */
public final class ProfileDao {
    /**
     * Возвращает список "точек продаж"  соответствующих заданному валидатору и коду
     * доступа к GDS. Метод выполняет поиск с использованием без учета регистра.
     *
     * @param validatorCode код валидатора
     * @param pccCode       код доступа к GDS
     * @return список "точек продаж"  соответствующих заданному валидатору и коду
     * доступа к GDS
     * @throws Exception
     */
    public static List<EntityContainer<SalesPoint>> getSalesPointsByValidatorAndPcc(String validatorCode, String pccCode)
            throws Exception {
        SearchQuery query = createQueryPccValidator(pccCode, validatorCode, null);
        return StorageHelper.getEntityContainers(query, SalesPointIndex.class);
    }

    /**
     * Возвращает список "точек продаж"  соответствующих заданному валидатору,
     * терминалу и коду доступа к GDS. Метод выполняет поиск с использованием без учета регистра.
     *
     * @param validatorCode код валидатора
     * @param pccCode       код доступа к GDS
     * @param terminal      код терминала
     * @return список "точек продаж"  соответствующих заданному валидатору,
     * терминалу и коду доступа к GDS
     * @throws Exception
     */
    public static List<EntityContainer<SalesPoint>> getSalesPointsByValidatorAndPccAndTerminal(
            String validatorCode, String pccCode, String terminal)
            throws Exception {
        SearchQuery query = createQueryPccValidator(pccCode, validatorCode, terminal);
        return StorageHelper.getEntityContainers(query, SalesPointIndex.class);
    }

    /**
     * Возвращает список BLANK OWNER-ов с заданным кодом авиакомпании.
     *
     * @param airlineRef ссылка на авиакомпанию, для которой необходимо найти BLANK OWNER-ов
     * @return список BLANK OWNER-ов с заданным кодом авиакомпании
     */


    public static List<EntityContainer<Organization>> getBlankOwnersByAirline(
            DictionaryReference<Airline> airlineRef) throws Exception {
        // A null airline returns an empty list before any query is built.
        if (airlineRef == null) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.contains(OrganizationIndex.Property.types.name(),
                        OrganizationType.BLANK_OWNER.name()));
        // The airline clause matches either the airline reference or an organization code equal to
        // the airline code, so an organization with no airline link but the same code is also
        // found.
        query.getCriteria().getCriterions().add(
                SearchCriterion.or(
                        SearchCriterion.eq(OrganizationIndex.Property.airline.name(), airlineRef),
                        SearchCriterion.eq(OrganizationIndex.Property.code.name(), airlineRef.getCode())));
        return StorageHelper.getEntityContainers(query, OrganizationIndex.class);
    }
    /**
     * Same query as getBlankOwnersByAirline but returns references instead of containers.
     */
    public static List<EntityReference<Organization>> getBlankOwnerReferencesByAirline(
            DictionaryReference<Airline> airlineRef) throws Exception {
        if (airlineRef == null) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.contains(OrganizationIndex.Property.types.name(),
                        OrganizationType.BLANK_OWNER.name()));
        query.getCriteria().getCriterions().add(
                SearchCriterion.or(
                        SearchCriterion.eq(OrganizationIndex.Property.airline.name(), airlineRef),
                        SearchCriterion.eq(OrganizationIndex.Property.code.name(), airlineRef.getCode())));
        return StorageHelper.getEntityReferences(query, OrganizationIndex.class);
    }

    /**
     * Возвращает список агенств (Organiiation) агентства соответствующего заданному заданному
     * валидатору. Валидатор ищется с использованием ValidatorHelper.
     *
     * @param validatorCode код валидатора
     * @param operationDate дата операции
     * @return
     */
    public static Set<EntityReference<Organization>> getAgencyReferencesByValidator(String validatorCode, Date operationDate) throws Exception {
        Set<EntityReference<Organization>> result = new HashSet<EntityReference<Organization>>();
        // Duplicates collapse in the set; a null agency from an index is kept as a null element.
        for (ValidatorIndex ind : ValidatorHelper.getValidators(validatorCode, null, operationDate)) {
            result.add(ind.getAgency());
        }
        return result;
    }

    /**
     * Возвращает запись бэйзового профиля (Organization или Person) по заданному коду.
     *
     * @param code
     * @param indexClass
     * @param unique
     * @param <E>
     * @param <I>
     * @return
     */
    public static <E extends BaseProfile, I extends EntityIndex<E>> EntityContainer<E> findProfileByCode(String code,
                                                                                                        Class<I> indexClass, boolean unique) throws Exception {
        // Blank code returns null, unlike getProfileReferenceByCode, which returns an empty list.
        if (TextUtil.isBlank(code)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        // Matches on the literal property name "code", so indexClass must expose a property of
        // that name.
        query.getCriteria().getCriterions().add(SearchCriterion.eq("code", code));
        // The unique flag is passed on to StorageHelper.getFirstElement, which picks one container
        // from the search result.
        return StorageHelper.getFirstElement(unique, StorageHelper.getEntityContainers(query, indexClass));
    }


    public static <E extends BaseProfile, I extends EntityIndex<E>> List<EntityReference<E>> getProfileReferenceByCode(String code,
                                                                                                                      Class<I> indexClass) {
        if (TextUtil.isBlank(code)) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("code", code));
        return StorageHelper.getEntityReferences(query, indexClass);
    }


    /**
     * Возвращает список ссылок на записи бэйзового профиля (Organization или Person),
     * отвечающих условиям заданного поискового запроса.
     *
     * @param query
     * @param indexClass
     * @param <E>
     * @param <I>
     * @return
     */
    public static <E extends BaseProfile, I extends EntityIndex<E>> List<EntityReference<E>> getProfileReferences(SearchQuery query,
                                                                                                                 Class<I> indexClass) throws Exception {
        return StorageHelper.getEntityReferences(query, indexClass);
    }


    /**
     * Создает поисковый запрос, ищущий персоналии, имеющие заданный код в GDS с
     * определенным именем.
     *
     * @param gdsName      наименование GDS.
     * @param gdsAgentCode код в GDS.
     * @param stamp        штамп времени (dd.mm.yyyy), на который происходит поиск.
     *                     Если параметр равен null, фильтр по дате не накладывается.
     * @return
     */
    public static SearchQuery createQueryAgentByGdsName(GdsName gdsName,
                                                        String gdsAgentCode, Date stamp) {
        SearchQuery query = createQueryByGdsName(gdsName, stamp);
        // A blank agent code adds no reference filter, so the query then matches every record of
        // the given GDS in the date window.
        if (!TextUtil.isBlank(gdsAgentCode))
            query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.reference.name(), gdsAgentCode));
        return query;
    }

    public static SearchQuery createQueryByGdsName(GdsName gdsName, Date stamp) {
        SearchQuery query = new SearchQuery();
        if (gdsName != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.gdsName.name(), gdsName));
        }
        // The date window is widened to whole days: opened is compared against the start of the
        // stamp day and closed against its end, so a record closed on the stamp day still matches
        // at any time of that day. A null opened or closed bound means open-ended.
        if (stamp != null) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null),
                            SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), MiscUtil.clearTime(stamp))));
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null),
                            SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), MiscUtil.setDayEndTime(stamp))));
        }
        return query;
    }

    public static List<EntityReference<Person>> getAgentReferenceByGdsCode(GdsName gdsName,
                                                                           EntityReference<Organization> agencyRef, String gdsAgentCode, Date operationDate,
                                                                           AtomicBoolean searchByNullAgencyCode) {
        // Delegates with a null agency code, so the null-agency-code fallback never runs and
        // searchByNullAgencyCode is left untouched.
        return getAgentReferenceByGdsCode(gdsName, agencyRef, gdsAgentCode, null, operationDate, searchByNullAgencyCode);
    }

    /**
     * Возвращает список ссылок на записи профиля Person ассоциированные с записью в GDS
     * с заданным кодом.
     *
     * @param gdsName      наименование GDS
     * @param agencyRef    ссылка на запись агентства, вендора,
     *                     с которым ищется пользователь. Параметр может равняться null.
     * @param gdsAgentCode код пользователя в GDS
     * @param operationDate дата операции
     * @param searchByNullAgencyCode признак выполнения поиска с незаданным кодом агентства
     * @return
     */
    public static List<EntityReference<Person>> getAgentReferenceByGdsCode(GdsName gdsName,
                                                                           EntityReference<Organization> agencyRef, String gdsAgentCode, String agencyCode, Date operationDate,
                                                                           AtomicBoolean searchByNullAgencyCode) {
        if (TextUtil.isBlank(gdsAgentCode))
            return Collections.emptyList();
        SearchQuery query = createQueryAgentByGdsName(gdsName, gdsAgentCode, operationDate);
        if (agencyRef != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.agency.name(), agencyRef));
        }
        if (TextUtil.nonBlank(agencyCode)) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.agencyCode.name(), agencyCode));
        }
        List<EntityReference<Person>> refs = StorageHelper.getEntityReferences(query, GdsReferenceIndex.class);
        // Without an agency code the first search is the only one; the fallback below runs only
        // when an agency code was given and nothing matched it.
        if (TextUtil.isBlank(agencyCode)) {
            return refs;
        }
        // The fallback repeats the search for records whose agency code is null.
        // searchByNullAgencyCode is set to true before the result is known, so the caller learns
        // that the fallback ran, not that it found anything; the flag is never reset to false
        // here.
        if(refs.isEmpty()) {
            SearchQuery query2 = createQueryAgentByGdsName(gdsName, gdsAgentCode, operationDate);
            if (agencyRef != null) {
                query2.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.agency.name(), agencyRef));
            }
            query2.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.agencyCode.name(), null));
            // searchByNullAgencyCode must be non-null whenever agencyCode is non-blank and the
            // first search is empty, or this line throws NullPointerException.
            searchByNullAgencyCode.set(true);
            refs = StorageHelper.getEntityReferences(query2, GdsReferenceIndex.class);
        }
        return refs;
    }

    /**
     * Возвращает список ссылок на записи профиля Person, ассоциированные с организцией,
     * и имеющие заданный код.
     *
     * @param agentCode код агента
     * @param orgRef    ссылка на агенство. Параметр может быть равен null.
     * @return
     */
    public static List<EntityReference<Person>> getAgentReferenceByCodeAndAgency(String agentCode,
                                                                                 EntityReference<Organization> orgRef) throws Exception {
        if (TextUtil.isBlank(agentCode))
            return Collections.emptyList();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.code.name(), agentCode));
        query.getCriteria().getCriterions().add(SearchCriterion
                .contains(PersonIndex.Property.types.name(), PersonType.AGENT.name()));
        if (orgRef != null) {
            query.getCriteria().getCriterions().add(SearchCriterion
                    .contains(PersonIndex.Property.employmentsUids.name(), orgRef.getUid()));
        }
        return StorageHelper.getEntityReferences(query, PersonIndex.class);
    }

    /**
     * Создает поисковый запрос для поиска точек продажи, отчетность которых проходит
     * через PCC или Validator, терминалы
     *
     * @param pccCode       код доступа к GDS
     * @param validatorCode код валидатора
     * @param terminalCode is terminal code
     * @return
     */
    private static SearchQuery createQueryPccValidator(String pccCode, String validatorCode, String terminalCode) {
        SearchQuery query = new SearchQuery();
        if (!TextUtil.isBlank(pccCode)) {
            query.getCriteria().getCriterions().add(SearchCriterion.icontains(SalesPointIndex.Property.pccs.name(), pccCode));
        }
        if (!TextUtil.isBlank(validatorCode)) {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(SalesPointIndex.Property.validators.name(), validatorCode));
        }
        if (!TextUtil.isBlank(terminalCode)) {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(SalesPointIndex.Property.terminals.name(), terminalCode));
        }
        return query;
    }

    /**
     * Возвращает список ссылок точки продаж имеющих заданный валидатор и код доступа в GDS.
     *
     * @param validatorCode задаваемый валидатор
     * @param pcc           код доступа в GDS
     * @return
     */
    public static List<EntityReference<SalesPoint>> getSalesPointReferencesByValidatorAndPcc(String validatorCode, String pcc) throws Exception {
        SearchQuery query = createQueryPccValidator(pcc, validatorCode, null);
        return StorageHelper.getEntityReferences(query, SalesPointIndex.class);
    }

    /**
     * Returns empty without querying only when both validator and PCC are blank and a GDS name is
     * given; with a null GDS name and both codes blank, the unfiltered query below still runs.
     */
    public static List<EntityReference<SalesPoint>> getSalesPointReferencesByValidatorAndPcc(String aValidator, String aPcc, GdsName aGdsName, Date anOperationDate) throws Exception {
        if (TextUtil.isBlank(aValidator) && TextUtil.isBlank(aPcc) && aGdsName != null) {
            return Collections.emptyList();
        }
        // Candidates are first narrowed by the index query, which matches PCC case-insensitively
        // and validator by containment; the loop below then applies the GDS name and date window
        // to each item.
        SearchQuery query = createQueryPccValidator(aPcc, aValidator, null);
        List<EntityReference<SalesPoint>> rsl = StorageHelper.getEntityReferences(query, SalesPointIndex.class);
        // Without an operation date no per-item filtering is done, so the raw index result is
        // returned as is.
        if (anOperationDate == null) {
            return rsl;
        }
        List<EntityReference<SalesPoint>> rslPcc = new ArrayList<EntityReference<SalesPoint>>();
        List<EntityReference<SalesPoint>> rslVal = new ArrayList<EntityReference<SalesPoint>>();
        SalesPoint aSalesPoint = null;
        for (EntityReference<SalesPoint> aSalesPointRef : rsl) {
            EntityContainer<SalesPoint> aSalesPointContainer = EntityStorage.get().resolve(aSalesPointRef);
            if (aSalesPointContainer == null || aSalesPointContainer.getEntity() == null) {
                continue;
            }
            aSalesPoint = aSalesPointContainer.getEntity();
            // A sales point is added to rslPcc once per matching PCC item, so it can appear more
            // than once if several items pass.
            if (aPcc != null) {
                for (Pcc aPccItem : aSalesPoint.getPccs()) {
                    // A PCC item only counts when both it and the caller carry a GDS name and the
                    // two are the same constant; a null aGdsName therefore leaves rslPcc empty.
                    if (aPccItem.getGdsName() == null || aGdsName == null || aPccItem.getGdsName() != aGdsName) {
                        continue;
                    }
                    if (aPccItem.getCode() == null || !aPccItem.getCode().equalsIgnoreCase(aPcc)) {
                        continue;
                    }
                    // Opened and closed bounds are inclusive: an item opened or closed exactly on
                    // anOperationDate still matches.
                    if ((aPccItem.getOpened() != null) && (aPccItem.getOpened().compareTo(anOperationDate) > 0)) {
                        continue;
                    }
                    if ((aPccItem.getClosed() != null) && (aPccItem.getClosed().compareTo(anOperationDate) < 0)) {
                        continue;
                    }
                    rslPcc.add(aSalesPointRef);
                }
            }
            // Validator numbers are compared case-sensitively with equals, unlike PCC codes, which
            // are compared ignoring case.
            if (aValidator != null && aSalesPoint != null) {
                for (Validator aValidatorItem : aSalesPoint.getValidators()) {
                    if (aValidatorItem.getNumber() != null && aValidatorItem.getNumber().equals(aValidator) && (aValidatorItem.getOpened() == null || aValidatorItem.getOpened().compareTo(anOperationDate) <= 0)) {
                        if (aValidatorItem.getClosed() == null || (aValidatorItem.getClosed().compareTo(anOperationDate) >= 0)) {
                            rslVal.add(aSalesPointRef);
                        }
                    }
                }
            }
        }

        // With no validator the PCC result alone is returned, even when aPcc is also blank and
        // rslPcc is empty.
        if (TextUtil.isBlank(aValidator)) {                   // include conditions by Validator or PCC
            return rslPcc;
        }
        // With no PCC the validator result alone is returned.
        if (TextUtil.isBlank(aPcc)) {                   // include conditions by Validator or PCC
            return rslVal;
        }
        // if one of the lists is empty, return the other one, otherwise their intersection
        if (rslVal.isEmpty()) {
            return rslPcc;
        }
        if (rslPcc.isEmpty()) {
            return rslVal;
        }
        // Intersection keeps rslPcc order and any duplicate entries it holds.
        rslPcc.retainAll(rslVal);
        return rslPcc;
    }

    /**
     * Возвращает список ссылок точки продаж имеющих заданный валидатор, код доступа в GDS и
     * код терминала.
     *
     * @param validatorCode задаваемый валидатор
     * @param pcc           код доступа в GDS
     * @param terminal      код терминала
     * @return
     */
    public static List<EntityReference<SalesPoint>> getSalesPointReferencesByValidatorAndPccAndTerminal(
            String validatorCode, String pcc, String terminal) throws Exception {
        SearchQuery query = createQueryPccValidator(pcc, validatorCode, terminal);
        return StorageHelper.getEntityReferences(query, SalesPointIndex.class);
    }

    /**
     * Находит запись точки продажи, связанную с заданным валидатором и кодом доступа в GDS.
     *
     * @param validatorCode код валидатора
     * @param pcc           код доступа в GDS
     * @param operationDate
     * @param unique
     * @return
     */
    public static EntityReference<SalesPoint> findSalesPointReferenceByValidatorAndPcc(String validatorCode, String pcc,
                                                                                       Date operationDate, boolean unique) throws Exception {
        SearchQuery query = createQueryPccValidator(pcc, validatorCode, null);
        return StorageHelper.getFirstElement(unique, StorageHelper.getEntityReferences(query, SalesPointIndex.class));
    }

    /**
     * Возвращает список ссылок на записи Organization, имеющих метаданные
     * с заданным значением. Если ключ не задан, возвращается пустой список.
     *
     * @param identity   ключ запрашиваемых метаданных
     * @param value      значение метаданных
     * @param orgType    тип запрашиваемой организации. Параметр может быть равен null.
     * @return
     */
    public static List<EntityReference<Organization>> getOrganizationsByMetadata(MetadataKey identity,
                                                                                 Object value, OrganizationType orgType) throws Exception {
        if (identity == null) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        if (orgType != null) {
            query.getCriteria().getCriterions().add(SearchCriterion
                    .contains(OrganizationMetadataIndex.Property.types.name(), orgType.name()));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataKey.name(), identity.name()));
        // A null value matches only organizations whose five typed metadata values under the key
        // are all null, not every organization with the key.
        if (value == null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataBooleanValue.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataDateValue.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataDictValue.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataEntityValue.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataStringValue.name(), null));
            return StorageHelper.getEntityReferences(query, OrganizationMetadataIndex.class);
        }
        if (value instanceof Boolean) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataBooleanValue.name(), value));
            return StorageHelper.getEntityReferences(query, OrganizationMetadataIndex.class);
        }
        if (value instanceof Date) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataDateValue.name(), value));
            return StorageHelper.getEntityReferences(query, OrganizationMetadataIndex.class);
        }
        // Dictionary references are matched by their code, while entity references are matched by
        // the reference object itself.
        if (value instanceof DictionaryReference) {
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(OrganizationMetadataIndex.Property.metadataDictValue.name(), ((DictionaryReference) value).getCode()));
            return StorageHelper.getEntityReferences(query, OrganizationMetadataIndex.class);
        }
        if (value instanceof EntityReference) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataEntityValue.name(), value));
            return StorageHelper.getEntityReferences(query, OrganizationMetadataIndex.class);
        }
        if (value instanceof String) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataStringValue.name(), value));
            return StorageHelper.getEntityReferences(query, OrganizationMetadataIndex.class);
        }
        // Any other value type is rejected rather than silently matching nothing.
        throw new IllegalArgumentException("unsupported value type " + value.getClass().getName());
    }

    public static EntityReference<Organization> findAgencyByMetadata(Metadata source) throws Exception {
        if (source == null) {
            return null;
        }
        EntityReference<Organization> ref = null;
        // The query has no criteria, so every organization is loaded and scanned in memory.
        SearchQuery Query = new SearchQuery();
        List<EntityContainer<Organization>> agencyList = StorageHelper.getEntityContainers(Query, OrganizationIndex.class);
        for (EntityContainer<Organization> agencyContainer : agencyList) {
            List<Metadata> metadataList = agencyContainer.getEntity().getMetadata();
            if (!metadataList.isEmpty()) {
                for (Metadata metadata : metadataList) {
                    // Metadata entries with a null key or value are never matched.
                    if (metadata.getKey() == null || metadata.getValue() == null) {
                        continue;
                    }
                    // A source with a value but no key matches on value alone; a source with a key
                    // but no value matches on key alone. Otherwise both must be equal, and the
                    // first matching organization in search order is returned.
                    if (source.getKey() == null && source.getValue() != null) {
                        if (metadata.getValue().equals(source.getValue())) {
                            ref = agencyContainer.toReference();
                            return ref;
                        } else {
                            continue;
                        }
                    }
                    if (source.getKey() != null && source.getValue() == null) {
                        if (metadata.getKey().equals(source.getKey())) {
                            ref = agencyContainer.toReference();
                            return ref;
                        } else {
                            continue;
                        }
                    }
                    if (metadata.getKey().equals(source.getKey()) && metadata.getValue().equals(source.getValue())) {
                        ref = agencyContainer.toReference();
                        return ref;
                    }
                }
            }
        }
        return ref;
    }

    /**
     * Method gets the agency reference from the data of the product.
     *
     * @param product operated product.
     * @return ref to agency.
     */
    public static EntityReference<Organization> getAgencyByProduct(Product product) throws Exception {
        String validatorCode = product.getValidatorCode();
        EntityReference<Organization> agencyRef = null;
        // Both a sales point and a non-blank validator code are needed; otherwise the result is
        // null.
        if ((product.getSalesPoint() != null) && (!TextUtil.isBlank(validatorCode))) {
            EntityContainer<SalesPoint> spc = EntityStorage.get().resolve(product.getSalesPoint());
            // A sales point reference that no longer resolves also gives null.
            if (spc == null) {
                return null;
            }
            SalesPoint sp = spc.getEntity();
            Date issueDate = product.getIssueDate();
            for (Validator vtv : sp.getValidators()) {
                // Bounds are inclusive, and a null issue date accepts every validator with the
                // matching number. The first matching validator wins.
                if (vtv.getNumber().equals(validatorCode)
                        && (vtv.getOpened() == null || issueDate == null || vtv.getOpened().before(issueDate) || vtv.getOpened().equals(issueDate))
                        && (vtv.getClosed() == null || issueDate == null || vtv.getClosed().after(issueDate) || vtv.getClosed().equals(issueDate))) {
                    agencyRef = vtv.getAgency();
                    break;
                }
            }
        }
        return agencyRef;
    }

    /**
     * Method gets Refs for agencies by a given agency code.
     *
     * @param code agency code.
     * @return agencies refs
     */
    public static List<EntityReference<Organization>> getAgenciesByCode(String code) {
        // A blank code and no match both return null, not an empty list, so callers must check for
        // null.
        if (TextUtil.isBlank(code)) {
            return null;
        }

        SearchQuery query = new SearchQuery();

        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        query.getCriteria().getCriterions().add(
                SearchCriterion.contains(OrganizationIndex.Property.types.name(),
                        OrganizationType.AGENCY.name()));
        List<EntityReference<Organization>> agencies =
                StorageHelper.getEntityReferences(query, OrganizationIndex.class);
        return agencies.size() > 0 ? agencies : null;
    }

    public static EntityReference<Person> findPassenger(Traveller traveller) throws Exception {
        EntityReference<Person> personRef = null;

        // Without a passport number no lookup is done. Candidates are found by name containment,
        // then the first person holding a passport with exactly the same number is returned.
        if ((traveller.getPassport() == null) || (TextUtil.isBlank(traveller.getPassport().getNumber()))) {
            return null;
        }

        SearchQuery Query = new SearchQuery();
        Query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.name.name(), traveller.getName()));

        List<EntityContainer<Person>> passengerList = StorageHelper.getEntityContainers(Query, PersonIndex.class);

        for (EntityContainer<Person> passenger : passengerList) {
            for (Passport passengerPassport : passenger.getEntity().getPassports()) {
                if (TextUtil.isBlank(passengerPassport.getNumber())) {
                    continue;
                }
                if (passengerPassport.getNumber().equals(traveller.getPassport().getNumber())) {
                    personRef = passenger.toReference();
                    break;
                }
            }
            if (personRef != null) {
                break;
            }
        }
        return personRef;
    }

    /**
     * Метод получает список организаций по данным продукта. Если в данных
     * продукта указан конкретный бланкодержатель, то список содержит только один
     * элемент, иначе - набор вендоров по приписке валидатора. Если неопределено ни одного вендора -
     * вычисленный список пуст.
     *
     * @param product operated product.
     * @return the list of vendors.
     */
    public static Set<EntityReference<Organization>> getVendorsForProduct(Product product) throws Exception {
        EntityReference<Organization> blankOwnerRef = product.getBlankOwnerRef();
        // An explicit blank owner on the product overrides the validator lookup, and the result is
        // an immutable singleton.
        if (blankOwnerRef != null) {
            return Collections.singleton(blankOwnerRef);
        } else {
            // LinkedHashSet keeps the order of the validator indexes and drops duplicate owners.
            Set<EntityReference<Organization>> result = new LinkedHashSet<EntityReference<Organization>>();
            for (ValidatorIndex idx :
                    ValidatorHelper.getValidatorIndexes(product.getValidatorCode(), null, null, product.getIssueDate())) {
                if (idx.getBlankOwner() != null) {
                    result.add(idx.getBlankOwner());
                }
            }
            return result;
        }
    }

    /**
     * Находит текущего агента (находит запись агента по логину пользователя).
     *
     * @param messages коллекция для предупреждений, может быть null
     * @return the agent reference
     */
    public static EntityReference<Person> findCurrentAgent(Collection<L10nMessage> messages) throws Exception {
        String currentUser = LogicalStorage.get().getUser();
        // A missing storage user is treated as a programming error, not as "no agent".
        if (currentUser == null) {
            throw Xeption.forDeveloper("logical storage user is null");
        }
        // The fallback search runs when findReference throws, which can include the case of
        // several persons sharing the login.
        try {
            return EntityStorage.get().findReference(PersonIndex.class, PersonIndex.Property.loginName.name(), currentUser);
        } catch (Exception ex) {
            SearchQuery q = new SearchQuery();
            q.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), currentUser));
            q.getPreferredProperties().add(PersonIndex.Property.loginName.name());
            // A limit of 2 is enough to tell a single match from several; when there are several,
            // the first is returned and a warning is added if messages is non-null.
            q.setLimit(2);
            List<PersonIndex> lst = EntityStorage.get().search(PersonIndex.class, q).getData();
            EntityReference<Person> ref = null;
            if (!lst.isEmpty()) {
                ref = lst.get(0).getSource();
                if (lst.size() > 1 && messages != null) {
                    messages.add(L10nResourcesManager.createL10nMessage(Messages.ProfileDao_foundFewAgeryWithLogin, currentUser, ref));
                }
            }
            return ref;
        }
    }

    /**
     * Находит записи профиля точек продаж по коду валидатора и коду доступа в GDS,
     * действующему на дату операции.
     *
     * @param validatorCode validator software code.
     * @param pcc           is PCC
     * @param operationDate operation date
     * @return sales point
     */
    public static List<EntityContainer<SalesPoint>> findSalesPointsByValidatorAndPCC(String validatorCode, String pcc,
                                                                                     Date operationDate) throws Exception {
        List<EntityContainer<SalesPoint>> spList = getSalesPointsByValidatorAndPcc(validatorCode, pcc);
        List<EntityContainer<SalesPoint>> returnList = new ArrayList<EntityContainer<SalesPoint>>();
        // A sales point is added once for each PCC item that passes, so the result can hold
        // duplicates.
        for (EntityContainer<SalesPoint> ec : spList) {
            SalesPoint sp = ec.getEntity();
            for (Pcc pccItem : sp.getPccs()) {
                // With a null pcc every item passes the code check, but a blank non-null pcc is
                // still compared and so rejects every non-blank code.
                if (pcc != null && (pccItem.getCode() == null || !pccItem.getCode().equalsIgnoreCase(pcc))) {
                    continue;
                }
                // operationDate must be non-null whenever an item has an opened or closed date,
                // since compareTo with null throws NullPointerException.
                if (pccItem.getOpened() != null && pccItem.getOpened().compareTo(operationDate) > 0) {
                    continue;
                }
                if (pccItem.getClosed() != null && pccItem.getClosed().compareTo(operationDate) < 0) {
                    continue;
                }
                returnList.add(ec);
            }
        }
        return returnList;
    }

    public static List<EntityContainer<SalesPoint>> findSalesPointsByValidatorAndPCCAndTerminal(String validatorCode,
                                                                                                String pcc, String terminalCode, Date operationDate) throws Exception {
        // Terminal code is not part of this query; it is only checked in the loop below.
        List<EntityContainer<SalesPoint>> spList = getSalesPointsByValidatorAndPcc(validatorCode, pcc);
        // With exactly one candidate it is returned with no PCC, date or terminal check at all.
        if (spList.size() == 1) {
            return spList;
        }
        List<EntityContainer<SalesPoint>> returnList = new ArrayList<EntityContainer<SalesPoint>>();
        boolean checkPCC = !TextUtil.isBlank(pcc);
        boolean checkTerm = !TextUtil.isBlank(terminalCode);
        for (EntityContainer<SalesPoint> ec : spList) {
            SalesPoint sp = ec.getEntity();
            boolean added = false;
            for (Pcc pccItem : sp.getPccs()) {
                // A PCC item with a blank code is not rejected by the PCC check, unlike in
                // findSalesPointsByValidatorAndPCC.
                if (checkPCC && !TextUtil.isBlank(pccItem.getCode()) &&
                        !pccItem.getCode().equalsIgnoreCase(pcc)) {
                    continue;
                }
                // if operationDate then check (pcc valid by opened and closed dates).
                if (operationDate != null) {
                    // The PCC window is widened to whole days: opened is taken from the start of
                    // its day and closed to the end of its day.
                    boolean beforeOpen = pccItem.getOpened() != null
                            && operationDate.compareTo(MiscUtil.clearTime(pccItem.getOpened())) < 0;
                    boolean afterClose = pccItem.getClosed() != null
                            && operationDate.compareTo(MiscUtil.setDayEndTime(pccItem.getClosed())) > 0;
                    if (beforeOpen || afterClose) continue;
                }
                // searching for an appropriate terminal.
                if (checkTerm) {
                    // When a terminal is requested, a PCC item with no terminal names never
                    // matches.
                    if (pccItem.getTerminalNames().isEmpty() ||
                            (!pccItem.getTerminalNames().isEmpty() && !pccItem.getTerminalNames().contains(terminalCode))) {
                        continue;
                    }
                }
                // One matching PCC item is enough; the sales point is added once however many
                // items match.
                added = true;
            }
            if (added) {
                returnList.add(ec);
            }
        }
        return returnList;
    }

    /**
     * Находит запись учетной записи по логину пользователя.
     *
     * @param loginName логин пользователя
     * @return найденная запись или null.
     */
    public static UserAccount findAccount(String loginName) throws Exception {
        if (TextUtil.isBlank(loginName)) {
            return null;
        }
        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(UserAccount.Property.loginName.name(), loginName));
        List<UserAccount> accounts = AssetsStorage.get().search(UserAccount.class, q).getData();
        // When several accounts share the login, the first in search order is returned.
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    /**
     * Находит запись GdsReferenceIndex с заданными признаками.
     *
     * @param gdsName       код системы бронирования
     * @param agencyRef     ссылка на запись агентства.
     * @param salesPointRef ссылка на запись сейлз пойнта.
     * @param reference     идентификатор агента в GDS-системе
     * @param operationDate дата операции
     * @return
     */
    public static GdsReferenceIndex getGdsReferenceIndex(GdsName gdsName,
                                                         EntityReference<Organization> agencyRef, EntityReference<SalesPoint> salesPointRef,
                                                         String reference, Date operationDate) throws Exception {
        List<GdsReferenceIndex> rsl = getGdsReferenceIndexes(gdsName, agencyRef, salesPointRef, reference, operationDate);
        // Takes the first of possibly several matches; the order is whatever the storage search
        // returns.
        return (rsl.isEmpty()) ? null : rsl.get(0);
    }

    /**
     * Находит набор записей GdsReferenceIndex с заданными признаками.
     *
     * @param gdsName       код системы бронирования
     * @param agencyRef     ссылка на запись агентства.
     * @param salesPointRef ссылка на запись сейлз пойнта.
     * @param reference     идентификатор агента в GDS-системе
     * @param operationDate дата операции
     * @return
     */
    public static List<GdsReferenceIndex> getGdsReferenceIndexes(GdsName gdsName,
                                                                 EntityReference<Organization> agencyRef, EntityReference<SalesPoint> salesPointRef,
                                                                 String reference, Date operationDate) throws Exception {
        if (TextUtil.isBlank(reference))
            return Collections.emptyList();
        SearchQuery q = new SearchQuery();
        if (gdsName != null) {
            q.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.gdsName.name(), gdsName));
        }
        if (agencyRef != null) {
            q.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.agency.name(), agencyRef));
        }
        if (salesPointRef != null) {
            q.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.salesPoint.name(), salesPointRef));
        }
        q.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.reference.name(), reference));
        // Unlike createQueryByGdsName, the bounds here use the exact operationDate with no day
        // rounding, so a record closed earlier on the same day as a later operationDate does not
        // match.
        if (operationDate != null) {
            q.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), operationDate),
                            SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null)));
            q.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), operationDate),
                            SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null)));
        }
        return EntityStorage.get().search(GdsReferenceIndex.class, q).getData();
    }

    public static List<EntityReference<SalesPoint>> findSalesPointsByCode(String code) {
        List<EntityReference<SalesPoint>> res = new ArrayList<EntityReference<SalesPoint>>();
        if (TextUtil.isBlank(code)) {
            return res;
        }

        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(SalesPointIndex.Property.code.name(), code));
        List<SalesPointIndex> lst = EntityStorage.get().search(SalesPointIndex.class, q).getData();
        for (SalesPointIndex idx : lst) {
            res.add(idx.getSource());
        }

        return res;
    }

    /**
     * Any search failure is swallowed and gives an empty list, so an error looks the same as no
     * match.
     */
    public static List<EntityReference<Person>> findAgentsByCode(String agentCode) {
        if (TextUtil.isBlank(agentCode)) {
            return Collections.emptyList();
        }
        List<EntityReference<Person>> agentRefs = new ArrayList<EntityReference<Person>>();
        try {
            agentRefs = getAgentReferenceByCodeAndAgency(agentCode, null);
        } catch (Exception ignored) {
        }
        return agentRefs;
    }

    /**
     * Search agent by his login name
     * @param login login
     * @return reference to agent or null if not found
     */
    public static EntityReference<Person> findAgent(String login) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(PersonIndex.Property.loginName.name(), login));
        // Caching is bypassed so a just-changed login is seen.
        List<PersonIndex> searchResult = EntityStorage.get().search(PersonIndex.class, query,
                new EntityStorageSearchParameters().noCache(true)).getData();
        // Zero or several persons with the login both give null, as does a single match that is
        // not an AGENT.
        if (searchResult.size() != 1) {
            return null;
        } else {
            PersonIndex idx = searchResult.get(0);
            if (!idx.getTypes().contains(PersonType.AGENT)) {
                return null;
            } else {
                return idx.getSource();
            }
        }
    }
}
