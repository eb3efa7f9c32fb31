/*
 * Search-index record for a tripartite contract: the contract's uid goes to the EntityIndex
 * constructor, and the class holds flat copies of contract data, from contract kind, agency and
 * validity bounds to the vendor and customer lists. The ten scalar fields are filled through
 * setters. The seven list fields are final and start empty, so callers fill them by adding to the
 * list a getter returns. The Property constants name each of the seventeen fields one for one,
 * giving code a typed way to refer to a field of this index by name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of TripartiteContract.
 */
public class TripartiteContractIndex extends EntityIndex<TripartiteContract> {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -820311280054439824L;

    /**
     * Constant names equal the field names, e.g. vendorHotelsProviders for the
     * vendorHotelsProviders list; keep a new or renamed field and its constant in step so the two
     * names still match.
     */
    public enum Property {
        contractType, name, agency, firstStartDate, lastEndDate, tourCode, accountCode, corporateId, discountNumber, calculationIndicator, vendorAirlines, vendorAlliances, vendorHotelsBrands, vendorHotelsProviders, vendorCarsSuppliers, customerUids, customerNames
    }

    private TripartiteContractType contractType;
    private String name;
    private EntityReference<Organization> agency;
    private Date firstStartDate;
    private Date lastEndDate;
    private String tourCode;
    private String accountCode;
    private String corporateId;
    private String discountNumber;
    private TripartiteContractCalculationIndicatorType calculationIndicator;
    /**
     * Each list is final and initialised empty, so it is never null; the reference cannot be
     * replaced, only its contents changed.
     */
    private final List<DictionaryReference<Airline>> vendorAirlines = new ArrayList<>();
    private final List<DictionaryReference<AirlineAlliance>> vendorAlliances = new ArrayList<>();
    private final List<DictionaryReference<HotelsBrand>> vendorHotelsBrands = new ArrayList<>();
    /**
     * Unlike the other vendor lists, this one holds HotelProvider values directly rather than
     * DictionaryReference wrappers.
     */
    private final List<HotelProvider> vendorHotelsProviders = new ArrayList<>();
    private final List<DictionaryReference<CarsSupplier>> vendorCarsSuppliers = new ArrayList<>();
    /**
     * customerUids and customerNames are separate lists; nothing in this class keeps them the same
     * length or in matching order.
     */
    private final List<String> customerUids = new ArrayList<>();
    private final List<String> customerNames = new ArrayList<>();

    public TripartiteContractIndex(String uid) {
        super(uid);
    }

    public TripartiteContractType getContractType() {
        return contractType;
    }

    public void setContractType(TripartiteContractType value) {
        contractType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public Date getFirstStartDate() {
        return firstStartDate;
    }

    public void setFirstStartDate(Date value) {
        firstStartDate = value;
    }

    public Date getLastEndDate() {
        return lastEndDate;
    }

    public void setLastEndDate(Date value) {
        lastEndDate = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String value) {
        accountCode = value;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String value) {
        corporateId = value;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public void setDiscountNumber(String value) {
        discountNumber = value;
    }

    public TripartiteContractCalculationIndicatorType getCalculationIndicator() {
        return calculationIndicator;
    }

    public void setCalculationIndicator(TripartiteContractCalculationIndicatorType value) {
        calculationIndicator = value;
    }

    /**
     * Returns the live list rather than a copy, so adding to or clearing the result changes this
     * index; the same holds for every list getter below.
     */
    public List<DictionaryReference<Airline>> getVendorAirlines() {
        return vendorAirlines;
    }

    public List<DictionaryReference<AirlineAlliance>> getVendorAlliances() {
        return vendorAlliances;
    }

    public List<DictionaryReference<HotelsBrand>> getVendorHotelsBrands() {
        return vendorHotelsBrands;
    }

    public List<HotelProvider> getVendorHotelsProviders() {
        return vendorHotelsProviders;
    }

    public List<DictionaryReference<CarsSupplier>> getVendorCarsSuppliers() {
        return vendorCarsSuppliers;
    }

    public List<String> getCustomerUids() {
        return customerUids;
    }

    public List<String> getCustomerNames() {
        return customerNames;
    }
}
