package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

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
 * List of OrderItemID values.
 *
 * <p>Java class for OrderItemType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemType", propOrder = {"orderItemID"})
public class OrderItemType {

    // The collapsing adapter applies to each list entry, so every OrderItemID token is
    // whitespace-normalised on its own. Duplicates are kept as given.
    @XmlElement(name = "OrderItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> orderItemID;

    /**
     * Gets the value of the orderItemID property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This
     * is why there is not a <CODE>set</CODE> method for the orderItemID property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getOrderItemID().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getOrderItemID() {
        // The list is created on demand, so the getter never returns null. Callers add items
        // through the returned live list.
        if (orderItemID == null) {
            orderItemID = new ArrayList<String>();
        }
        return this.orderItemID;
    }

}
