/*
 * Describes a reason code for the external API: a code string, a second name string, names held as
 * an ExtApiV2LocaleValue, a ReasonCodeType and a ReasonCodeComparisonType. Values can be read and
 * written through typed accessors or by member name. A per-instance validation context keeps one
 * message set per member under the same names. getValue, setValue and the context each list the
 * five names separately, so a new field is reachable by name only once it is added to all three.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.profile.ReasonCodeComparisonType;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2RestReasonCode extends BaseRestEntity implements Validatable {

	private static final long serialVersionUID = 714990985499484504L;

	private String code;
	public String getCode(){
		return code;
	}
	public void setCode(String value){
		this.code=value;
	}

	private String sabreName;
	public String getSabreName(){
		return sabreName;
	}
	public void setSabreName(String value){
		this.sabreName=value;
	}

	private ExtApiV2LocaleValue names;
	public ExtApiV2LocaleValue getNames(){
		return names;
	}
	public void setNames(ExtApiV2LocaleValue value){
		this.names=value;
	}

	private ReasonCodeType type;
	public ReasonCodeType getType(){
		return type;
	}
	public void setType(ReasonCodeType value){
		this.type=value;
	}

	private ReasonCodeComparisonType comparisonType;
	public ReasonCodeComparisonType getComparisonType(){
		return comparisonType;
	}
	public void setComparisonType(ReasonCodeComparisonType value){
		this.comparisonType=value;
	}

	/**
	 * Created with the entity and never reassigned, so the context returned is always the one
	 * whose sets earlier callers filled.
	 */
	private final ExtApiV2RestReasonCodeValidationContext validationContext = new ExtApiV2RestReasonCodeValidationContext();
	@Override
	public ExtApiV2RestReasonCodeValidationContext getValidationContext(){
		return validationContext;
	}

	/**
	 * For example, getValue("type") returns the ReasonCodeType field, while getValue("kind")
	 * matches none of the five names and goes to BaseRestEntity.getValue.
	 */
	@Override
	public Object getValue(final String memberId){
		if("code".equals(memberId)) {
			return code;
		}
		if("sabreName".equals(memberId)) {
			return sabreName;
		}
		if("names".equals(memberId)) {
			return names;
		}
		if("type".equals(memberId)) {
			return type;
		}
		if("comparisonType".equals(memberId)) {
			return comparisonType;
		}
		return super.getValue(memberId);
	}

	/**
	 * Casts to the member's declared type, so putting a String under "type" throws
	 * ClassCastException; a null value is accepted and clears the member.
	 */
	@Override
	public void setValue(String memberId,Object value){
		if("code".equals(memberId)) {
			code=(String)value;
			return;
		}
		if("sabreName".equals(memberId)) {
			sabreName=(String)value;
			return;
		}
		if("names".equals(memberId)) {
			names=(ExtApiV2LocaleValue)value;
			return;
		}
		if("type".equals(memberId)) {
			type=(ReasonCodeType)value;
			return;
		}
		if("comparisonType".equals(memberId)) {
			comparisonType=(ReasonCodeComparisonType)value;
			return;
		}
		super.setValue(memberId,value);
	}


	/**
	 * Five insertion-ordered message sets, one per member, created once and exposed only by
	 * reference.
	 */
	public static class ExtApiV2RestReasonCodeValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCodeValidationMessages(){
			return codeValidationMessages;
		}

		private final Collection<ValidationMessage> sabreNameValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getSabreNameValidationMessages(){
			return sabreNameValidationMessages;
		}

		private final Collection<ValidationMessage> namesValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getNamesValidationMessages(){
			return namesValidationMessages;
		}

		private final Collection<ValidationMessage> typeValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getTypeValidationMessages(){
			return typeValidationMessages;
		}

		private final Collection<ValidationMessage> comparisonTypeValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getComparisonTypeValidationMessages(){
			return comparisonTypeValidationMessages;
		}

		/**
		 * Uses the same five names as getValue and setValue; any other name, null included, throws
		 * IllegalArgumentException instead of returning an empty set.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId){
			if("code".equals(memberId)) {
				return codeValidationMessages;
			}
			if("sabreName".equals(memberId)) {
				return sabreNameValidationMessages;
			}
			if("names".equals(memberId)) {
				return namesValidationMessages;
			}
			if("type".equals(memberId)) {
				return typeValidationMessages;
			}
			if("comparisonType".equals(memberId)) {
				return comparisonTypeValidationMessages;
			}
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		/**
		 * This context keeps no per-element message maps, so every collection id is rejected.
		 */
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId){
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}

}
}
