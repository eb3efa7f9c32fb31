package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NoContextType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoContextType", propOrder = {
    "serviceRequest",
    "paxs"
})
public class NoContextType {

    // ServiceRequest is required; Paxs is optional.
    @XmlElement(name = "ServiceRequest", required = true)
    protected ServiceRequestType serviceRequest;
    @XmlElement(name = "Paxs")
    protected PaxsType paxs;

    /**
     * Gets the value of the serviceRequest property.
     *
     * @return
     *     possible object is
     *     {@link ServiceRequestType }
     *
     */
    public ServiceRequestType getServiceRequest() {
        return serviceRequest;
    }

    /**
     * Sets the value of the serviceRequest property.
     *
     * @param value
     *     allowed object is
     *     {@link ServiceRequestType }
     *
     */
    public void setServiceRequest(ServiceRequestType value) {
        this.serviceRequest = value;
    }

    /**
     * Gets the value of the paxs property.
     *
     * @return
     *     possible object is
     *     {@link PaxsType }
     *
     */
    public PaxsType getPaxs() {
        return paxs;
    }

    /**
     * Sets the value of the paxs property.
     *
     * @param value
     *     allowed object is
     *     {@link PaxsType }
     *
     */
    public void setPaxs(PaxsType value) {
        this.paxs = value;
    }

}
