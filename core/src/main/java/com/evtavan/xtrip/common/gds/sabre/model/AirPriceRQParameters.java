/*
 * Holds the inputs of one price request as plain mutable state, with no checks and no defaults
 * beyond Java's own: booleans start false, references start null, and each list starts empty. The
 * list fields have no setters. Callers fill them through their getters, which hand back the field
 * itself, so entries added by one caller are seen by every later reader of the same object. Scalar
 * values are set one by one, in any order, before the object is read. Nothing here checks that the
 * lists agree in length or that the flags fit together; whoever fills and reads the object keeps
 * those rules.
 */
package com.evtavan.xtrip.common.gds.sabre.model;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * What an OTA_AirPriceLLSRQ prices: the PNR's passengers (their name numbers and the types with
 * their counts), segments (numbers, their brands or SmartPrice fare bases), the validating
 * carrier, the account codes, corporate id, tour code and tripartite contract, the commission,
 * endorsement and VAT remark, the resident country and tax exemption of a special tariff, how it
 * is priced (lowest fare, rebooked lowest fare, public fares, refundable fares, the validation
 * method) and whether the price quote is kept in the PNR (retain); the account, supplier and
 * blank owner the priced product is sold through. Incomplete parameters leave out what a quote
 * for fare information alone does not need.
 */
public class AirPriceRQParameters {

    /**
     * Final and created with the object, so this list is never null and stays the same instance
     * for the object's life; names are added through getNameNumbers.
     */
    private final List<String> nameNumbers = new ArrayList<>();
    /**
     * Each pair holds a passenger type and an Integer count, for example a type paired with 2 for
     * two passengers of it; nothing here stops a null or zero count or the same type appearing
     * twice.
     */
    private final List<MiscUtil.Pair<String, Integer>> passengerTypes = new ArrayList<>();
    private final List<String> segmentNumbers = new ArrayList<>();
    /**
     * Filled independently of segmentNumbers; no code here keeps the two lists the same size or in
     * matching order.
     */
    private final List<String> brandIds = new ArrayList<>();
    private final List<String> smartPriceFareBasises = new ArrayList<>();
    private final List<String> accountCodes = new ArrayList<>();
    /**
     * Null until setCarrier is called; no default carrier is chosen here.
     */
    private DictionaryReference<Airline> carrier;
    private String corporateId;
    private String tourCode;
    private TripartiteContractDetails tripartiteContractDetails;
    private Commission commission;
    private String endorsement;
    private String vatInfo;
    /**
     * Stays null unless a special tariff sets it, so readers must allow for a missing country.
     */
    private DictionaryReference<Country> residentCountry;
    private boolean exemptAllTaxes;
    private String gdsCurrencyCode;
    private String validationMethod;
    /**
     * This and the other boolean flags are independent fields; setting one never clears or changes
     * another, even where they describe competing ways to price.
     */
    private boolean lowestFare;
    private boolean lowestFareRebook;
    private boolean publicFare;
    private boolean refundableAny;
    private boolean retain;
    private boolean airExtras;
    private boolean incomplete;
    /**
     * The wildcard lets a reference to any BaseGdsAccount subtype be stored, and the getter
     * returns the same wildcard type, so readers see it only as some BaseGdsAccount reference.
     */
    private EntityReference<? extends BaseGdsAccount> gdsAccount;
    /**
     * Supplier and blank owner are separate references with nothing tying them together; they may
     * name the same organization, different ones, or be null.
     */
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> blankOwner;

    public List<String> getNameNumbers() {
        // Returns the live list rather than a copy, so adding to or clearing the result changes
        // this object.
        return nameNumbers;
    }

    public List<MiscUtil.Pair<String, Integer>> getPassengerTypes() {
        // Like the other list getters, this returns the live list, which stays empty until a
        // caller adds pairs to it.
        return passengerTypes;
    }

    public List<String> getSegmentNumbers() {
        return segmentNumbers;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public List<String> getSmartPriceFareBasises() {
        return smartPriceFareBasises;
    }

    public List<String> getAccountCodes() {
        return accountCodes;
    }

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String value) {
        corporateId = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public TripartiteContractDetails getTripartiteContractDetails() {
        return tripartiteContractDetails;
    }

    public void setTripartiteContractDetails(TripartiteContractDetails value) {
        tripartiteContractDetails = value;
    }

    public Commission getCommission() {
        return commission;
    }

    public void setCommission(Commission value) {
        commission = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    public String getVatInfo() {
        return vatInfo;
    }

    public void setVatInfo(String value) {
        vatInfo = value;
    }

    public DictionaryReference<Country> getResidentCountry() {
        return residentCountry;
    }

    public void setResidentCountry(DictionaryReference<Country> value) {
        residentCountry = value;
    }

    public boolean isExemptAllTaxes() {
        return exemptAllTaxes;
    }

    public void setExemptAllTaxes(boolean value) {
        exemptAllTaxes = value;
    }

    public String getGdsCurrencyCode() {
        return gdsCurrencyCode;
    }

    public void setGdsCurrencyCode(String value) {
        gdsCurrencyCode = value;
    }

    public String getValidationMethod() {
        return validationMethod;
    }

    public void setValidationMethod(String value) {
        validationMethod = value;
    }

    public boolean isLowestFare() {
        return lowestFare;
    }

    public void setLowestFare(boolean value) {
        lowestFare = value;
    }

    public boolean isLowestFareRebook() {
        return lowestFareRebook;
    }

    public void setLowestFareRebook(boolean value) {
        lowestFareRebook = value;
    }

    public boolean isPublicFare() {
        return publicFare;
    }

    public void setPublicFare(boolean value) {
        publicFare = value;
    }

    public boolean isRefundableAny() {
        return refundableAny;
    }

    public void setRefundableAny(boolean value) {
        refundableAny = value;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setRetain(boolean value) {
        retain = value;
    }

    public void setAirExtras(boolean value) {
        airExtras = value;
    }

    public boolean isIncomplete() {
        return incomplete;
    }

    public void setIncomplete(boolean value) {
        incomplete = value;
    }

    /**
     * Returns null when setGdsAccount was never called.
     */
    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        gdsAccount = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }
}
