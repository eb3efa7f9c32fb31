/*
 * Holds one person record for the external API, pairs it with a store of validation messages for
 * each member, and exposes both by string member id. Scalar members have getters and setters. List
 * and name-map members are final fields created empty and handed out live, so callers fill them
 * through the returned object and can never replace them. getValue and setValue map member ids to
 * fields and pass any id they do not recognise to the superclass. The nested context maps the same
 * ids to message stores but rejects unknown ones with an exception.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2BankCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ExternalCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2PersonPassport;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestBonusCards;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2SabreProfilesData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Implements Validatable by returning the nested context below, so person data and its messages
 * are kept in separate objects and clearing one does not touch the other.
 */
public class ExtApiV2RestPerson extends BaseRestEntity implements Validatable {
	
	private static final long serialVersionUID = 214937232992710921L;

	/**
	 * The ten scalar members below start as null and are the only ids that setValue assigns
	 * directly; each can also be set through its own setter.
	 */
	private String  uid;
	private String  code;
	private ExtApiV2ExternalCode externalCode;
	private Gender gender;
	private LocalDate  birthday;
	private PersonTitle title;
	private ExtApiV2RestContacts contacts;
	private ExtApiV2RestBonusCards bonusCards;
	private ExtApiV2SabreProfilesData sabreProfilesData;
	private ExtApiV2PersonRemarks remarks;
	public String getUid() {
		return uid;
	}
	public void setUid(String value) {
		this.uid = value;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String value) {
		this.code = value;
	}
	public ExtApiV2ExternalCode getExternalCode() {
		return externalCode;
	}
	public void setExternalCode(ExtApiV2ExternalCode value) {
		this.externalCode = value;
	}
	public Gender getGender() {
		return gender;
	}
	public void setGender(Gender value) {
		this.gender = value;
	}
	public LocalDate  getBirthday() {
		return birthday;
	}
	public void setBirthday(LocalDate  value) {
		this.birthday = value;
	}
	
	public PersonTitle getTitle() {
		return title;
	}
	public void setTitle(PersonTitle value) {
		this.title = value;
	}
	public ExtApiV2RestContacts getContacts() {
		return contacts;
	}
	public void setContacts(ExtApiV2RestContacts value) {
		this.contacts = value;
	}
	public ExtApiV2RestBonusCards getBonusCards() {
		return bonusCards;
	}
	public void setBonusCards(ExtApiV2RestBonusCards value) {
		this.bonusCards = value;
	}
	public ExtApiV2SabreProfilesData getSabreProfilesData() {
		return sabreProfilesData;
	}
	public void setSabreProfilesData(ExtApiV2SabreProfilesData value) {
		this.sabreProfilesData = value;
	}
	public ExtApiV2PersonRemarks getRemarks() {
		return remarks;
	}
	public void setRemarks(ExtApiV2PersonRemarks value) {
		this.remarks = value;
	}

	
	/**
	 * Final and created empty: getTypes returns this same list, so adding to or clearing the
	 * returned list changes the person, and no setter or setValue branch can swap the list for
	 * another; the same holds for every list and map field below.
	 */
	private final ArrayList<PersonType> types = new ArrayList<>();

	public List<PersonType> getTypes() {
		return types;
	}
	
	private final ArrayList<ExtApiV2Employment> employments = new ArrayList<>();

	public List<ExtApiV2Employment> getEmployments() {
		return employments;
	}
	
	private final ArrayList<ExtApiV2PersonPassport> passports = new ArrayList<>();

	public List<ExtApiV2PersonPassport> getPassports() {
		return passports;
	}
	
	private final ArrayList<ExtApiV2Visa> visas = new ArrayList<>();

	public List<ExtApiV2Visa> getVisas() {
		return visas;
	}
	
	private final ArrayList<ExtApiV2BankCard> bankCards = new ArrayList<>();

	public List<ExtApiV2BankCard> getBankCards() {
		return bankCards;
	}
	
	private final ArrayList<ExtApiV2PersonCostCode> personCostCodes = new ArrayList<>();

	public List<ExtApiV2PersonCostCode> getPersonCostCodes() {
		return personCostCodes;
	}
	
	/**
	 * Name parts are kept as maps from a String key to a String value; HashMap keeps no order, so
	 * iterating a name map may return entries in any order, and putting a second value under an
	 * existing key replaces the first.
	 */
	private final HashMap<String, String> lastName = new HashMap<>();

