/*
 * Holds a tripartite contract as a BaseContract: naming and notes, its type, the agency reference,
 * the customers with their periods, separate vendor data for air, car and hotel, and a calculation
 * indicator. toXML writes the base contract first and then these fields, and fromXML reads them
 * back by the same element names and in the same order. The customers list is final and handed out
 * live, so callers edit it in place and fromXML clears and refills it. The three vendor-data
 * fields are independent, and nothing here ties them to the type.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Tripartite contract between the agency, a customer and a vendor.
 */
public class TripartiteContract extends BaseContract {

    private static final long serialVersionUID = 321202650994431323L;

    private String name;
    private String notes;
    private TripartiteContractType type;
    private EntityReference<Organization> agency;
    /**
     * Final with no setter; each entry is a TripartiteContractCustomerInfo that carries its own
     * customer, dates and number.
     */
    private final List<TripartiteContractCustomerInfo> customers = new ArrayList<>();
    /**
     * One field per product kind, each written and read as its own element, so setting one leaves
     * the others as they were, null or not.
     */
    private AviaTripartiteContractVendorData aviaVendorData;
    private CarTripartiteContractVendorData carVendorData;
    private HotelTripartiteContractVendorData hotelVendorData;
    private TripartiteContractCalculationIndicatorType calculationIndicator;

    public TripartiteContract() {
        super();
    }

    public TripartiteContract(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public TripartiteContractType getType() {
        return type;
    }

    public void setType(TripartiteContractType value) {
        type = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public List<TripartiteContractCustomerInfo> getCustomers() {
        return customers;
    }

    public AviaTripartiteContractVendorData getAviaVendorData() {
        return aviaVendorData;
    }

    public void setAviaVendorData(AviaTripartiteContractVendorData value) {
        aviaVendorData = value;
    }

    public CarTripartiteContractVendorData getCarVendorData() {
        return carVendorData;
    }

    public void setCarVendorData(CarTripartiteContractVendorData value) {
        carVendorData = value;
    }

    public HotelTripartiteContractVendorData getHotelVendorData() {
        return hotelVendorData;
    }

    public void setHotelVendorData(HotelTripartiteContractVendorData value) {
        hotelVendorData = value;
    }

    public TripartiteContractCalculationIndicatorType getCalculationIndicator() {
        return calculationIndicator;
    }

    public void setCalculationIndicator(TripartiteContractCalculationIndicatorType value) {
        calculationIndicator = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeCollection(elm, "customers", customers);
        XHelper.writeObject(elm, "aviaVendorData", aviaVendorData);
        XHelper.writeObject(elm, "carVendorData", carVendorData);
        XHelper.writeObject(elm, "hotelVendorData", hotelVendorData);
        // The indicator goes through writeEnum while type goes through writeObject; fromXML must
        // use readEnum with the enum class for this element so the pair matches.
        XHelper.writeEnum(elm, "calculationIndicator", calculationIndicator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        notes = XHelper.readObject(elm, "notes");
        type = XHelper.readObject(elm, "type");
        agency = XHelper.readObject(elm, "agency");
        // Clearing first keeps a read into an object already in use from adding to old entries;
        // for example, three held customers and two in the XML leave two.
        customers.clear();
        customers.addAll(XHelper.<TripartiteContractCustomerInfo>readCollection(elm, "customers"));
        aviaVendorData = XHelper.readObject(elm, "aviaVendorData");
        carVendorData = XHelper.readObject(elm, "carVendorData");
        hotelVendorData = XHelper.readObject(elm, "hotelVendorData");
        calculationIndicator = XHelper.readEnum(elm, "calculationIndicator", TripartiteContractCalculationIndicatorType.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Delegates the copy to XCloneModelHelper with this object as the target; newUids and the
        // uids map are passed through unchanged.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
