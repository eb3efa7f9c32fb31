package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import java.util.ArrayList;
import java.util.List;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceOfferAssociationsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ServiceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceType", propOrder = {
    "paxRefID",
    "serviceAssociations",
    "serviceID"
})
public class ServiceType {

    // Elements are written in propOrder: every PaxRefID, then ServiceAssociations, then ServiceID.
    // Each PaxRefID is whitespace-collapsed on unmarshal, so " P1 " is read as "P1"; values are
    // written unchanged.
    @XmlElement(name = "PaxRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxRefID;

    @XmlElement(name = "ServiceAssociations", required = true)
    protected ServiceOfferAssociationsType serviceAssociations;

    // The required flag is not checked when marshalling; a null serviceID simply leaves the
    // element out.
    @XmlElement(name = "ServiceID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceID;

    /**
     * Gets the value of the paxRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getPaxRefID() {
        // There is no setter for this list. It is created on first access, and callers add entries
        // through the returned reference, which stays the same instance afterwards.
        if (paxRefID == null) {
            paxRefID = new ArrayList<String>();
        }
        return this.paxRefID;
    }

    /**
     * Gets the value of the serviceAssociations property.
     */
    public ServiceOfferAssociationsType getServiceAssociations() {
        return serviceAssociations;
    }

    /**
     * Sets the value of the serviceAssociations property.
     */
    public void setServiceAssociations(ServiceOfferAssociationsType value) {
        this.serviceAssociations = value;
    }

    /**
     * Gets the value of the serviceID property.
     */
    public String getServiceID() {
        return serviceID;
    }

    /**
     * Sets the value of the serviceID property.
     */
    public void setServiceID(String value) {
        this.serviceID = value;
    }

}
