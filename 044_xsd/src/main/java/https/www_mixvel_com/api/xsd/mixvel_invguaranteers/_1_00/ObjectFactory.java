package https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelInvGuaranteeRS }
     * 
     */
    public MixvelInvGuaranteeRS createMixvelInvGuaranteeRS() {
        // Creates an empty root; callers fill in Error or Response.
        return new MixvelInvGuaranteeRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        // The warning list starts null and is created on first access.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link InventoryGuaranteeType }
     * 
     */
    public InventoryGuaranteeType createInventoryGuaranteeType() {
        // All three fields are required by the schema but start as null.
        return new InventoryGuaranteeType();
    }

    /**
     * Create an instance of {@link AmountType }
     * 
     */
    public AmountType createAmountType() {
        return new AmountType();
    }

    /**
     * Create an instance of {@link ServiceType }
     * 
     */
    public ServiceType createServiceType() {
        // ServiceType and MessageDocType are registered so JAXB can bind them even though no field
        // shown here uses them.
        return new ServiceType();
    }

    /**
     * Create an instance of {@link MessageDocType }
     * 
     */
    public MessageDocType createMessageDocType() {
        return new MessageDocType();
    }

}
