/*
 * Lists the offer identifiers of a refund offer in a cancel request. Each entry is written as one
 * OfferID element, and whitespace is collapsed when it is read.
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
@XmlType(name = "RefundOfferType", propOrder = {
    "offerID"
})
public class RefundOfferType {

    // Required in the schema, yet nothing here enforces an entry. An empty list marshals to no
    // OfferID element at all.
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> offerID;

    
    // Builds the list lazily and returns the live list; callers fill it in place.
    public List<String> getOfferID() {
        if (offerID == null) {
            offerID = new ArrayList<String>();
        }
        return this.offerID;
    }

}
