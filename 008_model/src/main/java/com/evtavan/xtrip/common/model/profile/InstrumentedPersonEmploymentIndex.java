/*
 * Counts reads of PersonEmploymentIndex properties: each overridden getter sends INDEX_ID and a
 * property name to IndexUsageHandler.get().statRetrieving, then returns the superclass value as
 * is. The name string is the getter name without get or is, with a lowercase first letter, so
 * getCorteosId reports corteosId and isMainEmployment reports mainEmployment. A property added to
 * the superclass is only counted once an override with a matching string is written here.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * PersonEmploymentIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPersonEmploymentIndex extends PersonEmploymentIndex {

    private static final long serialVersionUID = -804453207961078220L;

    /**
     * Holds the superclass name, not this class's, so statistics from this subclass are tagged as
     * PersonEmploymentIndex.
     */
    private static final String INDEX_ID = PersonEmploymentIndex.class.getName();

    /**
     * Only passes uid to the superclass; construction itself reports nothing.
     */
    public InstrumentedPersonEmploymentIndex(String uid) {
        super(uid);
    }

    @Override
    public Integer getCorteosId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosId");
        return super.getCorteosId();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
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

    /**
     * The reference is returned as the superclass gives it; only the property read is reported,
     * nothing about the entity it points to.
     */
    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "organization");
        return super.getOrganization();
    }

    @Override
    public DictionaryReference<com.evtavan.xtrip.common.model.dict.PersonPosition> getPosition() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "position");
        return super.getPosition();
    }

    @Override
    public boolean isMainEmployment() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "mainEmployment");
        return super.isMainEmployment();
    }

    @Override
    public boolean isAuthorized() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "authorized");
        return super.isAuthorized();
    }

    @Override
    public Date getWorkStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "workStartDate");
        return super.getWorkStartDate();
    }

    @Override
    public Date getWorkEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "workEndDate");
        return super.getWorkEndDate();
    }

    @Override
    public boolean isRestricted() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restricted");
        return super.isRestricted();
    }

    /**
     * A list getter reports once per call, no matter how many elements the caller later reads from
     * the returned list.
     */
    @Override
    public List<String> getAuthorityLettersUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "authorityLettersUids");
        return super.getAuthorityLettersUids();
    }

    @Override
    public List<PersonType> getTypes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "types");
        return super.getTypes();
    }
}
