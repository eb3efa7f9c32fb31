/*
 * JAXB-bound holder of a MixOrderID token and a list of Order elements, written in that order.
 * Each OrderType carries its own order ID and bad segment details.
 */
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOrderIDRefType", propOrder = {
    "mixOrderID",
    "order"
})
public class MixOrderIDRefType {

    // When the token is read, CollapsedStringAdapter trims the ends and collapses each inner
    // whitespace run to one space.
    @XmlElement(name = "MixOrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOrderID;
    @XmlElement(name = "Order", required = true)
    protected List<OrderType> order;

    public String getMixOrderID() {
        return mixOrderID;
    }

    public void setMixOrderID(String value) {
        this.mixOrderID = value;
    }

    // Lazily created live list with no setter, so OrderType items are added to the returned list.
    public List<OrderType> getOrder() {
        if (order == null) {
            order = new ArrayList<OrderType>();
        }
        return this.order;
    }

}
