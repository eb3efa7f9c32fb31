/*
 * Holds three request parameters: two java.time LocalDateTime values, dateTime and dateTimeEnd,
 * and an organization uid as a String. Fields are read and written through typed accessors or the
 * name-keyed getValue/setValue. The class also implements Validatable. Each instance owns one
 * nested validation context with a separate message collection per field, and those collections
 * are looked up by the same member names that getValue uses.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2GetModifiedPersonsParameters extends BaseRestEntity implements Validatable {
	
	private static final long serialVersionUID = 3269332291795096989L;

	/**
	 * Uses java.time.LocalDateTime, unlike the Joda-Time LocalDate used in ExtApiV2Employment.
	 */
	private LocalDateTime dateTime;
	
	public LocalDateTime getDateTime() { return dateTime; }
	
	public void setDateTime(LocalDateTime value) { 
		dateTime = value;
	}
	
	private LocalDateTime dateTimeEnd;
	
	public LocalDateTime getDateTimeEnd() { return dateTimeEnd; }
	
	public void setDateTimeEnd(LocalDateTime value) { 
		dateTimeEnd = value;
	}
	
	private String organizationUid;
	
	public String getOrganizationUid() { return organizationUid; }
	
	public void setOrganizationUid(String value) { 
		organizationUid = value;
	}

	/**
	 * Created with the entity and final, so getValidationContext returns the same object for the
	 * whole life of this instance.
	 */
	private final ExtApiV2GetModifiedPersonsParametersValidationContext validationContext = new ExtApiV2GetModifiedPersonsParametersValidationContext();
	@Override
	public ExtApiV2GetModifiedPersonsParametersValidationContext getValidationContext() { return validationContext;	}
	public static class ExtApiV2GetModifiedPersonsParametersValidationContext implements ValidationContext {
		
		/**
		 * A LinkedHashSet keeps messages in insertion order and drops any message equal to one it
		 * already holds.
		 */
		private final Collection<ValidationMessage> dateTimeValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getDateTimeValidationMessages() { return dateTimeValidationMessages;	}

		private final Collection<ValidationMessage> dateTimeEndValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getDateTimeEndValidationMessages() { return dateTimeEndValidationMessages;	}

		private final Collection<ValidationMessage> organizationUidValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getOrganizationUidValidationMessages() { return organizationUidValidationMessages;	}

		/**
		 * Maps a member name to its live message collection. A null or unknown name, for example
		 * "limit", throws IllegalArgumentException instead of returning an empty collection.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("dateTime".equals(memberId))
				return dateTimeValidationMessages;
			if ("dateTimeEnd".equals(memberId))
				return dateTimeEndValidationMessages;
			if ("organizationUid".equals(memberId))
				return organizationUidValidationMessages;
			throw new IllegalArgumentException("unknown memberId " + memberId);
		}

		/**
		 * No member of this class is a simple collection, so every call throws.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}
	}


	@Override
	public Object getValue(String memberId) {
		if ("dateTime".equals(memberId))
			return dateTime;
		if ("dateTimeEnd".equals(memberId))
			return dateTimeEnd;
		if ("organizationUid".equals(memberId))
			return organizationUid;
		return super.getValue(memberId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(String memberId, Object value) {
		if ("dateTime".equals(memberId)) {
			dateTime = (LocalDateTime) value;
			return;
		}
		if ("dateTimeEnd".equals(memberId)) {
			dateTimeEnd = (LocalDateTime) value;
			return;
		}
		if ("organizationUid".equals(memberId)) {
			organizationUid = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}

}
