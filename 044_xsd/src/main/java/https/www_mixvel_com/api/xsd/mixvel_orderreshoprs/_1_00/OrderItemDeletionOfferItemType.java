/*
 * Describes the removal of existing order items within a reshop offer, with an optional mandatory
 * flag, offer item ID and penalty reference. JAXB binds it to XML through field access. The
 * existing items come through a lazily created live list, and the other values through getters and
 * setters.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemDeletionOfferItemType", propOrder = {
    "existingOrderItem",
    "mandatoryInd",
    "offerItemID",
    "penaltyRefID"
})
public class OrderItemDeletionOfferItemType {

    @XmlElement(name = "ExistingOrderItem", required = true)
    protected List<ExistingOrderItemType> existingOrderItem;
    @XmlElement(name = "MandatoryInd")
    protected Boolean mandatoryInd;
    @XmlElement(name = "OfferItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerItemID;
    // Holds a single whitespace-collapsed ID, not a list, so setting it replaces any earlier
    // value.
    @XmlElement(name = "PenaltyRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String penaltyRefID;

    public List<ExistingOrderItemType> getExistingOrderItem() {
        if (existingOrderItem == null) {
            existingOrderItem = new ArrayList<ExistingOrderItemType>();
        }
        return this.existingOrderItem;
    }

    // Returns null when MandatoryInd was absent, so unboxing the result straight to boolean throws
    // a NullPointerException.
    public Boolean isMandatoryInd() {
        return mandatoryInd;
    }

    public void setMandatoryInd(Boolean value) {
        this.mandatoryInd = value;
    }

    public String getOfferItemID() {
        return offerItemID;
    }

    public void setOfferItemID(String value) {
        this.offerItemID = value;
    }

    public String getPenaltyRefID() {
        return penaltyRefID;
    }

    public void setPenaltyRefID(String value) {
        this.penaltyRefID = value;
    }

}
