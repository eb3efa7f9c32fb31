/*
 * Describes a person by reference in the external API: a container uid, first, second, middle and
 * last names, a role string and a list of organization references for employments. getValue reads
 * all seven members by id, but setValue writes only the six scalar ones. The employments list is
 * final and is filled in place through getEmployments. Unlike the sibling entities, this class has
 * no validation context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2PersonReference extends BaseRestEntity {
    private static final long serialVersionUID = -8356933973906372941L;

    private String containerUid;


    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    private String firstName;


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    private String secondName;


    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    private String middleName;


    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    private String lastName;


    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    private String personRole;


    public String getPersonRole() {
        return personRole;
    }

    public void setPersonRole(String personRole) {
        this.personRole = personRole;
    }


    /**
     * Created empty with the object and never replaced. getEmployments returns this same list, so
     * callers add or remove organization references on it directly.
     */
    private final ArrayList<EntityReference<Organization>> employments = new ArrayList<>();

    public List<EntityReference<Organization>> getEmployments() {
        return employments;
    }










    /**
     * For "employments" this returns the list object itself, so changes made through the returned
     * value change this entity. Null or unknown ids go to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("containerUid".equals(memberId))
            return getContainerUid();
        if ("firstName".equals(memberId))
            return getFirstName();
        if ("secondName".equals(memberId))
            return getSecondName();
        if ("middleName".equals(memberId))
            return getMiddleName();
        if ("lastName".equals(memberId))
            return getLastName();
        if ("personRole".equals(memberId))
            return getPersonRole();
        if ("employments".equals(memberId))
            return getEmployments();
        return super.getValue(memberId);
    }

    /**
     * The final list cannot be reassigned, so there is no branch for "employments". A write under
     * that id reaches super.setValue like any unknown id. Scalar branches cast to String, where
     * null clears the field and any other type throws ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("containerUid".equals(memberId)) {
            setContainerUid((String) value);
            return;
        }
        if ("firstName".equals(memberId)) {
            setFirstName((String) value);
            return;
        }
        if ("secondName".equals(memberId)) {
            setSecondName((String) value);
            return;
        }
        if ("middleName".equals(memberId)) {
            setMiddleName((String) value);
            return;
        }
        if ("lastName".equals(memberId)) {
            setLastName((String) value);
            return;
        }
        if ("personRole".equals(memberId)) {
            setPersonRole((String) value);
            return;
        }
        super.setValue(memberId, value);
    }




}
