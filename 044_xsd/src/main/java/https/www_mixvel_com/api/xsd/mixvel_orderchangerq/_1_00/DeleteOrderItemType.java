/*
 * Describes one order item to delete by its offer reference, with a flag for returning its seats.
 * Both elements are optional.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOrderItemType", propOrder = {
        "offerRefID",
        "returnSeats"
})
public class DeleteOrderItemType {

    @XmlElement(name = "OfferRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;
    // The getter returns the field as stored and does not substitute the declared default of true.
    // When ReturnSeats is absent from the XML, isReturnSeats yields null, so callers decide how
    // null maps to that default.
    @XmlElement(name = "ReturnSeats", defaultValue = "true")
    protected Boolean returnSeats;


    public String getOfferRefID() {
        return offerRefID;
    }


    public void setOfferRefID(String value) {
        this.offerRefID = value;
    }


    public Boolean isReturnSeats() {
        return returnSeats;
    }


    public void setReturnSeats(Boolean value) {
        this.returnSeats = value;
    }

}
