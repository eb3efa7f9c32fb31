/*
 * Holds one a la carte offer in the reshop response and maps it to and from the OfferALaCarteType
 * XML element through JAXB field binding. JAXB reads and writes the annotated fields directly, in
 * the order set by propOrder. Application code reads single values through getters and setters and
 * fills repeating elements through the live lists that the list getters return. Lists start null
 * and are created on first access, and a list that stays null or empty produces no elements on
 * output.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DescType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PTCOfferParametersType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceCategoryType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * FIELD access means JAXB binds these fields directly, not the getters. propOrder fixes the
 * element sequence on output, so reordering its entries changes the XML that is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferALaCarteType", propOrder = {
    "aLaCarteOfferItem",
    "desc",
    "offerExpirationTimeLimitDateTime",
    "offerID",
    "name",
    "serviceCategory",
    "ownerCode",
    "ptcOfferParameters",
    "totalPrice"
})
public class OfferALaCarteType {

    // The schema marks this as required, and the annotation records that rule. It does not stop
    // marshalling with an empty list, which simply writes no ALaCarteOfferItem elements.
    @XmlElement(name = "ALaCarteOfferItem", required = true)
    protected List<ALaCarteOfferItemType> aLaCarteOfferItem;
    @XmlElement(name = "Desc")
    protected List<DescType> desc;
    // Bound as xsd:dateTime. A value left null is omitted on output even though the schema
    // requires it.
    @XmlElement(name = "OfferExpirationTimeLimitDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar offerExpirationTimeLimitDateTime;
    // On unmarshal, CollapsedStringAdapter drops leading and trailing whitespace and turns inner
    // runs into one space, so " OF  12 " is read as "OF 12".
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    @XmlElement(name = "Name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    @XmlElement(name = "ServiceCategory", required = true)
    protected ServiceCategoryType serviceCategory;
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    @XmlElement(name = "PTC_OfferParameters")
    protected List<PTCOfferParametersType> ptcOfferParameters;
    @XmlElement(name = "TotalPrice")
    protected PriceType totalPrice;

    // Returns the live list rather than a copy, so items are added with
    // getALaCarteOfferItem().add(...); there is no setter. The list is created on the first call,
    // so the result is never null.
    public List<ALaCarteOfferItemType> getALaCarteOfferItem() {
        if (aLaCarteOfferItem == null) {
            aLaCarteOfferItem = new ArrayList<ALaCarteOfferItemType>();
        }
        return this.aLaCarteOfferItem;
    }

    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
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

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ServiceCategoryType getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(ServiceCategoryType value) {
        this.serviceCategory = value;
    }

    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    // Uses the same lazy pattern. The first call creates an empty list that the object then keeps,
    // while an object whose getter is never called keeps the field null.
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

}
