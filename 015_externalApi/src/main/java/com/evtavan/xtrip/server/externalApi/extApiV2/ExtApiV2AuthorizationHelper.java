/*
 * Builds the caller identity and the sales context for external API v2 calls.
 * decodeAuthorizationData and findProfileByLogin serve the request interceptor, turning a Basic
 * Authorization header into a login and password, and the login into exactly one Person. The two
 * fill methods populate a SalesContext. For an agent, the agent's own agency is the subagency. For
 * a corporate-client employee, the parent agent's agency is used, and the employee's corporate
 * client, which must be a child of that agency, becomes the client. Lookups go through
 * EntityStorage, and the check methods throw end-user Xeptions when a required entity is missing
 * or has the wrong type or owner.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.SalesPointType;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;

/**
 * Has no fields; every method is static and reads stored data through EntityStorage and DictHelper
 * at call time.
 */
public class ExtApiV2AuthorizationHelper {
    /**
     * Помещает в объект salesContext идентификаторы объектов-контекста для агента:
     - главное агентство,
     - основной клиент-физлицо из preferences,
     - агент,
     - subagency данного агента,
     - точка продаж для subagency
     */
    public static void fillB2BSalesContextForAgent(EntityReference<Person> agentRef, SalesContext salesContext) {
        // Subagency, sales point and retail client are resolved first, and each of these lookups
        // throws on failure, so such a failure happens before any setter changes salesContext. The
        // sales point comes from the agent's own places of sales, falling back to the subagency's
        // web point.
        EntityReference<Organization> subagencyRef = findB2BSubagency(agentRef);
        EntityReference<SalesPoint> spRef = findSalesPoint(subagencyRef, agentRef);
        EntityReference<Organization> clientRef = ExtApiV2AuthorizationHelper.findDefaultRetailProfile();
        salesContext.setAgent(agentRef);
        salesContext.setClient(clientRef);
        salesContext.setAgency(ExtApiV2AuthorizationHelper.findMainAgency());
        salesContext.setSubagency(subagencyRef);
        salesContext.setSalesPoint(spRef);
    }

    /**
     * Помещает в объект salesContext идентификаторы объектов-контекста
     * для сотрудника корпоративного клиента
     * Ищет подов
     * - агентство, в котором работает агент - парент для данного сотрудника корпоративного клиента
     * - корпоративный клиент, в котором работает данный сотрудник
     * - точка продаж для subagency
     *
     * @param corporantEmplRef сотрудник корпоративного клиента
     * @param salesContext     контекст изменяется
     */
    public static void fillB2BSalesContextForCorporant(EntityReference<Person> corporantEmplRef, SalesContext salesContext) {
        EntityContainer<Person> corporantEmplCtr = EntityStorage.get().resolve(corporantEmplRef);
        // Агент является родителем сотрудника корпоранта.
        EntityReference<Person> parentAgentRef = corporantEmplCtr.getEntity().getParent();
        if (parentAgentRef == null)
            throw Xeption.forEndUser(String.format("Не найден профиль родительского агента для сотрудника корпоранта [%s]", corporantEmplRef));
        // The subagency and sales point are derived from the parent agent, not from the employee,
        // while the client comes from the employee's own main employment.
        EntityReference<Organization> subagencyRef = findB2BSubagency(parentAgentRef);
        EntityReference<Organization> clientRef = findB2BCorporateClientForCorporant(parentAgentRef, corporantEmplRef, subagencyRef);
        EntityReference<SalesPoint> spRef = findSalesPoint(subagencyRef, parentAgentRef);
        // The agent slot holds the employee; the parent agent is used only for the lookups above.
        salesContext.setAgent(corporantEmplRef);
        salesContext.setClient(clientRef);
        salesContext.setAgency(ExtApiV2AuthorizationHelper.findMainAgency());

        salesContext.setSubagency(subagencyRef);
        salesContext.setSalesPoint(spRef);
    }

    // Разбирает заголовок Basic-авторизации; возвращает логин и пароль или null
    public static String[] decodeAuthorizationData(String authorization) {
        StringTokenizer st = new StringTokenizer(authorization);
        if (st.hasMoreTokens()) {
            String basic = st.nextToken();
            if (basic.equalsIgnoreCase("Basic")) {
                String decoded = new String(Base64.decodeBase64(st.nextToken().getBytes()));
                // Splits at the first colon, so a decoded value user:pa:ss gives login user and
                // password pa:ss. A value with no colon, or a scheme other than Basic (compared
                // ignoring case), gives null.
                int p = decoded.indexOf(":");
                if (p != -1) {
                    String username = decoded.substring(0, p);
                    String password = decoded.substring(p + 1);
                    return new String[]{username, password};
                }
            }
        }
        return null;
    }

