/*
 * Search index of a FlyArystanExchangeDocument. It holds file data (location, created, checkSum,
 * size, status), the PNR, the owning BookingFile, and three lists for traveller names, product
 * numbers and transaction types. The Property constants carry the same names as the fields. Scalar
 * values are set through setters, while the lists have no setters and are filled by adding to the
 * lists the getters return.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.TransactionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of FlyArystanExchangeDocument.
 */
public class FlyArystanExchangeDocumentIndex extends EntityIndex<FlyArystanExchangeDocument> {

    private static final long serialVersionUID = 3888703020317093802L;

    public enum Property {
        location, created, checkSum, size, status, PNR, owner, travellerNames, productNumbers, transactionTypes
    }

    private String location;
    private Date created;
    private String checkSum;
    /**
     * Primitive int, so an index whose size was never set reads 0 rather than null.
     */
    private int size;
    private ProcessingStatus status;
    private String PNR;
    /**
     * Points at the BookingFile the document belongs to; it stays null until setOwner supplies
     * one.
     */
    private EntityReference<BookingFile> owner;
    /**
     * These final lists start empty for a new index; the getters return the live lists, so
     * additions made through them change the index.
     */
    private final List<String> travellerNames = new ArrayList<>();
    private final List<String> productNumbers = new ArrayList<>();
    private final List<TransactionType> transactionTypes = new ArrayList<>();

    public FlyArystanExchangeDocumentIndex(String uid) {
        super(uid);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ProcessingStatus getStatus() {
        return status;
    }

    public void setStatus(ProcessingStatus status) {
        this.status = status;
    }

    public String getPNR() {
        return PNR;
    }

    public void setPNR(String PNR) {
        this.PNR = PNR;
    }

    public EntityReference<BookingFile> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<BookingFile> owner) {
        this.owner = owner;
    }

    public List<String> getTravellerNames() {
        return travellerNames;
    }

    public List<String> getProductNumbers() {
        return productNumbers;
    }

    public List<TransactionType> getTransactionTypes() {
        return transactionTypes;
    }
}
