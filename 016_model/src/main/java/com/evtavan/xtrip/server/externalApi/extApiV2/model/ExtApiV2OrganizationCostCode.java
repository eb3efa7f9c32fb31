/*
 * Holds one organization cost code for the external API. Its scalar members cover identity, type,
 * mask, two category names, two flags, a default value, and a start and end date, and it also
 * carries a list of value entries. As in the organization model, getValue and setValue reach each
 * scalar by a fixed member id string and pass unknown ids to BaseRestEntity. The value list is
 * exposed as a live final list that callers fill in place. A per-instance validation context keeps
 * one message set per member, and for the value list it keeps both a set for the list as a whole
 * and a map of message sets keyed by Integer.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ExtApiV2OrganizationCostCode extends BaseRestEntity implements Validatable {


	private static final long serialVersionUID = -8895294844281958970L;



	private String uid;

	public String getUid() {
		return uid;
	}


	public void setUid(
			String value) {
		this.uid = value;
	}



	private String name;

	public String getName() {
		return name;
	}


	public void setName(
			String value) {
		this.name = value;
	}


		

	/**
	 * Typed as CostCodeType, so setValue with id number needs a CostCodeType instance or null, and
	 * anything else throws ClassCastException.
	 */
	private CostCodeType number;

	public CostCodeType getNumber() {
		return number;
	}


	public void setNumber(
			CostCodeType value) {
		this.number = value;
	}


		

	private String mask;

	public String getMask() {
		return mask;
	}


	public void setMask(
			String value) {
		this.mask = value;
	}


		

	private String categorySabreShortName;

	public String getCategorySabreShortName() {
		return categorySabreShortName;
	}


	public void setCategorySabreShortName(
			String value) {
		this.categorySabreShortName = value;
	}


		

	private String categorySabreFullName;

	public String getCategorySabreFullName() {
		return categorySabreFullName;
	}


	public void setCategorySabreFullName(
			String value) {
		this.categorySabreFullName = value;
	}


		

	/**
	 * The field carries an is prefix that the getter and setter drop, while the member id used by
	 * getValue, setValue and the validation context keeps it as isTravellerUDID.
	 */
	private boolean isTravellerUDID;

	public boolean isTravellerUDID() {
		return isTravellerUDID;
	}


	public void setTravellerUDID(
			boolean value) {
		this.isTravellerUDID = value;
	}


		

	private String defaultValue;

	public String getDefaultValue() {
		return defaultValue;
	}


	public void setDefaultValue(
			String value) {
		this.defaultValue = value;
	}


		

	private LocalDate startDate;

	public LocalDate getStartDate() {
		return startDate;
	}


	public void setStartDate(
			LocalDate value) {
		this.startDate = value;
	}


		

	private LocalDate endDate;

	public LocalDate getEndDate() {
		return endDate;
	}


	public void setEndDate(
			LocalDate value) {
		this.endDate = value;
	}


		

	private boolean dependent;

	public boolean isDependent() {
		return dependent;
	}


	public void setDependent(
			boolean value) {
		this.dependent = value;
	}


		


	/**
	 * Final and created with the instance, so it is never null; getValuesList hands out this same
	 * list, and adding to the returned list changes this object.
	 */
	private final ArrayList<ExtApiV2OrganizationCostCodeValues> valuesList = new ArrayList<>();

	public List<ExtApiV2OrganizationCostCodeValues> getValuesList() {
		return valuesList;
	}



	private final ExtApiV2OrganizationCostCodeValidationContext validationContext = new ExtApiV2OrganizationCostCodeValidationContext();

	@Override
	public ExtApiV2OrganizationCostCodeValidationContext getValidationContext() {
		return validationContext;
	}

	/**
	 * The two boolean members come back autoboxed as Boolean, so they are never null, unlike the
	 * reference members, which start as null.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)){
			return uid;
		}
		if ("name".equals(memberId)){
			return name;
		}
		if ("number".equals(memberId)){
			return number;
		}
		if ("mask".equals(memberId)){
			return mask;
		}
		if ("categorySabreShortName".equals(memberId)){
			return categorySabreShortName;
		}
		if ("categorySabreFullName".equals(memberId)){
			return categorySabreFullName;
		}
		if ("isTravellerUDID".equals(memberId)){
			return isTravellerUDID;
		}
		if ("defaultValue".equals(memberId)){
			return defaultValue;
		}
		if ("startDate".equals(memberId)){
			return startDate;
		}
		if ("endDate".equals(memberId)){
			return endDate;
		}
		if ("dependent".equals(memberId)){
			return dependent;
		}
		if ("valuesList".equals(memberId)){
			return valuesList;
		}
		return super.getValue(memberId);
	}

	/**
	 * The boolean branches cast to Boolean and unbox, so passing null for isTravellerUDID or
	 * dependent throws NullPointerException and a non-Boolean throws ClassCastException. No branch
	 * handles valuesList: that id falls through to super.setValue, and the list's content is
	 * changed through getValuesList instead.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)){
			this.uid = (String) value;
			return;
		}
		if ("name".equals(memberId)){
			this.name = (String) value;
			return;
		}
		if ("number".equals(memberId)){
			this.number = (CostCodeType) value;
			return;
		}
		if ("mask".equals(memberId)){
			this.mask = (String) value;
			return;
		}
		if ("categorySabreShortName".equals(memberId)){
			this.categorySabreShortName = (String) value;
			return;
		}
		if ("categorySabreFullName".equals(memberId)){
			this.categorySabreFullName = (String) value;
			return;
		}
		if ("isTravellerUDID".equals(memberId)){
			this.isTravellerUDID = (Boolean) value;
			return;
		}
		if ("defaultValue".equals(memberId)){
			this.defaultValue = (String) value;
			return;
		}
		if ("startDate".equals(memberId)){
			this.startDate = (LocalDate) value;
			return;
		}
		if ("endDate".equals(memberId)){
			this.endDate = (LocalDate) value;
			return;
		}
		if ("dependent".equals(memberId)){
			this.dependent = (Boolean) value;
			return;
		}
		super.setValue(memberId,value);
	}

	/**
	 * Holds twelve message sets, one per member id that getValidationMessages accepts, plus a map
	 * for per-entry messages of the value list.
	 */
	public static class ExtApiV2OrganizationCostCodeValidationContext implements ValidationContext {

		
		//getters
		private final Collection<ValidationMessage> uidValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getUidValidationMessages() {
			return uidValidationMessages;
		}
		
		private final Collection<ValidationMessage> nameValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getNameValidationMessages() {
			return nameValidationMessages;
		}
		
		private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getNumberValidationMessages() {
			return numberValidationMessages;
		}
		
		private final Collection<ValidationMessage> maskValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getMaskValidationMessages() {
			return maskValidationMessages;
		}
		
		private final Collection<ValidationMessage> categorySabreShortNameValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCategorySabreShortNameValidationMessages() {
			return categorySabreShortNameValidationMessages;
		}
		
		private final Collection<ValidationMessage> categorySabreFullNameValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCategorySabreFullNameValidationMessages() {
			return categorySabreFullNameValidationMessages;
		}
		
		private final Collection<ValidationMessage> isTravellerUDIDValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getIsTravellerUDIDValidationMessages() {
			return isTravellerUDIDValidationMessages;
		}
		
		private final Collection<ValidationMessage> defaultValueValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getDefaultValueValidationMessages() {
			return defaultValueValidationMessages;
		}
		
		private final Collection<ValidationMessage> startDateValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getStartDateValidationMessages() {
			return startDateValidationMessages;
		}
		
		private final Collection<ValidationMessage> endDateValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getEndDateValidationMessages() {
			return endDateValidationMessages;
		}
		
		private final Collection<ValidationMessage> dependentValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getDependentValidationMessages() {
			return dependentValidationMessages;
		}
		

		
		/**
		 * Holds messages about the value list as a whole and is returned for member id valuesList.
		 */
		private final Collection<ValidationMessage> valuesListValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getValuesListValidationMessages() {
			return valuesListValidationMessages;
		}
		
		/**
		 * Holds per-entry messages for the value list, keyed by Integer; it starts empty, and this
		 * class adds no entries itself.
		 */
		private final Map<Integer, Collection<ValidationMessage>> valuesListListValidationMessages = new HashMap<>();
		public Map<Integer, Collection<ValidationMessage>> getValuesListListValidationMessages() {
			return valuesListListValidationMessages;
		}
		

		/**
		 * Checks ids in the same order as getValue and returns the live set, not a copy. For
		 * valuesList it gives the whole-list set, not the per-entry map, and any other id,
		 * including null, throws IllegalArgumentException.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("uid".equals(memberId)){
                return uidValidationMessages;
           	}
			if ("name".equals(memberId)){
                return nameValidationMessages;
           	}
			if ("number".equals(memberId)){
                return numberValidationMessages;
           	}
			if ("mask".equals(memberId)){
                return maskValidationMessages;
           	}
			if ("categorySabreShortName".equals(memberId)){
                return categorySabreShortNameValidationMessages;
           	}
			if ("categorySabreFullName".equals(memberId)){
                return categorySabreFullNameValidationMessages;
           	}
			if ("isTravellerUDID".equals(memberId)){
                return isTravellerUDIDValidationMessages;
           	}
			if ("defaultValue".equals(memberId)){
                return defaultValueValidationMessages;
           	}
			if ("startDate".equals(memberId)){
                return startDateValidationMessages;
           	}
			if ("endDate".equals(memberId)){
                return endDateValidationMessages;
           	}
			if ("dependent".equals(memberId)){
                return dependentValidationMessages;
           	}
			if ("valuesList".equals(memberId)){
                return valuesListValidationMessages;
           	}
			throw new IllegalArgumentException("unknown memberId " + memberId);
		}
		
		/**
		 * Only valuesList is accepted. The cast through raw Map returns the very same HashMap
		 * viewed with Object keys, so lookups must use Integer keys to find entries, and anything
		 * put through the returned map lands in valuesListListValidationMessages.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			if ("valuesList".equals(collectionId)){
			    return (Map<Object, Collection<ValidationMessage>>)(Map) valuesListListValidationMessages;
			}
			throw new IllegalArgumentException("unknown collectionId " + collectionId);
		}
	}

}
