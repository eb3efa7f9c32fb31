/*
 * Holds one exported sales-point assignment, a code with an opened and a closed date, accessible
 * directly or by member name, with unrecognised names delegated to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.Date;

public class PlaceOfSalesExport extends BaseEntityExport {

    private String salesPointCode;

    /**
     * The stored Date objects are returned and kept as passed, not copied, so mutating one
     * afterwards changes this record.
     */
    private Date opened;

    private Date closed;

    public String getSalesPointCode() {
        return salesPointCode;
    }

    public void setSalesPointCode(String value) {
        this.salesPointCode = value;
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


    @Override
    public Object getValue(String memberId) {
    	if ("salesPointCode".equals(memberId))
    		return salesPointCode;
    	if ("opened".equals(memberId))
    		return opened;
    	if ("closed".equals(memberId))
    		return closed;
    	return super.getValue(memberId);
	}

	/**
	 * A value for "opened" or "closed" must be a java.util.Date, otherwise the cast throws
	 * ClassCastException; null is accepted and clears the date.
	 */
	@Override
	public void setValue(String memberId, Object value) {
    	if ("salesPointCode".equals(memberId)) {
    		this.salesPointCode = (String) value;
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
		super.setValue(memberId, value);
	}

}
