package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00 package.
 *
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java
 * representation for XML content. The Java representation of XML content can consist of schema
 * derived interfaces and classes representing the binding of schema type definitions, element
 * declarations and model groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /** Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00
     */
    public ObjectFactory() {}

    /** Create an instance of {@link PriceCalendarType } */
    public PriceCalendarType createPriceCalendarType() {
        // Each method returns a new, unpopulated instance. List properties start null and are
        // created lazily by their getters.
        return new PriceCalendarType();
    }

    /** Create an instance of {@link MixvelAirShoppingRS } */
    public MixvelAirShoppingRS createMixvelAirShoppingRS() {
        // Mixvel_AirShoppingRS is the only @XmlRootElement in this package, so it is the entry
        // point for unmarshalling a whole document.
        return new MixvelAirShoppingRS();
    }

    /** Create an instance of {@link ResponseType } */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /** Create an instance of {@link OfferAssociationType } */
    public OfferAssociationType createOfferAssociationType() {
        return new OfferAssociationType();
    }

    /** Create an instance of {@link PriceSummaryType } */
    public PriceSummaryType createPriceSummaryType() {
        return new PriceSummaryType();
    }

    /** Create an instance of {@link OffersSummaryType } */
    public OffersSummaryType createOffersSummaryType() {
        return new OffersSummaryType();
    }

    /** Create an instance of {@link OfferIDListType } */
    public OfferIDListType createOfferIDListType() {
        return new OfferIDListType();
    }

    /** Create an instance of {@link DataListsType } */
    public DataListsType createDataListsType() {
        // DataListsType has no list fields of its own. Every property starts null.
        return new DataListsType();
    }

    /** Create an instance of {@link PriceCalendarDateType } */
    public PriceCalendarDateType createPriceCalendarDateType() {
        return new PriceCalendarDateType();
    }

    /** Create an instance of {@link PriceCalendarType.PriceCalendarSegmentRef } */
    public PriceCalendarType.PriceCalendarSegmentRef createPriceCalendarTypePriceCalendarSegmentRef()
    {
        // The nested static class has its own factory method because it maps an anonymous schema
        // type inside PriceCalendarType.
        return new PriceCalendarType.PriceCalendarSegmentRef();
    }
}
