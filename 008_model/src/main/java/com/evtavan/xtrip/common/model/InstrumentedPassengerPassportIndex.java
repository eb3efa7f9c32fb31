/*
 * Wraps every getter that PassengerPassportIndex declares. Each read first reports the class and
 * property name to the handler from IndexUsageHandler.get(), then returns the inherited value
 * unchanged. The reported class name is always PassengerPassportIndex, not this subclass, so plain
 * and instrumented instances share one statistics key. Setters and the inherited EntityIndex
 * getters (uid, source, navigationKey, modified) are not overridden and report nothing. Because
 * EntityIndex.getValue invokes getters on the runtime class, reads by property name are counted
 * too.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;

/**
 * PassengerPassportIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedPassengerPassportIndex extends PassengerPassportIndex {

    private static final long serialVersionUID = 8650512192841854617L;

    public InstrumentedPassengerPassportIndex(String uid) {
        // Only the uid constructor is offered, as in the superclass; field values arrive through
        // the inherited setters, which are not reported.
        super(uid);
    }

    @Override
    public EntityReference<Person> getParent() {
        // The report is made before the value is read and whatever the value is, null included.
        // The handler is fetched again on every call, not kept in a field.
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "parent");
        return super.getParent();
    }

    @Override
    public String getFirstName() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "firstName");
        return super.getFirstName();
    }

    @Override
    public String getLastName() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "lastName");
        return super.getLastName();
    }

    @Override
    public String getMiddleName() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "middleName");
        return super.getMiddleName();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "name");
        // name is a stored field of its own, not built from the name parts, so it is counted under
        // its own key.
        return super.getName();
    }

    @Override
    public Gender getGender() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "gender");
        return super.getGender();
    }

    @Override
    public String getPassportUid() {
        // Each string passed here equals the field name and the matching
        // PassengerPassportIndex.Property constant. A new property needs the same spelling in all
        // three places for its statistics to line up.
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "passportUid");
        return super.getPassportUid();
    }

    @Override
    public String getPassportNumber() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "passportNumber");
        return super.getPassportNumber();
    }

    @Override
    public PassportType getPassportType() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "passportType");
        return super.getPassportType();
    }

    @Override
    public DictionaryReference<Country> getCitizenship() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "citizenship");
        return super.getCitizenship();
    }

    @Override
    public java.util.Date getBirthDay() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "birthDay");
        return super.getBirthDay();
    }

    @Override
    public java.util.Date getIssued() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "issued");
        return super.getIssued();
    }

    @Override
    public java.util.Date getExpired() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "expired");
        return super.getExpired();
    }

    @Override
    public CommunicationType getCommType() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "commType");
        return super.getCommType();
    }

    @Override
    public String getCommCountryCode() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "commCountryCode");
        return super.getCommCountryCode();
    }

    @Override
    public String getCommCityCode() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "commCityCode");
        return super.getCommCityCode();
    }

    @Override
    public String getCommSense() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "commSense");
        return super.getCommSense();
    }

    @Override
    public String getEmail() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "email");
        return super.getEmail();
    }

    @Override
    public EntityReference<Organization> getCompany() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "company");
        return super.getCompany();
    }

    @Override
    public String getBirthPlace() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "birthPlace");
        return super.getBirthPlace();
    }

    @Override
    public Boolean getRestricted() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "restricted");
        // The flag may be null; the read is still counted.
        return super.getRestricted();
    }

    @Override
    public List<String> getBonusCards() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "bonusCards");
        // Returns the superclass's live list. One report covers the call, however many entries the
        // caller then reads from the list.
        return super.getBonusCards();
    }

    @Override
    public List<String> getRailwayBonusCards() {
        IndexUsageHandler.get().statRetrieving(PassengerPassportIndex.class.getName(), "railwayBonusCards");
        // As with bonusCards, later reads through the returned list report nothing further.
        return super.getRailwayBonusCards();
    }
}
