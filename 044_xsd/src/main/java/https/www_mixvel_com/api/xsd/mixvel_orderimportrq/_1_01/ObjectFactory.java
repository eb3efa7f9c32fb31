package https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderImportRQ }
     * 
     */
    public MixvelOrderImportRQ createMixvelOrderImportRQ() {
        // Returned root has a null Request until one is set.
        return new MixvelOrderImportRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // Both request variants start null.
        return new RequestType();
    }

    /**
     * Create an instance of {@link ExternalTicketRequestType }
     * 
     */
    public ExternalTicketRequestType createExternalTicketRequestType() {
        // Ticket number and surname start null.
        return new ExternalTicketRequestType();
    }

    /**
     * Create an instance of {@link ExternalOrderRequestType }
     * 
     */
    public ExternalOrderRequestType createExternalOrderRequestType() {
        // ForceImport starts null, not false.
        return new ExternalOrderRequestType();
    }

    /**
     * Create an instance of {@link BookingRefType }
     * 
     */
    public BookingRefType createBookingRefType() {
        // Both fields start null.
        return new BookingRefType();
    }

}
