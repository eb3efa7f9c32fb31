package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingRequestCabinTypeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OriginDestListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OriginDestListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CabinType" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}ShoppingRequestCabinTypeType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DestArrival" type="{https://www.mixvel.com/API/XSD/Mixvel_ServiceListRQ/1_00}DestArrivalType"/>
 *         &lt;element name="OriginDep" type="{https://www.mixvel.com/API/XSD/Mixvel_ServiceListRQ/1_00}OriginDepType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestListType", propOrder = {
    "cabinType",
    "destArrival",
    "originDep"
})
public class OriginDestListType {

    // Field access means JAXB reads and writes this field directly, so getCabinType is bypassed on
    // unmarshal and the field stays null when no CabinType element arrives.
    @XmlElement(name = "CabinType")
    protected List<ShoppingRequestCabinTypeType> cabinType;
    // Marked required, but JAXB does not enforce this on marshal; a null destArrival is simply
    // omitted and the output then breaks the schema sequence.
    @XmlElement(name = "DestArrival", required = true)
    protected DestArrivalType destArrival;
    // OriginDep comes after DestArrival in propOrder, so elements are written in that order
    // whatever order the setters were called in.
    @XmlElement(name = "OriginDep", required = true)
    protected OriginDepType originDep;

    /**
     * Gets the value of the cabinType property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cabinType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCabinType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ShoppingRequestCabinTypeType }
     * 
     * 
     */
    public List<ShoppingRequestCabinTypeType> getCabinType() {
        // Lazy creation keeps "no CabinType elements" and "empty list" indistinguishable to
        // callers; both marshal to no element at all.
        if (cabinType == null) {
            cabinType = new ArrayList<ShoppingRequestCabinTypeType>();
        }
        // The returned list is the field itself, so items added here are what gets marshalled.
        return this.cabinType;
    }

    /**
     * Gets the value of the destArrival property.
     * 
     * @return
     *     possible object is
     *     {@link DestArrivalType }
     *     
     */
    public DestArrivalType getDestArrival() {
        return destArrival;
    }

    /**
     * Sets the value of the destArrival property.
     * 
     * @param value
     *     allowed object is
     *     {@link DestArrivalType }
     *     
     */
    public void setDestArrival(DestArrivalType value) {
        this.destArrival = value;
    }

    /**
     * Gets the value of the originDep property.
     * 
     * @return
     *     possible object is
     *     {@link OriginDepType }
     *     
     */
    public OriginDepType getOriginDep() {
        return originDep;
    }

    /**
     * Sets the value of the originDep property.
     * 
     * @param value
     *     allowed object is
     *     {@link OriginDepType }
     *     
     */
    public void setOriginDep(OriginDepType value) {
        this.originDep = value;
    }

}
