/*
 * Stand-in of the IATA NDC 18.2 message class ServiceDefinitionType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Setters only here; the xjc-generated class also has getServiceDefinitionID, getServiceCode,
 * getName, getRFIC and getRFISC.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionType", propOrder = {
    "serviceDefinitionID",
    "serviceCode",
    "name",
    "rFIC",
    "rFISC"
})
public class ServiceDefinitionType {

    @XmlElement(name = "ServiceDefinitionID")
    protected String serviceDefinitionID;
    @XmlElement(name = "ServiceCode")
    protected String serviceCode;
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "RFIC")
    protected String rFIC;
    @XmlElement(name = "RFISC")
    protected String rFISC;

    public void setServiceDefinitionID(String value) {
        this.serviceDefinitionID = value;
    }

    public void setServiceCode(String value) {
        this.serviceCode = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setRFIC(String value) {
        this.rFIC = value;
    }

    public void setRFISC(String value) {
        this.rFISC = value;
    }
}
