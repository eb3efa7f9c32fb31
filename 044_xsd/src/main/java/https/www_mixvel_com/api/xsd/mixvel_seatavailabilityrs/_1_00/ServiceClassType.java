package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Service class of the cabin where the seat is located.
 *
 * <p>Java class for ServiceClassType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceClassType", propOrder = {
    "serviceClassDefinitionRefID"
})
public class ServiceClassType {

    // Required, and collapsed as a token on read, so a padded ID compares equal to the trimmed one
    // only after unmarshalling.
    @XmlElement(name = "ServiceClassDefinitionRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceClassDefinitionRefID;

    /**
     * Gets the value of the serviceClassDefinitionRefID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getServiceClassDefinitionRefID() {
        return serviceClassDefinitionRefID;
    }

    /**
     * Sets the value of the serviceClassDefinitionRefID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setServiceClassDefinitionRefID(String value) {
        // Setting null leaves the required element out of the output.
        this.serviceClassDefinitionRefID = value;
    }

}
