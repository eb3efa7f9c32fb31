package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrq._1_00 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelRouteCheckConsistencyRQ }
     * 
     */
    public MixvelRouteCheckConsistencyRQ createMixvelRouteCheckConsistencyRQ() {
        // Returns an empty root whose Request is null until set.
        return new MixvelRouteCheckConsistencyRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // This RequestType belongs to this package, not the payment-rollback one of the same name;
        // take care with imports.
        return new RequestType();
    }

    /**
     * Create an instance of {@link OrderType }
     * 
     */
    public OrderType createOrderType() {
        // Returns a new OrderType for use as MixOrderIDRefType's optional Order.
        return new OrderType();
    }

    /**
     * Create an instance of {@link MixOrderIDRefType }
     * 
     */
    public MixOrderIDRefType createMixOrderIDRefType() {
        // Returns a reference whose MixOrderID must be set before marshalling.
        return new MixOrderIDRefType();
    }

}
