/*
 * Search index entry that holds flat copies of sales-point and person data: the dates, the code,
 * login and name, a restricted flag and two string lists. The class is typed over Person and has
 * only a uid constructor. Property has one constant for each field, spelled the same as that
 * field. Apart from the two lists, the fields are changed through plain setters.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Person.
 */
public class PlaceOfSalesIndex extends EntityIndex<Person> {

    private static final long serialVersionUID = -943977084628730397L;

    /**
     * Nine constants for the nine fields below, each spelled exactly like its field; keep the two
     * in step when either one changes.
     */
    public enum Property {
        salesPoint, opened, closed, code, login, name, restricted, employments, gdsReferences
    }

    private EntityReference<SalesPoint> salesPoint;
    private Date opened;
    private Date closed;
    private String code;
    private String login;
    private String name;
    private boolean restricted;
    /**
     * Both lists are final and have no setters. Callers fill them through the getters, which
     * return these live lists.
     */
    private final List<String> employments = new ArrayList<>();
    private final List<String> gdsReferences = new ArrayList<>();

    /**
     * The only constructor, so every index entry is created with a uid.
     */
    public PlaceOfSalesIndex(String uid) {
        super(uid);
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        closed = value;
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

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
    }

    public List<String> getEmployments() {
        return employments;
    }

    public List<String> getGdsReferences() {
        return gdsReferences;
    }
}
