/*
 * Search index of an ExpressExchangeDocument, holding file data (location, created, checkSum,
 * size, status) next to the document's issue date, system number, transaction type, related
 * BookingFile and traveller names. Property names these ten values with the field names, which
 * ExpressExchangeDocumentIndexData.toIndex also uses as the strings it checks against
 * preferredProperties. Scalar values are set through setters; travellers has no setter and is
 * filled through the list that getTravellers returns.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of ExpressExchangeDocument.
 */
public class ExpressExchangeDocumentIndex extends EntityIndex<ExpressExchangeDocument> {

    private static final long serialVersionUID = 3338721597895880666L;

    public enum Property {
        location, created, checkSum, size, status, issueDate, systemNumber, transactionType, relatedBookingFile, travellers
    }

    private String location;
    private Date created;
    private String checkSum;
    /**
     * Primitive int, so a size that was never set reads 0.
     */
    private int size;
    private ProcessingStatus status;
    private Date issueDate;
    private String systemNumber;
    /**
     * This is the same-package TransactionType, matching ExpressExchangeDocument.
     */
    private TransactionType transactionType;
    private EntityReference<BookingFile> relatedBookingFile;
    /**
     * Final and empty at construction; toIndex clears it and adds the split traveller names to it.
     */
    private final List<String> travellers = new ArrayList<>();

    public ExpressExchangeDocumentIndex(String uid) {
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

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public EntityReference<BookingFile> getRelatedBookingFile() {
        return relatedBookingFile;
    }

    public void setRelatedBookingFile(EntityReference<BookingFile> relatedBookingFile) {
        this.relatedBookingFile = relatedBookingFile;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the index.
     */
    public List<String> getTravellers() {
        return travellers;
    }
}
