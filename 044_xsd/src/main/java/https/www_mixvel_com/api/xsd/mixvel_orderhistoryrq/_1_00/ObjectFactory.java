package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * https.www_mixvel_com.api.xsd.mixvel_orderhistoryrq._1_00 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * https.www_mixvel_com.api.xsd.mixvel_orderhistoryrq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderHistoryRQ }
     * 
     */
    public MixvelOrderHistoryRQ createMixvelOrderHistoryRQ() {
        // These factory methods just call the constructors. JAXB uses this @XmlRegistry class to
        // discover the package's types.
        return new MixvelOrderHistoryRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link OrderType }
     * 
     */
    public OrderType createOrderType() {
        // OrderType belongs to this package. It is the type of RequestType's required Order
        // element.
        return new OrderType();
    }

    /**
     * Create an instance of {@link MixOrderIDRefType }
     * 
     */
    public MixOrderIDRefType createMixOrderIDRefType() {
        return new MixOrderIDRefType();
    }

}
