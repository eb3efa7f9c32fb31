package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOfferPriceRS }
     */
    public MixvelOfferPriceRS createMixvelOfferPriceRS() {
        // Each call returns a new empty instance with all fields null.
        return new MixvelOfferPriceRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     */
    public ResponseType createResponseType() {
        // JAXB finds this registry through @XmlRegistry when the context is built for this
        // package. Removing a create method can break that lookup for the type it creates.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link TermsListType }
     */
    public TermsListType createTermsListType() {
        // The new instance has an empty term list only after getTerm() is first called.
        return new TermsListType();
    }

    /**
     * Create an instance of {@link CarrierOffersType }
     */
    public CarrierOffersType createCarrierOffersType() {
        return new CarrierOffersType();
    }

    /**
     * Create an instance of {@link DataListsType }
     */
    public DataListsType createDataListsType() {
        // The new instance has every data list set to null.
        return new DataListsType();
    }

    /**
     * Create an instance of {@link TermType }
     */
    public TermType createTermType() {
        return new TermType();
    }

}
