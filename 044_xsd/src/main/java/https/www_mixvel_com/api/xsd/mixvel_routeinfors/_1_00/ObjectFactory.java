package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package:
     * https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelRouteInfoRS }
     *
     */
    public MixvelRouteInfoRS createMixvelRouteInfoRS() {
        // This creates the root element class, whose @XmlRootElement name is Mixvel_RouteInfoRS. A
        // JAXBContext built on this package needs this registry to find it.
        return new MixvelRouteInfoRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     *
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /**
     * Create an instance of {@link RoutesType }
     *
     */
    public RoutesType createRoutesType() {
        return new RoutesType();
    }

    /**
     * Create an instance of {@link PaxSegmentType }
     *
     */
    public PaxSegmentType createPaxSegmentType() {
        return new PaxSegmentType();
    }

    /**
     * Create an instance of {@link RouteType }
     *
     */
    public RouteType createRouteType() {
        return new RouteType();
    }

    /**
     * Create an instance of {@link PaxSegmentListType }
     *
     */
    public PaxSegmentListType createPaxSegmentListType() {
        return new PaxSegmentListType();
    }

    /**
     * Create an instance of {@link TransportDepArrivalType }
     *
     */
    public TransportDepArrivalType createTransportDepArrivalType() {
        return new TransportDepArrivalType();
    }

    /**
     * Create an instance of {@link CarrierTypeType }
     *
     */
    public CarrierTypeType createCarrierTypeType() {
        return new CarrierTypeType();
    }

    /**
     * Create an instance of {@link StationRouteType }
     *
     */
    public StationRouteType createStationRouteType() {
        return new StationRouteType();
    }

    /**
     * Create an instance of {@link DataListsType }
     *
     */
    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    /**
     * Create an instance of {@link DatedOperatingLegType }
     *
     */
    public DatedOperatingLegType createDatedOperatingLegType() {
        return new DatedOperatingLegType();
    }

    /**
     * Create an instance of {@link TimeType }
     *
     */
    public TimeType createTimeType() {
        // Each factory method returns a new empty instance with every field null. The list getters
        // fill themselves in lazily on first access.
        return new TimeType();
    }

}
