/*
 * Holds one travel document's holder and document data as a REST entity, and pairs every field
 * with its own set of validation messages kept in a nested context object. Fields can be reached
 * through typed getters and setters, or by string member id through getValue and setValue, which
 * hand ids they do not know to BaseRestEntity. The same ids key getValidationMessages in the
 * context, so a validator can read a value with getValue("number") and record problems in
 * getValidationMessages("number"). Each instance creates its context once, and
 * getValidationContext returns that same object every time. Nothing in this class removes
 * messages, so they stay until a caller clears the sets.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

import org.joda.time.LocalDate;

public class ExtApiV2Passport extends BaseRestEntity implements Validatable{

	private static final long serialVersionUID = -185043650497255506L;

	private Gender gender;

	/**
	 * The single-script name fields and withoutMiddleName are still wired into getValue, setValue
	 * and the validation context under the ids "firstName", "secondName", "lastName", "middleName"
	 * and "withoutMiddleName", so removing one means editing all of those places as well as the
	 * accessors.
	 */
	@Deprecated
	private String firstName;
	
	@Deprecated
	private String secondName;
	
	@Deprecated
	private String lastName;
	
	@Deprecated
	private String middleName;
	public Gender getGender() {
		return gender;
	}
	public void setGender(Gender gender) {
		this.gender = gender;
	}
	
	@Deprecated
	public String getFirstName() {
		return firstName;
	}
	
	@Deprecated
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	
	@Deprecated
	public String getSecondName() {
		return secondName;
	}
	
	@Deprecated
	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}
	
	@Deprecated
	public String getLastName() {
		return lastName;
	}
	
	@Deprecated
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	@Deprecated
	public String getMiddleName() {
		return middleName;
	}
	
	@Deprecated
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	private LocalDate birthDate;

	public LocalDate getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(LocalDate birthDate) {
		this.birthDate = birthDate;
	}

	private String birthPlace;

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	private PassportType type;

	public PassportType getType() {
		return type;
	}

	public void setType(PassportType type) {
		this.type = type;
	}

	/**
	 * Citizenship and origin country are held as DictionaryReference<Country> rather than as
	 * Country values; setValue fills them through a cast.
	 */
	private DictionaryReference<Country> citizenship;

	public DictionaryReference<Country> getCitizenship() {
		return citizenship;
	}

	public void setCitizenship(DictionaryReference<Country> citizenship) {
		this.citizenship = citizenship;
	}

	private DictionaryReference<Country> originCountry;

	public DictionaryReference<Country> getOriginCountry() {
		return originCountry;
	}

	public void setOriginCountry(DictionaryReference<Country> originCountry) {
		this.originCountry = originCountry;
	}

	private LocalDate expiredDate;

	public LocalDate getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(LocalDate expiredDate) {
		this.expiredDate = expiredDate;
	}

	private LocalDate issuedDate;

	public LocalDate getIssuedDate() {
		return issuedDate;
	}

	public void setIssuedDate(LocalDate issuedDate) {
		this.issuedDate = issuedDate;
	}

	private String issueOrganization;

	public String getIssueOrganization() {
		return issueOrganization;
	}

	public void setIssueOrganization(String issueOrganization) {
		this.issueOrganization = issueOrganization;
	}

	/**
	 * Primitive, so it starts as false and getValue returns it boxed as Boolean.TRUE or
	 * Boolean.FALSE, never null.
	 */
	@Deprecated
	private boolean withoutMiddleName;
	
	@Deprecated
	public boolean isWithoutMiddleName() {
		return withoutMiddleName;
	}
	
	@Deprecated
	public void setWithoutMiddleName(boolean withoutMiddleName) {
		this.withoutMiddleName = withoutMiddleName;
	}
	
	/**
	 * Final and created with the entity, so every caller of getValidationContext shares one set of
	 * message collections for this instance.
	 */
	private final ExtApiV2PassportValidationContext validationContext 
		= new ExtApiV2PassportValidationContext();
	
	/**
	 * Keeps one LinkedHashSet per member id, which keeps messages in the order they were added and
	 * holds at most one of any messages that are equal by ValidationMessage.equals. The getters
	 * hand out the live sets themselves, so callers add to or clear them directly and the change
	 * is seen by every later call.
	 */
	public static class ExtApiV2PassportValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> genderValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getGenderValidationMessages(){
			return genderValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> firstNameValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		@Deprecated
		public Collection<ValidationMessage> getFirstNameValidationMessages(){
			return firstNameValidationMessages;
		}
		private final Collection<ValidationMessage> secondNameValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		@Deprecated
		public Collection<ValidationMessage> getSecondNameValidationMessages(){
			return secondNameValidationMessages;
		}
		private final Collection<ValidationMessage> lastNameValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		@Deprecated
		public Collection<ValidationMessage> getLastNameValidationMessages(){
			return lastNameValidationMessages;
		}
		private final Collection<ValidationMessage> middleNameValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		@Deprecated
		public Collection<ValidationMessage> getMiddleNameValidationMessages(){
			return middleNameValidationMessages;
		}
		
		private final Collection<ValidationMessage> birthDateValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getBirthDateValidationMessages(){
			return birthDateValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> birthPlaceValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getBirthPlaceValidationMessages(){
			return birthPlaceValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> numberValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getNumberValidationMessages(){
			return numberValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> typeValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getTypeValidationMessages(){
			return typeValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> citizenshipValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getCitizenshipValidationMessages(){
			return citizenshipValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> originCountryValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getOriginCountryValidationMessages(){
			return originCountryValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> expiredDateValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getExpiredDateValidationMessages(){
			return expiredDateValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> issuedDateValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getIssuedDateValidationMessages(){
			return issuedDateValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> issueOrganizationValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		public Collection<ValidationMessage> getIssueOrganizationValidationMessages(){
			return issueOrganizationValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> withoutMiddleNameValidationMessages 
				=new LinkedHashSet<ValidationMessage>();
		
		@Deprecated
		public Collection<ValidationMessage> getWithoutMiddleNameValidationMessages(){
			return withoutMiddleNameValidationMessages;
		}
		
		
		/**
		 * Resolves a member id to its message set by exact, case-sensitive string comparison. The
		 * literal is the receiver of equals, so a null id matches nothing and reaches the
		 * exception rather than failing on a method call. For example "issuedDate" returns
		 * issuedDateValidationMessages, while "IssuedDate" or "birthdate" throws
		 * IllegalArgumentException. The subclass context checks its own ids and then calls this
		 * method, so an id unknown to both ends here.
		 */
		@Override
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if ("gender".equals(memberId))	return 
				genderValidationMessages;
			
			if ("firstName".equals(memberId))	return 
				firstNameValidationMessages;
			
			if ("secondName".equals(memberId))	return 
				secondNameValidationMessages;
			
			if ("lastName".equals(memberId))	return 
				lastNameValidationMessages;
			
			if ("middleName".equals(memberId))	return 
				middleNameValidationMessages;
			
			if ("birthDate".equals(memberId))	return 
				birthDateValidationMessages;
			
			if ("birthPlace".equals(memberId))	return 
				birthPlaceValidationMessages;
			
			if ("number".equals(memberId))	return 
				numberValidationMessages;
			
			if ("type".equals(memberId))	return 
				typeValidationMessages;
			
			if ("citizenship".equals(memberId))	return 
				citizenshipValidationMessages;
			
			if ("originCountry".equals(memberId))	return 
				originCountryValidationMessages;
			
			if ("expiredDate".equals(memberId))	return 
				expiredDateValidationMessages;
			
			if ("issuedDate".equals(memberId))	return 
				issuedDateValidationMessages;
			
			if ("issueOrganization".equals(memberId))	return 
				issueOrganizationValidationMessages;
			
			if ("withoutMiddleName".equals(memberId))	return 
				withoutMiddleNameValidationMessages;
			// Unlike getValue and setValue, an unknown id is not passed on to a superclass here,
			// because this context implements ValidationContext directly.
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		
		/**
		 * No member of this entity is a simple collection, so every collectionId, null included,
		 * is rejected.
		 */
		@Override
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}
	}
	

	/**
	 * The return type is the concrete context class, so callers can use the per-field getters such
	 * as getNumberValidationMessages without a cast.
	 */
	@Override
	public ExtApiV2PassportValidationContext getValidationContext() {
		return validationContext;
	}
	
	/**
	 * Maps a member id to the current field value, in the same order and with the same ids as the
	 * validation context. Null or any id not listed, for example "id" if BaseRestEntity defines
	 * one, is answered by BaseRestEntity.getValue.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("gender".equals(memberId)) return gender;
		if ("firstName".equals(memberId)) return firstName;
		if ("secondName".equals(memberId)) return secondName;
		if ("lastName".equals(memberId)) return lastName;
		if ("middleName".equals(memberId)) return middleName;
		if ("birthDate".equals(memberId)) return birthDate;
		if ("birthPlace".equals(memberId)) return birthPlace;
		if ("number".equals(memberId)) return number;
		if ("type".equals(memberId)) return type;
		if ("citizenship".equals(memberId)) return citizenship;
		if ("originCountry".equals(memberId)) return originCountry;
		if ("expiredDate".equals(memberId)) return expiredDate;
		if ("issuedDate".equals(memberId)) return issuedDate;
		if ("issueOrganization".equals(memberId)) return issueOrganization;
		if ("withoutMiddleName".equals(memberId)) return withoutMiddleName;

		return super.getValue(memberId);
	}

	/**
	 * Stores value into the field named by memberId after a cast to that field's type. A value of
	 * another type throws ClassCastException before the assignment, so the field keeps its old
	 * value. Null is accepted for every reference-typed field and clears it. Each branch returns
	 * right after assigning, so one call changes at most one field, and ids not listed go to
	 * BaseRestEntity.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("gender".equals(memberId)){
			gender = (Gender) value;
			return;
		}
		if ("firstName".equals(memberId)){
			firstName = (String) value;
			return;
		}
		if ("secondName".equals(memberId)){
			secondName = (String) value;
			return;
		}
		if ("lastName".equals(memberId)){
			lastName = (String) value;
			return;
		}
		if ("middleName".equals(memberId)){
			middleName = (String) value;
			return;
		}
		if ("birthDate".equals(memberId)){
			birthDate = (LocalDate) value;
			return;
		}
		if ("birthPlace".equals(memberId)){
			birthPlace = (String) value;
			return;
		}
		if ("number".equals(memberId)){
			number = (String) value;
			return;
		}
		if ("type".equals(memberId)){
			type = (PassportType) value;
			return;
		}
		if ("citizenship".equals(memberId)){
			// The cast is to DictionaryReference with the Country type argument unchecked at run
			// time, so only the reference type itself is verified here.
			citizenship = (DictionaryReference<Country>) value;
			return;
		}
		if ("originCountry".equals(memberId)){
			originCountry = (DictionaryReference<Country>) value;
			return;
		}
		if ("expiredDate".equals(memberId)){
			expiredDate = (LocalDate) value;
			return;
		}
		if ("issuedDate".equals(memberId)){
			issuedDate = (LocalDate) value;
			return;
		}
		if ("issueOrganization".equals(memberId)){
			issueOrganization = (String) value;
			return;
		}
		if ("withoutMiddleName".equals(memberId)){
			// Casting null to Boolean succeeds, but unboxing it into the primitive field throws
			// NullPointerException, so this id needs a non-null Boolean.
			withoutMiddleName = (Boolean) value;
			return;
		}

		super.setValue(memberId, value);
	}
	
}
