/*
 * Registry that JAXB scans to find the classes of this package; each create method returns a new,
 * empty instance whose fields are all null.
 */
package https.www_mixvel_com.api.xsd.mixvel_invreleasenotifrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {




    public ObjectFactory() {
    }

    
    public MixvelInvReleaseNotifRQ createMixvelInvReleaseNotifRQ() {
        return new MixvelInvReleaseNotifRQ();
    }

    
    public RequestType createRequestType() {
        return new RequestType();
    }

    
    public SelectedOfferType createSelectedOfferType() {
        return new SelectedOfferType();
    }

}
