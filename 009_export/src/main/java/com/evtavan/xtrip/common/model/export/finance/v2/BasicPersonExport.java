/*
 * Carries a person's uid, code, gender reference and four localized name lists for export. Reading
 * and writing by member name works as in the other export models, with unmatched names passed to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;

import java.util.ArrayList;
import java.util.List;

public class BasicPersonExport extends BaseEntityExport {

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

	private ObjectReferenceExport gender;

	public ObjectReferenceExport getGender() {
		return gender;
	}

	public void setGender(ObjectReferenceExport value) {
		this.gender = value;
	}

	/**
	 * Each of the four name lists is final and starts empty. Entries are added through the list
	 * the getter returns.
	 */
	private final List<L10nStringItemExport> lastName = new ArrayList<>();

	public List<L10nStringItemExport> getLastName() {
		return lastName;
	}

	private final List<L10nStringItemExport> firstName = new ArrayList<>();

	public List<L10nStringItemExport> getFirstName() {
		return firstName;
	}

	private final List<L10nStringItemExport> middleName = new ArrayList<>();

	public List<L10nStringItemExport> getMiddleName() {
		return middleName;
	}

	private final List<L10nStringItemExport> secondName = new ArrayList<>();

	public List<L10nStringItemExport> getSecondName() {
		return secondName;
	}

	/**
	 * The name lists are returned as the live lists, so changing the result changes this object.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return uid;
		if ("code".equals(memberId))
			return code;
		if ("gender".equals(memberId))
			return gender;
		if ("lastName".equals(memberId))
			return lastName;
		if ("firstName".equals(memberId))
			return firstName;
		if ("middleName".equals(memberId))
			return middleName;
		if ("secondName".equals(memberId))
			return secondName;
		return super.getValue(memberId);
	}

	/**
	 * Only uid, code and gender are writable by name. The four name lists fall through to
	 * super.setValue, even though getValue does return them.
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
		if ("gender".equals(memberId)) {
			gender = (ObjectReferenceExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
