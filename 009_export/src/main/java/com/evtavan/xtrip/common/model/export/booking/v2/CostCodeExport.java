/*
 * Holds one cost code entry as strings plus a common flag, reachable by typed accessors or by
 * string-keyed getValue and setValue that fall back to BaseEntityExport. Because one field is
 * named value, the class has two getValue and two setValue overloads that differ only in their
 * parameters.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class CostCodeExport extends BaseEntityExport {

	private String code;
	private String value;
	private String localValue;
	private String englishValue;
	private String traveller;
	private Boolean common;

	public CostCodeExport() {
	    super();
	}

	public String getCode() {
		return code;
	}
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * The no-argument getter returns the field directly. Because this overload takes no arguments,
	 * a call such as getValue("code") resolves to the keyed lookup instead.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * The parameter hides the field, so the assignment must go through this.value. A one-argument
	 * call such as setValue("x") stores "x" in the field, while the two-argument call goes through
	 * the keyed dispatch.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	public String getLocalValue() {
		return localValue;
	}
	public void setLocalValue(String value) {
		this.localValue = value;
	}

	public String getEnglishValue() {
		return englishValue;
	}
	public void setEnglishValue(String value) {
		this.englishValue = value;
	}

	public String getTraveller() {
		return traveller;
	}
	public void setTraveller(String value) {
		this.traveller = value;
	}

	public Boolean getCommon() {
		return common;
	}
	public void setCommon(Boolean value) {
		this.common = value;
	}

    /**
     * Key "value" returns the same field as the no-argument getValue(), so both paths agree.
     */
    @Override
    public Object getValue(String memberId) {
        if ("code".equals(memberId)) {
            return this.code;
        }
        if ("value".equals(memberId)) {
            return this.value;
        }
        if ("localValue".equals(memberId)) {
            return this.localValue;
        }
        if ("englishValue".equals(memberId)) {
            return this.englishValue;
        }
        if ("traveller".equals(memberId)) {
            return this.traveller;
        }
        if ("common".equals(memberId)) {
            return this.common;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("code".equals(memberId)) {
            this.code = (String) value;
            return;
        }
        if ("value".equals(memberId)) {
            // Here the parameter named value also hides the field. The cast requires a String, so
            // setValue("value", 5) throws ClassCastException.
            this.value = (String) value;
            return;
        }
        if ("localValue".equals(memberId)) {
            this.localValue = (String) value;
            return;
        }
        if ("englishValue".equals(memberId)) {
            this.englishValue = (String) value;
            return;
        }
        if ("traveller".equals(memberId)) {
            this.traveller = (String) value;
            return;
        }
        if ("common".equals(memberId)) {
            // Only a Boolean is accepted, so a string such as "true" fails the cast and is not
            // parsed.
            this.common = (Boolean) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
