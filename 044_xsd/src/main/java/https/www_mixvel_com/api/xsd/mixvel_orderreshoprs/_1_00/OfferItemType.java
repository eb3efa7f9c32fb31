/*
 * Describes one offer item in a reshop offer: the existing order items it relates to, whether it
 * is mandatory, its ID, its reshop price and its services. JAXB binds it to XML through field
 * access. Repeating elements are reached through lazily created live lists, and single values
 * through getters and setters.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferItemType", propOrder = {
    "existingOrderItem",
    "mandatoryInd",
    "offerItemID",
    "reshopPrice",
    "service"
})
public class OfferItemType {

    @XmlElement(name = "ExistingOrderItem")
    protected List<ExistingOrderItemType> existingOrderItem;
    // This is a Boolean rather than a boolean, so an absent MandatoryInd element stays null and
    // isMandatoryInd returns null. Callers must handle null before unboxing.
    @XmlElement(name = "MandatoryInd")
    protected Boolean mandatoryInd;
    @XmlElement(name = "OfferItemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerItemID;
    @XmlElement(name = "ReshopPrice", required = true)
    protected ReshopPriceType reshopPrice;
    @XmlElement(name = "Service", required = true)
    protected List<ServiceType> service;

    public List<ExistingOrderItemType> getExistingOrderItem() {
        if (existingOrderItem == null) {
            existingOrderItem = new ArrayList<ExistingOrderItemType>();
        }
        return this.existingOrderItem;
    }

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

    public ReshopPriceType getReshopPrice() {
        return reshopPrice;
    }

    public void setReshopPrice(ReshopPriceType value) {
        this.reshopPrice = value;
    }

    // Returns the live service list, created empty on the first call; services are added to it
    // directly.
    public List<ServiceType> getService() {
        if (service == null) {
            service = new ArrayList<ServiceType>();
        }
        return this.service;
    }

}
