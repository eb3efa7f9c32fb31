/*
 * Represents one exported person profile, the root that ties the other exports of this package
 * together: its lists hold nested records such as PersonEmploymentExport and PersonCostExport
 * items, each of which answers the same name-keyed getValue and setValue calls. A caller can thus
 * walk the tree by name, for example getValue("employments") on the person and then
 * getValue("opened") on each element. Thirteen scalar fields can be written by name, while the 27
 * lists are only read by name and are filled by adding to the instances their getters return.
 * Names matching no field are passed to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ExternalSystemCodeExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.StringItemExport;
import com.evtavan.xtrip.common.model.export.corteos.CorteosPersonProfileDataExport;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseEntityExport, whose own members stay reachable through the super calls at the end of
 * getValue and setValue.
 */
public class PersonExport extends BaseEntityExport {

    private String code;

    /**
     * deleted and draftState are boxed, so null means not set and reads differently from false; a
     * caller unboxing them must check for null first.
     */
    private Boolean deleted;

    private Boolean draftState;

    private String loginName;

    /**
     * oldLastName and oldFirstName are single Strings, unlike the current name parts below, which
     * are lists of localized items.
     */
    private String oldLastName;

    private String oldFirstName;

    private String resourceIdForGetThere;

    private String notes;

    /**
     * gender, title and preferredDepartureAirport hold ObjectReferenceExport values, so setValue
     * accepts only that type for these three names.
     */
    private ObjectReferenceExport gender;

    private ObjectReferenceExport title;

    private ObjectReferenceExport preferredDepartureAirport;

    private String sabreProfileCTP;

    /**
     * The only nested export held singly rather than in a list; getValue returns the stored object
     * itself, so edits made through it reach this person.
     */
    private FinanceRestrictionExport financeRestriction;

    public String getCode() {
        return code;
    }

    /**
     * Plain setters assign without validation or copying; empty or null strings are stored
     * unchanged.
     */
    public void setCode(String value) {
        this.code = value;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean value) {
        this.deleted = value;
    }

    public Boolean getDraftState() {
        return draftState;
    }

    public void setDraftState(Boolean value) {
        this.draftState = value;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String value) {
        this.loginName = value;
    }

    public String getOldLastName() {
        return oldLastName;
    }

    public void setOldLastName(String value) {
        this.oldLastName = value;
    }

    public String getOldFirstName() {
        return oldFirstName;
    }

    public void setOldFirstName(String value) {
        this.oldFirstName = value;
    }

    public String getResourceIdForGetThere() {
        return resourceIdForGetThere;
    }

