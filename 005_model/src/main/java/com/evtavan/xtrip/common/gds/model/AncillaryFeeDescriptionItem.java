/*
 * Carries the name that one GDS and airline use for an ancillary service code, as an item of an
 * ancillary fee description. toXML and fromXML write and read the four fields under matching
 * element names after the parent's own, so a name changed in one method must change in the other.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Name of an ancillary service for an airline and GDS by its service code.
 */
public class AncillaryFeeDescriptionItem extends BaseIdentity {

    private static final long serialVersionUID = 204923770559715965L;

    private GdsName gds;
    /**
     * Held as a dictionary reference rather than as the airline entry itself.
     */
    private DictionaryReference<Airline> airline;
    private String serviceCode;
    private String serviceName;

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String value) {
        serviceCode = value;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String value) {
        serviceName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "serviceCode", serviceCode);
        XHelper.writeObject(elm, "serviceName", serviceName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The parent's fields are read first, in the same order toXML writes them.
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        airline = XHelper.readObject(elm, "airline");
        serviceCode = XHelper.readObject(elm, "serviceCode");
        serviceName = XHelper.readObject(elm, "serviceName");
    }
}
