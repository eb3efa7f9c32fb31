/*
 * Payment gateway settings kept as system settings: a gateway name, service address, testing flag
 * and test amount, carried through XML writing, XML reading and entity copying. Each of toXML,
 * fromXML and copyFrom lets BaseSystemSettings handle its own state first and then handles these
 * four fields. Adding a field therefore means adding it to all three methods, under the same XML
 * element name in toXML and fromXML.
 */
package com.evtavan.xtrip.common.pg.gateline;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.pg.model.PgName;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the Gateline payment gateway: the address of its API, and the testing mode, in which
 * payments are made for the test amount.
 */
public class GatelinePgSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -5187245779618424021L;

    private PgName pgName;
    private String serviceUrl;
    private boolean testingMode;
    /**
     * An Integer, unlike testingMode, so that it can be left unset.
     */
    private Integer testAmount;

    public PgName getPgName() {
        return pgName;
    }

    public void setPgName(PgName value) {
        pgName = value;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String value) {
        serviceUrl = value;
    }

    public boolean isTestingMode() {
        return testingMode;
    }

    public void setTestingMode(boolean value) {
        testingMode = value;
    }

    public Integer getTestAmount() {
        return testAmount;
    }

    public void setTestAmount(Integer value) {
        testAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "pgName", pgName);
        XHelper.writeString(elm, "serviceUrl", serviceUrl);
        XHelper.writeBoolean(elm, "testingMode", testingMode);
        XHelper.writeObject(elm, "testAmount", testAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The element names here must match those written in toXML, or a value written out is not
        // read back.
        pgName = XHelper.readObject(elm, "pgName");
        serviceUrl = XHelper.readString(elm, "serviceUrl");
        // A settings document without testingMode reads as false, so testing mode is off unless
        // the document says otherwise.
        testingMode = XHelper.readBoolean(elm, "testingMode", false);
        testAmount = XHelper.readObject(elm, "testAmount");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException unless source is of this class.
        GatelinePgSettings src = (GatelinePgSettings) source;
        // Values are shared by reference; PgName, String and Integer are immutable, so later
        // changes to the source do not reach this copy.
        pgName = src.pgName;
        serviceUrl = src.serviceUrl;
        testingMode = src.testingMode;
        testAmount = src.testAmount;
    }
}
