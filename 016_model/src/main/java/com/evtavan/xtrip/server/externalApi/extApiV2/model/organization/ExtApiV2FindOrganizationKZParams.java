/*
 * Carries the criteria for an organization search, namely code, bin, vatSeriesNumber and
 * vatSeriesDate, together with a validation context owned by the instance. The four values are
 * reachable through typed accessors or by name via getValue and setValue, which pass unmatched
 * names to the base class. The nested context keeps one ordered, duplicate-free message set per
 * criterion. A validator can look each set up either by getter or by the same member names the
 * entity uses, so messages line up with the values they describe.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2FindOrganizationKZParams extends BaseRestEntity implements Validatable {

	private static final long serialVersionUID = 7558663342205658048L;

	public ExtApiV2FindOrganizationKZParams() {
		super();
	}

	private java.lang.String code;

	public java.lang.String getCode(){
		return code;
	}

	public void setCode(java.lang.String value) {
		this.code = value;
	}

	private java.lang.String bin;

	public java.lang.String getBin(){
		return bin;
	}

	public void setBin(java.lang.String value) {
		this.bin = value;
	}

	private java.lang.String vatSeriesNumber;

	public java.lang.String getVatSeriesNumber(){
		return vatSeriesNumber;
	}

	public void setVatSeriesNumber(java.lang.String value) {
		this.vatSeriesNumber = value;
	}

	private java.time.LocalDate vatSeriesDate;

	public java.time.LocalDate getVatSeriesDate(){
		return vatSeriesDate;
	}

	public void setVatSeriesDate(java.time.LocalDate value) {
		this.vatSeriesDate = value;
	}



	/**
	 * Built once with the entity and final, so every getValidationContext call returns the same
	 * context and messages recorded in it stay with this params object.
	 */
	private final ExtApiV2FindOrganizationKZParamsValidationContext validationContext = new ExtApiV2FindOrganizationKZParamsValidationContext();

	@Override
	public ExtApiV2FindOrganizationKZParamsValidationContext getValidationContext() {
		return validationContext;
	}

	@Override
	public Object getValue(String memberId) {
		if ("code".equals(memberId)) {
			return code;
		} else if ("bin".equals(memberId)) {
			return bin;
		} else if ("vatSeriesNumber".equals(memberId)) {
			return vatSeriesNumber;
		} else if ("vatSeriesDate".equals(memberId)) {
			return vatSeriesDate;
		}
		return super.getValue(memberId);
	}

	/**
	 * Each branch casts to the field's type, so for example a String sent for vatSeriesDate fails
	 * with ClassCastException; null passes the cast and clears the field.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("code".equals(memberId)) {
			this.code = (java.lang.String) value;
		} else if ("bin".equals(memberId)) {
			this.bin = (java.lang.String) value;
		} else if ("vatSeriesNumber".equals(memberId)) {
			this.vatSeriesNumber = (java.lang.String) value;
		} else if ("vatSeriesDate".equals(memberId)) {
			this.vatSeriesDate = (java.time.LocalDate) value;
		} else {
			super.setValue(memberId, value);
		}
	}

	/**
	 * Keeps validation messages for each of the four criteria. Every set is a LinkedHashSet, so
	 * messages come back in the order they were added and an equal message added twice is kept
	 * once.
	 */
	public static class ExtApiV2FindOrganizationKZParamsValidationContext implements ValidationContext {
	
		private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getCodeValidationMessages() {
			return codeValidationMessages;
		}
	
		private final Collection<ValidationMessage> binValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getBinValidationMessages() {
			return binValidationMessages;
		}
	
		private final Collection<ValidationMessage> vatSeriesNumberValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getVatSeriesNumberValidationMessages() {
			return vatSeriesNumberValidationMessages;
		}
	
		private final Collection<ValidationMessage> vatSeriesDateValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getVatSeriesDateValidationMessages() {
			return vatSeriesDateValidationMessages;
		}
	
		/**
		 * Maps a member name to its live message set, so anything the caller adds shows up through
		 * the matching getter too. Only the four member names are accepted; any other name, null
		 * included, throws IllegalArgumentException rather than returning an empty set.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("code".equals(memberId)) {
				return codeValidationMessages;
			} else if ("bin".equals(memberId)) {
				return binValidationMessages;
			} else if ("vatSeriesNumber".equals(memberId)) {
				return vatSeriesNumberValidationMessages;
			} else if ("vatSeriesDate".equals(memberId)) {
				return vatSeriesDateValidationMessages;
			} else {
				throw new IllegalArgumentException("unknown memberId " + memberId);
			}
		}

		/**
		 * These params have no collection members, so every collectionId, null included, ends in
		 * IllegalArgumentException.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}

	}

}
