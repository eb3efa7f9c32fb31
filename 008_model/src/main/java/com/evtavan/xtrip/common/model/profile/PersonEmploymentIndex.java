/*
 * Flat search record keyed to Person that combines an integer id, a name, a code and a login with
 * an organization reference, a dictionary position, three flags, a start and an end date, and two
 * lists. The nested Property enum names every field, so constants and fields have to change
 * together. The eleven single-valued fields have getter and setter pairs. The two lists have only
 * getters and are filled in place.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Person.
 */
public class PersonEmploymentIndex extends EntityIndex<Person> {

    /**
     * Stream version for Java serialization; instances serialized under one value cannot be read
     * back under another.
     */
    private static final long serialVersionUID = 345444719956762897L;

    /**
     * One constant per field, spelled exactly as the field and in field order, 13 in all; adding,
     * renaming or removing a field means doing the same here.
     */
    public enum Property {
        corteosId, name, code, login, organization, position, mainEmployment, authorized, workStartDate, workEndDate, restricted, authorityLettersUids, types
    }

    private Integer corteosId;
    private String name;
    private String code;
    private String login;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> organization;
    private DictionaryReference<com.evtavan.xtrip.common.model.dict.PersonPosition> position;
    private boolean mainEmployment;
    private boolean authorized;
    private Date workStartDate;
    private Date workEndDate;
    private boolean restricted;
    /**
     * Final and created empty, so never null; with no setter, callers add to the list the getter
     * returns.
     */
    private final List<String> authorityLettersUids = new ArrayList<>();
    private final List<PersonType> types = new ArrayList<>();

    public PersonEmploymentIndex(String uid) {
        super(uid);
    }

    public Integer getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(Integer value) {
        corteosId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        organization = value;
    }

    public DictionaryReference<com.evtavan.xtrip.common.model.dict.PersonPosition> getPosition() {
        return position;
    }

    public void setPosition(DictionaryReference<com.evtavan.xtrip.common.model.dict.PersonPosition> value) {
        position = value;
    }

    public boolean isMainEmployment() {
        return mainEmployment;
    }

    public void setMainEmployment(boolean value) {
        mainEmployment = value;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean value) {
        authorized = value;
    }

    public Date getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(Date value) {
        workStartDate = value;
    }

    public Date getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(Date value) {
        workEndDate = value;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it change this index, and
     * the same holds for getTypes.
     */
    public List<String> getAuthorityLettersUids() {
        return authorityLettersUids;
    }

    public List<PersonType> getTypes() {
        return types;
    }
}
