package https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry to build the package's types; each create method simply returns a new,
 * empty instance.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link NotificationCriteriaType }
     *
     */
    public NotificationCriteriaType createNotificationCriteriaType() {
        return new NotificationCriteriaType();
    }

    /**
     * Create an instance of {@link MixvelOrderNotifRQ }
     *
     */
    public MixvelOrderNotifRQ createMixvelOrderNotifRQ() {
        return new MixvelOrderNotifRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     *
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link NotificationCriteriaType.ChangeDateTime }
     *
     */
    public NotificationCriteriaType.ChangeDateTime createNotificationCriteriaTypeChangeDateTime() {
        // The nested ChangeDateTime gets its own factory method because it is an anonymous schema
        // type with no root element.
        return new NotificationCriteriaType.ChangeDateTime();
    }

}
