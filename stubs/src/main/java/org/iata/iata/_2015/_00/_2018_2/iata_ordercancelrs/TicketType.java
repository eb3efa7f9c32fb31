/*
 * Stand-in of the IATA NDC 18.2 message class TicketType (IATA_OrderCancelRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketType", propOrder = {
    "coupon"
})
public class TicketType {

    @XmlElement(name = "Coupon")
    protected List<CouponType> coupon;

    public List<CouponType> getCoupon() {
        if (coupon == null) {
            coupon = new ArrayList<>();
        }
        return this.coupon;
    }
}
