/*
 * Static helpers shared by the Corteos person synchronization code. They look up or create a
 * person's per-organization Corteos profile data, and they convert dates, phone numbers, versions
 * and cost-code types to the strings Corteos exchanges. They also keep the link between local
 * profile components and Corteos components: a list of CorteosComponentData per local value, each
 * entry pairing a profile id with a Corteos component id. updateComponentIds writes these entries
 * after a send, while getComponent, findMomElement and removeMomElementsNotCame read them to pair
 * or prune values. Other helpers search storage for sync-enabled organizations and for persons by
 * Corteos id, split persons into worker batches and copy Corteos person containers.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.corteos.CorteosVersion;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.ArrayOfOrchestratedPersonContact;
import ru.corteos.ArrayOfOrchestratedPersonDocument;
import ru.corteos.ArrayOfOrchestratedPersonMetaCode;
import ru.corteos.ArrayOfOrchestratedPersonMileCard;
import ru.corteos.OrchestratedPersonContainer;

class CorteosPersonHelper {

    /**
     * Key under which the database properties store the end of the last processed update window;
     * CorteosPutChangedDateProcessor writes it as text formatted with LAST_DATE_UPDATED_FORMATTER,
     * which keeps the zone offset.
     */
    static final String DB_PROPS_CORTEOS_LAST_DATE_UPDATED = "corteos.last-date-updated";
    static final DateTimeFormatter LAST_DATE_UPDATED_FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    //Corteos sides names
    static final String RzhdB = "RzhdB";
    static final String RzhdU = "RzhdU";
    static final String RzhdSU = "RzhdSU";

    //Contacts types
    static final String mobile = "mobile";
    static final String email = "email";
    static final String other = "other";

    /**
     * Returns the person's first profile data whose Corteos organization id equals the
     * organization's Corteos id, or null. The organization's Corteos id must be non-null because
     * equals is called on it.
     */
    static CorteosPersonProfileData getCorteosProfileData(Person person, Organization organization) {
        Integer organizationCorteosId = organization.getCorteosSettings().getCorteosId();
        return person.getCorteosSettings().getProfileData().stream()
                .filter(profileData -> organizationCorteosId.equals(profileData.getCorteosOrganizationId()))
                .findFirst().orElse(null);
    }

    /**
     * Works like the lookup above, but when nothing matches it creates profile data bound to the
     * organization's Corteos id and appends it to the person's list. The person is modified, and a
     * second call finds the same object.
     */
    static CorteosPersonProfileData getOrCreateCorteosProfileData(Person person, Organization organization) {
        CorteosPersonProfileData corteosProfileData = getCorteosProfileData(person, organization);
        if (corteosProfileData == null) {
            corteosProfileData = new CorteosPersonProfileData();
            corteosProfileData.setCorteosOrganizationId(organization.getCorteosSettings().getCorteosId());
            person.getCorteosSettings().getProfileData().add(corteosProfileData);
        }
        return corteosProfileData;
    }

    /**
     * Finds profile data by its own Corteos profile id rather than by organization; personId must
     * be non-null.
     */
    static CorteosPersonProfileData getCorteosProfileData(Person person, Integer personId) {
        return person.getCorteosSettings().getProfileData().stream()
                .filter(profileData -> personId.equals(profileData.getCorteosId()))
                .findFirst().orElse(null);
    }


    /**
     * Formats the expiration date computed by ProfileSynchronizationUtil with the document
     * validity pattern; gives null when no expiration date can be computed.
     */
    static String formatValidityDate(PersonPassportWrapper passport) {
        Date validityDate = ProfileSynchronizationUtil.calculateExpirationDocumentDate(passport);
        return validityDate != null ? getDocumentValidityDateFormat().format(validityDate) : null;
    }

    /**
     * Inverse of formatValidityDate: blank input yields null, and text that does not match the
     * pattern raises ParseException.
     */
    static java.util.Date parseValidityDate(String validityDate) throws ParseException {
        if (TextUtil.isBlank(validityDate)) {
            return null;
        }
        return getDocumentValidityDateFormat().parse(validityDate);
    }

    /**
     * A new SimpleDateFormat is built per call because that class is not thread-safe, and a shared
     * instance could corrupt results across threads.
     */
    private static DateFormat getDocumentValidityDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Builds an international number from the country, city and subscriber parts; without a
     * subscriber part (sense) there is no number at all.
     */
    static String buildPhoneNumber(Communication communication) {
        if (TextUtil.isBlank(communication.getSense())) {
            return null;
        }
        String number = "";
        if (communication.getCountryCode() != null) {
            number += communication.getCountryCode().trim();
        }
        if (communication.getCityCode() != null) {
            number += communication.getCityCode().trim();
        }
        if (communication.getSense() != null) {
            number += communication.getSense().trim();
        }

        // Strips everything but digits after concatenation. For example, country "1", city "(234)"
        // and sense "56-78" give "12345678" and the result "+12345678". If only separators were
        // present, the blank check returns null.
        number = number.replaceAll("\\D", "");
        if (TextUtil.isBlank(number)) {
            return null;
        }
        return "+" + number;
    }

    /**
     * Maps the enum to its numeric Corteos version and null to null; any constant other than TWO
     * and THREE throws IllegalArgumentException.
     */
    static Integer getVersion(CorteosVersion corteosVersion) {
        if (corteosVersion == null) {
            return null;
        }
        switch (corteosVersion) {
            case TWO:
                return 2;
            case THREE:
                return 3;
        }
        throw new IllegalArgumentException("Unsupported version: " + corteosVersion);
    }

    /**
     * Returns the cost code's type name, preferring the organization's own CostCodeProperties
     * entry that equals the cost code's one. It falls back to the cost code's own properties when
     * the organization has no equal entry, and gives null when the cost code has no properties.
     */
    static String getCorteosType(PersonCostCode costCode, EntityContainer<Organization> organizationContainer) {
        if (costCode.getCostCodeProperties() == null) {
            return null;
        }
        return getCorteosType(organizationContainer.getEntity().getCostCodeProperties().stream()
                .filter(costCode.getCostCodeProperties()::equals).findFirst()
                .orElse(costCode.getCostCodeProperties()));
    }

    static String getCorteosType(CostCodeProperties costCodeProperties) {
        return costCodeProperties != null ? costCodeProperties.getName() : null;
    }

    /**
     * Finds the Corteos element linked to a local value for one profile: it takes the first
     * non-blank component id stored for profileId and returns the element whose id equals it. Any
     * null or empty input, or a missing stored id, gives null.
     */
    static <CORTEOS_ARRAY, CORTEOS> CORTEOS getComponent(CORTEOS_ARRAY originalArray,
                                                         Function<CORTEOS_ARRAY, List<CORTEOS>> elementsGetter,
                                                         Function<CORTEOS, String> elementIdGetter,
                                                         List<CorteosComponentData> componentDatas,
                                                         Integer profileId) {
        if (profileId == null) {
            return null;
        }

        if (originalArray == null) {
            return null;
        }

        if (CollectionUtil.isEmpty(componentDatas)) {
            return null;
        }

        List<CORTEOS> elements = elementsGetter.apply(originalArray);
        if (CollectionUtil.isEmpty(elements)) {
            return null;
        }

        String componentId = componentDatas.stream()
                .filter(data -> profileId.equals(data.getProfileId()))
                .map(CorteosComponentData::getComponentId).filter(TextUtil::nonBlank)
                .findFirst().orElse(null);
        if (componentId == null) {
            return null;
        }

        return elements.stream().filter(element -> componentId.equals(elementIdGetter.apply(element))).findFirst()
                .orElse(null);
    }

    /**
     * Records the ids Corteos assigned after a send. momToCorteosMapping holds what was sent for
     * each local value, and corteosElementsArray holds what Corteos returned. Sent and returned
     * values are paired with corteosEquator, and each pair's returned id is stored in the local
     * value's component data for profileId. Only the lists and the map are copied; the component
     * data lists reached through componentDatasGetter are changed in place.
     */
    static <MOM, CORTEOS_ARRAY, CORTEOS> void updateComponentIds(Integer profileId,
                                                                 List<MOM> momValues,
                                                                 Map<MOM, CORTEOS> momToCorteosMapping,
                                                                 CORTEOS_ARRAY corteosElementsArray,
                                                                 Function<CORTEOS_ARRAY, List<CORTEOS>> elementsGetter,
                                                                 Function<MOM, List<CorteosComponentData>> componentDatasGetter,
                                                                 Function<CORTEOS, String> valueIdGetter,
                                                                 CollectionUtil.Equator<CORTEOS, CORTEOS> corteosEquator) {
        // A missing array or list is treated as an empty result, so every unmatched local value
        // loses its link for this profile.
        List<CORTEOS> corteosValues = corteosElementsArray != null ? elementsGetter.apply(corteosElementsArray) : null;
        if (corteosValues == null) {
            corteosValues = Collections.emptyList();
        }

        List<MOM> momValuesCopy = new ArrayList<>(momValues);
        List<CORTEOS> corteosValuesCopy = new ArrayList<>(corteosValues);
        Map<MOM, CORTEOS> momToCorteosMappingCopy = new HashMap<>(momToCorteosMapping);

        // Pairs already linked by an existing id are taken out first, so they keep their link and
        // their returned element cannot be claimed by another local value.
        removeAlreadyMatchedValues(profileId, momValuesCopy, corteosValuesCopy, momToCorteosMappingCopy,
                componentDatasGetter, valueIdGetter);

        for (MOM momValue : momValuesCopy) {
            List<CorteosComponentData> corteosComponentDatas = componentDatasGetter.apply(momValue);

            CORTEOS sentCorteosValue = momToCorteosMappingCopy.get(momValue);

            // Nothing was sent for this value, so any stale link for this profile is dropped.
            if (sentCorteosValue == null) {
                corteosComponentDatas.removeIf(data -> profileId.equals(data.getProfileId()));
                continue;
            }

            CORTEOS getCorteosValue = CollectionUtil.find(corteosValuesCopy, sentCorteosValue, corteosEquator);
            // No equal value came back from Corteos, so the link is dropped as well.
            if (getCorteosValue == null) {
                corteosComponentDatas.removeIf(data -> profileId.equals(data.getProfileId()));
                continue;
            }
            String corteosId = valueIdGetter.apply(getCorteosValue);

            CorteosComponentData corteosComponentData = corteosComponentDatas.stream()
                    .filter(data -> profileId.equals(data.getProfileId()))
                    .findFirst().orElse(null);
            if (corteosComponentData == null) {
                corteosComponentData = new CorteosComponentData();
                corteosComponentData.setProfileId(profileId);
                corteosComponentDatas.add(corteosComponentData);
            }

            corteosComponentData.setComponentId(corteosId);

            // Removing the matched element makes duplicates pair one to one. Two equal sent values
            // whose returned elements have ids A and B get A and B, not A twice.
            corteosValuesCopy.remove(getCorteosValue);
        }
    }

    /**
     * Scans returned elements that have non-blank ids. For each, the first local value already
     * holding that id for profileId is removed together with the element and its mapping entry.
     * The break makes each element pair with at most one local value.
     */
    private static <MOM, CORTEOS> void removeAlreadyMatchedValues(Integer profileId,
                                                                  List<MOM> momValues,
                                                                  List<CORTEOS> corteosValues,
                                                                  Map<MOM, CORTEOS> momToCorteosMapping,
                                                                  Function<MOM, List<CorteosComponentData>> componentDatasGetter,
                                                                  Function<CORTEOS, String> valueIdGetter) {
        Iterator<CORTEOS> corteosIterator = corteosValues.iterator();
        while (corteosIterator.hasNext()) {
            CORTEOS corteosValue = corteosIterator.next();

            String corteosValueId = valueIdGetter.apply(corteosValue);
            if (TextUtil.isBlank(corteosValueId)) {
                continue;
            }

            Iterator<MOM> momIterator = momValues.iterator();
            while (momIterator.hasNext()) {
                MOM momValue = momIterator.next();

                List<CorteosComponentData> corteosComponentDatas = componentDatasGetter.apply(momValue);
                if (corteosComponentDatas.stream()
                        .noneMatch(data -> profileId.equals(data.getProfileId()) && corteosValueId.equals(data.getComponentId()))) {
                    continue;
                }
                corteosIterator.remove();
                momIterator.remove();
                momToCorteosMapping.remove(momValue);
                break;
            }
        }
    }

    /**
     * Returns the first local value whose component data links it to corteosId under profileId, or
     * null; a null corteosId gives null without searching.
     */
    static <MOM> MOM findMomElement(Integer profileId,
                                    List<MOM> momValues,
                                    String corteosId,
                                    Function<MOM, List<CorteosComponentData>> componentDatasGetter) {
        if (corteosId == null) {
            return null;
        }
        return momValues.stream().filter(momValue -> {
                    List<CorteosComponentData> corteosComponentData = componentDatasGetter.apply(momValue);
                    return corteosComponentData.stream().anyMatch(data ->
                            profileId.equals(data.getProfileId()) && corteosId.equals(data.getComponentId()));
                }
        ).findFirst().orElse(null);
    }

    /**
     * Deletes from momValues every value linked under profileId to an id that no longer appears
     * among the returned Corteos values; for example, returned ids "1" and "2" remove a value
     * linked to "3". Values with no link for this profile are kept, because anyMatch on an empty
     * stream is false. A link whose component id is null is removed, because the id list holds
     * only non-blank ids.
     */
    static <MOM, CORTEOS> void removeMomElementsNotCame(Integer profileId,
                                                        List<MOM> momValues,
                                                        List<CORTEOS> corteosValues,
                                                        Function<MOM, List<CorteosComponentData>> componentDatasGetter,
                                                        Function<CORTEOS, String> valueIdGetter) {

        // Checked before the empty-list return, so a null profile id fails even when there is
        // nothing to remove.
        Objects.requireNonNull(profileId, "Profile id is null");

        if (momValues.isEmpty()) {
            return;
        }

        List<String> corteosIds = corteosValues.stream()
                .map(valueIdGetter)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toList());

        momValues.removeIf(momValue -> {
            List<CorteosComponentData> corteosComponentDatas = componentDatasGetter.apply(momValue);
            return corteosComponentDatas.stream()
                    .filter(data -> profileId.equals(data.getProfileId()))
                    .anyMatch(data -> !corteosIds.contains(data.getComponentId()));
        });
    }

    /**
     * Builds the report entry for one Corteos person: its id as an Integer, the local person
     * reference and the contents of differences. The display name is the last, first and sur
     * names, trimmed and joined by single spaces with blank parts skipped, so "A", "" and "C" give
     * "A C".
     */
    public static CorteosLoadPersonsTaskPersonData createPersonData(ru.corteos.Person corteosPerson, EntityReference<Person> momPerson, List<String> differences) {
        CorteosLoadPersonsTaskPersonData result = new CorteosLoadPersonsTaskPersonData();
        result.setCorteosId(Integer.valueOf(corteosPerson.getIdPerson()));
        result.setCorteosName(Stream.of(
                corteosPerson.getLastName(),
                corteosPerson.getFirstName(),
                corteosPerson.getSurName()
        ).filter(TextUtil::nonBlank).map(String::trim).collect(Collectors.joining(" ")));
        result.setPerson(momPerson);
        result.getDifferences().clear();
        result.getDifferences().addAll(differences);
        return result;
    }

    /**
     * Reads the "threadCount" context value. Missing, blank, unparseable, zero or negative values
     * leave the default of 1; for example, "4" gives 4 and "-2" gives 1.
     */
    public static int getThreadCount(MessageContext context) {
        int threadCount = 1;
        String threadCountString = context.getObject("threadCount");
        if (TextUtil.nonBlank(threadCountString)) {
            try {
                int parsedThreadCount = Integer.parseInt(threadCountString);
                if (parsedThreadCount > 0) {
                    threadCount = parsedThreadCount;
                }
            } catch (Exception ignore) {
            }
        }
        return threadCount;
    }

    /**
     * Searches the organization index for entries with corteosSyncEnabled set to true and returns
     * references to their source organizations.
     */
    public static List<EntityReference<Organization>> getCorteosOrganizations() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.corteosSyncEnabled.name(), Boolean.TRUE));
        return EntityStorage.get().search(OrganizationIndex.class, query).getData().stream()
                .map(EntityIndex::getSource)
                .collect(Collectors.toList());
    }

    /**
     * Spreads persons round-robin over batchCount lists by taking the head batch, adding a person
     * and putting the batch back at the tail. Five persons in two batches give [p1, p3, p5] and
     * [p2, p4]. Empty batches are dropped, so two persons in four batches give two lists. With
     * batchCount zero and at least one person, poll returns null and requireNonNull throws; a
     * negative count makes limit throw.
     */
    public static Collection<List<EntityReference<Person>>> batchPersons(List<EntityReference<Person>> persons, int batchCount) {
        Queue<List<EntityReference<Person>>> batches = Stream.<List<EntityReference<Person>>>generate(ArrayList::new)
                .limit(batchCount).collect(Collectors.toCollection(LinkedList::new));
        persons.forEach(person -> {
            List<EntityReference<Person>> batch = Objects.requireNonNull(batches.poll());
            batch.add(person);
            batches.add(batch);
        });
        batches.removeIf(List::isEmpty);
        return batches;
    }

    /**
     * Makes a new container with the same scalar fields and with new contact, mile-card and
     * meta-code lists holding the same element objects. The document list is left empty, and
     * options are shared as they are. The source's contacts, mile cards and meta codes must be
     * non-null, since their lists are read directly.
     */
    public static OrchestratedPersonContainer copyCorteosPerson(OrchestratedPersonContainer source) {
        OrchestratedPersonContainer result = new OrchestratedPersonContainer();
        result.setIdPerson(source.getIdPerson());
        result.setIdGroup(source.getIdGroup());
        result.setIdOrganization(source.getIdOrganization());
        result.setAccount(source.getAccount());
        result.setPersonalPolicies(source.getPersonalPolicies());
        result.setBirthDate(source.getBirthDate());
        result.setFirstName(source.getFirstName());
        result.setLastName(source.getLastName());
        result.setMiddleName(source.getMiddleName());
        result.setFirstNameLatin(source.getFirstNameLatin());
        result.setLastNameLatin(source.getLastNameLatin());
        result.setMale(source.isMale());
        result.setMiddleNameLatin(source.getMiddleNameLatin());
        result.setCitizenshipAlpha2Code(source.getCitizenshipAlpha2Code());

        ArrayOfOrchestratedPersonContact contact = new ArrayOfOrchestratedPersonContact();
        contact.getOrchestratedPersonContactList().addAll(source.getContacts().getOrchestratedPersonContactList());
        result.setContacts(contact);

        ArrayOfOrchestratedPersonDocument document = new ArrayOfOrchestratedPersonDocument();
        result.setDocuments(document);

        ArrayOfOrchestratedPersonMileCard mileCard = new ArrayOfOrchestratedPersonMileCard();
        mileCard.getOrchestratedPersonMileCardList().addAll(source.getMileCards().getOrchestratedPersonMileCardList());
        result.setMileCards(mileCard);

        ArrayOfOrchestratedPersonMetaCode metaCode = new ArrayOfOrchestratedPersonMetaCode();
        metaCode.getOrchestratedPersonMetaCodeList().addAll(source.getMetaCodes().getOrchestratedPersonMetaCodeList());
        result.setMetaCodes(metaCode);

        result.setOptions(source.getOptions());
        return result;
    }

    /**
     * Searches persons whose indexed Corteos ids contain corteosId, resolves each index hit to its
     * entity and drops hits that no longer resolve.
     */
    public static List<EntityContainer<Person>> getPersonsByCorteosId(String corteosId) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.corteosIds.name(), corteosId));
        return EntityStorage.get().search(PersonIndex.class, query).getData().stream()
                .map(pi -> EntityStorage.get().resolve(pi.getSource())).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Moves a birth date whose hour is 23 forward by one hour, to hour 0 of the following day;
     * other hours are left as they are. The birth date must be non-null.
     */
    public static void adjustTime(OrchestratedPersonContainer corteosPerson) {
        if (corteosPerson.getBirthDate().getHourOfDay() == 23) {
            corteosPerson.setBirthDate(corteosPerson.getBirthDate().plusHours(1));
        }
    }
}
