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
 * <p>Java class for FareComponentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareComponentType", propOrder = {
    "cabinType",
    "fareBasisCode",
    "paxSegmentRefID",
    "price",
    "priceClassRefID",
    "rbd"
})
public class FareComponentType {

    // Every element in this type is optional. Access is FIELD, so renaming a field needs the same
    // change in propOrder, or the JAXB context fails to build.
    @XmlElement(name = "CabinType")
    protected CabinTypeType cabinType;

    @XmlElement(name = "FareBasisCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fareBasisCode;

    // Each PaxSegmentRefID is collapsed separately on unmarshal. The list keeps document order.
    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxSegmentRefID;

    @XmlElement(name = "Price")
    protected PriceType price;

    @XmlElement(name = "PriceClassRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String priceClassRefID;

    // The accessors are spelled RBD while the field and the propOrder entry are rbd. With FIELD
    // access, the getter name has no effect on binding.
    @XmlElement(name = "RBD")
    protected RBDAvailType rbd;

    /**
     * Gets the value of the cabinType property.
     */
    public CabinTypeType getCabinType() {
        return cabinType;
    }

    /**
     * Sets the value of the cabinType property.
     */
    public void setCabinType(CabinTypeType value) {
        this.cabinType = value;
    }

    /**
     * Gets the value of the fareBasisCode property.
     */
    public String getFareBasisCode() {
        return fareBasisCode;
    }

    /**
     * Sets the value of the fareBasisCode property.
     */
    public void setFareBasisCode(String value) {
        this.fareBasisCode = value;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getPaxSegmentRefID() {
        // This is a live list with no setter, so callers fill it in place. It is created lazily,
        // so a component read without PaxSegmentRefID still returns an empty list, never null.
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<String>();
        }
        return this.paxSegmentRefID;
    }

    /**
     * Gets the value of the price property.
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

    /**
     * Gets the value of the priceClassRefID property.
     */
    public String getPriceClassRefID() {
        return priceClassRefID;
    }

    /**
     * Sets the value of the priceClassRefID property.
     */
    public void setPriceClassRefID(String value) {
        this.priceClassRefID = value;
    }

    /**
     * Gets the value of the rbd property.
     */
    public RBDAvailType getRBD() {
        return rbd;
    }

    /**
     * Sets the value of the rbd property.
     */
    public void setRBD(RBDAvailType value) {
        this.rbd = value;
    }

}
