/*
 * Describes an exchange: a required offer reference, an optional split flag and optional
 * price-update data, written in that order.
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
@XmlType(name = "ExchangePaxSegmentType", propOrder = {
        "allowSplit",
        "offerRefID",
        "updatePriceOrderItem"
})
public class ExchangePaxSegmentType {

    // A boxed Boolean keeps absence distinguishable: null means AllowSplit was not sent, which
    // differs from an explicit false.
    @XmlElement(name = "AllowSplit")
    protected Boolean allowSplit;
    // Whitespace in the token is collapsed on unmarshal. The required flag is not enforced when a
    // null reference is marshalled; the element is just omitted.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;
    @XmlElement(name = "UpdatePriceOrderItem")
    protected UpdatePriceOrderItemType updatePriceOrderItem;


    public Boolean isAllowSplit() {
        return allowSplit;
    }


    public void setAllowSplit(Boolean value) {
        this.allowSplit = value;
    }


    public String getOfferRefID() {
        return offerRefID;
    }


    public void setOfferRefID(String value) {
        this.offerRefID = value;
    }


    public UpdatePriceOrderItemType getUpdatePriceOrderItem() {
        return updatePriceOrderItem;
    }


    public void setUpdatePriceOrderItem(UpdatePriceOrderItemType value) {
        this.updatePriceOrderItem = value;
    }

}
