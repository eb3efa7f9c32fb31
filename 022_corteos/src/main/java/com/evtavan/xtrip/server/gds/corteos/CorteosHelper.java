/*
 * Static lookups that map identifiers from the external booking service onto local entities: the
 * unique CorteosSettings record, persons, organizations and booking files found through index
 * searches, and dictionary codes translated in the CORTEOS code system. Each search asks for at
 * most one hit. It returns the source reference of the first index row, or null when nothing
 * matches, so callers must handle null.
 */
package com.evtavan.xtrip.server.gds.corteos;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.corteos.CorteosSettings;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;

import java.util.List;

import ru.corteos.StablePassenger;

public class CorteosHelper {
    public static CorteosSettings getSettings() {
        // The settings uid is looked up by class name in the registry of unique settings, and the
        // entity is then loaded by that uid. Null is returned when the loaded container is empty.
        String settingsUid = UniqueSettingsRegistry.get().getUidByClassName(CorteosSettings.class.getName());
        EntityContainer<CorteosSettings> settings = EntityStorage.get().load(CorteosSettings.class, settingsUid);
        return EntityStorageHelper.nonEmpty(settings) ? settings.getEntity() : null;
    }

    public static EntityReference<Person> findPerson(StablePassenger passenger) {
        // The numeric person id is turned into text so it can be used in a contains criterion on
        // corteosIds, e.g. 1234 becomes "1234".
        String personId = Integer.toString(passenger.getIdPerson());
        // When the passenger carries a document number, the search uses both the id and the
        // number. Otherwise it uses only the id.
        if (passenger.getDocumentNumber() != null) {
            return findPersonByCorteosIdAndPassportNumber(personId, passenger.getDocumentNumber());
        }
        return findPersonByCorteosId(personId);
    }

    public static EntityReference<Person> findPersonByCorteosId(String corteosId) {
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        // With a limit of one and no sort order, the search alone decides which person is returned
        // when several match.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.corteosIds.name(), corteosId));
        return findPersonByQuery(query);
    }

    public static EntityReference<Person> findPersonByCorteosIdAndPassportNumber(String corteosId, String passportNumber) {
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.corteosIds.name(), corteosId));
        // Both criteria go into the same criteria list of one query.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.passportNumbers.name(), passportNumber));
        return findPersonByQuery(query);
    }

    private static EntityReference<Person> findPersonByQuery(SearchQuery query) {
        // Shared by both person lookups: it runs the query on the person index and returns the
        // first row's source reference, or null for an empty result.
        List<PersonIndex> indices = EntityStorage.get().search(PersonIndex.class,query).getData();
        if (!indices.isEmpty()) {
            return indices.get(0).getSource();
        }
        return null;
    }

    public static EntityReference<Organization> findOrganizationByCorteosId(int corteosId) {
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        // Unlike the person lookups, organizations are matched by equality on an integer id.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.corteosId.name(), corteosId));
        List<OrganizationIndex> indices = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        if (!indices.isEmpty()) {
            return indices.get(0).getSource();
        }
        return null;
    }

    public static EntityReference<BookingFile> findBookingFileByCorteosId(String corteosId) {
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BookingFileIndex.Property.corteosId.name(), corteosId));
        // Sorting by creation date in ascending order makes the earliest created booking file win
        // when several carry the same id.
        query.getCriteria().getOrders().put(BookingFileIndex.Property.createDate.name(), SortOrder.ASC);
        List<BookingFileIndex> indices = EntityStorage.get().search(BookingFileIndex.class, query).getData();
        if (!indices.isEmpty()) {
            return indices.get(0).getSource();
        }
        return null;
    }

    /**
     * One translator bound to the CORTEOS code system is shared by all three code methods below.
     */
    private static final CodeTranslator TRANSLATOR = new CodeTranslator(new String[]{CodeSystem.CORTEOS.name()});

    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> dictRef) {
        return TRANSLATOR.getNativeCode(dictRef);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        // Same as the three-argument form with createIfMissing set to false.
        return resolveNativeCode(cls, code, false);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code, boolean createIfMissing) {
        return TRANSLATOR.resolveNativeCode(cls, code, createIfMissing);
    }

}
