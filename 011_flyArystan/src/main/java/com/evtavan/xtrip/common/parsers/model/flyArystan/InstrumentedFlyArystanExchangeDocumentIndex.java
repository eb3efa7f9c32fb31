/*
 * Subclass of FlyArystanExchangeDocumentIndex in which each of seven scalar getters first reports
 * the read to IndexUsageHandler.get().statRetrieving, under the parent index's class name and the
 * property's name, and then returns the parent's value. The getters of the three lists are not
 * overridden, so reading them is not reported.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * FlyArystanExchangeDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedFlyArystanExchangeDocumentIndex extends FlyArystanExchangeDocumentIndex {

    private static final long serialVersionUID = -2708359406144146840L;

    public InstrumentedFlyArystanExchangeDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getLocation() {
        // The id is the plain index's class name, not this subclass's, so all reads are counted
        // under one index key; the property string matches the Property constant.
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "location");
        return super.getLocation();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    /**
     * The report is made before the value is read, so it happens even when the value is 0 or null.
     */
    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "size");
        return super.getSize();
    }

    @Override
    public ProcessingStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public String getPNR() {
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "PNR");
        return super.getPNR();
    }

    @Override
    public EntityReference<BookingFile> getOwner() {
        IndexUsageHandler.get().statRetrieving(FlyArystanExchangeDocumentIndex.class.getName(), "owner");
        return super.getOwner();
    }
}
