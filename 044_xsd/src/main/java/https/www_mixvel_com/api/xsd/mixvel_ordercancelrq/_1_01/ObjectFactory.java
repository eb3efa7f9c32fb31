/*
 * Creates empty instances of each request-side type, with every field unset. JAXB finds this
 * factory through its XmlRegistry annotation when a context is built for this package.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    
    public ObjectFactory() {
    }

    
    public MixvelOrderCancelRQ createMixvelOrderCancelRQ() {
        return new MixvelOrderCancelRQ();
    }

    
    public RequestType createRequestType() {
        return new RequestType();
    }

    
    public MixOrderReturnSeatRefType createMixOrderReturnSeatRefType() {
        return new MixOrderReturnSeatRefType();
    }

    
    public RefundOfferType createRefundOfferType() {
        return new RefundOfferType();
    }

    
    public OrderIDReturnSeatsRefType createOrderIDReturnSeatsRefType() {
        return new OrderIDReturnSeatsRefType();
    }

}
