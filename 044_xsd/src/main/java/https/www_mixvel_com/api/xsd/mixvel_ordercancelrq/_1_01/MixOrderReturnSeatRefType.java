/*
 * Holds one order reference for a cancel request: a required identifier and any number of
 * per-order entries. JAXB binds it through its fields and writes MixOrderID before the Order
 * elements.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01;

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
@XmlType(name = "MixOrderReturnSeatRefType", propOrder = {
    "mixOrderID",
    "order"
})
public class MixOrderReturnSeatRefType {

    // The schema marks this element required. On reading, the collapsing adapter trims the ends
    // and folds inner whitespace runs to one space, so " a   b " becomes "a b".
    @XmlElement(name = "MixOrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOrderID;
    // Each list entry is written as its own Order element. When the list is empty, no Order
    // element is written.
    @XmlElement(name = "Order")
    protected List<OrderIDReturnSeatsRefType> order;

    
    public String getMixOrderID() {
        return mixOrderID;
    }

    
    public void setMixOrderID(String value) {
        this.mixOrderID = value;
    }

    
    // Builds the list on the first call and returns the live list, so callers add entries to it
    // directly; there is no setter.
    public List<OrderIDReturnSeatsRefType> getOrder() {
        if (order == null) {
            order = new ArrayList<OrderIDReturnSeatsRefType>();
        }
        return this.order;
    }

}
