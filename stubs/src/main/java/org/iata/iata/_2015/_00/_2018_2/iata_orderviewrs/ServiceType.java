/*
 * Stand-in of the IATA NDC 18.2 message class ServiceType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also give each field a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceType", propOrder = {
    "paxRefID",
    "serviceAssociations",
    "statusCode",
    "serviceID"
})
public class ServiceType {

    @XmlElement(name = "PaxRefID")
    protected String paxRefID;
    @XmlElement(name = "ServiceAssociations")
    protected ServiceAssociationsType serviceAssociations;
    @XmlElement(name = "StatusCode")
    protected String statusCode;
    @XmlElement(name = "ServiceID")
    protected String serviceID;

    public String getPaxRefID() {
        return paxRefID;
    }

    public ServiceAssociationsType getServiceAssociations() {
        return serviceAssociations;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getServiceID() {
        return serviceID;
    }
}
