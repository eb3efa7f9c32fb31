package https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderRetrieveRQ }
     * 
     */
    public MixvelOrderRetrieveRQ createMixvelOrderRetrieveRQ() {
        // Root element class; only this type carries @XmlRootElement, so it is the only one
        // marshallable without a JAXBElement wrapper.
        return new MixvelOrderRetrieveRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // Each call returns a fresh empty instance with every field null; required elements must
        // be set before marshalling valid XML.
        return new RequestType();
    }

    /**
     * Create an instance of {@link MixOrderIDRefType }
     * 
     */
    public MixOrderIDRefType createMixOrderIDRefType() {
        return new MixOrderIDRefType();
    }

    /**
     * Create an instance of {@link BookingInfoType }
     * 
     */
    public BookingInfoType createBookingInfoType() {
        return new BookingInfoType();
    }

    /**
     * Create an instance of {@link AccountableDocType }
     * 
     */
    public AccountableDocType createAccountableDocType() {
        return new AccountableDocType();
    }

    /**
     * Create an instance of {@link OrderFilterCriteriaType }
     * 
     */
    public OrderFilterCriteriaType createOrderFilterCriteriaType() {
        // Filter holder whose five criteria are all optional, so the new instance starts with
        // every criterion null.
        return new OrderFilterCriteriaType();
    }

    /**
     * Create an instance of {@link ExternalOrderType }
     * 
     */
    public ExternalOrderType createExternalOrderType() {
        return new ExternalOrderType();
    }

}
