/*
 * Converts between stored passports and editable documents. wrap groups passports that share a
 * correlation id into one document and turns each other passport into a document of its own;
 * unwrap turns one document back into one or two passports. setData and setNames fill a document
 * from passports. newPassport copies the document data onto a new passport, and buildPassport adds
 * one alphabet's names and correlation. unwrap may create the correlation id and keeps it, so
 * repeated calls reuse it.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One passport document of a person with its names in Cyrillic and in Latin. A document written
 * in both alphabets is stored as two passports with a common correlation id (qualified CYRILLIC
 * and LATIN); a passport without a correlation id is a document of its own. The fallback names
 * are the names of the passport the document data is taken from (the Latin one of a pair).
 */
public class PersonPassportWrapper {

    private PassportType type;
    private String number;
    private Gender gender;
    private Date birthday;
    private String birthPlace;
    private Date issued;
    private Date expired;
    private String issueCity;
    private String issueOrganization;
    private String remarks;
    private DictionaryReference<Country> citizenship;
    private DictionaryReference<Country> originCountry;
    private String correlationId;
    private String firstNameFallback;
    private String lastNameFallback;
    private String middleNameFallback;
    private String secondNameFallback;
    private boolean withoutMiddleNameFallback;
    private String firstNameCyrillic;
    private String lastNameCyrillic;
    private String middleNameCyrillic;
    private String secondNameCyrillic;
    private boolean withoutMiddleNameCyrillic;
    private String firstNameLatin;
    private String lastNameLatin;
    private String middleNameLatin;
    private String secondNameLatin;
    private boolean withoutMiddleNameLatin;

    public PersonPassportWrapper() {
        super();
    }

    /**
     * Data and fallback names come from the passport, and its names also go to one alphabet set if
     * it is qualified CYRILLIC or LATIN; the correlation id is not copied and stays null.
     */
    public PersonPassportWrapper(Passport passport) {
        setData(passport);
        setNames(passport);
    }

    /**
     * The passports of one correlation id
     */
    public PersonPassportWrapper(Collection<Passport> passportsGroup) {
        Passport main = null;
        // Every passport contributes its names by qualifier, so with two passports of the same
        // qualifier the later one's names win.
        for (Passport passport : passportsGroup) {
            setNames(passport);
            // The first passport becomes main, and any LATIN one replaces it, the last LATIN one
            // if there are several. Example: [CYRILLIC A, LATIN B] gives main B, [LATIN B,
            // CYRILLIC A] keeps B, and two CYRILLIC passports keep the first.
            if (main == null || passport.getCorrelationQualifier() == PassportCorrelationQualifier.LATIN) {
                main = passport;
            }
        }
        // An empty group leaves every field null or false, the correlation id included.
        if (main != null) {
            setData(main);
            correlationId = main.getCorrelationId();
        }
    }

    /**
     * The documents of the passports in the order of their first passports
     */
    public static List<PersonPassportWrapper> wrap(List<Passport> passports) {
        // LinkedHashMap keeps groups in the order their first passport appears; this first pass
        // collects all members of each group before any document is built.
        Map<String, List<Passport>> groups = new LinkedHashMap<>();
        List<PersonPassportWrapper> result = new ArrayList<>();
        for (Passport passport : passports) {
            if (passport.getCorrelationId() != null) {
                groups.computeIfAbsent(passport.getCorrelationId(), key -> new ArrayList<>()).add(passport);
            }
        }
        // Second pass in input order: an uncorrelated passport becomes its own document, while the
        // first passport of a group takes the whole group out of the map, so the group's later
        // passports find nothing. Example: [A(id x), B(no id), C(id x)] gives [document of A and
        // C, document of B].
        for (Passport passport : passports) {
            if (passport.getCorrelationId() == null) {
                result.add(new PersonPassportWrapper(passport));
                continue;
            }
            List<Passport> group = groups.remove(passport.getCorrelationId());
            if (group != null) {
                result.add(new PersonPassportWrapper(group));
            }
        }
        // An empty input gives an empty list.
        return result;
    }

