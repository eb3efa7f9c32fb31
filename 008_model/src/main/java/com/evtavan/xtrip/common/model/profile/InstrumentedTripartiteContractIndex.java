/*
 * Subclass of the tripartite-contract index that reports each call to an overridden getter. The
 * property name goes to the handler returned by IndexUsageHandler.get() under the base index class
 * name, and the inherited value is then returned as is. The report is made before delegating, so
 * it happens even if the superclass getter fails. Reads of list properties are reported once per
 * getter call, not once per element.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * TripartiteContractIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedTripartiteContractIndex extends TripartiteContractIndex {

    private static final long serialVersionUID = -281448155414060357L;

    /**
     * Built from TripartiteContractIndex rather than this class, so reports are keyed by the plain
     * index type.
     */
    private static final String INDEX_ID = TripartiteContractIndex.class.getName();

    public InstrumentedTripartiteContractIndex(String uid) {
        // Adds nothing to construction; the uid goes straight to the superclass.
        super(uid);
    }

    @Override
    public TripartiteContractType getContractType() {
        // Fetches the handler anew on each read rather than caching it in a field. Whatever
        // IndexUsageHandler.get() returns at call time receives the report.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractType");
        return super.getContractType();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        // The reported name is the property name without the get prefix, the form that each getter
        // here follows.
        return super.getName();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public Date getFirstStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "firstStartDate");
        return super.getFirstStartDate();
    }

    @Override
    public Date getLastEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "lastEndDate");
        return super.getLastEndDate();
    }

    @Override
    public String getTourCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "tourCode");
        return super.getTourCode();
    }

    @Override
    public String getAccountCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "accountCode");
        return super.getAccountCode();
    }

    @Override
    public String getCorporateId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corporateId");
        return super.getCorporateId();
    }

    @Override
    public String getDiscountNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "discountNumber");
        return super.getDiscountNumber();
    }

    @Override
    public TripartiteContractCalculationIndicatorType getCalculationIndicator() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "calculationIndicator");
        return super.getCalculationIndicator();
    }

    @Override
    public List<DictionaryReference<Airline>> getVendorAirlines() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorAirlines");
        // Reported once per call. A caller that keeps the returned list and iterates it three
        // times produces one report, while calling the getter inside a three-pass loop produces
        // three.
        return super.getVendorAirlines();
    }

    @Override
    public List<DictionaryReference<AirlineAlliance>> getVendorAlliances() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorAlliances");
        return super.getVendorAlliances();
    }

    @Override
    public List<DictionaryReference<HotelsBrand>> getVendorHotelsBrands() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorHotelsBrands");
        return super.getVendorHotelsBrands();
    }

    @Override
    public List<HotelProvider> getVendorHotelsProviders() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorHotelsProviders");
        // Unlike the other vendor lists, this one holds HotelProvider values directly rather than
        // dictionary references; the reporting is the same.
        return super.getVendorHotelsProviders();
    }

    @Override
    public List<DictionaryReference<CarsSupplier>> getVendorCarsSuppliers() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorCarsSuppliers");
        return super.getVendorCarsSuppliers();
    }

    @Override
    public List<String> getCustomerUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "customerUids");
        // customerUids and customerNames are reported under separate keys, so reading both lists
        // yields two reports.
        return super.getCustomerUids();
    }

    @Override
    public List<String> getCustomerNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "customerNames");
        return super.getCustomerNames();
    }
}
