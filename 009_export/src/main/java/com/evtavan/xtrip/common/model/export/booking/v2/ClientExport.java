/*
 * Holds a client's codes and a list of localized names, readable through typed accessors or the
 * string-keyed getValue and setValue. Any id not matched here goes to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.ArrayList;
import java.util.List;

public class ClientExport extends BaseEntityExport {

	private String inn;
	private String kpp;
	private String code;
	private String beneficiaryCode;
	/**
	 * Final list filled in place by callers through getNames; it is never swapped for another
	 * list.
	 */
	private final List<L10nStringItemExport> names = new ArrayList<>();

	public ClientExport() {
	    super();
	}

	public String getInn() {
		return inn;
	}
	public void setInn(String value) {
		this.inn = value;
	}

	public String getKpp() {
		return kpp;
	}
	public void setKpp(String value) {
		this.kpp = value;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String value) {
		this.code = value;
	}

	public String getBeneficiaryCode() {
		return beneficiaryCode;
	}
	public void setBeneficiaryCode(String value) {
		this.beneficiaryCode = value;
	}

    /**
     * Returns the live list, so items added here are what getValue("names") later returns.
     */
    public List<L10nStringItemExport> getNames() {
         return names;
    }

    @Override
    public Object getValue(String memberId) {
        if ("inn".equals(memberId)) {
            return this.inn;
        }
        if ("kpp".equals(memberId)) {
            return this.kpp;
        }
        if ("code".equals(memberId)) {
            return this.code;
        }
        if ("beneficiaryCode".equals(memberId)) {
            return this.beneficiaryCode;
        }
        if ("names".equals(memberId)) {
            return this.names;
        }
        return super.getValue(memberId);
    }

    /**
     * Each branch casts value to String, so a non-String throws ClassCastException and a null
     * clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("inn".equals(memberId)) {
            this.inn = (String) value;
            return;
        }
        if ("kpp".equals(memberId)) {
            this.kpp = (String) value;
            return;
        }
        if ("code".equals(memberId)) {
            this.code = (String) value;
            return;
        }
        if ("beneficiaryCode".equals(memberId)) {
            this.beneficiaryCode = (String) value;
            return;
        }
        // "names" has no branch above, so setValue("names", list) is passed to super.setValue and
        // the final list is left as it is.
        super.setValue(memberId, value);
    }

}
