/*
 * Creates empty response objects. JAXB finds this factory through XmlRegistry when it builds a
 * context for this package.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    
    public ObjectFactory() {
    }

    
    public MixvelOrderCancelRS createMixvelOrderCancelRS() {
        return new MixvelOrderCancelRS();
    }

    
    public ResponseType createResponseType() {
        return new ResponseType();
    }

}
