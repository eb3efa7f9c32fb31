/*
 * Carries the licence server's answer: a validity flag, the time of the check and the granted
 * LicenceConfiguration. It converts to and from XML with XHelper in the same way as the request.
 * The configuration is kept non-null both at construction and after fromXML, so callers can use
 * getConfiguration without a null check.
 */
package com.evtavan.xtrip.common.model.system.licence2;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Answer of the licence server: whether the licence is valid, when it was checked and the
 * features it grants.
 */
public class LicenceValidationResponse implements Serializable, XSerializable {

    private static final long serialVersionUID = -2365617412270785047L;

    private boolean vaild;
    private Date timestamp;
    /**
     * Starts as an empty configuration and has no setter, so it is only replaced in fromXML, where
     * null is excluded; getConfiguration therefore never returns null.
     */
    private LicenceConfiguration configuration = new LicenceConfiguration();

    public boolean isVaild() {
        return vaild;
    }

    public void setVaild(boolean vaild) {
        this.vaild = vaild;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public LicenceConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeBoolean(elm, "vaild", vaild);
        XHelper.writeDate(elm, "timestamp", timestamp);
        XHelper.writeObject(elm, "configuration", configuration);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        vaild = XHelper.readBoolean(elm, "vaild");
        timestamp = XHelper.readDate(elm, "timestamp");
        LicenceConfiguration value = XHelper.readObject(elm, "configuration");
        // When readObject yields null, a fresh default configuration is stored instead, which
        // keeps the non-null rule above.
        configuration = value == null ? new LicenceConfiguration() : value;
    }
}
