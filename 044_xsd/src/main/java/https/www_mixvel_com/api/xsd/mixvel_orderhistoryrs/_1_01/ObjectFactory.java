package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrs._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_orderhistoryrs._1_01 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_orderhistoryrs._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderHistoryRS }
     * 
     */
    public MixvelOrderHistoryRS createMixvelOrderHistoryRS() {
        // Plain constructor call; the returned root has every field null until set.
        return new MixvelOrderHistoryRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        // Fields start null, including the required ChangeGroup and OrderID.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link ChangeGroupType }
     * 
     */
    public ChangeGroupType createChangeGroupType() {
        // The group list is created only on first getChangeOperationGroup call.
        return new ChangeGroupType();
    }

    /**
     * Create an instance of {@link ChangeOperationType }
     * 
     */
    public ChangeOperationType createChangeOperationType() {
        // All three required fields start null and must be set before marshalling to get a
        // schema-valid document.
        return new ChangeOperationType();
    }

    /**
     * Create an instance of {@link ChangeOperationGroupType }
     * 
     */
    public ChangeOperationGroupType createChangeOperationGroupType() {
        // The operation list is created lazily by its getter.
        return new ChangeOperationGroupType();
    }

}
