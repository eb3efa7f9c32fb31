package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for DatedOperatingLegType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DatedOperatingLegType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Arrival" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}TransportDepArrivalType"/>
 *         &lt;element name="CarrierType" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}CarrierTypeType" minOccurs="0"/>
 *         &lt;element name="ChangeofGaugeInd" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0" default="false"/>
 *         &lt;element name="DatedOperatingLegID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="Dep" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}TransportDepArrivalType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedOperatingLegType", propOrder = {
    "arrival",
    "carrierType",
    "changeofGaugeInd",
    "datedOperatingLegID",
    "dep"
})
public class DatedOperatingLegType {

    // required = true marks the element as mandatory in generated schemas only. Unmarshalling does
    // not reject a missing Arrival, so this field can still be null.
    @XmlElement(name = "Arrival", required = true)
    protected TransportDepArrivalType arrival;
    @XmlElement(name = "CarrierType")
    protected CarrierTypeType carrierType;
    // The default value applies only when the element is present but empty. When the element is
    // absent the field stays null, so isChangeofGaugeInd can return null rather than false.
    @XmlElement(name = "ChangeofGaugeInd", defaultValue = "false")
    protected Boolean changeofGaugeInd;
    // The leg ID is a collapsed token, so surrounding and repeated inner whitespace is normalised
    // on read.
    @XmlElement(name = "DatedOperatingLegID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String datedOperatingLegID;
    // Dep comes after Arrival because propOrder follows the schema sequence. Reordering propOrder
    // changes the element order that is written out.
    @XmlElement(name = "Dep", required = true)
    protected TransportDepArrivalType dep;

    /**
     * Gets the value of the arrival property.
     *
     * @return possible object is {@link TransportDepArrivalType }
     *
     */
    public TransportDepArrivalType getArrival() {
        return arrival;
    }

    /**
     * Sets the value of the arrival property.
     *
     * @param value allowed object is {@link TransportDepArrivalType }
     *
     */
    public void setArrival(TransportDepArrivalType value) {
        this.arrival = value;
    }

    /**
     * Gets the value of the carrierType property.
     *
     * @return possible object is {@link CarrierTypeType }
     *
     */
    public CarrierTypeType getCarrierType() {
        return carrierType;
    }

    /**
     * Sets the value of the carrierType property.
     *
     * @param value allowed object is {@link CarrierTypeType }
     *
     */
    public void setCarrierType(CarrierTypeType value) {
        this.carrierType = value;
    }

    /**
     * Gets the value of the changeofGaugeInd property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isChangeofGaugeInd() {
        // This returns a Boolean object, so unboxing it straight into a boolean throws
        // NullPointerException when the element was absent.
        return changeofGaugeInd;
    }

    /**
     * Sets the value of the changeofGaugeInd property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setChangeofGaugeInd(Boolean value) {
        this.changeofGaugeInd = value;
    }

    /**
     * Gets the value of the datedOperatingLegID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDatedOperatingLegID() {
        return datedOperatingLegID;
    }

    /**
     * Sets the value of the datedOperatingLegID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDatedOperatingLegID(String value) {
        this.datedOperatingLegID = value;
    }

    /**
     * Gets the value of the dep property.
     *
     * @return possible object is {@link TransportDepArrivalType }
     *
     */
    public TransportDepArrivalType getDep() {
        return dep;
    }

    /**
     * Sets the value of the dep property.
     *
     * @param value allowed object is {@link TransportDepArrivalType }
     *
     */
    public void setDep(TransportDepArrivalType value) {
        this.dep = value;
    }

}
