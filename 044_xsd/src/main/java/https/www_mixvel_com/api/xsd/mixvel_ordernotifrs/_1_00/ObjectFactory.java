package https.www_mixvel_com.api.xsd.mixvel_ordernotifrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for the response package; only the root and ResponseType have create methods here.
 */
@XmlRegistry
public class ObjectFactory
{


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_ordernotifrs._1_00
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderNotifRS }
     *
     */
    public MixvelOrderNotifRS createMixvelOrderNotifRS() {
        return new MixvelOrderNotifRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     *
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

}
