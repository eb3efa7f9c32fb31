/*
 * Flat, searchable snapshot of a block charter contract appendix together with the contract it
 * belongs to, keyed by the uid given to the constructor and typed as an index of Contract.
 * Contract-level values (number, parties, dates, vendor contract type) and appendix-level values
 * (number, dates, fare basises, itinerary, type) sit side by side in plain fields with getters and
 * setters, so a search can filter on either level. Nothing is computed or checked here, and every
 * field stays null until its setter runs.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Search index of Contract.
 */
public class BlockCharterAppendixIndex extends EntityIndex<Contract> {

    private static final long serialVersionUID = 590316341169258348L;

    /**
     * Each constant has the same name as one field below, in the same order, so a property can be
     * named by its constant; a new field without a matching constant has no name here.
     */
    public enum Property {
        contractNumber, blankOwner, supplier, customer, contractIssueDate, contractStartDate, contractEndDate, vendorContractType, appendixNumber, appendixIssueDate, appendixStartDate, appendixEndDate, appendixFareBasises, appendixItinerary, appendixType
    }

    private String contractNumber;
    /**
     * The three organization links are references, not loaded organizations; blankOwner, supplier
     * and customer are set independently and any of them may stay null.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> customer;
    private Date contractIssueDate;
    private Date contractStartDate;
    private Date contractEndDate;
    private VendorContractType vendorContractType;
    private String appendixNumber;
    private Date appendixIssueDate;
    private Date appendixStartDate;
    private Date appendixEndDate;
    /**
     * Fare basises and itinerary are single strings rather than lists, so content with several
     * values must already be joined into one string by whoever sets them.
     */
    private String appendixFareBasises;
    private String appendixItinerary;
    private SUBlockCharterAppendixType appendixType;

    /**
     * Only a uid constructor exists, so every index instance is tied to an entity uid from the
     * start.
     */
    public BlockCharterAppendixIndex(String uid) {
        super(uid);
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String value) {
        contractNumber = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public Date getContractIssueDate() {
        return contractIssueDate;
    }

    public void setContractIssueDate(Date value) {
        contractIssueDate = value;
    }

    public Date getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(Date value) {
        contractStartDate = value;
    }

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(Date value) {
        contractEndDate = value;
    }

    public VendorContractType getVendorContractType() {
        return vendorContractType;
    }

    public void setVendorContractType(VendorContractType value) {
        vendorContractType = value;
    }

    public String getAppendixNumber() {
        return appendixNumber;
    }

    public void setAppendixNumber(String value) {
        appendixNumber = value;
    }

    public Date getAppendixIssueDate() {
        return appendixIssueDate;
    }

    public void setAppendixIssueDate(Date value) {
        appendixIssueDate = value;
    }

    public Date getAppendixStartDate() {
        return appendixStartDate;
    }

    public void setAppendixStartDate(Date value) {
        appendixStartDate = value;
    }

    public Date getAppendixEndDate() {
        return appendixEndDate;
    }

    public void setAppendixEndDate(Date value) {
        appendixEndDate = value;
    }

    public String getAppendixFareBasises() {
        return appendixFareBasises;
    }

    public void setAppendixFareBasises(String value) {
        appendixFareBasises = value;
    }

    public String getAppendixItinerary() {
        return appendixItinerary;
    }

    public void setAppendixItinerary(String value) {
        appendixItinerary = value;
    }

    public SUBlockCharterAppendixType getAppendixType() {
        return appendixType;
    }

    public void setAppendixType(SUBlockCharterAppendixType value) {
        appendixType = value;
    }
}
