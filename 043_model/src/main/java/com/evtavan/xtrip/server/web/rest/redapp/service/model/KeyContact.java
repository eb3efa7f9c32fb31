/*
 * Contact entry linking a person reference to an email type, a line type and a list of
 * organization communications, with every member also reachable by name through getValue and
 * setValue.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyContact extends BaseRestEntity {

	private static final long serialVersionUID = -2526662416043362000L;

	private RestReference person;
	private EmailType emailType;
	private SabreLineType sabreLineType;

	public RestReference getPerson() {
		return person;
	}

	public void setPerson(RestReference value) {
		this.person=value;
	}
	public EmailType getEmailType() {
		return emailType;
	}

	public void setEmailType(EmailType value) {
		this.emailType=value;
	}
	public SabreLineType getSabreLineType() {
		return sabreLineType;
	}

	public void setSabreLineType(SabreLineType value) {
		this.sabreLineType=value;
	}

	/**
	 * Created once and final, so callers fill it by adding to the list getOrganizationContacts
	 * returns rather than replacing it.
	 */
	private final ArrayList<Communication> organizationContacts=new ArrayList<Communication>();

	public List<Communication> getOrganizationContacts(){
		return organizationContacts;
	}

	public Object getValue(String memberId){
		if ("person".equals(memberId))
			return person;
		if ("emailType".equals(memberId))
			return emailType;
		if ("sabreLineType".equals(memberId))
			return sabreLineType;
		if ("organizationContacts".equals(memberId))
			return organizationContacts;
		return super.getValue(memberId);
	}

	/**
	 * organizationContacts has no branch here, so setting it by name falls through to
	 * BaseRestEntity instead of replacing the list; the three cast branches throw
	 * ClassCastException on a value of another type.
	 */
	public void setValue(String memberId, Object value){
		if ("person".equals(memberId)) {
			person=(RestReference)value;
			return;
		}
		if ("emailType".equals(memberId)) {
			emailType=(EmailType)value;
			return;
		}
		if ("sabreLineType".equals(memberId)) {
			sabreLineType=(SabreLineType)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
