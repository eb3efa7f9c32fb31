/*
 * Airline dictionary entry holding registration, tax and contact details, open and close dates,
 * and references to an alliance, a country and a legal form, plus two owned collections. Scalar
 * fields have plain accessors. The spelling-variants list and the accepted-card set are final and
 * exposed directly, so callers edit them in place rather than replace them. toXML and fromXML walk
 * the same keys in the same order after the inherited fields, and each read matches the writer
 * used for that key.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.w3c.dom.Element;
/**
 * Dictionary of airlines.
 */
public class Airline extends BaseDictionary {

    private static final long serialVersionUID = 7897850176300243269L;

    private String airlineNumber;
    private DictionaryReference<AirlineAlliance> alliance;
    private DictionaryReference<Country> country;
    private String registrationId;
    private DictionaryReference<LegalForm> legalForm;
    private String bin;
    private String vatSeriesNumber;
    private Date vatSeriesDate;
    private Date openDate;
    private Date closeDate;
    private String phone;
    private String kpp;
    /**
     * Final and created empty, so getSpellVariants never returns null. Entries keep the order in
     * which they were added.
     */
    private final List<String> spellVariants = new ArrayList<>();
    /**
     * LinkedHashSet keeps cards in first-added order and drops any card equal to one already
     * present, as judged by AirlineCard's equals and hashCode.
     */
    private final Set<AirlineCard> acceptableCards = new LinkedHashSet<>();

    @Override
    public AirlineReference toReference() {
        return new AirlineReference(getCode());
    }

    public String getAirlineNumber() {
        return airlineNumber;
    }

    public void setAirlineNumber(String value) {
        airlineNumber = value;
    }

    public DictionaryReference<AirlineAlliance> getAlliance() {
        return alliance;
    }

    public void setAlliance(DictionaryReference<AirlineAlliance> value) {
        alliance = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public DictionaryReference<LegalForm> getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(DictionaryReference<LegalForm> value) {
        legalForm = value;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String value) {
        bin = value;
    }

    public String getVatSeriesNumber() {
        return vatSeriesNumber;
    }

    public void setVatSeriesNumber(String value) {
        vatSeriesNumber = value;
    }

    public Date getVatSeriesDate() {
        return vatSeriesDate;
    }

    public void setVatSeriesDate(Date value) {
        vatSeriesDate = value;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date value) {
        openDate = value;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date value) {
        closeDate = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        kpp = value;
    }

    /**
     * Returns the live list, not a copy, so additions by the caller change this airline directly.
     * There is no setter.
     */
    public List<String> getSpellVariants() {
        return spellVariants;
    }

    /**
     * Also a live set. To replace its contents, clear it and then add the new cards.
     */
    public Set<AirlineCard> getAcceptableCards() {
        return acceptableCards;
    }

    /**
     * Dates go through writeDate and strings through writeString. A key written with one writer
     * must be read back with the matching reader in fromXML.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "airlineNumber", airlineNumber);
        XHelper.writeObject(elm, "alliance", alliance);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeString(elm, "registrationId", registrationId);
        XHelper.writeObject(elm, "legalForm", legalForm);
        XHelper.writeString(elm, "bin", bin);
        XHelper.writeString(elm, "vatSeriesNumber", vatSeriesNumber);
        XHelper.writeDate(elm, "vatSeriesDate", vatSeriesDate);
        XHelper.writeDate(elm, "openDate", openDate);
        XHelper.writeDate(elm, "closeDate", closeDate);
        XHelper.writeString(elm, "phone", phone);
        XHelper.writeString(elm, "kpp", kpp);
        XHelper.writeCollection(elm, "spellVariants", spellVariants);
        XHelper.writeCollection(elm, "acceptableCards", acceptableCards);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airlineNumber = XHelper.readString(elm, "airlineNumber");
        alliance = XHelper.readObject(elm, "alliance");
        country = XHelper.readObject(elm, "country");
        registrationId = XHelper.readString(elm, "registrationId");
        legalForm = XHelper.readObject(elm, "legalForm");
        bin = XHelper.readString(elm, "bin");
        vatSeriesNumber = XHelper.readString(elm, "vatSeriesNumber");
        vatSeriesDate = XHelper.readDate(elm, "vatSeriesDate");
        openDate = XHelper.readDate(elm, "openDate");
        closeDate = XHelper.readDate(elm, "closeDate");
        phone = XHelper.readString(elm, "phone");
        kpp = XHelper.readString(elm, "kpp");
        // Clearing first makes fromXML replace the list rather than append to it. An object that
        // holds two variants, read from an element with three, ends with exactly those three.
        spellVariants.clear();
        List<String> spellVariantsValue = XHelper.readCollection(elm, "spellVariants");
        // A null result leaves the list empty after the clear, instead of failing in addAll.
        if (spellVariantsValue != null) {
            spellVariants.addAll(spellVariantsValue);
        }
        acceptableCards.clear();
        // Read as a List and copied into the set. A list of three cards where two are equal yields
        // a set of two, kept in first-seen order.
        List<AirlineCard> acceptableCardsValue = XHelper.readCollection(elm, "acceptableCards");
        if (acceptableCardsValue != null) {
            acceptableCards.addAll(acceptableCardsValue);
        }
    }
}
