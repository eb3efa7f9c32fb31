/*
 * Stand-in of the IATA NDC 18.2 message class CouponType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No setters for CouponStatusCode or SoldAirlineInfo here, unlike the generated class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CouponType", propOrder = {
    "couponStatusCode",
    "serviceRefID",
    "soldAirlineInfo",
    "baggageAllowanceRefID"
})
public class CouponType {

    @XmlElement(name = "CouponStatusCode")
    protected String couponStatusCode;
    @XmlElement(name = "ServiceRefID")
    protected List<String> serviceRefID;
    @XmlElement(name = "SoldAirlineInfo")
    protected SoldAirlineInfoType soldAirlineInfo;
    @XmlElement(name = "BaggageAllowanceRefID")
    protected List<String> baggageAllowanceRefID;

    public String getCouponStatusCode() {
        return couponStatusCode;
    }

    public List<String> getServiceRefID() {
        if (serviceRefID == null) {
            serviceRefID = new ArrayList<>();
        }
        return this.serviceRefID;
    }

    public SoldAirlineInfoType getSoldAirlineInfo() {
        return soldAirlineInfo;
    }

    public List<String> getBaggageAllowanceRefID() {
        if (baggageAllowanceRefID == null) {
            baggageAllowanceRefID = new ArrayList<>();
        }
        return this.baggageAllowanceRefID;
    }
}
