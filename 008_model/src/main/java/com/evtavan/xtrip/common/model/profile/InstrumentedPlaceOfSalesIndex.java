/*
 * Counts reads of PlaceOfSalesIndex properties by reporting INDEX_ID and the property name to
 * IndexUsageHandler.get() before each overridden getter delegates to the superclass. Values pass
 * through untouched, and no state is kept per instance.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * PlaceOfSalesIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPlaceOfSalesIndex extends PlaceOfSalesIndex {

    private static final long serialVersionUID = 1055148971184558683L;

    /**
     * Taken from PlaceOfSalesIndex, not from this class, so reports name the plain index.
     */
    private static final String INDEX_ID = PlaceOfSalesIndex.class.getName();

    /**
     * Construction passes uid through and reports nothing.
     */
    public InstrumentedPlaceOfSalesIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoint");
        return super.getSalesPoint();
    }

    /**
     * The opened and closed dates report as opened and closed; a null date is still counted as a
     * read.
     */
    @Override
    public Date getOpened() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "opened");
        return super.getOpened();
    }

    @Override
    public Date getClosed() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "closed");
        return super.getClosed();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    @Override
    public String getLogin() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "login");
        return super.getLogin();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public boolean isRestricted() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restricted");
        return super.isRestricted();
    }

    /**
     * If statRetrieving throws, the superclass getter is never reached and the caller gets the
     * exception instead of the list.
     */
    @Override
    public List<String> getEmployments() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employments");
        return super.getEmployments();
    }

    @Override
    public List<String> getGdsReferences() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsReferences");
        return super.getGdsReferences();
    }
}
