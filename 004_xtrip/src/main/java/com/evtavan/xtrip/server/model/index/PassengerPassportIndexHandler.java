/*
 * Builds passport index rows for person profiles: a person typed as passenger yields one row per
 * passport whose type is set. create filters and allocates rows, fillPassengerPassportIndexData
 * copies passport and person data into each row, and getCompanyIfAvailable picks the employer
 * organization stored as the row's company. Person-wide values such as bonus cards, contact
 * details and the restricted flag are repeated on every passport row of the same person.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.PassengerPassportIndex;
import com.evtavan.xtrip.common.model.PassengerPassportIndexData;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Обработчик индекса паспортных данных
 */
public class PassengerPassportIndexHandler implements IndexHandler<Person, PassengerPassportIndex>{

    @Override
    public Class<? extends BaseIndexData<Person, PassengerPassportIndex>> getDataClass() {
        return PassengerPassportIndexData.class;
    }

    @Override
    public Class<PassengerPassportIndex> getIndexClass() {
        return PassengerPassportIndex.class;
    }

    @Override
    public Class<Person> getEntityType() {
        return Person.class;
    }

    @Override
    public void create(EntityContainer<Person> etc, Collection<BaseIndexData<Person, PassengerPassportIndex>> indexes) {
        Person person=etc.getEntity();
        // Persons without the passenger type produce no rows, even when they hold passports.
        if(person.getTypes().contains(PersonType.PASSENGER)){
            for (Passport passport : person.getPassports()) {
                // Passports with no type are skipped and never reach the index.
                if(passport.getType()!=null){
                    PassengerPassportIndexData data = new PassengerPassportIndexData();
                    fillPassengerPassportIndexData(data, etc, passport);
                    indexes.add(data);
                }
            }
        }
    }

    /**
     * Fills data in place; etc must hold the person who owns the passport. Being protected, it can
     * be overridden to add fields.
     */
    protected void fillPassengerPassportIndexData(PassengerPassportIndexData data, EntityContainer<Person> etc, Passport passport) {
        Person person=etc.getEntity();
        data.setParent(person.getParent());
        final EntityReference<Organization> companyRef = getCompanyIfAvailable(person);
        if(companyRef !=null) {
            data.setCompany(companyRef);
        }
        data.setFirstName(passport.getFirstName());
        data.setLastName(passport.getLastName());
        // Name is the person's full name in the current locale, while first, middle and last names
        // come from the passport, so they can differ.
        data.setName(PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
        data.setMiddleName(passport.getMiddleName());
        data.setGender(passport.getGender());
        data.setPassportUid(passport.getUid());
        data.setPassportNumber(TextUtil.trim(passport.getNumber()));
        data.setPassportType(passport.getType());
        data.setCitizenship(passport.getCitizenship());
        data.setBirthDay(passport.getBirthday());
        data.setBirthPlace(passport.getBirthPlace());
        data.setIssued(passport.getIssued());
        data.setExpired(passport.getExpired());
        data.setRestricted(ProfileHelper.isRestricted(etc));
        // BonusCards
        List<String> bonusCards=new ArrayList<>(person.getAirlineBonusCards().size());
        for (AirlineBonusCard bonusCard : person.getAirlineBonusCards()) {
            // Each card becomes "airline:number" with an empty side for a missing airline or blank
            // number; airline code XX with number 123 gives "XX:123", no airline gives ":123".
            bonusCards.add(String.format("%s:%s",
                    bonusCard.getAirline() != null ? bonusCard.getAirline().getCode() : "",
                    !TextUtil.isBlank(bonusCard.getNumber()) ? bonusCard.getNumber() : ""
            ));
        }
        data.setBonusCards(bonusCards);
        List<String> railwayBonusCards=new ArrayList<>(person.getRailwayBonusCards().size());
        for (RailwayBonusCard bonusCard : person.getRailwayBonusCards()) {
            railwayBonusCards.add(String.format("%s:%s",
                    !TextUtil.isBlank(bonusCard.getRailwayCarrierCode()) ? bonusCard.getRailwayCarrierCode() : "",
                    !TextUtil.isBlank(bonusCard.getNumber()) ? bonusCard.getNumber() : ""
            ));
        }
        data.setRailwayBonusCards(railwayBonusCards);
        // Communications
        for (PersonCommunication comm : person.getCommunications()) {
            if (comm.getType() == null) {
                continue;
            }
            switch (comm.getType()) {
                case EMAIL:data.setEmail(comm.getSense());break;
                case MOBILE:
                case WORK_PHONE:
                // Null phone parts are stored as empty strings rather than null.
                case HOME_PHONE:data.setCommType(comm.getType());
                    data.setCommCountryCode(comm.getCountryCode()!=null ?comm.getCountryCode():"");
                    data.setCommCityCode(comm.getCityCode()!=null ?comm.getCityCode():"");
                    data.setCommSense(comm.getSense()!=null ?comm.getSense():"");
                    break;
            }
        }
    }
    /**
     * Returns the organization of an employment active now (opened before now or unset, closed
     * after now or unset), or null for a null person or when none qualifies.
     */
    public static EntityReference<Organization> getCompanyIfAvailable(Person person) {
        if (person == null) {
            return null;
        }
        Date now = new Date();
        EntityReference<Organization> result = null;
        for (PersonEmployment pe : person.getEmployments()) {
            // While result is still null any active employment is taken; afterwards only an active
            // main employment with an organization replaces it. An active secondary job followed
            // by an active main job gives the main job's organization.
            if (((result==null) || ((pe.getOrganization()!=null) && pe.isMainEmployment())) &&
                    ((pe.getOpened()==null) || pe.getOpened().before(now)) &&
                    ((pe.getClosed()==null) || pe.getClosed().after(now))) {
                result=pe.getOrganization();
            }
        }
        return result;
    }
}
