package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelAirShoppingRQ }
     * 
     */
    public MixvelAirShoppingRQ createMixvelAirShoppingRQ() {
        // The root element class. It is the only class in this package with @XmlRootElement, so it
        // can be marshalled on its own, without a JAXBElement wrapper.
        return new MixvelAirShoppingRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // Each factory method returns a fresh, empty instance. Required fields stay null and list
        // fields stay unset until their getter is first called.
        return new RequestType();
    }

    /**
     * Create an instance of {@link CommissionType }
     * 
     */
    public CommissionType createCommissionType() {
        return new CommissionType();
    }

    /**
     * Create an instance of {@link CommissionIncludedType }
     * 
     */
    public CommissionIncludedType createCommissionIncludedType() {
        // JAXB finds this package's bindable classes through this @XmlRegistry. A class without a
        // factory method here may not be found when the context is built from the package name.
        return new CommissionIncludedType();
    }

    /**
     * Create an instance of {@link PaxsType }
     * 
     */
    public PaxsType createPaxsType() {
        return new PaxsType();
    }

    /**
     * Create an instance of {@link PaxType }
     * 
     */
    public PaxType createPaxType() {
        return new PaxType();
    }

    /**
     * Create an instance of {@link ResponseParametersRequestType }
     * 
     */
    public ResponseParametersRequestType createResponseParametersRequestType() {
        return new ResponseParametersRequestType();
    }

    /**
     * Create an instance of {@link IdentityDocType }
     * 
     */
    public IdentityDocType createIdentityDocType() {
        return new IdentityDocType();
    }

    /**
     * Create an instance of {@link PaymentCardCriteriaType }
     * 
     */
    public PaymentCardCriteriaType createPaymentCardCriteriaType() {
        return new PaymentCardCriteriaType();
    }

    /**
     * Create an instance of {@link FlightRequestType }
     * 
     */
    public FlightRequestType createFlightRequestType() {
        return new FlightRequestType();
    }

    /**
     * Create an instance of {@link PricingParameterType }
     * 
     */
    public PricingParameterType createPricingParameterType() {
        return new PricingParameterType();
    }

}
