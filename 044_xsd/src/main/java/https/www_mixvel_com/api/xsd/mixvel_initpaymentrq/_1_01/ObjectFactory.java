package https.www_mixvel_com.api.xsd.mixvel_initpaymentrq._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_initpaymentrq._1_01 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_initpaymentrq._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelInitPaymentRQ }
     * 
     */
    public MixvelInitPaymentRQ createMixvelInitPaymentRQ() {
        // Gives an empty root object with every field null; Request must be set before sending.
        return new MixvelInitPaymentRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // New instances have a null mixOrderID, which must be filled in before marshalling.
        return new RequestType();
    }

}
