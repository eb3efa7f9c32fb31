/*
 * Holds a phone number split into country code, city code and number, all as strings, with a
 * validation context holding one message set per part. getValue, setValue and
 * getValidationMessages share the ids "countryCode", "cityCode" and "number"; the first two pass
 * other ids to BaseRestEntity, while the context throws IllegalArgumentException. Nothing here
 * joins the parts or checks their format.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2Phone extends BaseRestEntity implements Validatable{

	private static final long serialVersionUID = 359367036587392287L;
	
	/**
	 * Kept as a String, so any leading zeros or plus sign are stored as given.
	 */
	private String countryCode;
	
	public String getCountryCode() {
		return countryCode;
	}
	
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	private String cityCode;
	
	public String getCityCode() {
		return cityCode;
	}
	
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	private String number;
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	/**
	 * Created once per phone; getValidationContext always returns this object, and its
	 * LinkedHashSets keep messages in insertion order without duplicates.
	 */
	private final ExtApiV2PhoneValidationContext validationContext 
		= new ExtApiV2PhoneValidationContext();
	
	public static class ExtApiV2PhoneValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> countryCodeValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getCountryCodeValidationMessages(){
			return countryCodeValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> cityCodeValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getCityCodeValidationMessages(){
			return cityCodeValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> numberValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getNumberValidationMessages(){
			return numberValidationMessages;
		}
		
		
		@Override
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("countryCode".equals(memberId))	return 
				countryCodeValidationMessages;
			
			if ("cityCode".equals(memberId))	return 
				cityCodeValidationMessages;
			
			if ("number".equals(memberId))	return 
				numberValidationMessages;
			// Any id other than the three above, null included, throws rather than returning an
			// empty set, and no id is passed to a superclass.
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		
		@Override
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			// The phone has no collection members, so every collectionId is rejected.
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}
	}
	

	@Override
	public ExtApiV2PhoneValidationContext getValidationContext() {
		return validationContext;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("countryCode".equals(memberId)) return countryCode;
		if ("cityCode".equals(memberId)) return cityCode;
		if ("number".equals(memberId)) return number;

		return super.getValue(memberId);
	}

	/**
	 * Each branch casts to String, so a non-String value throws ClassCastException and leaves the
	 * part unchanged, while null clears it. Ids other than the three go to
	 * BaseRestEntity.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("countryCode".equals(memberId)){
			countryCode = (String) value;
			return;
		}
		if ("cityCode".equals(memberId)){
			cityCode = (String) value;
			return;
		}
		if ("number".equals(memberId)){
			number = (String) value;
			return;
		}

		super.setValue(memberId, value);
	}
	
}
