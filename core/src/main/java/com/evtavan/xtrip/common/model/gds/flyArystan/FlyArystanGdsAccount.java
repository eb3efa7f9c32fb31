/*
 * Adds the service address to the air GDS account and carries it through XML writing, XML reading
 * and copying. Each override calls the superclass first.
 */
package com.evtavan.xtrip.common.model.gds.flyArystan;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account with the FlyArystan airline's booking system (its Crane web service): the address of the
 * service.
 */
public class FlyArystanGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = 3307764518742906651L;

    private String serviceUrl;

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String value) {
        serviceUrl = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "serviceUrl", serviceUrl);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reads the element name that toXML writes, so a written account reads back with its
        // address.
        serviceUrl = XHelper.readString(elm, "serviceUrl");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast needs the source to be a FlyArystanGdsAccount; any other class throws
        // ClassCastException after the superclass has already copied its part.
        serviceUrl = ((FlyArystanGdsAccount) source).serviceUrl;
    }
}
