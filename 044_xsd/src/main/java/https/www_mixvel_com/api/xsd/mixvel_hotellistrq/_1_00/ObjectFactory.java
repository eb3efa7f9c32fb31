/*
 * JAXB's entry point for this package: each method returns one new, empty request type. Neither
 * root nor nested objects are pre-filled, so the caller links them together with the setters.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public MixvelHotelListRQ createMixvelHotelListRQ() {
        return new MixvelHotelListRQ();
    }

    public RequestType createRequestType() {
        return new RequestType();
    }

    public ResponseParametersType createResponseParametersType() {
        return new ResponseParametersType();
    }

    public HotelRequestType createHotelRequestType() {
        return new HotelRequestType();
    }

    public SearchCriteriaType createSearchCriteriaType() {
        return new SearchCriteriaType();
    }

    public GeoSearchType createGeoSearchType() {
        return new GeoSearchType();
    }

    public LocationType createLocationType() {
        return new LocationType();
    }
}
