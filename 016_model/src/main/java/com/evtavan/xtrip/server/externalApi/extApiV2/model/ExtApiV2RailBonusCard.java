/*
 * Carries a rail bonus card, made up of a number and a carrier code, as a REST entity readable and
 * writable through typed accessors or by member name. It also has a validation context that keeps
 * messages for each member. getValue and setValue handle the two names and defer any other name to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2RailBonusCard extends BaseRestEntity implements Validatable {

	private static final long serialVersionUID = -3937837243715965708L;

	private String number;
	public String getNumber(){
		return number;
	}
	public void setNumber(String value){
		this.number=value;
	}

	private String carrierCode;
	public String getCarrierCode(){
		return carrierCode;
	}
	public void setCarrierCode(String value){
		this.carrierCode=value;
	}

	/**
	 * One context per instance, never reassigned, so messages added through it stay with this
	 * card.
	 */
	private final ExtApiV2RailBonusCardValidationContext validationContext = new ExtApiV2RailBonusCardValidationContext();
	@Override
	public ExtApiV2RailBonusCardValidationContext getValidationContext(){
		return validationContext;
	}

	@Override
	public Object getValue(final String memberId){
		if("number".equals(memberId)) {
			return number;
		}
		if("carrierCode".equals(memberId)) {
			return carrierCode;
		}
		return super.getValue(memberId);
	}

	/**
	 * Both fields are strings, so a non-String value for either name throws ClassCastException;
	 * other names go to the base class.
	 */
	@Override
	public void setValue(String memberId,Object value){
		if("number".equals(memberId)) {
			number=(String)value;
			return;
		}
		if("carrierCode".equals(memberId)) {
			carrierCode=(String)value;
			return;
		}
		super.setValue(memberId,value);
	}


	public static class ExtApiV2RailBonusCardValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getNumberValidationMessages(){
			return numberValidationMessages;
		}

		private final Collection<ValidationMessage> carrierCodeValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCarrierCodeValidationMessages(){
			return carrierCodeValidationMessages;
		}

		/**
		 * Returns the live message set for "number" or "carrierCode"; any other name, null
		 * included, throws IllegalArgumentException.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId){
			if("number".equals(memberId)) {
				return numberValidationMessages;
			}
			if("carrierCode".equals(memberId)) {
				return carrierCodeValidationMessages;
			}
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		/**
		 * This context keeps no per-element message maps, so every id is rejected.
		 */
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId){
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}

}
}
