package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OrderAssociationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderAssociationType", propOrder = {
    "mixOrderRefID",
    "orderRefID"
})
public class OrderAssociationType {

    // This is an optional single reference, collapsed on read like the other token fields.
    @XmlElement(name = "MixOrderRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOrderRefID;

    // This holds zero or more references, each collapsed separately. There is no setter, so
    // replacing the list means clearing and refilling the one returned by the getter.
    @XmlElement(name = "OrderRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> orderRefID;

    /**
     * Gets the value of the mixOrderRefID property.
     */
    public String getMixOrderRefID() {
        return mixOrderRefID;
    }

    /**
     * Sets the value of the mixOrderRefID property.
     */
    public void setMixOrderRefID(String value) {
        this.mixOrderRefID = value;
    }

    /**
     * Gets the value of the orderRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getOrderRefID() {
        // A null field and an empty list both write no OrderRefID elements.
        if (orderRefID == null) {
            orderRefID = new ArrayList<String>();
        }
        return this.orderRefID;
    }

}