	public Map<String, String> getLastName() {
		return lastName;
	}
	
	private final HashMap<String, String> firstName = new HashMap<>();

	public Map<String, String> getFirstName() {
		return firstName;
	}
	
	private final HashMap<String, String> middleName = new HashMap<>();

	public Map<String, String> getMiddleName() {
		return middleName;
	}
	
	private final HashMap<String, String> secondName = new HashMap<>();

	public Map<String, String> getSecondName() {
		return secondName;
	}
	
	/**
	 * One context per person, created with it; getValidationContext always returns this same
	 * instance, so messages added by one caller are seen by every later caller.
	 */
	private final ExtApiV2RestPersonValidationContext validationContext = new ExtApiV2RestPersonValidationContext();

	@Override
	public ExtApiV2RestPersonValidationContext getValidationContext() {
		return validationContext;
	}


	/**
	 * Compares memberId against each known id in turn and returns the first match; the twenty ids
	 * cover every field, and lists and maps come back as the live objects. A null id matches
	 * nothing here, because "uid".equals(null) is false.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return uid;
		if ("code".equals(memberId))
			return code;
		if ("externalCode".equals(memberId))
			return externalCode;
		if ("gender".equals(memberId))
			return gender;
		if ("birthday".equals(memberId))
			return birthday;
		if ("title".equals(memberId))
			return title;
		if ("contacts".equals(memberId))
			return contacts;
		if ("bonusCards".equals(memberId))
			return bonusCards;
		if ("sabreProfilesData".equals(memberId))
			return sabreProfilesData;
		if ("remarks".equals(memberId))
			return remarks;
		// From here on the ids name the final collections, so getValue("visas") hands back the
		// visas list itself, and a caller that adds a visa to it changes this person.
		if ("types".equals(memberId))
			return types;
		if ("employments".equals(memberId))
			return employments;
		if ("passports".equals(memberId))
			return passports;
		if ("visas".equals(memberId))
			return visas;
		if ("bankCards".equals(memberId))
			return bankCards;
		if ("personCostCodes".equals(memberId))
			return personCostCodes;
		if ("lastName".equals(memberId))
			return lastName;
		if ("firstName".equals(memberId))
			return firstName;
		if ("middleName".equals(memberId))
			return middleName;
		if ("secondName".equals(memberId))
			return secondName;
		// Any other id, including null, is left to the superclass; nothing in this class throws
		// for it.
		return super.getValue(memberId);
		}
	
	/**
	 * Assigns only the ten scalar members, each with a cast to the field type: setValue("gender",
	 * "M") throws ClassCastException because a String is not a Gender, while a null value casts
	 * fine and clears the field. Ids of the lists and name maps, like any unknown id, are not
	 * matched here and go to super.setValue, so within this class those members can only be
	 * changed by editing the object their getter returns.
	 */
	@Override
	public void setValue(String  memberId, Object value)  {
		if ("uid".equals(memberId))
			uid=(String)value;
		else if ("code".equals(memberId))
			code=(String)value;
		else if ("externalCode".equals(memberId))
			externalCode=(ExtApiV2ExternalCode)value;
		else if ("gender".equals(memberId))
			gender=(Gender)value;
		else if ("birthday".equals(memberId))
			birthday=(LocalDate)value;
		else if ("title".equals(memberId))
			title=(PersonTitle)value;
		else if ("contacts".equals(memberId))
			contacts=(ExtApiV2RestContacts)value;
		else if ("bonusCards".equals(memberId))
			bonusCards=(ExtApiV2RestBonusCards)value;
		else if ("sabreProfilesData".equals(memberId))
			sabreProfilesData=(ExtApiV2SabreProfilesData)value;
		else if ("remarks".equals(memberId))
			remarks=(ExtApiV2PersonRemarks)value;
		else 
			super.setValue(memberId, value);
	}
	

	/**
	 * Keeps validation messages for each person member in two shapes: one set for the member as a
	 * whole, and, for list and name-map members, a map from element key to that element's
	 * messages. All stores start empty and are final, so callers add and remove messages through
	 * the returned objects.
	 */
	public static class ExtApiV2RestPersonValidationContext implements ValidationContext {