    public void setResourceIdForGetThere(String value) {
        this.resourceIdForGetThere = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    public ObjectReferenceExport getGender() {
        return gender;
    }

    public void setGender(ObjectReferenceExport value) {
        this.gender = value;
    }

    public ObjectReferenceExport getTitle() {
        return title;
    }

    public void setTitle(ObjectReferenceExport value) {
        this.title = value;
    }

    public ObjectReferenceExport getPreferredDepartureAirport() {
        return preferredDepartureAirport;
    }

    public void setPreferredDepartureAirport(ObjectReferenceExport value) {
        this.preferredDepartureAirport = value;
    }

    public String getSabreProfileCTP() {
        return sabreProfileCTP;
    }

    public void setSabreProfileCTP(String value) {
        this.sabreProfileCTP = value;
    }

    public FinanceRestrictionExport getFinanceRestriction() {
        return financeRestriction;
    }

    public void setFinanceRestriction(FinanceRestrictionExport value) {
        this.financeRestriction = value;
    }

    /**
     * Every list field from here on is final and created empty at construction, so each getter
     * always returns the same non-null list and callers add or remove items on it directly.
     */
    private final List<CorteosPersonProfileDataExport> corteosPersonProfileData = new ArrayList<>();


    public List<CorteosPersonProfileDataExport> getCorteosPersonProfileData() {
        return corteosPersonProfileData;
    }

    /**
     * Name parts are lists of localized string items rather than single Strings; one that is never
     * filled stays an empty list rather than null.
     */
    private final List<L10nStringItemExport> lastName = new ArrayList<>();


    public List<L10nStringItemExport> getLastName() {
        return lastName;
    }

    private final List<L10nStringItemExport> firstName = new ArrayList<>();


    public List<L10nStringItemExport> getFirstName() {
        return firstName;
    }

    private final List<L10nStringItemExport> middleName = new ArrayList<>();


    public List<L10nStringItemExport> getMiddleName() {
        return middleName;
    }

    private final List<L10nStringItemExport> secondName = new ArrayList<>();


    public List<L10nStringItemExport> getSecondName() {
        return secondName;
    }

    private final List<ReferenceItemExport> types = new ArrayList<>();


    public List<ReferenceItemExport> getTypes() {
        return types;
    }

    private final List<CardExport> cards = new ArrayList<>();


    public List<CardExport> getCards() {
        return cards;
    }

    private final List<PersonCommunicationExport> personCommunications = new ArrayList<>();


    public List<PersonCommunicationExport> getPersonCommunications() {
        return personCommunications;
    }

    private final List<PassportExport> passports = new ArrayList<>();


    public List<PassportExport> getPassports() {
        return passports;
    }

    private final List<VisaExport> visas = new ArrayList<>();


    public List<VisaExport> getVisas() {
        return visas;
    }

    private final List<BankAccountExport> bankAccounts = new ArrayList<>();


    public List<BankAccountExport> getBankAccounts() {
        return bankAccounts;
    }

    private final List<PlaceOfSalesExport> salesPoints = new ArrayList<>();


    public List<PlaceOfSalesExport> getSalesPoints() {
        return salesPoints;
    }

    private final List<PersonAddressExport> personAddresses = new ArrayList<>();


    public List<PersonAddressExport> getPersonAddresses() {
        return personAddresses;
    }

    /**
     * Each element is a PersonEmploymentExport with its own name-keyed accessors, so nested fields
     * are reached by calling getValue on the elements of this list.
     */
    private final List<PersonEmploymentExport> employments = new ArrayList<>();


    public List<PersonEmploymentExport> getEmployments() {
        return employments;
    }

    private final List<GdsReferenceExport> gdsReferences = new ArrayList<>();


    public List<GdsReferenceExport> getGdsReferences() {
        return gdsReferences;
    }

    private final List<AirlineBonusCardExport> airlineBonusCards = new ArrayList<>();


    public List<AirlineBonusCardExport> getAirlineBonusCards() {
        return airlineBonusCards;
    }

    private final List<HotelBonusCardExport> hotelBonusCards = new ArrayList<>();


    public List<HotelBonusCardExport> getHotelBonusCards() {
        return hotelBonusCards;
    }

    private final List<CarBonusCardExport> carBonusCards = new ArrayList<>();


    public List<CarBonusCardExport> getCarBonusCards() {
        return carBonusCards;
    }

    private final List<RailwayBonusCardExport> railwayBonusCards = new ArrayList<>();


    public List<RailwayBonusCardExport> getRailwayBonusCards() {
        return railwayBonusCards;
    }

    /**
     * Holds PersonCostExport entries, each of which carries its own relatedCostCodeProperties
     * list, giving a second level of nesting below the person.
     */
    private final List<PersonCostExport> costCodes = new ArrayList<>();


    public List<PersonCostExport> getCostCodes() {
        return costCodes;
    }

    private final List<SabreProfileLineExport> sabreProfileLines = new ArrayList<>();


    public List<SabreProfileLineExport> getSabreProfileLines() {
        return sabreProfileLines;
    }

    private final List<SabreContactPhoneExport> sabrePhoneContacts = new ArrayList<>();


    public List<SabreContactPhoneExport> getSabrePhoneContacts() {
        return sabrePhoneContacts;
    }

    private final List<SabreContactEmailExport> sabreEmailContacts = new ArrayList<>();


    public List<SabreContactEmailExport> getSabreEmailContacts() {
        return sabreEmailContacts;
    }

    /**
     * Plain string items, unlike the neighbouring lists, which use dedicated export types.
     */
    private final List<StringItemExport> sabreFreeTextRemarks = new ArrayList<>();


    public List<StringItemExport> getSabreFreeTextRemarks() {
        return sabreFreeTextRemarks;
    }

    private final List<SabreProfileCommand2OsiExport> sabreProfileCommand2Osis = new ArrayList<>();


    public List<SabreProfileCommand2OsiExport> getSabreProfileCommand2Osis() {
        return sabreProfileCommand2Osis;
    }

    private final List<SabreProfileCommand4SSRExport> sabreProfileCommand4SSRs = new ArrayList<>();


    public List<SabreProfileCommand4SSRExport> getSabreProfileCommand4SSRs() {
        return sabreProfileCommand4SSRs;
    }

    /**
     * Last list field; it is also the last name getValue checks before deferring to the parent.
     */
    private final List<ExternalSystemCodeExport> externalCodes = new ArrayList<>();


    public List<ExternalSystemCodeExport> getExternalCodes() {
        return externalCodes;
    }


    /**
     * Tests the 40 known names one after another with exact, case-sensitive equals calls on
     * literals, so a null or unknown name passes through to super.getValue. Scalar names return
     * the stored value, which may be null; list names return the live list, never a copy and never
     * null. For example getValue("cards") returns the same object as getCards().
     */
    @Override
    public Object getValue(String memberId) {
    	if ("code".equals(memberId))
    		return code;
    	if ("deleted".equals(memberId))
    		return deleted;
    	if ("draftState".equals(memberId))
    		return draftState;
    	if ("loginName".equals(memberId))
    		return loginName;
    	if ("oldLastName".equals(memberId))
    		return oldLastName;
    	if ("oldFirstName".equals(memberId))
    		return oldFirstName;
    	if ("resourceIdForGetThere".equals(memberId))
    		return resourceIdForGetThere;
    	if ("notes".equals(memberId))
    		return notes;
    	if ("gender".equals(memberId))
    		return gender;
    	if ("title".equals(memberId))
    		return title;
    	if ("preferredDepartureAirport".equals(memberId))
    		return preferredDepartureAirport;
    	if ("sabreProfileCTP".equals(memberId))
    		return sabreProfileCTP;
    	if ("financeRestriction".equals(memberId))
    		return financeRestriction;
    	// From here every branch returns a final list, so no branch below can yield null.
    	if ("corteosPersonProfileData".equals(memberId))
    		return corteosPersonProfileData;
    	if ("lastName".equals(memberId))
    		return lastName;
    	if ("firstName".equals(memberId))
    		return firstName;
    	if ("middleName".equals(memberId))
    		return middleName;
    	if ("secondName".equals(memberId))
    		return secondName;
    	if ("types".equals(memberId))
    		return types;
    	if ("cards".equals(memberId))
    		return cards;
    	if ("personCommunications".equals(memberId))
    		return personCommunications;
    	if ("passports".equals(memberId))
    		return passports;
    	if ("visas".equals(memberId))
    		return visas;
    	if ("bankAccounts".equals(memberId))
    		return bankAccounts;
    	if ("salesPoints".equals(memberId))
    		return salesPoints;
    	if ("personAddresses".equals(memberId))
    		return personAddresses;
    	if ("employments".equals(memberId))
    		return employments;
    	if ("gdsReferences".equals(memberId))
    		return gdsReferences;
    	if ("airlineBonusCards".equals(memberId))
    		return airlineBonusCards;
    	if ("hotelBonusCards".equals(memberId))
    		return hotelBonusCards;
    	if ("carBonusCards".equals(memberId))
    		return carBonusCards;
    	if ("railwayBonusCards".equals(memberId))
    		return railwayBonusCards;
    	if ("costCodes".equals(memberId))
    		return costCodes;
    	if ("sabreProfileLines".equals(memberId))
    		return sabreProfileLines;
    	if ("sabrePhoneContacts".equals(memberId))
    		return sabrePhoneContacts;
    	if ("sabreEmailContacts".equals(memberId))
    		return sabreEmailContacts;
    	if ("sabreFreeTextRemarks".equals(memberId))
    		return sabreFreeTextRemarks;
    	if ("sabreProfileCommand2Osis".equals(memberId))
    		return sabreProfileCommand2Osis;
    	if ("sabreProfileCommand4SSRs".equals(memberId))
    		return sabreProfileCommand4SSRs;
    	if ("externalCodes".equals(memberId))
    		return externalCodes;
    	// Also reached for names differing only in case, such as "Code", since no branch above
    	// ignores case.
    	return super.getValue(memberId);
	}

	/**
	 * Handles only the 13 scalar fields; each branch casts to the field's declared type, so a
	 * mismatched value such as a String for "deleted" throws ClassCastException, and null is
	 * accepted and clears the field. All 27 list names fall through to super.setValue, so lists
	 * are populated through their getters instead.
	 */
	@Override
	public void setValue(String memberId, Object value) {
    	// Each branch returns right after assigning, so no later check runs and the parent is not
    	// called for a handled name.
    	if ("code".equals(memberId)) {
    		this.code = (String) value;
    		return;
    	}
    	if ("deleted".equals(memberId)) {
    		this.deleted = (Boolean) value;
    		return;
    	}
    	if ("draftState".equals(memberId)) {
    		this.draftState = (Boolean) value;
    		return;
    	}
    	if ("loginName".equals(memberId)) {
    		this.loginName = (String) value;
    		return;
    	}
    	if ("oldLastName".equals(memberId)) {
    		this.oldLastName = (String) value;
    		return;
    	}
    	if ("oldFirstName".equals(memberId)) {
    		this.oldFirstName = (String) value;
    		return;
    	}
    	if ("resourceIdForGetThere".equals(memberId)) {
    		this.resourceIdForGetThere = (String) value;
    		return;
    	}
    	if ("notes".equals(memberId)) {
    		this.notes = (String) value;
    		return;
    	}
    	if ("gender".equals(memberId)) {
    		this.gender = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("title".equals(memberId)) {
    		this.title = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("preferredDepartureAirport".equals(memberId)) {
    		this.preferredDepartureAirport = (ObjectReferenceExport) value;
    		return;
    	}
    	if ("sabreProfileCTP".equals(memberId)) {
    		this.sabreProfileCTP = (String) value;
    		return;
    	}
    	// financeRestriction takes a FinanceRestrictionExport; the object passed in is stored as
    	// is, so later changes to it show through this person.
    	if ("financeRestriction".equals(memberId)) {
    		this.financeRestriction = (FinanceRestrictionExport) value;
    		return;
    	}
		// Reached for every list name and every unrecognised name, leaving this object's fields
		// unchanged.
		super.setValue(memberId, value);
	}

}
