package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ServiceDefinitionRefType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionRefType", propOrder = {"emdRouteID", "priceComponent",
        "serviceDefinitionRefFlightAssociations",
        "serviceDefinitionRefNotFlightAssociations", "serviceDefinitionRefID"})
public class ServiceDefinitionRefType {

    // Optional token element; CollapsedStringAdapter trims leading and trailing whitespace and
    // collapses inner runs to one space on unmarshal, so "  A  B " is read as "A B".
    @XmlElement(name = "EmdRouteID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String emdRouteID;
    // Optional; left null when the element is absent, and a null value is omitted on marshal.
    @XmlElement(name = "PriceComponent")
    protected PriceType priceComponent;
    // Field order in propOrder fixes element order on output, so reordering fields here does not
    // change the XML sequence.
    @XmlElement(name = "ServiceDefinitionRefFlightAssociations")
    protected EligibilityFlightAssociationsType serviceDefinitionRefFlightAssociations;
    @XmlElement(name = "ServiceDefinitionRefNotFlightAssociations")
    protected EligibilityNotFlightAssociationsType serviceDefinitionRefNotFlightAssociations;
    // Marked required, but JAXB does not enforce this on unmarshal without a schema; a missing
    // element leaves the field null.
    @XmlElement(name = "ServiceDefinitionRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceDefinitionRefID;

    /**
     * Gets the value of the emdRouteID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEmdRouteID() {
        return emdRouteID;
    }

    /**
     * Sets the value of the emdRouteID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEmdRouteID(String value) {
        this.emdRouteID = value;
    }

    /**
     * Gets the value of the priceComponent property.
     *
     * @return possible object is
     * {@link PriceType }
     */
    public PriceType getPriceComponent() {
        return priceComponent;
    }

    /**
     * Sets the value of the priceComponent property.
     *
     * @param value allowed object is
     *              {@link PriceType }
     */
    public void setPriceComponent(PriceType value) {
        this.priceComponent = value;
    }

    /**
     * Gets the value of the serviceDefinitionRefFlightAssociations property.
     *
     * @return possible object is
     * {@link EligibilityFlightAssociationsType }
     */
    public EligibilityFlightAssociationsType getServiceDefinitionRefFlightAssociations() {
        return serviceDefinitionRefFlightAssociations;
    }

    /**
     * Sets the value of the serviceDefinitionRefFlightAssociations property.
     *
     * @param value allowed object is
     *              {@link EligibilityFlightAssociationsType }
     */
    public void setServiceDefinitionRefFlightAssociations(
            EligibilityFlightAssociationsType value) {
        this.serviceDefinitionRefFlightAssociations = value;
    }

    /**
     * Gets the value of the serviceDefinitionRefNotFlightAssociations property.
     *
     * @return possible object is
     * {@link EligibilityNotFlightAssociationsType }
     */
    public EligibilityNotFlightAssociationsType getServiceDefinitionRefNotFlightAssociations() {
        return serviceDefinitionRefNotFlightAssociations;
    }

    /**
     * Sets the value of the serviceDefinitionRefNotFlightAssociations property.
     *
     * @param value allowed object is
     *              {@link EligibilityNotFlightAssociationsType }
     */
    public void setServiceDefinitionRefNotFlightAssociations(
            EligibilityNotFlightAssociationsType value) {
        this.serviceDefinitionRefNotFlightAssociations = value;
    }

    /**
     * Gets the value of the serviceDefinitionRefID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceDefinitionRefID() {
        return serviceDefinitionRefID;
    }

    /**
     * Sets the value of the serviceDefinitionRefID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceDefinitionRefID(String value) {
        this.serviceDefinitionRefID = value;
    }

}
