/*
 * Holds two String request parameters, uid and externalId, and either may be null. They are
 * reached through typed accessors or the name-keyed getValue/setValue. The class implements
 * Validatable through a nested context that keeps one ordered message set per field.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2GetPersonParams extends BaseRestEntity implements Validatable {
	
	private static final long serialVersionUID = -7646187821569339893L;

	private String uid;
	
	public String getUid() { return uid; }
	
	public void setUid(String value) { 
		uid = value;
	}
	
	private String externalId;
	
	public String getExternalId() { return externalId; }
	
	public void setExternalId(String value) { 
		externalId = value;
	}

	/**
	 * One context per instance, created eagerly and never replaced.
	 */
	private final ExtApiV2GetPersonParamsValidationContext validationContext = new ExtApiV2GetPersonParamsValidationContext();
	@Override
	public ExtApiV2GetPersonParamsValidationContext getValidationContext() { return validationContext;	}
	public static class ExtApiV2GetPersonParamsValidationContext implements ValidationContext {
		
		private final Collection<ValidationMessage> uidValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getUidValidationMessages() { return uidValidationMessages;	}

		private final Collection<ValidationMessage> externalIdValidationMessages = new LinkedHashSet<>();
		
		public Collection<ValidationMessage> getExternalIdValidationMessages() { return externalIdValidationMessages;	}

		/**
		 * Only "uid" and "externalId" resolve. Any other name, null included, throws
		 * IllegalArgumentException, so callers must use these exact member names.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("uid".equals(memberId))
				return uidValidationMessages;
			if ("externalId".equals(memberId))
				return externalIdValidationMessages;
			throw new IllegalArgumentException("unknown memberId " + memberId);
		}

		/**
		 * There are no simple collections here, so this always throws.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}
	}


	@Override
	public Object getValue(String memberId) {
		// Names are matched case-sensitively, so "UID" falls through to the base class.
		if ("uid".equals(memberId))
			return uid;
		if ("externalId".equals(memberId))
			return externalId;
		return super.getValue(memberId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			uid = (String) value;
			return;
		}
		if ("externalId".equals(memberId)) {
			externalId = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}

}