		/**
		 * LinkedHashSet keeps messages in the order they were added and ignores a message equal to
		 * one already present, so adding the same message twice leaves a single entry.
		 */
		private final Collection<ValidationMessage> uidValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getUidValidationMessages() {
			return uidValidationMessages;
		}
		
		private final Collection<ValidationMessage> codeValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getCodeValidationMessages() {
			return codeValidationMessages;
		}
		
		private final Collection<ValidationMessage> externalCodeValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getExternalCodeValidationMessages() {
			return externalCodeValidationMessages;
		}
		
		private final Collection<ValidationMessage> genderValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getGenderValidationMessages() {
			return genderValidationMessages;
		}
		
		private final Collection<ValidationMessage> birthdayValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getBirthdayValidationMessages() {
			return birthdayValidationMessages;
		}
		
		private final Collection<ValidationMessage> titleValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getTitleValidationMessages() {
			return titleValidationMessages;
		}
		
		private final Collection<ValidationMessage> contactsValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getContactsValidationMessages() {
			return contactsValidationMessages;
		}
		
		private final Collection<ValidationMessage> bonusCardsValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getBonusCardsValidationMessages() {
			return bonusCardsValidationMessages;
		}
		
		private final Collection<ValidationMessage> sabreProfilesDataValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getSabreProfilesDataValidationMessages() {
			return sabreProfilesDataValidationMessages;
		}
		
		private final Collection<ValidationMessage> remarksValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getRemarksValidationMessages() {
			return remarksValidationMessages;
		}
		
		private final Collection<ValidationMessage> typesValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getTypesValidationMessages() {
			return typesValidationMessages;
		}
		
		/**
		 * Per-element messages for types, keyed by Integer; the map starts with no entries, so a
		 * caller must put a collection under a key before adding messages to it, and the same
		 * applies to the other list maps below.
		 */
		private final Map<Integer, Collection<ValidationMessage>> typesListValidationMessages = new HashMap<>();

