/*
 * Holds one cost code value as three strings, exposed through typed accessors and by member name.
 * A validation context keeps messages for each of the three. getValue and setValue match the names
 * exactly and pass any other name to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2RestCostCodeValues extends BaseRestEntity implements Validatable {

	private static final long serialVersionUID = -7247606185094480869L;

	private String sabreValue;
	public String getSabreValue(){
		return sabreValue;
	}
	public void setSabreValue(String value){
		this.sabreValue=value;
	}

	private String ruValue;
	public String getRuValue(){
		return ruValue;
	}
	public void setRuValue(String value){
		this.ruValue=value;
	}

	private String enValue;
	public String getEnValue(){
		return enValue;
	}
	public void setEnValue(String value){
		this.enValue=value;
	}

	/**
	 * Final and created per instance, so validation messages recorded for these values are never
	 * shared with another entity.
	 */
	private final ExtApiV2RestCostCodeValuesValidationContext validationContext = new ExtApiV2RestCostCodeValuesValidationContext();
	@Override
	public ExtApiV2RestCostCodeValuesValidationContext getValidationContext(){
		return validationContext;
	}

	@Override
	public Object getValue(final String memberId){
		if("sabreValue".equals(memberId)) {
			return sabreValue;
		}
		if("ruValue".equals(memberId)) {
			return ruValue;
		}
		if("enValue".equals(memberId)) {
			return enValue;
		}
		return super.getValue(memberId);
	}

	/**
	 * Every branch casts to String, so a value of another type throws ClassCastException and
	 * leaves the field unchanged; a null value is accepted and clears the field.
	 */
	@Override
	public void setValue(String memberId,Object value){
		if("sabreValue".equals(memberId)) {
			sabreValue=(String)value;
			return;
		}
		if("ruValue".equals(memberId)) {
			ruValue=(String)value;
			return;
		}
		if("enValue".equals(memberId)) {
			enValue=(String)value;
			return;
		}
		super.setValue(memberId,value);
	}


	/**
	 * Each member gets its own LinkedHashSet, which keeps messages in the order added and drops
	 * duplicates as judged by ValidationMessage.equals.
	 */
	public static class ExtApiV2RestCostCodeValuesValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> sabreValueValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getSabreValueValidationMessages(){
			return sabreValueValidationMessages;
		}

		private final Collection<ValidationMessage> ruValueValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getRuValueValidationMessages(){
			return ruValueValidationMessages;
		}

		private final Collection<ValidationMessage> enValueValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getEnValueValidationMessages(){
			return enValueValidationMessages;
		}

		/**
		 * Hands back the live set, not a copy, so callers add or clear messages through it; an
		 * unknown or null name throws IllegalArgumentException.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId){
			if("sabreValue".equals(memberId)) {
				return sabreValueValidationMessages;
			}
			if("ruValue".equals(memberId)) {
				return ruValueValidationMessages;
			}
			if("enValue".equals(memberId)) {
				return enValueValidationMessages;
			}
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		/**
		 * Always throws, since this context keeps no per-element message maps.
		 */
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId){
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}

}
}
