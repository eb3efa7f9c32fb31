/*
 * JAXB-bound Order element that pairs a BadPaxSegmentRoute block with an OrderID token. Through
 * propOrder, the route block is written before the ID. Both are marked required in the mapping,
 * yet the fields start null and the setters do no checks.
 */
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderType", propOrder = {
    "badPaxSegmentRoute",
    "orderID"
})
public class OrderType {

    // Holds the route's inconsistency count and its per-segment reasons.
    @XmlElement(name = "BadPaxSegmentRoute", required = true)
    protected BadPaxSegmentRouteType badPaxSegmentRoute;
    // Collapsed like MixOrderID, so on unmarshal the text " A  B " reads as "A B".
    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;

    /**
     * Gets the value of the badPaxSegmentRoute property.
     * 
     * @return
     *     possible object is
     *     {@link BadPaxSegmentRouteType }
     *     
     */
    public BadPaxSegmentRouteType getBadPaxSegmentRoute() {
        return badPaxSegmentRoute;
    }

    /**
     * Sets the value of the badPaxSegmentRoute property.
     * 
     * @param value
     *     allowed object is
     *     {@link BadPaxSegmentRouteType }
     *     
     */
    public void setBadPaxSegmentRoute(BadPaxSegmentRouteType value) {
        this.badPaxSegmentRoute = value;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String value) {
        this.orderID = value;
    }

}
