/*
 * Carries the criteria for an organization search by code, inn and kpp, along with a validation
 * context that collects messages for each criterion. Values are reachable through typed accessors
 * or by member name via getValue and setValue, and both pass unmatched names to the base class.
 * The nested context is created once per instance and is keyed by the same three names the entity
 * uses, so validators and callers agree on which message set belongs to which value.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2FindOrganizationParams extends BaseRestEntity implements Validatable {

	private static final long serialVersionUID = 6459974128965716727L;

	public ExtApiV2FindOrganizationParams() {
		super();
	}

	private java.lang.String code;

	public java.lang.String getCode(){
		return code;
	}

	public void setCode(java.lang.String value) {
		this.code = value;
	}

	private java.lang.String inn;

	public java.lang.String getInn(){
		return inn;
	}

	public void setInn(java.lang.String value) {
		this.inn = value;
	}

	private java.lang.String kpp;

	public java.lang.String getKpp(){
		return kpp;
	}

	public void setKpp(java.lang.String value) {
		this.kpp = value;
	}



	/**
	 * Final and built at construction, so everyone working with this params object shares one
	 * context and no caller can swap it for another.
	 */
	private final ExtApiV2FindOrganizationParamsValidationContext validationContext = new ExtApiV2FindOrganizationParamsValidationContext();

	@Override
	public ExtApiV2FindOrganizationParamsValidationContext getValidationContext() {
		return validationContext;
	}

	@Override
	public Object getValue(String memberId) {
		if ("code".equals(memberId)) {
			return code;
		} else if ("inn".equals(memberId)) {
			return inn;
		} else if ("kpp".equals(memberId)) {
			return kpp;
		}
		return super.getValue(memberId);
	}

	/**
	 * All three members are Strings, so a non-String, non-null value for code, inn or kpp throws
	 * ClassCastException, and null clears the field.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("code".equals(memberId)) {
			this.code = (java.lang.String) value;
		} else if ("inn".equals(memberId)) {
			this.inn = (java.lang.String) value;
		} else if ("kpp".equals(memberId)) {
			this.kpp = (java.lang.String) value;
		} else {
			super.setValue(memberId, value);
		}
	}

	public static class ExtApiV2FindOrganizationParamsValidationContext implements ValidationContext {
	
		private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getCodeValidationMessages() {
			return codeValidationMessages;
		}
	
		private final Collection<ValidationMessage> innValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getInnValidationMessages() {
			return innValidationMessages;
		}
	
		private final Collection<ValidationMessage> kppValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getKppValidationMessages() {
			return kppValidationMessages;
		}
	
		/**
		 * Returns the live LinkedHashSet for code, inn or kpp, so messages added through it keep
		 * their insertion order, drop equal duplicates and are seen by later readers. Any other
		 * name throws IllegalArgumentException.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("code".equals(memberId)) {
				return codeValidationMessages;
			} else if ("inn".equals(memberId)) {
				return innValidationMessages;
			} else if ("kpp".equals(memberId)) {
				return kppValidationMessages;
			} else {
				throw new IllegalArgumentException("unknown memberId " + memberId);
			}
		}

		/**
		 * No member of these params is a collection, so this throws IllegalArgumentException for
		 * every collectionId.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}

	}

}
