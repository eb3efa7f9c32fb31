/*
 * Holds an organization profile as a plain data object extending BaseEntityExport. Single values
 * have typed getters and setters, while repeated parts such as names, addresses, bank accounts and
 * contracts live in final, pre-created lists. getValue and setValue let callers read or write a
 * member by its string name. Both compare the name against each member in turn and hand any
 * unmatched name to the superclass. setValue has no branch for list members, so in this class a
 * list's contents change only through the list its getter returns.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each single-valued member stores exactly the reference passed in, with no copying or checking,
 * and stays null until something sets it.
 */
public class OrganizationExport
        extends BaseEntityExport {

    /**
     * Starts null and setCode accepts null; the by-name accessors getValue("code") and
     * setValue("code", ...) read and write this same field.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Typed as ObjectReferenceExport like the other reference members; setValue casts to this
     * type, so any other object stored under this name through setValue throws ClassCastException.
     */
    private ObjectReferenceExport legalForm;

    public ObjectReferenceExport getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(ObjectReferenceExport value) {
        this.legalForm = value;
    }

    private ObjectReferenceExport airline;

    public ObjectReferenceExport getAirline() {
        return airline;
    }

    public void setAirline(ObjectReferenceExport value) {
        this.airline = value;
    }

    private String sabreNotes;

    public String getSabreNotes() {
        return sabreNotes;
    }

    public void setSabreNotes(String value) {
        this.sabreNotes = value;
    }

    private String sabreNotesOptional;

    public String getSabreNotesOptional() {
        return sabreNotesOptional;
    }

    public void setSabreNotesOptional(String value) {
        this.sabreNotesOptional = value;
    }

    private ObjectReferenceExport sabreProfilesLastOperationType;

    public ObjectReferenceExport getSabreProfilesLastOperationType() {
        return sabreProfilesLastOperationType;
    }

    public void setSabreProfilesLastOperationType(ObjectReferenceExport value) {
        this.sabreProfilesLastOperationType = value;
    }

    private String oldShortName;

    public String getOldShortName() {
        return oldShortName;
    }

    public void setOldShortName(String value) {
        this.oldShortName = value;
    }

    private String oldDkNumber;

    public String getOldDkNumber() {
        return oldDkNumber;
    }

    public void setOldDkNumber(String value) {
        this.oldDkNumber = value;
    }

    private String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        this.registrationId = value;
    }

    private String kpp;

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        this.kpp = value;
    }

    private String okpoCode;

    public String getOkpoCode() {
        return okpoCode;
    }

    public void setOkpoCode(String value) {
        this.okpoCode = value;
    }

    private String clientID;

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String value) {
        this.clientID = value;
    }

    private String sabreProfileCTP;

    public String getSabreProfileCTP() {
        return sabreProfileCTP;
    }

    public void setSabreProfileCTP(String value) {
        this.sabreProfileCTP = value;
    }

    /**
     * A boxed Boolean has three states: null when never set, true or false. Unboxing it into a
     * plain boolean while it is null throws NullPointerException; the same holds for the other
     * Boolean members.
     */
    private Boolean foreign;

    public Boolean getForeign() {
        return foreign;
    }

    public void setForeign(Boolean value) {
        this.foreign = value;
    }

    private Boolean simpleTaxed;

    public Boolean getSimpleTaxed() {
        return simpleTaxed;
    }

    public void setSimpleTaxed(Boolean value) {
        this.simpleTaxed = value;
    }

    private Boolean vatPayer;

    public Boolean getVatPayer() {
        return vatPayer;
    }

    public void setVatPayer(Boolean value) {
        this.vatPayer = value;
    }

    private String vatLicenseNumber;

    public String getVatLicenseNumber() {
        return vatLicenseNumber;
    }

    public void setVatLicenseNumber(String value) {
        this.vatLicenseNumber = value;
    }

    /**
     * Stored by reference like every other member, so a caller that keeps this instance and later
     * changes it changes what this organization holds.
     */
    private FinanceDocumentsPropertiesExport financeDocumentProperties;

    public FinanceDocumentsPropertiesExport getFinanceDocumentProperties() {
        return financeDocumentProperties;
    }

    public void setFinanceDocumentProperties(FinanceDocumentsPropertiesExport value) {
        this.financeDocumentProperties = value;
    }

    private String beneficiaryCode;

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public void setBeneficiaryCode(String value) {
        this.beneficiaryCode = value;
    }

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    private String bin;

    public String getBin() {
        return bin;
    }

    public void setBin(String value) {
        this.bin = value;
    }

    private String vatSeriesNumber;

    public String getVatSeriesNumber() {
        return vatSeriesNumber;
    }

    public void setVatSeriesNumber(String value) {
        this.vatSeriesNumber = value;
    }

    /**
     * java.util.Date is mutable and the setter keeps the caller's instance. Changing that Date
     * after the call therefore changes this field too, and getValue("vatSeriesDate") hands back
     * the same instance.
     */
    private Date vatSeriesDate;

    public Date getVatSeriesDate() {
        return vatSeriesDate;
    }

    public void setVatSeriesDate(Date vatSeriesDate) {
        this.vatSeriesDate = vatSeriesDate;
    }


    /**
     * Every list member is final and created empty here, so its getter never returns null; an
     * organization with no short names yields an empty list.
     */
    private final List<L10nStringItemExport> shortName = new ArrayList<>();

    /**
     * Returns the stored list itself rather than a copy. With no setter for this member, adding to
     * or clearing the result is how it gets filled.
     */
    public List<L10nStringItemExport> getShortName() {
        return shortName;
    }

    private final List<L10nStringItemExport> fullName = new ArrayList<>();

    public List<L10nStringItemExport> getFullName() {
        return fullName;
    }

    private final List<ManagerExport> managers = new ArrayList<>();

    public List<ManagerExport> getManagers() {
        return managers;
    }

    private final List<WorkModeExport> workModes = new ArrayList<>();

    public List<WorkModeExport> getWorkModes() {
        return workModes;
    }

    private final List<AddressExport> addresses = new ArrayList<>();

    public List<AddressExport> getAddresses() {
        return addresses;
    }

    private final List<CommunicationExport> communications = new ArrayList<>();

    public List<CommunicationExport> getCommunications() {
        return communications;
    }

    private final List<BankAccountExport> bankAccounts = new ArrayList<>();

    public List<BankAccountExport> getBankAccounts() {
        return bankAccounts;
    }

    private final List<SabreProfileLineExport> sabreProfileLines = new ArrayList<>();

    public List<SabreProfileLineExport> getSabreProfileLines() {
        return sabreProfileLines;
    }

    private final List<ProfileKeyContactPersonExport> profileKeyContactPersons = new ArrayList<>();

    public List<ProfileKeyContactPersonExport> getProfileKeyContactPersons() {
        return profileKeyContactPersons;
    }

    private final List<SabreProfileCommand1FnbtsExport> sabreProfileCommand1Fnbts = new ArrayList<>();

    public List<SabreProfileCommand1FnbtsExport> getSabreProfileCommand1Fnbts() {
        return sabreProfileCommand1Fnbts;
    }

    private final List<SabreProfileCommand2OsiExport> sabreProfileCommand2Osis = new ArrayList<>();

    public List<SabreProfileCommand2OsiExport> getSabreProfileCommand2Osis() {
        return sabreProfileCommand2Osis;
    }

    private final List<SabreProfileCommand3WtExport> sabreProfileCommand3Wts = new ArrayList<>();

    public List<SabreProfileCommand3WtExport> getSabreProfileCommand3Wts() {
        return sabreProfileCommand3Wts;
    }

    private final List<SabreProfileCommand4SSRExport> sabreProfileCommand4SSRs = new ArrayList<>();

    public List<SabreProfileCommand4SSRExport> getSabreProfileCommand4SSRs() {
        return sabreProfileCommand4SSRs;
    }

    private final List<CostCodePropertiesExport> costCodeProperties = new ArrayList<>();

    public List<CostCodePropertiesExport> getCostCodeProperties() {
        return costCodeProperties;
    }

    private final List<ReferenceItemExport> types = new ArrayList<>();

    public List<ReferenceItemExport> getTypes() {
        return types;
    }

    private final List<OrganizationContractExport> contracts = new ArrayList<>();

    public List<OrganizationContractExport> getContracts() {
        return contracts;
    }

    /**
     * Looks up a member by exact, case-sensitive name, so "Code" misses "code". A null memberId
     * equals none of the literals and falls through to the superclass. For example,
     * getValue("kpp") returns the kpp field as an Object, and getValue("managers") returns the
     * live managers list.
     */
    @Override
    public Object getValue(String memberId) {
        // The names tested are all distinct, so at most one branch can match; their order only
        // affects how many comparisons run before a match.
        if ("code".equals(memberId)) {
            return code;
        }
        if ("legalForm".equals(memberId)) {
            return legalForm;
        }
        if ("airline".equals(memberId)) {
            return airline;
        }
        if ("sabreNotes".equals(memberId)) {
            return sabreNotes;
        }
        if ("sabreNotesOptional".equals(memberId)) {
            return sabreNotesOptional;
        }
        if ("sabreProfilesLastOperationType".equals(memberId)) {
            return sabreProfilesLastOperationType;
        }
        if ("oldShortName".equals(memberId)) {
            return oldShortName;
        }
        if ("oldDkNumber".equals(memberId)) {
            return oldDkNumber;
        }
        if ("registrationId".equals(memberId)) {
            return registrationId;
        }
        if ("kpp".equals(memberId)) {
            return kpp;
        }
        if ("okpoCode".equals(memberId)) {
            return okpoCode;
        }
        if ("clientID".equals(memberId)) {
            return clientID;
        }
        if ("sabreProfileCTP".equals(memberId)) {
            return sabreProfileCTP;
        }
        if ("foreign".equals(memberId)) {
            return foreign;
        }
        if ("simpleTaxed".equals(memberId)) {
            return simpleTaxed;
        }
        if ("vatPayer".equals(memberId)) {
            return vatPayer;
        }
        if ("vatLicenseNumber".equals(memberId)) {
            return vatLicenseNumber;
        }
        if ("financeDocumentProperties".equals(memberId)) {
            return financeDocumentProperties;
        }
        if ("beneficiaryCode".equals(memberId)) {
            return beneficiaryCode;
        }
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("bin".equals(memberId)) {
            return bin;
        }
        if ("vatSeriesNumber".equals(memberId)) {
            return vatSeriesNumber;
        }
        if ("vatSeriesDate".equals(memberId)) {
            return vatSeriesDate;
        }
        // From here the branches return list members, each being the same list object its getter
        // returns; edits made by the caller through it stay in this organization.
        if ("shortName".equals(memberId)) {
            return shortName;
        }
        if ("fullName".equals(memberId)) {
            return fullName;
        }
        if ("managers".equals(memberId)) {
            return managers;
        }
        if ("workModes".equals(memberId)) {
            return workModes;
        }
        if ("addresses".equals(memberId)) {
            return addresses;
        }
        if ("communications".equals(memberId)) {
            return communications;
        }
        if ("bankAccounts".equals(memberId)) {
            return bankAccounts;
        }
        if ("sabreProfileLines".equals(memberId)) {
            return sabreProfileLines;
        }
        if ("profileKeyContactPersons".equals(memberId)) {
            return profileKeyContactPersons;
        }
        if ("sabreProfileCommand1Fnbts".equals(memberId)) {
            return sabreProfileCommand1Fnbts;
        }
        if ("sabreProfileCommand2Osis".equals(memberId)) {
            return sabreProfileCommand2Osis;
        }
        if ("sabreProfileCommand3Wts".equals(memberId)) {
            return sabreProfileCommand3Wts;
        }
        if ("sabreProfileCommand4SSRs".equals(memberId)) {
            return sabreProfileCommand4SSRs;
        }
        if ("costCodeProperties".equals(memberId)) {
            return costCodeProperties;
        }
        if ("types".equals(memberId)) {
            return types;
        }
        if ("contracts".equals(memberId)) {
            return contracts;
        }
        // Names not declared in this class, such as inherited members, are resolved by
        // BaseEntityExport.getValue, which decides what an unknown name yields.
        return super.getValue(memberId);
    }

    /**
     * Writes a single-valued member by name, casting value to the member's declared type. null
     * passes every cast and clears the field. A value of another type throws ClassCastException;
     * for example, setValue("vatPayer", "true") fails because a String is not a Boolean.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("code".equals(memberId)) {
            this.code = (String) value;
            // Returning right after the assignment keeps a handled name from also reaching
            // super.setValue at the end.
            return;
        }
        if ("legalForm".equals(memberId)) {
            this.legalForm = (ObjectReferenceExport) value;
            return;
        }
        if ("airline".equals(memberId)) {
            this.airline = (ObjectReferenceExport) value;
            return;
        }
        if ("sabreNotes".equals(memberId)) {
            this.sabreNotes = (String) value;
            return;
        }
        if ("sabreNotesOptional".equals(memberId)) {
            this.sabreNotesOptional = (String) value;
            return;
        }
        if ("sabreProfilesLastOperationType".equals(memberId)) {
            this.sabreProfilesLastOperationType = (ObjectReferenceExport) value;
            return;
        }
        if ("oldShortName".equals(memberId)) {
            this.oldShortName = (String) value;
            return;
        }
        if ("oldDkNumber".equals(memberId)) {
            this.oldDkNumber = (String) value;
            return;
        }
        if ("registrationId".equals(memberId)) {
            this.registrationId = (String) value;
            return;
        }
        if ("kpp".equals(memberId)) {
            this.kpp = (String) value;
            return;
        }
        if ("okpoCode".equals(memberId)) {
            this.okpoCode = (String) value;
            return;
        }
        if ("clientID".equals(memberId)) {
            this.clientID = (String) value;
            return;
        }
        if ("sabreProfileCTP".equals(memberId)) {
            this.sabreProfileCTP = (String) value;
            return;
        }
        // Boolean.FALSE sets the flag to false and null returns it to the unset state; any
        // non-Boolean value fails the cast.
        if ("foreign".equals(memberId)) {
            this.foreign = (Boolean) value;
            return;
        }
        if ("simpleTaxed".equals(memberId)) {
            this.simpleTaxed = (Boolean) value;
            return;
        }
        if ("vatPayer".equals(memberId)) {
            this.vatPayer = (Boolean) value;
            return;
        }
        if ("vatLicenseNumber".equals(memberId)) {
            this.vatLicenseNumber = (String) value;
            return;
        }
        if ("financeDocumentProperties".equals(memberId)) {
            this.financeDocumentProperties = (FinanceDocumentsPropertiesExport) value;
            return;
        }
        if ("beneficiaryCode".equals(memberId)) {
            this.beneficiaryCode = (String) value;
            return;
        }
        if ("uid".equals(memberId)) {
            this.uid = (String) value;
            return;
        }
        if ("bin".equals(memberId)) {
            this.bin = (String) value;
            return;
        }
        if ("vatSeriesNumber".equals(memberId)) {
            this.vatSeriesNumber = (String) value;
            return;
        }
        // Accepts a java.util.Date or any subclass of it; a date given as text or as a number
        // throws ClassCastException.
        if ("vatSeriesDate".equals(memberId)) {
            this.vatSeriesDate = (Date) value;
            return;
        }
        // Reached for inherited names and for every list name such as "managers", since this
        // method has no branch for lists. The outcome for those names is whatever
        // BaseEntityExport.setValue does.
        super.setValue(memberId, value);
    }


}
