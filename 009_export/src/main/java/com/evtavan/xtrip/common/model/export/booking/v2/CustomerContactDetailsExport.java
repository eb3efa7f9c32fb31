/*
 * Holds a customer's contact record for export. Its members can be reached through typed getters
 * and setters or by name through the string-keyed getValue/setValue pair that the superclass
 * declares. The two strings can be replaced, while the phone and email lists are created once per
 * instance and are changed only in place, through the references the getters return.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class CustomerContactDetailsExport extends BaseEntityExport {
	
	private String contactName;
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName=contactName;
	}
	
	private String contactProfileUid;
	public String getContactProfileUid() {
		return contactProfileUid;
	}
	public void setContactProfileUid(String contactProfileUid) {
		this.contactProfileUid=contactProfileUid;
	}
	
	/**
	 * Final and created empty, so the getter never returns null; callers add entries to this same
	 * list.
	 */
	private final List<BookingCommunicationExport> phoneNumbers=new ArrayList<>();
	public List<BookingCommunicationExport> getPhoneNumbers() {
		return phoneNumbers;
	}
	
	private final List<StringItemExport> emails=new ArrayList<>();
	public List<StringItemExport> getEmails() {
		return emails;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("contactName".equals(memberId)) return contactName;
		if ("contactProfileUid".equals(memberId)) return contactProfileUid;
		if ("phoneNumbers".equals(memberId)) return phoneNumbers;
		if ("emails".equals(memberId)) return emails;
		return super.getValue(memberId);
	}
	
	@Override
	public void setValue(String memberId, Object value) {
		if ("contactName".equals(memberId)) {
			contactName=(String)value;
			return;
		}
		if ("contactProfileUid".equals(memberId)) {
			contactProfileUid=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
	
}
