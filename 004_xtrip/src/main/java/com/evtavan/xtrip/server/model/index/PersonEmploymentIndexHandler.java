/*
 * Builds search-index records for a person, one per employment, through the index framework's
 * handler interface. The first three methods report the entity, index and record types. create
 * walks the person's employments, and createIndexData fills each record from person and employment
 * fields. It also fills a fresh aggregator with selected values, whose text becomes the record's
 * aggregated data. Each record is added to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonEmploymentIndex;
import com.evtavan.xtrip.common.model.profile.PersonEmploymentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

public class PersonEmploymentIndexHandler implements IndexHandler<Person, PersonEmploymentIndex> {

    @Override
    public Class<? extends BaseIndexData<Person, PersonEmploymentIndex>> getDataClass() {
        return PersonEmploymentIndexData.class;
    }

    @Override
    public Class<PersonEmploymentIndex> getIndexClass() {
        return PersonEmploymentIndex.class;
    }

    @Override
    public Class<Person> getEntityType() {
        return Person.class;
    }

    @Override
    public void create(EntityContainer<Person> etc, Collection<BaseIndexData<Person, PersonEmploymentIndex>> indexes) {
        Person person = etc.getEntity();
        // A person with no employments adds nothing; the list is indexed by position, so it must
        // not change during the loop.
        for(int i=0; i< person.getEmployments().size(); i++){
            PersonEmployment employment = person.getEmployments().get(i);
            // Each employment gets its own aggregator, so one record's aggregated text never
            // includes another employment's values.
            DataAggregator aggregator = new DataAggregator();
            PersonEmploymentIndexData indexData = createIndexData(etc, employment, aggregator);
            // Set only after createIndexData returns, because that call is what fills the
            // aggregator.
            indexData.setAggregatedData(aggregator.toString());
            indexes.add(indexData);
        }
    }

    /**
     * Fills the record and the aggregator; the aggregator gets name, code, login, organization,
     * position, dates and types but not the flags, Corteos id or authority letters.
     */
    protected PersonEmploymentIndexData createIndexData(EntityContainer<Person> etc, PersonEmployment employment, DataAggregator aggregator){
        PersonEmploymentIndexData employmentData = new PersonEmploymentIndexData();
        Person person = etc.getEntity();
        employmentData.setName(PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
        employmentData.setCode(person.getCode());
        employmentData.setLogin(person.getLoginName());
        employmentData.setAuthorized(employment.isAuthorized());
        employmentData.setOrganization(employment.getOrganization());
        employmentData.setPosition(employment.getPosition());
        employmentData.setWorkStartDate(employment.getOpened());
        employmentData.setWorkEndDate(employment.getClosed());
        EntityContainer<Organization> organization = EntityStorage.get().resolve(employment.getOrganization());
        // If the organization reference does not resolve, the id stays null and the filter below
        // rejects every profile, giving a null Corteos id.
        Integer organizationCorteosId = organization == null ? null : organization.getEntity().getCorteosSettings().getCorteosId();
        // Takes the first non-deleted profile entry for the organization with a non-null id; for
        // organization 7 and entries (7, deleted), (7, id null), (7, id 42), the result is 42.
        employmentData.setCorteosId(person.getCorteosSettings().getProfileData().stream()
                .filter(item -> !item.isDeleted() && organizationCorteosId != null && organizationCorteosId.equals(item.getCorteosOrganizationId()))
                .map(CorteosPersonProfileData::getCorteosId).filter(Objects::nonNull).findFirst().orElse(null));
        employmentData.setTypes(person.getTypes());
        employmentData.setMainEmployment(employment.isMainEmployment());
        employmentData.setRestricted(ProfileHelper.isRestricted(etc));
        employmentData.setAuthorityLettersUids(person.getAuthorityLetters().stream().map(au -> au.getUid()).collect(Collectors.toList()));
        // The name uses the current locale, so the aggregated text depends on the locale active
        // during indexing.
        aggregator.aggregate(PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
        aggregator.aggregate(person.getCode());
        aggregator.aggregate(person.getLoginName());
        aggregator.aggregate(employment.getOrganization());
        aggregator.aggregate(employment.getPosition());
        aggregator.aggregate(employment.getOpened());
        aggregator.aggregate(employment.getClosed());
        aggregator.aggregate(person.getTypes());
        return employmentData;
    }

}
