/*
 * Holds an organization's identifying and tax-related attributes, plus localized short and full
 * names, for export. Each scalar attribute can be read or written in two ways: through its typed
 * accessor, or by name through getValue and setValue. Those two methods compare the name against
 * each field's own name and hand any unmatched name to the BaseEntityExport implementation. The
 * two name lists are created empty with the object and are filled only through the lists their
 * getters return.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasicOrganizationExport extends BaseEntityExport {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String value) {
		this.code = value;
	}

	private String registrationId;

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String value) {
		this.registrationId = value;
	}

	private String kpp;

	public String getKpp() {
		return kpp;
	}

	public void setKpp(String value) {
		this.kpp = value;
	}

	private Boolean foreign;

	public Boolean getForeign() {
		return foreign;
	}

	public void setForeign(Boolean value) {
		this.foreign = value;
	}

	private String bin;

	public String getBin() {
		return bin;
	}

	public void setBin(String value) {
		this.bin = value;
	}

	private String vatSeriesNumber;

	public String getVatSeriesNumber() {
		return vatSeriesNumber;
	}

	public void setVatSeriesNumber(String value) {
		this.vatSeriesNumber = value;
	}

	private Date vatSeriesDate;

	public Date getVatSeriesDate() {
		return vatSeriesDate;
	}

	public void setVatSeriesDate(Date value) {
		this.vatSeriesDate = value;
	}

	private String beneficiaryCode;

	public String getBeneficiaryCode() {
		return beneficiaryCode;
	}

	public void setBeneficiaryCode(String value) {
		this.beneficiaryCode = value;
	}

	/**
	 * Created empty and never replaced. The getter returns this same list, so entries added to the
	 * returned list become part of the object.
	 */
	private final List<L10nStringItemExport> shortName = new ArrayList<>();

	public List<L10nStringItemExport> getShortName() {
		return shortName;
	}

	private final List<L10nStringItemExport> fullName = new ArrayList<>();

	public List<L10nStringItemExport> getFullName() {
		return fullName;
	}

	/**
	 * Returns the field whose name equals memberId exactly, case-sensitive. For example, "kpp"
	 * yields the kpp field, while "KPP" or a null memberId matches nothing here and falls through
	 * to super.getValue. For the two list members the live lists are returned, not copies.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return uid;
		if ("code".equals(memberId))
			return code;
		if ("registrationId".equals(memberId))
			return registrationId;
		if ("kpp".equals(memberId))
			return kpp;
		if ("foreign".equals(memberId))
			return foreign;
		if ("bin".equals(memberId))
			return bin;
		if ("vatSeriesNumber".equals(memberId))
			return vatSeriesNumber;
		if ("vatSeriesDate".equals(memberId))
			return vatSeriesDate;
		if ("beneficiaryCode".equals(memberId))
			return beneficiaryCode;
		if ("shortName".equals(memberId))
			return shortName;
		if ("fullName".equals(memberId))
			return fullName;
		return super.getValue(memberId);
	}

	/**
	 * Assigns the field named by memberId after casting value to that field's type, so a value of
	 * another type throws ClassCastException and null clears the field. shortName and fullName
	 * have no branch here and reach super.setValue, so fill them through their getters.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			uid = (String) value;
			return;
		}
		if ("code".equals(memberId)) {
			code = (String) value;
			return;
		}
		if ("registrationId".equals(memberId)) {
			registrationId = (String) value;
			return;
		}
		if ("kpp".equals(memberId)) {
			kpp = (String) value;
			return;
		}
		if ("foreign".equals(memberId)) {
			foreign = (Boolean) value;
			return;
		}
		if ("bin".equals(memberId)) {
			bin = (String) value;
			return;
		}
		if ("vatSeriesNumber".equals(memberId)) {
			vatSeriesNumber = (String) value;
			return;
		}
		if ("vatSeriesDate".equals(memberId)) {
			vatSeriesDate = (Date) value;
			return;
		}
		if ("beneficiaryCode".equals(memberId)) {
			beneficiaryCode = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
