/*
 * Search index entry for a KKTLicence, keyed by uid. It holds the organization name, the state and
 * the taxpayer numbers, with Property naming each of the three.
 */
package com.evtavan.xtrip.common.support.model;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of KKTLicence.
 */
public class KKTLicenceIndex extends EntityIndex<KKTLicence> {

    private static final long serialVersionUID = -3784987498134672422L;

    /**
     * The constants are spelled exactly like the three fields below, so name() gives the property
     * name string.
     */
    public enum Property {
        organizationName, state, individualTaxpayerNumbers
    }

    private String organizationName;
    private KKTLicenceState state;
    /**
     * Final and returned live by getIndividualTaxpayerNumbers; code that fills the index adds to
     * it in place.
     */
    private final List<String> individualTaxpayerNumbers = new ArrayList<>();

    public KKTLicenceIndex(String uid) {
        super(uid);
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public KKTLicenceState getState() {
        return state;
    }

    public void setState(KKTLicenceState state) {
        this.state = state;
    }

    public List<String> getIndividualTaxpayerNumbers() {
        return individualTaxpayerNumbers;
    }
}
