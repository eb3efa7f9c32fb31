/*
 * Search index entry for a UFSExchangeDocument, keyed by uid. It holds the document's processing
 * data (location, creation time, checksum, size, status) together with the transaction fields and
 * traveller names. Property lists those fields by name.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of UFSExchangeDocument.
 */
public class UFSExchangeDocumentIndex extends EntityIndex<UFSExchangeDocument> {

    private static final long serialVersionUID = 3019941094621854797L;

    /**
     * There is one constant per field below, spelled exactly like the field, so name() gives the
     * property name string, for example Property.checkSum.name() is "checkSum".
     */
    public enum Property {
        location, created, checkSum, size, status, issued, systemNumber, transactionType, relatedBookingFile, productType, travellers
    }

    private String location;
    private Date created;
    private String checkSum;
    /**
     * A plain int, so an index that never had a size set reports 0 rather than null.
     */
    private int size;
    private ProcessingStatus status;
    private Date issued;
    private String systemNumber;
    private TransactionType transactionType;
    private EntityReference<BookingFile> relatedBookingFile;
    private ProductType productType;
    /**
     * Final and returned live by getTravellers; code that fills the index adds to this list
     * instead of setting a new one.
     */
    private final List<String> travellers = new ArrayList<>();

    /**
     * The uid is passed on to EntityIndex; all other fields start null, 0 or empty until set.
     */
    public UFSExchangeDocumentIndex(String uid) {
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

    public Date getIssued() {
        return issued;
    }

    public void setIssued(Date issued) {
        this.issued = issued;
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

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public List<String> getTravellers() {
        return travellers;
    }
}
