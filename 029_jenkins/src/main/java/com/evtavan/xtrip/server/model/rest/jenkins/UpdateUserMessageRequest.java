/*
 * Holds a request to update a user message: user id, update time, user category and message key.
 * Besides plain getters and setters, getValue and setValue reach the same four fields by member
 * id, so both kinds of access share one state.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

import com.evtavan.xtrip.common.model.rest.jenkins.UserCategory;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.time.LocalDateTime;

public class UpdateUserMessageRequest extends BaseRestEntity {
	private static final long serialVersionUID = 8663135023944896520L;
	private String uid;
	private LocalDateTime dateUpdate;
	private UserCategory userCategory;
	private String messageKey;
	public String getUid() {
		return uid;
	}
	public void setUid(String value) {
		this.uid = value;
	}
	public LocalDateTime getDateUpdate() {
		return dateUpdate;
	}
	public void setDateUpdate(LocalDateTime value) {
		this.dateUpdate = value;
	}
	public UserCategory getUserCategory() {
		return userCategory;
	}
	public void setUserCategory(UserCategory value) {
		this.userCategory = value;
	}
	public String getMessageKey() {
		return messageKey;
	}
	public void setMessageKey(String value) {
		this.messageKey = value;
	}
	/**
	 * Matches the id by exact, case-sensitive string; any other id, including null, is passed to
	 * the base entity's lookup.
	 */
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) {
			return uid;
		} 
		if ("dateUpdate".equals(memberId)) {
			return dateUpdate;
		} 
		if ("userCategory".equals(memberId)) {
			return userCategory;
		} 
		if ("messageKey".equals(memberId)) {
			return messageKey;
		} 
		return super.getValue(memberId);
	}
	/**
	 * A value of the wrong type for a known id throws ClassCastException and leaves the field
	 * unchanged; null is accepted and clears it.
	 */
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			this.uid = (String)value;
			return;
		} 
		if ("dateUpdate".equals(memberId)) {
			this.dateUpdate = (LocalDateTime)value;
			return;
		} 
		if ("userCategory".equals(memberId)) {
			this.userCategory = (UserCategory)value;
			return;
		} 
		if ("messageKey".equals(memberId)) {
			this.messageKey = (String)value;
			return;
		} 
		super.setValue(memberId, value);
	}


}
