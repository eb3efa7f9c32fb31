/*
 * Booking file entity with travellers, reservations, payments and other booking data, written to
 * and read from XML element by element and copied from another booking file. Both fromXML and
 * copyFrom refill the final lists in place, and make each reservation and payment point back to
 * this file as its parent. copyFrom takes travellers, reservations and payments from one clone of
 * the source, so those objects are new; the other fields and list entries are taken over by
 * reference from the source.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosBookingFileData;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class BookingFile extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = -298433492596522972L;
    /**
     * The list fields are final and returned directly by their getters, so callers change them in
     * place, and fromXML and copyFrom clear and refill the same lists.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    private final List<Reservation> reservations = new ArrayList<>();
    private EntityReference<Organization> customerProfile;
    /**
     * number, numberPrefix and numberSuffix are separate fields, each written, read and copied on
     * its own.
     */
    private String number;
    private WorkflowStatus workflowStatus;
    private Customer customer;
    private final List<ExternalSystemCodeV2> externalCodes = new ArrayList<>();
    private Date createDate;
    private final List<AppliedRule> appliedRules = new ArrayList<>();
    private EntityReference<Organization> agency;
    private final List<Payment> payments = new ArrayList<>();
    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();
    private String notes;
    private String numberPrefix;
    private String numberSuffix;
    /**
     * A Boolean, which may be null as well as true or false; it is written, read and copied as it
     * is.
     */
    private Boolean failedCancelling;
    /**
     * Primitive, so fromXML falls back to false when the element is missing.
     */
    private boolean draftState;
    /**
     * Starts as an empty object, and fromXML puts a new one in place when none is read;
     * setCorteosSettings can still store null.
     */
    private CorteosBookingFileData corteosSettings = new CorteosBookingFileData();
    private String site;


    public List<Traveller> getTravellers() {
        return travellers;
    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    public EntityReference<Organization> getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(EntityReference<Organization> value) {
        customerProfile = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public WorkflowStatus getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(WorkflowStatus value) {
        workflowStatus = value;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        customer = value;
    }

    public List<ExternalSystemCodeV2> getExternalCodes() {
        return externalCodes;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public List<AppliedRule> getAppliedRules() {
        return appliedRules;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public void setNumberPrefix(String value) {
        numberPrefix = value;
    }

    public String getNumberSuffix() {
        return numberSuffix;
    }

    public void setNumberSuffix(String value) {
        numberSuffix = value;
    }

    public Boolean isFailedCancelling() {
        return failedCancelling;
    }

    public void setFailedCancelling(Boolean value) {
        failedCancelling = value;
    }

    public boolean isDraftState() {
        return draftState;
    }

    public void setDraftState(boolean value) {
        draftState = value;
    }

    public CorteosBookingFileData getCorteosSettings() {
        return corteosSettings;
    }

    public void setCorteosSettings(CorteosBookingFileData value) {
        corteosSettings = value;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String value) {
        site = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base entity fields are written first into the same element.
        super.toXML(elm);
        // Each list is written as one object under its name, and fromXML reads it back under the
        // same name, so the names must match in both methods.
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "reservations", reservations);
        XHelper.writeObject(elm, "customerProfile", customerProfile);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "workflowStatus", workflowStatus);
        XHelper.writeObject(elm, "customer", customer);
        XHelper.writeObject(elm, "externalCodes", externalCodes);
        XHelper.writeObject(elm, "createDate", createDate);
        XHelper.writeObject(elm, "appliedRules", appliedRules);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "payments", payments);
        XHelper.writeObject(elm, "shipments", shipments);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "numberPrefix", numberPrefix);
        XHelper.writeObject(elm, "numberSuffix", numberSuffix);
        XHelper.writeObject(elm, "failedCancelling", failedCancelling);
        XHelper.writeObject(elm, "draftState", draftState);
        XHelper.writeObject(elm, "corteosSettings", corteosSettings);
        XHelper.writeObject(elm, "site", site);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared and refilled only when a value is read, so a missing element leaves
        // the list empty rather than keeping earlier entries.
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        reservations.clear();
        List<Reservation> reservationsValue = XHelper.readObject(elm, "reservations");
        if (reservationsValue != null)
            reservations.addAll(reservationsValue);
        // the booking file is the parent of its reservations and payments, not written with them
        for (Reservation reservation : reservations)
            reservation.setBookingFile(this);
        customerProfile = XHelper.readObject(elm, "customerProfile");
        number = XHelper.readObject(elm, "number");
        workflowStatus = XHelper.readObject(elm, "workflowStatus");
        customer = XHelper.readObject(elm, "customer");
        externalCodes.clear();
        List<ExternalSystemCodeV2> externalCodesValue = XHelper.readObject(elm, "externalCodes");
        if (externalCodesValue != null)
            externalCodes.addAll(externalCodesValue);
        createDate = XHelper.readObject(elm, "createDate");
        appliedRules.clear();
        List<AppliedRule> appliedRulesValue = XHelper.readObject(elm, "appliedRules");
        if (appliedRulesValue != null)
            appliedRules.addAll(appliedRulesValue);
        agency = XHelper.readObject(elm, "agency");
        payments.clear();
        List<Payment> paymentsValue = XHelper.readObject(elm, "payments");
        if (paymentsValue != null)
            payments.addAll(paymentsValue);
        // Runs after the addAll above, so every payment read here gets the link.
        for (Payment payment : payments)
            payment.setBookingFile(this);
        shipments.clear();
        List<EntityReference<Shipment>> shipmentsValue = XHelper.readObject(elm, "shipments");
        if (shipmentsValue != null)
            shipments.addAll(shipmentsValue);
        notes = XHelper.readObject(elm, "notes");
        numberPrefix = XHelper.readObject(elm, "numberPrefix");
        numberSuffix = XHelper.readObject(elm, "numberSuffix");
        failedCancelling = XHelper.readObject(elm, "failedCancelling");
        // readBoolean gives false when the element is missing, the same as the field's default.
        draftState = XHelper.readBoolean(elm, "draftState", false);
        CorteosBookingFileData corteosSettingsValue = XHelper.readObject(elm, "corteosSettings");
        // A missing element gives a new empty object, so after reading, this field is not null.
        corteosSettings = corteosSettingsValue != null ? corteosSettingsValue : new CorteosBookingFileData();
        site = XHelper.readObject(elm, "site");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // The base entity fields are copied first. A source that is not a BookingFile makes the
        // cast below throw ClassCastException.
        super.copyFrom(source, newUids, uids);
        BookingFile src = (BookingFile) source;
        // the travellers, reservations and payments are copied in one piece, so that the copied
        // products share the copied travellers; the reservations and payments get this file as parent
        BookingFile children = XCloneHelper.clone(src);
        // The clone's lists replace this file's own, so any earlier travellers, reservations and
        // payments are dropped.
        travellers.clear();
        travellers.addAll(children.travellers);
        reservations.clear();
        reservations.addAll(children.reservations);
        // Points each cloned reservation at this file, so the copy, not the clone or the source,
        // is its parent.
        for (Reservation reservation : reservations)
            reservation.setBookingFile(this);
        customerProfile = src.customerProfile;
        number = src.number;
        workflowStatus = src.workflowStatus;
        // customer and the other plain fields are assigned by reference, so the copy shares these
        // objects with the source.
        customer = src.customer;
        externalCodes.clear();
        // Only the lists themselves are new; their entries (external codes, applied rules and
        // shipment references) are the source's own objects.
        externalCodes.addAll(src.externalCodes);
        createDate = src.createDate;
        appliedRules.clear();
        appliedRules.addAll(src.appliedRules);
        agency = src.agency;
        payments.clear();
        // Payments also come from the clone, not the source, so the source's payments and their
        // parent stay as they were.
        payments.addAll(children.payments);
        for (Payment payment : payments)
            payment.setBookingFile(this);
        shipments.clear();
        shipments.addAll(src.shipments);
        notes = src.notes;
        numberPrefix = src.numberPrefix;
        numberSuffix = src.numberSuffix;
        failedCancelling = src.failedCancelling;
        draftState = src.draftState;
        // The same CorteosBookingFileData object as the source's, so a change made through either
        // file shows in both.
        corteosSettings = src.corteosSettings;
        site = src.site;
    }
}
