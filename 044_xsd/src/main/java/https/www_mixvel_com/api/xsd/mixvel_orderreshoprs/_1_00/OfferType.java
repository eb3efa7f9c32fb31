/*
 * Represents a single reshop offer returned for an order, bound to and from XML by JAXB through
 * its fields. An offer can add items, delete existing order items, change a passenger name or
 * change an identity document. It also carries its ID, owner, expiry, penalty references and an
 * optional total price. OrderId is written as an attribute of the offer element rather than as a
 * child element. Repeating parts use lazily created live lists, and the identity document change
 * is wrapped in a nested class that binds the anonymous type of that element.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAssociationsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DescType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PTCOfferParametersType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.UpdateIdentityDocPaxType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder lists every element field in output order. orderId is not listed because attributes
 * carry no element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferType", propOrder = {
    "addOfferItem",
    "baggageAssociations",
    "deleteOrderItem",
    "desc",
    "nameChangeOfferItem",
    "identityPaxDocChangeOfferItem",
    "offerExpirationTimeLimitDateTime",
    "offerID",
    "ownerCode",
    "penaltyRefID",
    "ptcOfferParameters",
    "totalPrice"
})
public class OfferType {

    // Items the offer would add to the order; each is an OfferItemType with its own reshop price
    // and services.
    @XmlElement(name = "AddOfferItem")
    protected List<OfferItemType> addOfferItem;
    @XmlElement(name = "BaggageAssociations")
    protected List<BaggageAssociationsType> baggageAssociations;
    // Existing order items the offer would remove, each deletion item holding its own optional
    // penalty reference.
    @XmlElement(name = "DeleteOrderItem")
    protected List<OrderItemDeletionOfferItemType> deleteOrderItem;
    @XmlElement(name = "Desc")
    protected List<DescType> desc;
    @XmlElement(name = "NameChangeOfferItem")
    protected NameChangeOfferItemType nameChangeOfferItem;
    // Uses the nested wrapper type rather than UpdateIdentityDocPaxType directly, because the
    // element wraps the document data in an inner IdentityPaxDocChange child.
    @XmlElement(name = "IdentityPaxDocChangeOfferItem")
    protected OfferType.IdentityPaxDocChangeOfferItem identityPaxDocChangeOfferItem;
    // Required by the schema, but a null value is simply left out when marshalled.
    @XmlElement(name = "OfferExpirationTimeLimitDateTime", required = true)
    protected XMLGregorianCalendar offerExpirationTimeLimitDateTime;
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerID;
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    // Each ID in the list is whitespace-collapsed on unmarshal. The element may repeat here, while
    // a deletion item holds a single PenaltyRefID.
    @XmlElement(name = "PenaltyRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> penaltyRefID;
    @XmlElement(name = "PTC_OfferParameters")
    protected List<PTCOfferParametersType> ptcOfferParameters;
    @XmlElement(name = "TotalPrice")
    protected PriceType totalPrice;
    // Marshalled as the OrderId attribute and collapsed like a token. The schema requires it, yet
    // a null value just omits the attribute.
    @XmlAttribute(name = "OrderId", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderId;

    // Returns a live list created on the first call. Callers add items to it, since this field has
    // no setter.
    public List<OfferItemType> getAddOfferItem() {
        if (addOfferItem == null) {
            addOfferItem = new ArrayList<OfferItemType>();
        }
        return this.addOfferItem;
    }

    public List<BaggageAssociationsType> getBaggageAssociations() {
        if (baggageAssociations == null) {
            baggageAssociations = new ArrayList<BaggageAssociationsType>();
        }
        return this.baggageAssociations;
    }

    public List<OrderItemDeletionOfferItemType> getDeleteOrderItem() {
        if (deleteOrderItem == null) {
            deleteOrderItem = new ArrayList<OrderItemDeletionOfferItemType>();
        }
        return this.deleteOrderItem;
    }

    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
    }

    public NameChangeOfferItemType getNameChangeOfferItem() {
        return nameChangeOfferItem;
    }

    public void setNameChangeOfferItem(NameChangeOfferItemType value) {
        this.nameChangeOfferItem = value;
    }

    public OfferType.IdentityPaxDocChangeOfferItem getIdentityPaxDocChangeOfferItem() {
        return identityPaxDocChangeOfferItem;
    }

    public void setIdentityPaxDocChangeOfferItem(OfferType.IdentityPaxDocChangeOfferItem value) {
        this.identityPaxDocChangeOfferItem = value;
    }

    public XMLGregorianCalendar getOfferExpirationTimeLimitDateTime() {
        return offerExpirationTimeLimitDateTime;
    }

    public void setOfferExpirationTimeLimitDateTime(XMLGregorianCalendar value) {
        this.offerExpirationTimeLimitDateTime = value;
    }

    public String getOfferID() {
        return offerID;
    }

    public void setOfferID(String value) {
        this.offerID = value;
    }

    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    // Returns the live list of penalty reference IDs; strings added here are written as repeated
    // PenaltyRefID elements.
    public List<String> getPenaltyRefID() {
        if (penaltyRefID == null) {
            penaltyRefID = new ArrayList<String>();
        }
        return this.penaltyRefID;
    }

    public List<PTCOfferParametersType> getPTCOfferParameters() {
        if (ptcOfferParameters == null) {
            ptcOfferParameters = new ArrayList<PTCOfferParametersType>();
        }
        return this.ptcOfferParameters;
    }

    public PriceType getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(PriceType value) {
        this.totalPrice = value;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value) {
        this.orderId = value;
    }


    // The empty type name makes this an anonymous schema type local to the
    // IdentityPaxDocChangeOfferItem element, so it has no global schema type name.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "identityPaxDocChange"
    })
    public static class IdentityPaxDocChangeOfferItem {

        // This child is required. If the wrapper is set but this value is not, the wrapper
        // marshals as an empty element.
        @XmlElement(name = "IdentityPaxDocChange", required = true)
        protected UpdateIdentityDocPaxType identityPaxDocChange;

        public UpdateIdentityDocPaxType getIdentityPaxDocChange() {
            return identityPaxDocChange;
        }

        public void setIdentityPaxDocChange(UpdateIdentityDocPaxType value) {
            this.identityPaxDocChange = value;
        }

    }

}
