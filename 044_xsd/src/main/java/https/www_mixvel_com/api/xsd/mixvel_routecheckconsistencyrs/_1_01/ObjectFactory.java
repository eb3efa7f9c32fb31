package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for this package; a JAXBContext built from the package finds the bound classes
 * through these factory methods.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelRouteCheckConsistencyRS }
     * 
     */
    public MixvelRouteCheckConsistencyRS createMixvelRouteCheckConsistencyRS() {
        // Plain constructor call; the list fields of the new objects stay null until their getters
        // are first called.
        return new MixvelRouteCheckConsistencyRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /**
     * Create an instance of {@link BadPaxSegmentRouteType }
     * 
     */
    public BadPaxSegmentRouteType createBadPaxSegmentRouteType() {
        return new BadPaxSegmentRouteType();
    }

    /**
     * Create an instance of {@link OrderType }
     * 
     */
    public OrderType createOrderType() {
        return new OrderType();
    }

    /**
     * Create an instance of {@link MixOrderIDRefType }
     * 
     */
    public MixOrderIDRefType createMixOrderIDRefType() {
        return new MixOrderIDRefType();
    }

    /**
     * Create an instance of {@link BadPaxSegmentType }
     * 
     */
    public BadPaxSegmentType createBadPaxSegmentType() {
        return new BadPaxSegmentType();
    }

}
