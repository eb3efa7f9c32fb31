/*
 * Maps an ExternalOrderType element: a list of external order items, a list of origin-destination
 * reference tokens, an owner code and an optional reservation guideline. JAXB fills the fields
 * directly during unmarshalling. Each list getter creates an empty ArrayList on its first call and
 * then keeps returning that same list, so edits made through it change what is marshalled.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ReservationGuidelineType;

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
@XmlType(name = "ExternalOrderType", propOrder = {
    "externalOrderItem",
    "originDestRefID",
    "ownerCode",
    "reservationGuideline"
})
public class ExternalOrderType {

    @XmlElement(name = "ExternalOrderItem")
    protected List<ExternalOrderItemType> externalOrderItem;
    // CollapsedStringAdapter normalises each token on unmarshal by trimming the ends and squeezing
    // runs of inner whitespace, so "  OD1   x " becomes "OD1 x". Values pass through unchanged
    // when marshalled.
    @XmlElement(name = "OriginDestRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> originDestRefID;
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    @XmlElement(name = "ReservationGuideline")
    protected ReservationGuidelineType reservationGuideline;

    public List<ExternalOrderItemType> getExternalOrderItem() {
        if (externalOrderItem == null) {
            externalOrderItem = new ArrayList<ExternalOrderItemType>();
        }
        return this.externalOrderItem;
    }

    public List<String> getOriginDestRefID() {
        // A null list and an empty list marshal the same way, with no OriginDestRefID elements
        // written.
        if (originDestRefID == null) {
            originDestRefID = new ArrayList<String>();
        }
        return this.originDestRefID;
    }

    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    public ReservationGuidelineType getReservationGuideline() {
        return reservationGuideline;
    }

    public void setReservationGuideline(ReservationGuidelineType value) {
        this.reservationGuideline = value;
    }

}
