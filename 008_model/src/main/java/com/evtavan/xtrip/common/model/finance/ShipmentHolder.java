/*
 * Holds the shipment, the grouping attributes shared by a set of its products, and three
 * insertion-ordered sets that callers fill in place. Single-valued attributes go through plain
 * getters and setters. The sets have getters only, so adding to the returned set is how they are
 * filled. No method here derives one value from another, so every field stays exactly as the
 * caller last set it.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shipment holder: the products of a shipment sharing nomenclature, vendor, hotel provider, VAT
 * rate and agreement type, with the finance document data the rules give them.
 */
public class ShipmentHolder extends BaseIdentity {

    private static final long serialVersionUID = -2323031138268171839L;

    private EntityContainer<Shipment> shipment;

    private DictionaryReference<Nomenclature> nomenclature;

    private EntityReference<Organization> vendor;

    private EntityReference<Organization> customer;

    private HotelProvider hotelProvider;

    /**
     * Boxed so that null, meaning no rate set, stays distinct from a rate of 0.0.
     */
    private Double hotelVatRate;

    private AgreementType vendorAgreementType;

    private VendorFinanceDocumentData vendorFinanceDocumentData;

    /**
     * LinkedHashSet drops a second add of an element equal to one already present, by equals and
     * hashCode, and iterates in first-insertion order.
     */
    private final Set<DictionaryReference<ShipmentCategory>> categories = new LinkedHashSet<>();

    /**
     * Product uids as plain strings; adding the same uid twice leaves one entry.
     */
    private final Set<String> productUids = new LinkedHashSet<>();

    /**
     * Deduplication here depends on how FinanceDocumentData defines equals and hashCode.
     */
    private final Set<FinanceDocumentData> datas = new LinkedHashSet<>();

    public EntityContainer<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityContainer<Shipment> value) {
        shipment = value;
    }

    public DictionaryReference<Nomenclature> getNomenclature() {
        return nomenclature;
    }

    public void setNomenclature(DictionaryReference<Nomenclature> value) {
        nomenclature = value;
    }

    public EntityReference<Organization> getVendor() {
        return vendor;
    }

    public void setVendor(EntityReference<Organization> value) {
        vendor = value;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public HotelProvider getHotelProvider() {
        return hotelProvider;
    }

    public void setHotelProvider(HotelProvider value) {
        hotelProvider = value;
    }

    public Double getHotelVatRate() {
        return hotelVatRate;
    }

    public void setHotelVatRate(Double value) {
        hotelVatRate = value;
    }

    public AgreementType getVendorAgreementType() {
        return vendorAgreementType;
    }

    public void setVendorAgreementType(AgreementType value) {
        vendorAgreementType = value;
    }

    public VendorFinanceDocumentData getVendorFinanceDocumentData() {
        return vendorFinanceDocumentData;
    }

    public void setVendorFinanceDocumentData(VendorFinanceDocumentData value) {
        vendorFinanceDocumentData = value;
    }

    /**
     * Returns the live set, not a copy, and there is no setter; the final field keeps the same set
     * for the object's whole life, so changes made through this getter are the holder's state.
     */
    public Set<DictionaryReference<ShipmentCategory>> getCategories() {
        return categories;
    }

    public Set<String> getProductUids() {
        return productUids;
    }

    public Set<FinanceDocumentData> getDatas() {
        return datas;
    }
}
