package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceOfferAssociationsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceOfferAssociationsType", propOrder = {"paxJourneyRef", "paxSegmentRef",
        "seatAssignment", "serviceDefinitionRef"})
public class ServiceOfferAssociationsType {

    // All four associations are optional and independent; none, some or all may be set at once.
    @XmlElement(name = "PaxJourneyRef")
    protected PaxJourneyRefType paxJourneyRef;
    @XmlElement(name = "PaxSegmentRef")
    protected PaxSegmentRefType paxSegmentRef;
    @XmlElement(name = "SeatAssignment")
    protected SeatAssignmentType seatAssignment;
    // Holds at most one reference; several service definitions need several association objects.
    @XmlElement(name = "ServiceDefinitionRef")
    protected ServiceDefinitionRefType serviceDefinitionRef;

    /**
     * Gets the value of the paxJourneyRef property.
     *
     * @return possible object is
     * {@link PaxJourneyRefType }
     */
    public PaxJourneyRefType getPaxJourneyRef() {
        return paxJourneyRef;
    }

    /**
     * Sets the value of the paxJourneyRef property.
     *
     * @param value allowed object is
     *              {@link PaxJourneyRefType }
     */
    public void setPaxJourneyRef(PaxJourneyRefType value) {
        this.paxJourneyRef = value;
    }

    /**
     * Gets the value of the paxSegmentRef property.
     *
     * @return possible object is
     * {@link PaxSegmentRefType }
     */
    public PaxSegmentRefType getPaxSegmentRef() {
        return paxSegmentRef;
    }

    /**
     * Sets the value of the paxSegmentRef property.
     *
     * @param value allowed object is
     *              {@link PaxSegmentRefType }
     */
    public void setPaxSegmentRef(PaxSegmentRefType value) {
        this.paxSegmentRef = value;
    }

    /**
     * Gets the value of the seatAssignment property.
     *
     * @return possible object is
     * {@link SeatAssignmentType }
     */
    public SeatAssignmentType getSeatAssignment() {
        return seatAssignment;
    }

    /**
     * Sets the value of the seatAssignment property.
     *
     * @param value allowed object is
     *              {@link SeatAssignmentType }
     */
    public void setSeatAssignment(SeatAssignmentType value) {
        this.seatAssignment = value;
    }

    /**
     * Gets the value of the serviceDefinitionRef property.
     *
     * @return possible object is
     * {@link ServiceDefinitionRefType }
     */
    public ServiceDefinitionRefType getServiceDefinitionRef() {
        return serviceDefinitionRef;
    }

    /**
     * Sets the value of the serviceDefinitionRef property.
     *
     * @param value allowed object is
     *              {@link ServiceDefinitionRefType }
     */
    public void setServiceDefinitionRef(ServiceDefinitionRefType value) {
        this.serviceDefinitionRef = value;
    }

}
