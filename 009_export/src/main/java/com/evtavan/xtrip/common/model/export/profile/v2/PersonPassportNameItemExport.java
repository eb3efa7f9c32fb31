/*
 * Holds one exported name entry as a pair of Strings, readable and writable by member name through
 * getValue(String) and setValue(String, Object), with other names passed on to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class PersonPassportNameItemExport extends BaseEntityExport {

    private String type;

    private String value;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public Object getValue(String memberId) {
    	if ("type".equals(memberId))
    		return type;
    	if ("value".equals(memberId))
    		return value;
    	return super.getValue(memberId);
	}

	/**
	 * Both fields are Strings, so any other value type throws ClassCastException; null clears the
	 * field.
	 */
	@Override
	public void setValue(String memberId, Object value) {
    	if ("type".equals(memberId)) {
    		this.type = (String) value;
    		return;
    	}
    	if ("value".equals(memberId)) {
    		this.value = (String) value;
    		return;
    	}
		super.setValue(memberId, value);
	}

}
