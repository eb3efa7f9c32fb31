package ru.corteos;

import org.joda.time.DateTime;
import org.w3c.dom.Element;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a person with
 * the organization and group it belongs to, its names, birth date, citizenship, account, contacts,
 * documents, mile cards, meta codes and personal travel policies.
 */
public class OrchestratedPersonContainer {

    private String idPerson;
    private Integer idGroup;
    private Integer idOrganization;
    private OrchestratedPersonAccount account;
    private ArrayOfOrchestratedPersonTravelPolicy personalPolicies;
    private DateTime birthDate;
    private String firstName;
    private String lastName;
    private String middleName;
    private String firstNameLatin;
    private String lastNameLatin;
    private String middleNameLatin;
    private boolean male;
    private String citizenshipAlpha2Code;
    private ArrayOfOrchestratedPersonContact contacts;
    private ArrayOfOrchestratedPersonDocument documents;
    private ArrayOfOrchestratedPersonMileCard mileCards;
    private ArrayOfOrchestratedPersonMetaCode metaCodes;
    private Element options;

    public String getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(String value) {
        idPerson = value;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(Integer value) {
        idGroup = value;
    }

    public Integer getIdOrganization() {
        return idOrganization;
    }

    public void setIdOrganization(Integer value) {
        idOrganization = value;
    }

    public OrchestratedPersonAccount getAccount() {
        return account;
    }

    public void setAccount(OrchestratedPersonAccount value) {
        account = value;
    }

    public ArrayOfOrchestratedPersonTravelPolicy getPersonalPolicies() {
        return personalPolicies;
    }

    public void setPersonalPolicies(ArrayOfOrchestratedPersonTravelPolicy value) {
        personalPolicies = value;
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(DateTime value) {
        birthDate = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        middleName = value;
    }

    public String getFirstNameLatin() {
        return firstNameLatin;
    }

    public void setFirstNameLatin(String value) {
        firstNameLatin = value;
    }

    public String getLastNameLatin() {
        return lastNameLatin;
    }

    public void setLastNameLatin(String value) {
        lastNameLatin = value;
    }

    public String getMiddleNameLatin() {
        return middleNameLatin;
    }

    public void setMiddleNameLatin(String value) {
        middleNameLatin = value;
    }

    public boolean isMale() {
        return male;
    }

    public void setMale(boolean value) {
        male = value;
    }

    public String getCitizenshipAlpha2Code() {
        return citizenshipAlpha2Code;
    }

    public void setCitizenshipAlpha2Code(String value) {
        citizenshipAlpha2Code = value;
    }

    public ArrayOfOrchestratedPersonContact getContacts() {
        return contacts;
    }

    public void setContacts(ArrayOfOrchestratedPersonContact value) {
        contacts = value;
    }

    public ArrayOfOrchestratedPersonDocument getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayOfOrchestratedPersonDocument value) {
        documents = value;
    }

    public ArrayOfOrchestratedPersonMileCard getMileCards() {
        return mileCards;
    }

    public void setMileCards(ArrayOfOrchestratedPersonMileCard value) {
        mileCards = value;
    }

    public ArrayOfOrchestratedPersonMetaCode getMetaCodes() {
        return metaCodes;
    }

    public void setMetaCodes(ArrayOfOrchestratedPersonMetaCode value) {
        metaCodes = value;
    }

    public Element getOptions() {
        return options;
    }

    public void setOptions(Element value) {
        options = value;
    }
}