    /**
     * Adds the passports of the document: one passport for each alphabet its names are given in
     * (correlated when there are two), else one passport with the fallback names
     */
    public void unwrap(List<Passport> passports) {
        // Only first and last names decide whether an alphabet is present; a middle or second name
        // alone, or a withoutMiddleName flag, does not count.
        boolean cyrillic = TextUtil.nonBlank(firstNameCyrillic) || TextUtil.nonBlank(lastNameCyrillic);
        boolean latin = TextUtil.nonBlank(firstNameLatin) || TextUtil.nonBlank(lastNameLatin);
        // With no names in either alphabet, one passport is built from the fallback names; this
        // path sets no correlation qualifier or correlation id.
        if (!cyrillic && !latin) {
            Passport passport = newPassport();
            passport.setFirstName(firstNameFallback);
            passport.setLastName(lastNameFallback);
            passport.setMiddleName(middleNameFallback);
            passport.setSecondName(secondNameFallback);
            passport.setWithoutMiddleName(withoutMiddleNameFallback);
            passports.add(passport);
            return;
        }
        // A pair needs a shared id, so a new one is generated only when none is held yet, and it
        // is stored here, so a later unwrap gives the same id. With one alphabet the id stays as
        // it is, null included.
        if (cyrillic && latin && correlationId == null) {
            correlationId = UUIDGenerator.generate(true).toString();
        }
        // Appends Cyrillic before Latin; the given list is only added to, never cleared.
        if (cyrillic) {
            passports.add(buildPassport(false));
        }
        if (latin) {
            passports.add(buildPassport(true));
        }
    }

    /**
     * The passport of the document with its names in the alphabet
     */
    protected Passport buildPassport(boolean latin) {
        // The correlation id is copied even when null, as for a single-alphabet document that
        // never had one; being protected, this method can be overridden to change how each
        // alphabet's passport is built.
        Passport result = newPassport();
        result.setCorrelationQualifier(latin ? PassportCorrelationQualifier.LATIN : PassportCorrelationQualifier.CYRILLIC);
        result.setCorrelationId(correlationId);
        result.setFirstName(latin ? firstNameLatin : firstNameCyrillic);
        result.setLastName(latin ? lastNameLatin : lastNameCyrillic);
        result.setMiddleName(latin ? middleNameLatin : middleNameCyrillic);
        result.setSecondName(latin ? secondNameLatin : secondNameCyrillic);
        result.setWithoutMiddleName(latin ? withoutMiddleNameLatin : withoutMiddleNameCyrillic);
        return result;
    }

    /**
     * Copies only the document data, not names, qualifier or correlation id; both unwrap paths
     * start here, so the two passports of a pair carry the same document data.
     */
    private Passport newPassport() {
        Passport result = new Passport();
        result.setType(type);
        result.setNumber(number);
        result.setGender(gender);
        result.setBirthday(birthday);
        result.setBirthPlace(birthPlace);
        result.setIssued(issued);
        result.setExpired(expired);
        result.setIssueCity(issueCity);
        result.setIssueOrganization(issueOrganization);
        result.setRemarks(remarks);
        result.setCitizenship(citizenship);
        result.setOriginCountry(originCountry);
        return result;
    }

    /**
     * Stores the passport's own names as the fallback set; the correlation id and the alphabet
     * name sets are not touched here.
     */
    private void setData(Passport passport) {
        type = passport.getType();
        number = passport.getNumber();
        gender = passport.getGender();
        birthday = passport.getBirthday();
        birthPlace = passport.getBirthPlace();
        issued = passport.getIssued();
        expired = passport.getExpired();
        issueCity = passport.getIssueCity();
        issueOrganization = passport.getIssueOrganization();
        remarks = passport.getRemarks();
        citizenship = passport.getCitizenship();
        originCountry = passport.getOriginCountry();
        firstNameFallback = passport.getFirstName();
        lastNameFallback = passport.getLastName();
        middleNameFallback = passport.getMiddleName();
        secondNameFallback = passport.getSecondName();
        withoutMiddleNameFallback = passport.isWithoutMiddleName();
    }