		public Map<Integer, Collection<ValidationMessage>> getTypesListValidationMessages() {
			return typesListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> employmentsValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getEmploymentsValidationMessages() {
			return employmentsValidationMessages;
		}
		
		private final Map<Integer, Collection<ValidationMessage>> employmentsListValidationMessages = new HashMap<>();

		public Map<Integer, Collection<ValidationMessage>> getEmploymentsListValidationMessages() {
			return employmentsListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> passportsValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getPassportsValidationMessages() {
			return passportsValidationMessages;
		}
		
		private final Map<Integer, Collection<ValidationMessage>> passportsListValidationMessages = new HashMap<>();

		public Map<Integer, Collection<ValidationMessage>> getPassportsListValidationMessages() {
			return passportsListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> visasValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getVisasValidationMessages() {
			return visasValidationMessages;
		}
		
		private final Map<Integer, Collection<ValidationMessage>> visasListValidationMessages = new HashMap<>();

		public Map<Integer, Collection<ValidationMessage>> getVisasListValidationMessages() {
			return visasListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> bankCardsValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getBankCardsValidationMessages() {
			return bankCardsValidationMessages;
		}
		
		private final Map<Integer, Collection<ValidationMessage>> bankCardsListValidationMessages = new HashMap<>();

		public Map<Integer, Collection<ValidationMessage>> getBankCardsListValidationMessages() {
			return bankCardsListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> personCostCodesValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getPersonCostCodesValidationMessages() {
			return personCostCodesValidationMessages;
		}
		
		private final Map<Integer, Collection<ValidationMessage>> personCostCodesListValidationMessages = new HashMap<>();

		public Map<Integer, Collection<ValidationMessage>> getPersonCostCodesListValidationMessages() {
			return personCostCodesListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> lastNameValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getLastNameValidationMessages() {
			return lastNameValidationMessages;
		}
		
		/**
		 * The name-part message maps use String keys, the same key type as the name maps
		 * themselves, rather than the Integer keys used for the lists.
		 */
		private final Map<String, Collection<ValidationMessage>> lastNameListValidationMessages = new HashMap<>();

		public Map<String, Collection<ValidationMessage>> getLastNameListValidationMessages() {
			return lastNameListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> firstNameValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getFirstNameValidationMessages() {
			return firstNameValidationMessages;
		}
		
		private final Map<String, Collection<ValidationMessage>> firstNameListValidationMessages = new HashMap<>();

		public Map<String, Collection<ValidationMessage>> getFirstNameListValidationMessages() {
			return firstNameListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> middleNameValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getMiddleNameValidationMessages() {
			return middleNameValidationMessages;
		}
		
		private final Map<String, Collection<ValidationMessage>> middleNameListValidationMessages = new HashMap<>();

		public Map<String, Collection<ValidationMessage>> getMiddleNameListValidationMessages() {
			return middleNameListValidationMessages;
		}
		
		
		private final Collection<ValidationMessage> secondNameValidationMessages = new LinkedHashSet<>();

		public Collection<ValidationMessage> getSecondNameValidationMessages() {
			return secondNameValidationMessages;
		}
		
		private final Map<String, Collection<ValidationMessage>> secondNameListValidationMessages = new HashMap<>();

		public Map<String, Collection<ValidationMessage>> getSecondNameListValidationMessages() {
			return secondNameListValidationMessages;
		}
		
		
		/**
		 * Returns the whole-member message set for any of the twenty ids, checked in the same
		 * order as getValue. Unlike getValue there is no superclass fallback: an unknown id, or
		 * null, throws IllegalArgumentException with a text such as "unknown memberId null".
		 */
		@Override
		public Collection<ValidationMessage> getValidationMessages(String  memberId) {
			if ("uid".equals(memberId))
				return uidValidationMessages;
			if ("code".equals(memberId))
				return codeValidationMessages;
			if ("externalCode".equals(memberId))
				return externalCodeValidationMessages;
			if ("gender".equals(memberId))
				return genderValidationMessages;
			if ("birthday".equals(memberId))
				return birthdayValidationMessages;
			if ("title".equals(memberId))
				return titleValidationMessages;
			if ("contacts".equals(memberId))
				return contactsValidationMessages;
			if ("bonusCards".equals(memberId))
				return bonusCardsValidationMessages;
			if ("sabreProfilesData".equals(memberId))
				return sabreProfilesDataValidationMessages;
			if ("remarks".equals(memberId))
				return remarksValidationMessages;
			if ("types".equals(memberId))
				return typesValidationMessages;
			if ("employments".equals(memberId))
				return employmentsValidationMessages;
			if ("passports".equals(memberId))
				return passportsValidationMessages;
			if ("visas".equals(memberId))
				return visasValidationMessages;
			if ("bankCards".equals(memberId))
				return bankCardsValidationMessages;
			if ("personCostCodes".equals(memberId))
				return personCostCodesValidationMessages;
			if ("lastName".equals(memberId))
				return lastNameValidationMessages;
			if ("firstName".equals(memberId))
				return firstNameValidationMessages;
			if ("middleName".equals(memberId))
				return middleNameValidationMessages;
			if ("secondName".equals(memberId))
				return secondNameValidationMessages;
            throw new IllegalArgumentException("unknown memberId "+ memberId);
			}		
		
		/**
		 * Returns the per-element map for the ten list and name-map ids only; a scalar id such as
		 * "uid" throws IllegalArgumentException even though getValidationMessages accepts it. The
		 * double cast through Map<?, ?> changes only the static key type, so the returned map is
		 * the typed field itself, and a key of the wrong type put through it, such as a String
		 * into the types map, is stored anyway and can raise ClassCastException when code reading
		 * the typed field treats it as an Integer.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String  collectionId) {
			if ("types".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)typesListValidationMessages;			
			if ("employments".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)employmentsListValidationMessages;			
			if ("passports".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)passportsListValidationMessages;			
			if ("visas".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)visasListValidationMessages;			
			if ("bankCards".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)bankCardsListValidationMessages;			
			if ("personCostCodes".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)personCostCodesListValidationMessages;			
			if ("lastName".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)lastNameListValidationMessages;			
			if ("firstName".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)firstNameListValidationMessages;			
			if ("middleName".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)middleNameListValidationMessages;			
			if ("secondName".equals(collectionId))
				return (Map<Object, Collection<ValidationMessage>>)(Map<?, ?>)secondNameListValidationMessages;			
            throw new IllegalArgumentException("unknown collectionId "+ collectionId);
			}
		
		
	}

}
