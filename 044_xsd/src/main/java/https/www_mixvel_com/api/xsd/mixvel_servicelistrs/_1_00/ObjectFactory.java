package https.www_mixvel_com.api.xsd.mixvel_servicelistrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_servicelistrs._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_servicelistrs._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelServiceListRS }
     * 
     */
    public MixvelServiceListRS createMixvelServiceListRS() {
        // Only this class carries XmlRootElement, so it is the type to hand to the marshaller as a
        // whole document.
        return new MixvelServiceListRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        // Same as calling the constructor; every field starts null and both lists are created
        // lazily by their getters.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link DataListsType }
     * 
     */
    public DataListsType createDataListsType() {
        // Every field of the new instance is null, so marshalling it unchanged writes an empty
        // DataLists element.
        return new DataListsType();
    }

}
