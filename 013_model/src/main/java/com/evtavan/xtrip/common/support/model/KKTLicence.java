/*
 * Describes a cash register licence for one organization: its name, a VALID or INVALID state and
 * its taxpayer numbers. toXML and fromXML store these fields after the superclass data, and
 * copyFrom takes them over from another KKTLicence.
 */
package com.evtavan.xtrip.common.support.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Licence of an organization for its cash registers, by its taxpayer numbers.
 */
public class KKTLicence extends BaseEntity {

    private static final long serialVersionUID = 1268121720476583495L;

    private String organizationName;
    private KKTLicenceState state;
    /**
     * Final list returned live by getIndividualTaxpayerNumbers; fromXML and copyFrom clear it and
     * refill it instead of replacing it.
     */
    private final List<String> individualTaxpayerNumbers = new ArrayList<>();

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String value) {
        organizationName = value;
    }

    public KKTLicenceState getState() {
        return state;
    }

    public void setState(KKTLicenceState value) {
        state = value;
    }

    public List<String> getIndividualTaxpayerNumbers() {
        return individualTaxpayerNumbers;
    }

    /**
     * The element names written here are the ones fromXML reads back, so renaming one on either
     * side alone breaks the round trip.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "organizationName", organizationName);
        XHelper.writeObject(elm, "state", state);
        XHelper.writeCollection(elm, "individualTaxpayerNumbers", individualTaxpayerNumbers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organizationName = XHelper.readString(elm, "organizationName");
        state = XHelper.readObject(elm, "state");
        individualTaxpayerNumbers.clear();
        individualTaxpayerNumbers.addAll(XHelper.<String>readCollection(elm, "individualTaxpayerNumbers"));
    }

    /**
     * source must be a KKTLicence or the cast throws; the taxpayer numbers are copied into this
     * instance's own list, while the name and state are plain assignments.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        KKTLicence src = (KKTLicence) source;
        organizationName = src.organizationName;
        state = src.state;
        individualTaxpayerNumbers.clear();
        individualTaxpayerNumbers.addAll(src.individualTaxpayerNumbers);
    }
}