    private void setNames(Passport passport) {
        // A passport with any other qualifier, null included, leaves both alphabet sets untouched.
        if (passport.getCorrelationQualifier() == PassportCorrelationQualifier.CYRILLIC) {
            firstNameCyrillic = passport.getFirstName();
            lastNameCyrillic = passport.getLastName();
            middleNameCyrillic = passport.getMiddleName();
            secondNameCyrillic = passport.getSecondName();
            withoutMiddleNameCyrillic = passport.isWithoutMiddleName();
        } else if (passport.getCorrelationQualifier() == PassportCorrelationQualifier.LATIN) {
            firstNameLatin = passport.getFirstName();
            lastNameLatin = passport.getLastName();
            middleNameLatin = passport.getMiddleName();
            secondNameLatin = passport.getSecondName();
            withoutMiddleNameLatin = passport.isWithoutMiddleName();
        }
    }

    public PassportType getType() {
        return type;
    }

    public void setType(PassportType value) {
        type = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date value) {
        birthday = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        birthPlace = value;
    }

    public Date getIssued() {
        return issued;
    }

    public void setIssued(Date value) {
        issued = value;
    }

    public Date getExpired() {
        return expired;
    }

    public void setExpired(Date value) {
        expired = value;
    }

    /**
     * issueCity has no setter, nor do remarks, the correlation id and the fallback names; setData
     * fills them, and the group constructor and unwrap also set the correlation id.
     */
    public String getIssueCity() {
        return issueCity;
    }

    public String getIssueOrganization() {
        return issueOrganization;
    }

    public void setIssueOrganization(String value) {
        issueOrganization = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public DictionaryReference<Country> getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(DictionaryReference<Country> value) {
        citizenship = value;
    }

    public DictionaryReference<Country> getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(DictionaryReference<Country> value) {
        originCountry = value;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Read-only names of the main passport, used by unwrap only when neither alphabet has a first
     * or last name that passes TextUtil.nonBlank.
     */
    public String getFirstNameFallback() {
        return firstNameFallback;
    }

    public String getLastNameFallback() {
        return lastNameFallback;
    }

    public String getMiddleNameFallback() {
        return middleNameFallback;
    }

    public String getSecondNameFallback() {
        return secondNameFallback;
    }

    public boolean getWithoutMiddleNameFallback() {
        return withoutMiddleNameFallback;
    }

    public String getFirstNameCyrillic() {
        return firstNameCyrillic;
    }

    /**
     * A Cyrillic first or last name that passes TextUtil.nonBlank makes unwrap emit a CYRILLIC
     * passport; the Latin setters work the same way for LATIN.
     */
    public void setFirstNameCyrillic(String value) {
        firstNameCyrillic = value;
    }

    public String getLastNameCyrillic() {
        return lastNameCyrillic;
    }

    public void setLastNameCyrillic(String value) {
        lastNameCyrillic = value;
    }

    public String getMiddleNameCyrillic() {
        return middleNameCyrillic;
    }

    public void setMiddleNameCyrillic(String value) {
        middleNameCyrillic = value;
    }

    public String getSecondNameCyrillic() {
        return secondNameCyrillic;
    }

    public void setSecondNameCyrillic(String value) {
        secondNameCyrillic = value;
    }

    public boolean isWithoutMiddleNameCyrillic() {
        return withoutMiddleNameCyrillic;
    }

    public void setWithoutMiddleNameCyrillic(boolean value) {
        withoutMiddleNameCyrillic = value;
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

    public String getSecondNameLatin() {
        return secondNameLatin;
    }

    public void setSecondNameLatin(String value) {
        secondNameLatin = value;
    }

    public boolean isWithoutMiddleNameLatin() {
        return withoutMiddleNameLatin;
    }

    public void setWithoutMiddleNameLatin(boolean value) {
        withoutMiddleNameLatin = value;
    }
}
