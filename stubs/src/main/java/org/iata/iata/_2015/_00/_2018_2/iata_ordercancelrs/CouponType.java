/*
 * Stand-in of the IATA NDC 18.2 message class CouponType (IATA_OrderCancelRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CouponType", propOrder = {
    "couponStatusCode"
})
public class CouponType {

    @XmlElement(name = "CouponStatusCode")
    protected String couponStatusCode;

    public String getCouponStatusCode() {
        return couponStatusCode;
    }
}
