/*
 * Overrides nine getters of DebitSlipIndex so each read reports a property name to
 * IndexUsageHandler, filed under the fully qualified DebitSlipIndex name, before returning the
 * superclass value unchanged. Writes go through the inherited setters and are not reported.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;

/**
 * DebitSlipIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedDebitSlipIndex extends DebitSlipIndex {

    private static final long serialVersionUID = 8012279198891945187L;

    public InstrumentedDebitSlipIndex(String uid) {
        super(uid);
    }

    @Override
    public com.evtavan.xtrip.common.model.finance.DebitSlipType getType() {
        // The report precedes the delegation, so a read that makes the superclass throw has still
        // been reported.
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public String getNumber() {
        // Property strings follow the getter name without get and with a lower-case first letter,
        // so getNumber reports "number". The string is not checked against the superclass, so a
        // misspelling would file reads under a wrong name.
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "number");
        return super.getNumber();
    }

    @Override
    public java.util.Date getDate() {
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public EntityReference<? extends BaseProfile> getPayer() {
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "payer");
        return super.getPayer();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "organization");
        return super.getOrganization();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getPerson() {
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "person");
        return super.getPerson();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getCashier() {
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "cashier");
        return super.getCashier();
    }

    @Override
    public BigDecimal getAmount() {
        // Each call reports once and nothing is cached, so two reads of the amount make two
        // statRetrieving calls.
        IndexUsageHandler.get().statRetrieving(DebitSlipIndex.class.getName(), "amount");
        return super.getAmount();
    }
}
