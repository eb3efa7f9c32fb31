package com.zendanix.services.merch.fare.v03;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;

/**
 * Stand-in for the Sabre web service message part class FareInfo, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class FareInfo {

    @XmlAttribute(name = "FareBasisCode")
    private String fareBasisCode;
    @XmlAttribute(name = "FareComponentID")
    private int fareComponentID;
    @XmlAttribute(name = "GoverningCarrier")
    private String governingCarrier;
    @XmlID @XmlAttribute(name = "Id")
    private String id;

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String value) {
        fareBasisCode = value;
    }

    public int getFareComponentID() {
        return fareComponentID;
    }

    public void setFareComponentID(int value) {
        fareComponentID = value;
    }

    public String getGoverningCarrier() {
        return governingCarrier;
    }

    public void setGoverningCarrier(String value) {
        governingCarrier = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }
}