    public static EntityContainer<Person> findProfileByLogin(String login) {
        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), login));
        // Asks for an uncached search; zero matches or several matches both raise an admin error
        // that reports the count.
        SearchResult<PersonIndex> sr = EntityStorage.get().search(PersonIndex.class, q, new EntityStorageSearchParameters().noCache(true));
        if (sr.getData().size() != 1) {
            throw Xeption.forAdmin(String.format("Can't find profile for %s, result count is %d.", login, sr.getData().size()));
        }
        return EntityStorage.get().resolve(sr.getData().get(0).getSource());

    }

    /**
     * Accepts the agent's organization only when findEmploymentForPerson yields one current main
     * employment and that organization carries the AGENCY type.
     */
    private static EntityReference<Organization> findB2BSubagency(EntityReference<Person> agentRef) {
        EntityReference<Organization> subagencyRef = findEmploymentForPerson(agentRef);
        if (subagencyRef == null)
            throw Xeption.forEndUser(String.format("не удалось найти агентство, в котором работает агент [%s]", agentRef));
        EntityContainer<Organization> subagencyCtr = EntityStorage.get().resolve(subagencyRef);
        checkSubagency(subagencyCtr);
        return subagencyRef;
    }

    private static EntityReference<Organization> findB2BCorporateClientForCorporant(EntityReference<Person> corporantAgentRef,
                                                                                    EntityReference<Person> corporantEmployeeRef,
                                                                                    EntityReference<Organization> agencyRef) {
        // The employee's single current main employment must point at an organization of type
        // CORPORATE_CLIENT whose parent equals the given subagency; each failed condition raises
        // its own end-user error.
        EntityReference<Organization> corporateClientRef = findEmploymentForPerson(corporantEmployeeRef);
        if (corporateClientRef == null)
            throw Xeption.forEndUser(String.format("не удалось найти корпоративного клиента, в котором работает сотрудник [%s]", corporantEmployeeRef));
        Organization corporateClient = EntityStorage.get().resolve(corporateClientRef).getEntity();
        if (!corporateClient.getTypes().contains(OrganizationType.CORPORATE_CLIENT))
            throw Xeption.forEndUser(String.format("основное место работы [%s] сотрудника [%s] не является корпоративным клиентом", corporateClientRef, corporantEmployeeRef));
        if (!agencyRef.equals(corporateClient.getParent())) {
            throw Xeption.forEndUser(String
                    .format("корпоративный клиент [%s] не является дочерним для субагенства [%s]",
                            corporateClientRef, agencyRef));
        }
        return corporateClientRef;
    }

    private static EntityReference<Organization> findEmploymentForPerson(EntityReference<Person> personRef) {
        EntityContainer<Person> personCtr = EntityStorage.get().resolve(personRef);
        List<PersonEmployment> employments = getValidEmployments(personCtr.getEntity());
        // Returns an organization only when exactly one currently valid main employment exists.
        // With none, or with two overlapping ones, the result is null, and callers turn that into
        // an error.
        if (employments.size() == 1) {
            PersonEmployment employment = employments.get(0);
            if (employment.isMainEmployment()) {
                return employment.getOrganization();
            }
        }
        return null;
    }

    private static EntityReference<Organization> findDefaultRetailProfile() {
        // The retail client's organization code comes from the RETAIL_PROFILE_CODE preference. A
        // missing or blank code, or a code matched by zero or several organizations, yields null
        // here and the error below.
        EntityReference<Organization> clientRef = findProfileReferenceByCode(DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null));
        if (clientRef == null)
            throw Xeption.forEndUser("не удалось найти профиль розничного клиента продаж");
        EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(clientRef);
        if (clientCtr == null) {
            throw Xeption.forEndUser(String.format("client retail profile '%s' from sales context was not resolved", clientRef));
        }
        return clientRef;
    }


    /**
     * Chooses the B2B sales point from the agent's places of sales, preferring a web-site point
     * over any other kind.
     */
    private static EntityReference<SalesPoint> findSalesPoint(EntityReference<Organization> subagency, EntityReference<Person> agent) {
        EntityContainer<Person> agentCtr = EntityStorage.get().resolve(agent);
        if (agentCtr == null)
            throw Xeption.forEndUser("не удалось определить B2B точку продаж, так как не удалось загрузить профиль агента {0}", agent);
        Date now = new Date();
        EntityReference<SalesPoint> result = null;
        for (PlaceOfSales item : agentCtr.getEntity().getSalesPoints()) {
            // A place counts only if now lies between its open and close dates, with a null date
            // leaving that side unbounded; for example, a place closed yesterday is skipped even
            // if it is a web site.
            if ((item.getOpened() != null && item.getOpened().after(now))
                    || (item.getClosed() != null && item.getClosed().before(now))) {
                continue;
            }
            // A place whose sales point cannot be resolved is skipped rather than failing the
            // whole selection.
            EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(item.getSalesPoint());
            if (spCtr == null) {
                continue;
            }
            // The first web-site point is returned at once; otherwise the first other resolved
            // point is remembered, so list order decides between several non-web points.
            if (spCtr.getEntity().getType() == SalesPointType.WEB_SITE) {
                return spCtr.toReference();
            } else if (result == null) {
                result = spCtr.toReference();
            }
        }
        // The subagency's registered web point is used only when the agent has no usable place. It
        // may still be null, which checkSalesPoint reports.
        if (result == null) {
            result = findDefaultWebSalesPoint(subagency);
        }
        // Rejects a null point and any point whose owning agency differs from the subagency.
        checkSalesPoint(subagency, result);
        return result;
    }

    private static EntityReference<Organization> findMainAgency() {
        EntityReference<Organization> result = null;
        SearchQuery query = new SearchQuery();
        // Takes the first organization whose types include AGENCY and whose KEY_MAIN_AGENCY
        // metadata is true. If none matches, or the match cannot be resolved, null is returned and
        // the fill methods set a null agency.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationMetadataIndex.Property.types.name(), OrganizationType.AGENCY.name()));
        query.getCriteria().getCriterions().add(SearchCriterion.and(
                SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataKey.name(), MetadataKey.KEY_MAIN_AGENCY.name()),
                SearchCriterion.eq(OrganizationMetadataIndex.Property.metadataBooleanValue.name(), Boolean.TRUE)));
        List<OrganizationMetadataIndex> indices = EntityStorage.get().search(OrganizationMetadataIndex.class, query).getData();
        if (!indices.isEmpty()) {
            EntityContainer<Organization> orgCont = EntityStorage.get().resolve(indices.get(0).getSource());
            if (orgCont != null && orgCont.getEntity() != null) {
                result = orgCont.toReference();
            }
        }
        return result;
    }

    private static EntityReference<SalesPoint> findDefaultWebSalesPoint(EntityReference<Organization> subagency) {
        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(SalesPointIndex.Property.agency.name(), subagency));
        q.getCriteria().getCriterions().add(SearchCriterion.eq(SalesPointIndex.Property.type.name(), SalesPointType.WEB_SITE));
        List<SalesPointIndex> data = EntityStorage.get().search(SalesPointIndex.class, q).getData();
        // No web point gives null for the caller to handle; two or more raise an end-user error
        // instead of picking one.
        if (data.isEmpty()) {
            return null;
        }
        if (data.size() > 1) {
            throw Xeption.forEndUser("зарегистрировано несколько WEB-точек продаж для агентства {0}", subagency);
        }
        return data.get(0).getSource();
    }

    private static EntityReference<Organization> findProfileReferenceByCode(String code) {
        List<EntityReference<Organization>> result = getProfileReferencesByCode(code);
        // Several organizations sharing one code count as not found, the same as none.
        if (result.size() == 1) {
            return result.get(0);
        }
        return null;
    }

    private static List<EntityReference<Organization>> getProfileReferencesByCode(String code) {
        // A blank code returns an empty list without searching, which findDefaultRetailProfile
        // reports as a missing retail profile.
        if (TextUtil.isBlank(code)) {
            return Collections.emptyList();
        }
        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        q.getPreferredProperties().add(OrganizationIndex.Property.code.name());
        SearchResult<OrganizationIndex> sr = EntityStorage.get().search(OrganizationIndex.class, q, new EntityStorageSearchParameters().noCache(true));

        return sr.getData().stream().map(EntityIndex::getSource).collect(Collectors.toList());
    }

    private static List<PersonEmployment> getValidEmployments(Person person) {
        Date currentDate = new Date();
        // Keeps only main employments in force now: opened strictly before and closed strictly
        // after the current instant, with null dates treated as open-ended. An employment opened
        // at exactly this instant is therefore excluded.
        return person.getEmployments().stream().filter(pe -> pe.isMainEmployment() && (pe.getOpened() == null || pe.getOpened().before(currentDate)) && (pe.getClosed() == null || pe.getClosed().after(currentDate)))
                .collect(Collectors.toList());
    }

    private static void checkSubagency(EntityContainer<Organization> subagencyCtr) {
        if (subagencyCtr == null)
            throw Xeption.forEndUser("не удается загрузить агентство");
        // The organization found through the agent's employment must carry the AGENCY type to
        // serve as subagency.
        if (!subagencyCtr.getEntity().getTypes().contains(OrganizationType.AGENCY)) {
            throw Xeption.forEndUser(String.format("агентство [%s] не имеет роли [%s].", subagencyCtr, OrganizationType.AGENCY));
        }
    }

    private static void checkSalesPoint(EntityReference<Organization> agencyRef, EntityReference<SalesPoint> spRef) {
        // A null point here means neither the agent's places nor the subagency's web search
        // produced one.
        if (spRef == null) {
            throw Xeption.forEndUser("не удалось найти WEB точку продаж для агентства {0}", agencyRef);
        }
        EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(spRef);
        if (spCtr == null) {
            throw Xeption.forEndUser(String.format("sales point '%s' from sales context was not resolved", spRef));
        }
        // The sales point's own agency must equal the subagency the context is built for, so a
        // point attached to another agency is refused.
        if (!MiscUtil.equals(agencyRef, spCtr.getEntity().getAgency())) {
            throw Xeption.forEndUser(String.format("Точка продаж '[%s]' не привязана к агентству '[%s]'.", agencyRef, spCtr.getEntity().getAgency()));
        }
    }
}
