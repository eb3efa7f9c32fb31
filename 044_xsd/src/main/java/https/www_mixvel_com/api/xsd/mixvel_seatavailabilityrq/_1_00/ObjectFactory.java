package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrq._1_00 package.
 * <p>An XmlFactory method for an interface allows a new instance of the interface to be created.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrq._1_00.
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelSeatAvailabilityRQ }.
     */
    public MixvelSeatAvailabilityRQ createMixvelSeatAvailabilityRQ() {
        // Each factory method returns a fresh, empty instance; list properties stay null until
        // their getter first runs.
        return new MixvelSeatAvailabilityRQ();
    }

    /**
     * Create an instance of {@link RequestType }.
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link OrderType }.
     */
    public OrderType createOrderType() {
        return new OrderType();
    }

    /**
     * Create an instance of {@link OfferType }.
     */
    public OfferType createOfferType() {
        return new OfferType();
    }

    /**
     * Create an instance of {@link PaxSegmentFilterType }.
     */
    public PaxSegmentFilterType createPaxSegmentFilterType() {
        return new PaxSegmentFilterType();
    }
}
