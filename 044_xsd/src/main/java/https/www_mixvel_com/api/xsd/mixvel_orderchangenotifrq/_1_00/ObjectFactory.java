/*
 * Acts as the registry JAXB consults when a context is built from this package name, and returns a
 * fresh, empty root request object.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangenotifrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }


    public MixvelOrderChangeNotifRQ createMixvelOrderChangeNotifRQ() {
        return new MixvelOrderChangeNotifRQ();
    }

}
