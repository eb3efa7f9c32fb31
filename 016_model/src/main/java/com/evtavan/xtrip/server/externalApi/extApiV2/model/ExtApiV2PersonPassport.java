/*
 * Extends the passport entity with the holder's names kept separately in Cyrillic and Latin
 * script, each script with its own flag for a missing middle name, and adds a message set for each
 * new member. A subclass of the passport context answers for both the new ids and the inherited
 * ones. getValue, setValue and getValidationMessages test the new ids first and pass anything else
 * to the passport versions, which resolve ids such as "number" and then fall back to
 * BaseRestEntity or throw. The entity keeps its own context and returns it from the overridden
 * getValidationContext.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2PersonPassport extends ExtApiV2Passport implements Validatable{

	private static final long serialVersionUID = 9096261249239127846L;

	/**
	 * Member ids equal the field names, for example "firstNameLatin". These sit beside the
	 * inherited single-script fields such as "firstName", which stay separately stored; nothing in
	 * this class copies values between the two.
	 */
	private String firstNameCyrillic;
	
	public String getFirstNameCyrillic() {
		return firstNameCyrillic;
	}
	
	public void setFirstNameCyrillic(String firstNameCyrillic) {
		this.firstNameCyrillic = firstNameCyrillic;
	}
	
	private String firstNameLatin;
	
	public String getFirstNameLatin() {
		return firstNameLatin;
	}
	
	public void setFirstNameLatin(String firstNameLatin) {
		this.firstNameLatin = firstNameLatin;
	}
	
	private String secondNameCyrillic;

	public String getSecondNameCyrillic() {
		return secondNameCyrillic;
	}

	public void setSecondNameCyrillic(String secondNameCyrillic) {
		this.secondNameCyrillic = secondNameCyrillic;
	}

	private String secondNameLatin;

	public String getSecondNameLatin() {
		return secondNameLatin;
	}

	public void setSecondNameLatin(String secondNameLatin) {
		this.secondNameLatin = secondNameLatin;
	}

	private String lastNameCyrillic;
	
	public String getLastNameCyrillic() {
		return lastNameCyrillic;
	}

	public void setLastNameCyrillic(String lastNameCyrillic) {
		this.lastNameCyrillic = lastNameCyrillic;
	}
	
	private String lastNameLatin;
	
	public String getLastNameLatin() {
		return lastNameLatin;
	}
	
	public void setLastNameLatin(String lastNameLatin) {
		this.lastNameLatin = lastNameLatin;
	}
	
	private String middleNameCyrillic;
	
	public String getMiddleNameCyrillic() {
		return middleNameCyrillic;
	}
	
	public void setMiddleNameCyrillic(String middleNameCyrillic) {
		this.middleNameCyrillic = middleNameCyrillic;
	}
	
	private String middleNameLatin;
	
	public String getMiddleNameLatin() {
		return middleNameLatin;
	}
	
	public void setMiddleNameLatin(String middleNameLatin) {
		this.middleNameLatin = middleNameLatin;
	}
	
	/**
	 * The two flags are primitive, so both start as false and getValue returns them boxed, never
	 * null.
	 */
	private boolean withoutMiddleNameCyrillic;
	
	public boolean isWithoutMiddleNameCyrillic() {
		return withoutMiddleNameCyrillic;
	}
	
	public void setWithoutMiddleNameCyrillic(boolean withoutMiddleNameCyrillic) {
		this.withoutMiddleNameCyrillic = withoutMiddleNameCyrillic;
	}
	
	private boolean withoutMiddleNameLatin;
	
	public boolean isWithoutMiddleNameLatin() {
		return withoutMiddleNameLatin;
	}
	
	public void setWithoutMiddleNameLatin(boolean withoutMiddleNameLatin) {
		this.withoutMiddleNameLatin = withoutMiddleNameLatin;
	}
	
	/**
	 * This field hides the passport's private validationContext. Both context objects exist for
	 * each instance, but getValidationContext is overridden to return this one, so messages for
	 * inherited ids such as "gender" recorded through the entity's context land in this object's
	 * inherited sets.
	 */
	private final ExtApiV2PersonPassportValidationContext validationContext 
		= new ExtApiV2PersonPassportValidationContext();
	
	/**
	 * Inherits the passport context's sets for gender, number, dates and the other passport
	 * members, and adds ten of its own, one per Cyrillic or Latin member.
	 */
	public static class ExtApiV2PersonPassportValidationContext extends ExtApiV2Passport.ExtApiV2PassportValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> firstNameCyrillicValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getFirstNameCyrillicValidationMessages(){
			return firstNameCyrillicValidationMessages;
		}
		private final Collection<ValidationMessage> firstNameLatinValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getFirstNameLatinValidationMessages(){
			return firstNameLatinValidationMessages;
		}
		private final Collection<ValidationMessage> secondNameCyrillicValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getSecondNameCyrillicValidationMessages(){
			return secondNameCyrillicValidationMessages;
		}
		private final Collection<ValidationMessage> secondNameLatinValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getSecondNameLatinValidationMessages(){
			return secondNameLatinValidationMessages;
		}
		private final Collection<ValidationMessage> lastNameCyrillicValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getLastNameCyrillicValidationMessages(){
			return lastNameCyrillicValidationMessages;
		}
		private final Collection<ValidationMessage> lastNameLatinValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getLastNameLatinValidationMessages(){
			return lastNameLatinValidationMessages;
		}
		private final Collection<ValidationMessage> middleNameCyrillicValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getMiddleNameCyrillicValidationMessages(){
			return middleNameCyrillicValidationMessages;
		}
		private final Collection<ValidationMessage> middleNameLatinValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getMiddleNameLatinValidationMessages(){
			return middleNameLatinValidationMessages;
		}
		private final Collection<ValidationMessage> withoutMiddleNameCyrillicValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getWithoutMiddleNameCyrillicValidationMessages(){
			return withoutMiddleNameCyrillicValidationMessages;
		}
		private final Collection<ValidationMessage> withoutMiddleNameLatinValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getWithoutMiddleNameLatinValidationMessages(){
			return withoutMiddleNameLatinValidationMessages;
		}
		
		
		/**
		 * For "middleNameLatin" this returns middleNameLatinValidationMessages. For "middleName"
		 * none of the checks below match, so the call reaches the passport context and returns its
		 * middleNameValidationMessages. An id known to neither class, or null, ends in
		 * IllegalArgumentException from the passport method.
		 */
		@Override
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			//own members first, then the inherited ones
			if ("firstNameCyrillic".equals(memberId))	return 
				firstNameCyrillicValidationMessages;
			
			if ("firstNameLatin".equals(memberId))	return 
				firstNameLatinValidationMessages;
			
			if ("secondNameCyrillic".equals(memberId))	return 
				secondNameCyrillicValidationMessages;
			
			if ("secondNameLatin".equals(memberId))	return 
				secondNameLatinValidationMessages;
			
			if ("lastNameCyrillic".equals(memberId))	return 
				lastNameCyrillicValidationMessages;
			
			if ("lastNameLatin".equals(memberId))	return 
				lastNameLatinValidationMessages;
			
			if ("middleNameCyrillic".equals(memberId))	return 
				middleNameCyrillicValidationMessages;
			
			if ("middleNameLatin".equals(memberId))	return 
				middleNameLatinValidationMessages;
			
			if ("withoutMiddleNameCyrillic".equals(memberId))	return 
				withoutMiddleNameCyrillicValidationMessages;
			
			if ("withoutMiddleNameLatin".equals(memberId))	return 
				withoutMiddleNameLatinValidationMessages;

			return super.getValidationMessages(memberId);
		}
		
		/**
		 * Delegates, so the passport context's rejection of every collectionId applies here too; a
		 * collection member added to this class would need a check before this call.
		 */
		@Override
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			return super.getValidationMessagesForSimpleCollection(collectionId);
		}
	}
	

	/**
	 * A covariant override typed as the subclass context, so the Cyrillic and Latin getters are
	 * reachable without a cast.
	 */
	@Override
	public ExtApiV2PersonPassportValidationContext getValidationContext() {
		return validationContext;
	}
	
	/**
	 * Checks the ten own ids before delegating. For example getValue("withoutMiddleNameLatin")
	 * returns a boxed Boolean, while getValue("birthDate") misses here and is answered by
	 * ExtApiV2Passport.getValue.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("firstNameCyrillic".equals(memberId)) return firstNameCyrillic;
		if ("firstNameLatin".equals(memberId)) return firstNameLatin;
		if ("secondNameCyrillic".equals(memberId)) return secondNameCyrillic;
		if ("secondNameLatin".equals(memberId)) return secondNameLatin;
		if ("lastNameCyrillic".equals(memberId)) return lastNameCyrillic;
		if ("lastNameLatin".equals(memberId)) return lastNameLatin;
		if ("middleNameCyrillic".equals(memberId)) return middleNameCyrillic;
		if ("middleNameLatin".equals(memberId)) return middleNameLatin;
		if ("withoutMiddleNameCyrillic".equals(memberId)) return withoutMiddleNameCyrillic;
		if ("withoutMiddleNameLatin".equals(memberId)) return withoutMiddleNameLatin;

		return super.getValue(memberId);
	}

	/**
	 * Same pattern as the passport setValue: a cast per field, ClassCastException for a value of
	 * the wrong type, null accepted for the String fields. Ids not matched here go to
	 * ExtApiV2Passport.setValue and from there to BaseRestEntity.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("firstNameCyrillic".equals(memberId)){
			firstNameCyrillic = (String) value;
			return;
		}
		if ("firstNameLatin".equals(memberId)){
			firstNameLatin = (String) value;
			return;
		}
		if ("secondNameCyrillic".equals(memberId)){
			secondNameCyrillic = (String) value;
			return;
		}
		if ("secondNameLatin".equals(memberId)){
			secondNameLatin = (String) value;
			return;
		}
		if ("lastNameCyrillic".equals(memberId)){
			lastNameCyrillic = (String) value;
			return;
		}
		if ("lastNameLatin".equals(memberId)){
			lastNameLatin = (String) value;
			return;
		}
		if ("middleNameCyrillic".equals(memberId)){
			middleNameCyrillic = (String) value;
			return;
		}
		if ("middleNameLatin".equals(memberId)){
			middleNameLatin = (String) value;
			return;
		}
		if ("withoutMiddleNameCyrillic".equals(memberId)){
			// Unboxing a null Boolean here throws NullPointerException, as does the Latin flag
			// below, so both ids need a non-null value.
			withoutMiddleNameCyrillic = (Boolean) value;
			return;
		}
		if ("withoutMiddleNameLatin".equals(memberId)){
			withoutMiddleNameLatin = (Boolean) value;
			return;
		}

		super.setValue(memberId, value);
	}
	
}
