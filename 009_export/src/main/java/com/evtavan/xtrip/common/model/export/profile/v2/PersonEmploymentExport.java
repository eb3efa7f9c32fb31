/*
 * Carries one exported employment record of a person, with its scalar fields settable directly or
 * by member name. getValue(String) and setValue(String, Object) compare the given name against
 * each field name in order and delegate unknown names to BaseEntityExport. The
 * employeeCategoryName list is exposed by name for reading only, and items are added through its
 * getter.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonEmploymentExport extends BaseEntityExport {

    private ObjectReferenceExport organization;

    private ObjectReferenceExport position;

    /**
     * The Date getters and setters store and return the same object, so changing a Date after
     * setOpened or getOpened also changes this record.
     */
    private Date opened;

    private Date closed;

    /**
     * Boxed Booleans, so an unset flag reads as null, distinct from false; unboxing one into a
     * boolean before it is set throws NullPointerException.
     */
    private Boolean authorized;

    private Boolean mainEmployment;

    private String departmentSuffix;
    
    private String oldDepartmentSuffix;

    public ObjectReferenceExport getOrganization() {
        return organization;
    }

    public void setOrganization(ObjectReferenceExport value) {
        this.organization = value;
    }

    public ObjectReferenceExport getPosition() {
        return position;
    }

    public void setPosition(ObjectReferenceExport value) {
        this.position = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        this.opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        this.closed = value;
    }

    public Boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(Boolean value) {
        this.authorized = value;
    }

    public Boolean getMainEmployment() {
        return mainEmployment;
    }

    public void setMainEmployment(Boolean value) {
        this.mainEmployment = value;
    }

    public String getDepartmentSuffix() {
        return departmentSuffix;
    }

    public void setDepartmentSuffix(String value) {
        this.departmentSuffix = value;
    }

    public String getOldDepartmentSuffix() {
        return oldDepartmentSuffix;
    }

    public void setOldDepartmentSuffix(String value) {
        this.oldDepartmentSuffix = value;
    }

    /**
     * Final and never null; getValue returns this very list, so callers that add to it change the
     * record.
     */
    private final List<L10nStringItemExport> employeeCategoryName = new ArrayList<>();


    public List<L10nStringItemExport> getEmployeeCategoryName() {
        return employeeCategoryName;
    }


    @Override
    public Object getValue(String memberId) {
    	if ("organization".equals(memberId))
    		return organization;
    	if ("position".equals(memberId))
    		return position;
    	if ("opened".equals(memberId))
    		return opened;
    	if ("closed".equals(memberId))
    		return closed;
    	if ("authorized".equals(memberId))
    		return authorized;
    	if ("mainEmployment".equals(memberId))
    		return mainEmployment;
    	if ("departmentSuffix".equals(memberId))
    		return departmentSuffix;
    	if ("oldDepartmentSuffix".equals(memberId))
    		return oldDepartmentSuffix;
    	if ("employeeCategoryName".equals(memberId))
    		return employeeCategoryName;
    	return super.getValue(memberId);
	}

	/**
	 * A value for "opened" or "closed" must be a java.util.Date or subclass, and one for the flags
	 * a Boolean; anything else throws ClassCastException, while null passes the cast and clears
	 * the field. employeeCategoryName is not matched here and reaches super.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
    	if ("organization".equals(memberId)) {
    		this.organization = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("position".equals(memberId)) {
    		this.position = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("opened".equals(memberId)) {
    		this.opened = (Date) value;
    		return;
    	}
    	if ("closed".equals(memberId)) {
    		this.closed = (Date) value;
    		return;
    	}
    	if ("authorized".equals(memberId)) {
    		this.authorized = (Boolean) value;
    		return;
    	}
    	if ("mainEmployment".equals(memberId)) {
    		this.mainEmployment = (Boolean) value;
    		return;
    	}
    	if ("departmentSuffix".equals(memberId)) {
    		this.departmentSuffix = (String) value;
    		return;
    	}
    	if ("oldDepartmentSuffix".equals(memberId)) {
    		this.oldDepartmentSuffix = (String) value;
    		return;
    	}
		// Reached only by names not matched above, so the parent decides what happens with them.
		super.setValue(memberId, value);
	}

}
