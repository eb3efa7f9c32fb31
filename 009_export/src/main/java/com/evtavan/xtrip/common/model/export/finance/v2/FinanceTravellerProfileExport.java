/*
 * Holds a traveller profile for finance export. Gender and birthday are single values that can be
 * replaced. The name, communication and passport lists are created empty once and then filled in
 * place by callers. Besides the typed getters, getValue and setValue read and write the same
 * fields by their exact field name, and pass any name they do not match to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonCommunicationExport;

import java.util.ArrayList;

public class FinanceTravellerProfileExport extends BaseEntityExport {

    private ObjectReferenceExport gender;
    public ObjectReferenceExport getGender() { return gender; }
    public void setGender(ObjectReferenceExport value) {
        this.gender = value;
    }

    private java.util.Date birthday;
    public java.util.Date getBirthday() { return birthday; }
    public void setBirthday(java.util.Date value) {
        this.birthday = value;
    }

    /**
     * Final and created empty, so this list is never null. getLastName returns this same list, so
     * callers change its contents by adding to it rather than by replacing it. The four lists
     * below work the same way.
     */
    private final java.util.List<L10nStringItemExport> lastName = new ArrayList<>();
    public java.util.List<L10nStringItemExport> getLastName(){ return lastName; }

    private final java.util.List<L10nStringItemExport> firstName = new ArrayList<>();
    public java.util.List<L10nStringItemExport> getFirstName(){ return firstName; }

    private final java.util.List<L10nStringItemExport> middleName = new ArrayList<>();
    public java.util.List<L10nStringItemExport> getMiddleName(){ return middleName; }

    private final java.util.List<PersonCommunicationExport> communications = new ArrayList<>();
    public java.util.List<PersonCommunicationExport> getCommunications(){ return communications; }

    private final java.util.List<FinancePassportExport> passports = new ArrayList<>();
    public java.util.List<FinancePassportExport> getPassports(){ return passports; }


    /**
     * Compares memberId with each field name in turn using a case-sensitive equals on the literal,
     * so a null memberId matches nothing and falls through. For example "firstName" returns the
     * live list, while "FirstName" goes on to the base class.
     */
    @Override
    public Object getValue(String memberId) {
        if ("gender".equals(memberId)) return gender;
        if ("birthday".equals(memberId)) return birthday;
        if ("lastName".equals(memberId)) return lastName;
        if ("firstName".equals(memberId)) return firstName;
        if ("middleName".equals(memberId)) return middleName;
        if ("communications".equals(memberId)) return communications;
        if ("passports".equals(memberId)) return passports;
        return super.getValue(memberId);
    }

    /**
     * Only gender and birthday are assigned here. The list names fall through to
     * BaseEntityExport's setValue, since their fields are final. The cast throws
     * ClassCastException when value has another type, while null passes the cast and clears the
     * field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("gender".equals(memberId)) { gender = (ObjectReferenceExport) value;return;};
        if ("birthday".equals(memberId)) { birthday = (java.util.Date) value;return;};
        super.setValue(memberId, value);
    }
}
