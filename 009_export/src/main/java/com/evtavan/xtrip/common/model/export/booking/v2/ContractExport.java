/*
 * Holds a contract's number and type as plain strings, reachable by typed accessors or by the keys
 * "number" and "type" in getValue and setValue.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class ContractExport extends BaseEntityExport {

	private String number;
	private String type;

	public ContractExport() {
	    super();
	}

	public String getNumber() {
		return number;
	}
	public void setNumber(String value) {
		this.number = value;
	}

	public String getType() {
		return type;
	}
	public void setType(String value) {
		this.type = value;
	}

    @Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId)) {
            return this.number;
        }
        if ("type".equals(memberId)) {
            return this.type;
        }
        // Other ids go to BaseEntityExport, so base-class members are reachable through the same
        // call.
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId)) {
            this.number = (String) value;
            return;
        }
        if ("type".equals(memberId)) {
            this.type = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
