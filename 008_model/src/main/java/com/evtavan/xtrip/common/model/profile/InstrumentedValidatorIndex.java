/*
 * Subclass of the validator index that reports each call to an overridden getter to the handler
 * returned by IndexUsageHandler.get(), keyed by the base class name, before returning the
 * inherited value unchanged. Because reporting comes before delegation, a getter that throws is
 * still reported.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * ValidatorIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedValidatorIndex extends ValidatorIndex {

    private static final long serialVersionUID = 201952812195043247L;

    /**
     * Uses the ValidatorIndex name, so these reports share a key with the plain index type rather
     * than carrying this subclass's name.
     */
    private static final String INDEX_ID = ValidatorIndex.class.getName();

    /**
     * Only forwards the uid; the subclass holds no state.
     */
    public InstrumentedValidatorIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        // Each call fetches the handler afresh from IndexUsageHandler.get() instead of keeping it
        // in a field.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public boolean isDisabled() {
        // For this boolean getter the key is the property name disabled, formed from isDisabled by
        // dropping the is prefix.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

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
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subagency");
        return super.getSubagency();
    }

    @Override
    public String getPcc() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "pcc");
        return super.getPcc();
    }

    @Override
    public DictionaryReference<Airline> getBlankOwnerAirline() {
        // blankOwnerAirline is reported apart from blankOwner, so reading the owner organization
        // and then its airline gives two reports.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "blankOwnerAirline");
        return super.getBlankOwnerAirline();
    }
}
