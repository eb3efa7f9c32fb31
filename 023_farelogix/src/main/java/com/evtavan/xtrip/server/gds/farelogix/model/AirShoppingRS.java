/*
 * Maps an air shopping response in XML onto plain Java objects through XStream annotations, with
 * one static nested class per element type and AirShoppingRS as the root. Priced offers sit under
 * OffersGroup, grouped by owning airline. They point by string keys and refs attributes into the
 * shared lists under DataLists and the price entries under Metadata. No method here resolves those
 * keys, so callers must match them themselves. Element text and attributes become fields through
 * @XStreamAlias, @XStreamAsAttribute and the attributed-value converter, while repeated child
 * elements land in implicit lists. Every list getter except those of SegmentOrFlightReferences and
 * AssociatedTraveler creates an empty list on first use, so its callers never see null.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamIdRefsConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightEvent;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object of a parsed response; the class alias makes XStream bind the AirShoppingRS element
 * to it. Each child field stays null when its element is absent from the document.
 */
@XStreamAlias("AirShoppingRS")
public class AirShoppingRS {

    /**
     * Reports success purely by the presence of the Success element, never by its text. An empty
     * Success element gives XStream an empty string, which still counts as success, while a
     * missing element leaves the field null and yields false. The field has no setter, so only
     * deserialization fills it.
     */
    public boolean isSuccess() {
        return success != null;
    }

    @XStreamAlias("Success")
    private String success;

    @XStreamAlias("AirShoppingProcessing")
    private AirShoppingProcessing airShoppingProcessing;

    @XStreamAlias("OffersGroup")
    private OffersGroup offersGroup;

    /**
     * Holds the lists that offers refer to by key; null when the response has no DataLists
     * element, so callers must check before descending.
     */
    @XStreamAlias("DataLists")
    private DataLists dataLists;

    @XStreamAlias("Metadata")
    private Metadata metadata;

    public AirShoppingProcessing getAirShoppingProcessing() {
        return airShoppingProcessing;
    }

    public void setAirShoppingProcessing(AirShoppingProcessing airShoppingProcessing) {
        this.airShoppingProcessing = airShoppingProcessing;
    }

    public OffersGroup getOffersGroup() {
        return offersGroup;
    }

    public void setOffersGroup(OffersGroup offersGroup) {
        this.offersGroup = offersGroup;
    }

    public DataLists getDataLists() {
        return dataLists;
    }

    public void setDataLists(DataLists dataLists) {
        this.dataLists = dataLists;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Declares no fields, so a parsed AirShoppingProcessing element becomes an empty instance and
     * the root getter only tells whether that element was present.
     */
    public static class AirShoppingProcessing {

    }

    /**
     * Container for the AirlineOffers elements, which appear directly inside OffersGroup with no
     * extra wrapper because the list is implicit.
     */
    public static class OffersGroup {

        @XStreamImplicit(itemFieldName="AirlineOffers")
        private List<AirlineOffers> airlineOffersList;

        /**
         * Creates and stores an empty list when no AirlineOffers element was parsed, so the result
         * is never null. Repeated calls return the same list, so entries added through it stay in
         * this object and are written back as repeated AirlineOffers elements.
         */
        public List<AirlineOffers> getAirlineOffersList() {
           if (airlineOffersList == null) {
               airlineOffersList = new ArrayList<>();
           }
           return airlineOffersList;
        }
    }

    /**
     * One owner's batch of offers: the Owner child element names the owner, and each AirlineOffer
     * sibling becomes one list entry in document order.
     */
    public static class AirlineOffers {

        @XStreamAlias("Owner")
        private String owner;

        @XStreamImplicit(itemFieldName="AirlineOffer")
        private List<AirlineOffer> airlineOffers;

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public List<AirlineOffer> getAirlineOffers() {
            if (airlineOffers == null) {
               airlineOffers = new ArrayList<>();
            }
            return airlineOffers;
        }
    }

    /**
     * A single offer as read from the response. The offer total is reached as
     * getTotalPrice().getDetailCurrencyPrice().getTotal(), while per-portion prices sit under
     * getPricedOffer(). The OfferID alias fixes the element name, so the capitalised field can be
     * renamed without changing the XML it binds to.
     */
    public static class AirlineOffer {

        @XStreamAlias("OfferID")
        private OfferID OfferID;

        @XStreamAlias("TotalPrice")
        private TotalPrice totalPrice;

        @XStreamAlias("PricedOffer")
        private PricedOffer pricedOffer;

        public OfferID getOfferID() {
            return OfferID;
        }

        public void setOfferID(OfferID offerID) {
            this.OfferID = offerID;
        }

        public TotalPrice getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(TotalPrice totalPrice) {
            this.totalPrice = totalPrice;
        }

        public PricedOffer getPricedOffer() {
            return pricedOffer;
        }

        public void setPricedOffer(PricedOffer pricedOffer) {
            this.pricedOffer = pricedOffer;
        }
    }

    /**
     * The attributed-value converter puts the element text into value and maps every other field
     * to an attribute. For example, an OfferID element with Owner attribute XX and text OF1 yields
     * value OF1 and owner XX. Adding a field here therefore adds an attribute, not a child
     * element.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class OfferID {

        private String value;

        @XStreamAlias("Owner")
        private String owner;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }
    }

    /**
     * Wraps the same DetailCurrencyPrice shape that TotalAmount uses, so both totals are read
     * through getDetailCurrencyPrice().getTotal().
     */
    public static class TotalPrice {

        @XStreamAlias("DetailCurrencyPrice")
        private DetailCurrencyPrice detailCurrencyPrice;

        public DetailCurrencyPrice getDetailCurrencyPrice() {
            return detailCurrencyPrice;
        }

        public void setDetailCurrencyPrice(DetailCurrencyPrice detailCurrencyPrice) {
            this.detailCurrencyPrice = detailCurrencyPrice;
        }
    }

    /**
     * Holds the offer's price portions as repeated OfferPrice elements and its Associations
     * elements, both as implicit lists directly under PricedOffer.
     */
    public static class PricedOffer {

        @XStreamImplicit(itemFieldName="OfferPrice")
        private List<OfferPrice> offerPrices;

        @XStreamImplicit(itemFieldName="Associations")
        private List<Associations> associations;

        public List<OfferPrice> getOfferPrices() {
            if (offerPrices == null) {
               offerPrices = new ArrayList<>();
            }
            return offerPrices;
        }

        /**
         * Offer-level associations; RequestedData keeps its own Associations list, so the same
         * element name is read at two nesting levels into separate lists.
         */
        public List<Associations> getAssociations() {
            if (associations == null) {
               associations = new ArrayList<>();
            }
            return associations;
        }
    }

    /**
     * One priced portion of an offer, pairing its amounts with the fare details.
     */
    public static class OfferPrice {

        /**
         * Bound to the RequestedDate element; the alias, not the field name, decides which XML
         * element fills this field.
         */
        @XStreamAlias("RequestedDate")
        private RequestedData requestedData;

        @XStreamAlias("FareDetail")
        private FareDetail fareDetail;

        public RequestedData getRequestedData() {
            return requestedData;
        }

        public void setRequestedData(RequestedData requestedData) {
            this.requestedData = requestedData;
        }

        public FareDetail getFareDetail() {
            return fareDetail;
        }

        public void setFareDetail(FareDetail fareDetail) {
            this.fareDetail = fareDetail;
        }
    }

    /**
     * Carries the price detail together with its own implicit Associations list, which ties this
     * price portion to travelers, flights or other references.
     */
    public static class RequestedData {

        @XStreamAlias("PriceDetail")
        private PriceDetail priceDetail;

        @XStreamImplicit(itemFieldName="Associations")
        private List<Associations> associations;

        public PriceDetail getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(PriceDetail priceDetail) {
            this.priceDetail = priceDetail;
        }

        public List<Associations> getAssociations() {
            if (associations == null) {
               associations = new ArrayList<>();
            }
            return associations;
        }
    }

    /**
     * Amounts for one price portion. TotalAmount nests a DetailCurrencyPrice, whereas BaseAmount
     * and the tax total are direct AmountValue elements, so the total and the base are read by
     * different getter chains.
     */
    public static class PriceDetail {

        @XStreamAlias("TotalAmount")
        private TotalAmount totalAmount;

        @XStreamAlias("BaseAmount")
        private AmountValue baseAmount;

        @XStreamAlias("Taxes")
        private Taxes taxes;

        /**
         * Uses the attributed-value converter of SegmentOrFlightReferences, so the element text
         * becomes the reference list while OnPoint and OffPoint come from attributes.
         */
        @XStreamAlias("SegmentReferences")
        private SegmentOrFlightReferences segmentReferences;

        public TotalAmount getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(TotalAmount totalAmount) {
            this.totalAmount = totalAmount;
        }

        public AmountValue getBaseAmount() {
            return baseAmount;
        }

        public void setBaseAmount(AmountValue baseAmount) {
            this.baseAmount = baseAmount;
        }

        public Taxes getTaxes() {
            return taxes;
        }

        public void setTaxes(Taxes taxes) {
            this.taxes = taxes;
        }

        public SegmentOrFlightReferences getSegmentReferences() {
            return segmentReferences;
        }

        public void setSegmentReferences(SegmentOrFlightReferences segmentReferences) {
            this.segmentReferences = segmentReferences;
        }
    }

    public static class TotalAmount {

        @XStreamAlias("DetailCurrencyPrice")
        private DetailCurrencyPrice detailCurrencyPrice;

        public DetailCurrencyPrice getDetailCurrencyPrice() {
            return detailCurrencyPrice;
        }

        public void setDetailCurrencyPrice(DetailCurrencyPrice detailCurrencyPrice) {
            this.detailCurrencyPrice = detailCurrencyPrice;
        }


    }

    /**
     * Only the Total child is mapped; an amount is read with getTotal().getValue() and its
     * currency with getTotal().getCurrencyCode().
     */
    public static class DetailCurrencyPrice {

        @XStreamAlias("Total")
        private AmountValue total;

        public AmountValue getTotal() {
            return total;
        }

        public void setTotal(AmountValue total) {
            this.total = total;
        }
    }

    /**
     * Element text becomes value and the Code attribute becomes currencyCode. For a Total element
     * with Code EUR and text 120.50, value is 120.50 with scale 2 and currencyCode is EUR. Compare
     * amounts with compareTo, because BigDecimal.equals also checks scale, so 120.50 does not
     * equal 120.5. Text that is not a decimal number makes the conversion fail while parsing.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class AmountValue {
        private BigDecimal value;

        @XStreamAlias("Code")
        private String currencyCode;

        public BigDecimal getValue() {
            return value;
        }

        public void setValue(BigDecimal value) {
            this.value = value;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }
    }

    /**
     * Tax total plus an optional Breakdown; the breakdown field holds one Breakdown element, and
     * its Tax children form the actual list.
     */
    public static class Taxes  {

        @XStreamAlias("Total")
        private AmountValue total;

        @XStreamAlias("Breakdown")
        private Breakdown breakdowns;

        public AmountValue getTotal() {
            return total;
        }

        public void setTotal(AmountValue total) {
            this.total = total;
        }

        /**
         * Returns null when no Breakdown element was present, unlike Breakdown.getTaxes, which
         * never returns null.
         */
        public Breakdown getBreakdowns() {
            return breakdowns;
        }

        public void setBreakdowns(Breakdown breakdowns) {
            this.breakdowns = breakdowns;
        }
    }

    public static class Breakdown {

        @XStreamImplicit(itemFieldName="Tax")
        private List<Tax> taxes;

        public List<Tax> getTaxes() {
            if (taxes == null) {
               taxes = new ArrayList<>();
            }
            return taxes;
        }
    }

    /**
     * One tax line: Amount is an attributed value carrying its own currency code, and TaxCode is
     * plain child element text.
     */
    public static class Tax {

        @XStreamAlias("Amount")
        private AmountValue amount;

        @XStreamAlias("TaxCode")
        private String taxCode;

        public AmountValue getAmount() {
            return amount;
        }

        public void setAmount(AmountValue amount) {
            this.amount = amount;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }
    }

    /**
     * Shared by PriceDetail, Flight and OriginDestination for their reference elements. The
     * element text fills value, and OnPoint and OffPoint are read as attributes.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class SegmentOrFlightReferences {

        // Filled from the element text by XStreamIdRefsConverter; there is no setter, so only
        // deserialization populates it.
        @XStreamConverter(XStreamIdRefsConverter.class)
        private List<String> value;

        @XStreamAlias("OnPoint")
        private String onPoint;

        @XStreamAlias("OffPoint")
        private String offPoint;

        // Returns the field as it is, without creating an empty list, so callers must be ready for
        // null when nothing was parsed into it.
        public List<String> getValue() {
            return value;
        }

        public String getOnPoint() {
            return onPoint;
        }

        public void setOnPoint(String onPoint) {
            this.onPoint = onPoint;
        }

        public String getOffPoint() {
            return offPoint;
        }

        public void setOffPoint(String offPoint) {
            this.offPoint = offPoint;
        }
    }

    /**
     * Fare details for one OfferPrice: PriceClassReference is kept as raw text, and each
     * FareComponent element becomes one entry of the implicit list.
     */
    public static class FareDetail {

        /**
         * Plain text; no method here looks this reference up in any list.
         */
        @XStreamAlias("PriceClassReference")
        private String priceClassReference;

        @XStreamImplicit(itemFieldName="FareComponent")
        private List<FareComponent> fareComponents;

        public String getPriceClassReference() {
            return priceClassReference;
        }

        public void setPriceClassReference(String priceClassReference) {
            this.priceClassReference = priceClassReference;
        }

        public List<FareComponent> getFareComponents() {
            if (fareComponents == null) {
               fareComponents = new ArrayList<>();
            }
            return fareComponents;
        }
    }

    /**
     * One fare component with a refs attribute and a SegmentReference child element read as plain
     * text.
     */
    public static class FareComponent {

        /**
         * The refs attribute text is turned into a list by XStreamIdRefsConverter. The lazy getter
         * still returns an empty list when the attribute is missing, and with no setter, changes
         * go through that list.
         */
        @XStreamAsAttribute
        @XStreamAlias("refs")
        @XStreamConverter(XStreamIdRefsConverter.class)
        private List<String> metadataKeys;

        @XStreamAlias("SegmentReference")
        private String segmentReference;

        public List<String> getMetadataKeys() {
            if (metadataKeys == null) {
               metadataKeys = new ArrayList<>();
            }
            return metadataKeys;
        }

        public String getSegmentReference() {
            return segmentReference;
        }

        public void setSegmentReference(String segmentReference) {
            this.segmentReference = segmentReference;
        }
    }

    /**
     * Wraps a FareBasisCode element; FareGroup holds FareBasisCode directly rather than through
     * this class.
     */
    public static class FareBasis {

        @XStreamAlias("FareBasisCode")
        private FareBasisCode fareBasisCode;

        public FareBasisCode getFareBasisCode() {
            return fareBasisCode;
        }

        public void setFareBasisCode(FareBasisCode fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }
    }

    /**
     * Only the Code child element is read, and its text is kept unparsed.
     */
    public static class FareBasisCode {

        @XStreamAlias("Code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Links a priced item to travelers, flights and other references; each of the three children
     * is optional, and its field stays null when absent.
     */
    public static class Associations {

        @XStreamAlias("AssociatedTraveler")
        private AssociatedTraveler associatedTraveler;

        @XStreamAlias("ApplicableFlight")
        private ApplicableFlight applicableFlight;

        /**
         * The OtherAssociation element here is a wrapper whose own OtherAssociation children
         * become the list in OtherOfferAssocType, so the same element name appears at two levels.
         */
        @XStreamAlias("OtherAssociation")
        private OtherOfferAssocType otherAssociation;

        public AssociatedTraveler getAssociatedTraveler() {
            return associatedTraveler;
        }

        public void setAssociatedTraveler(AssociatedTraveler associatedTraveler) {
            this.associatedTraveler = associatedTraveler;
        }

        public ApplicableFlight getApplicableFlight() {
            return applicableFlight;
        }

        public void setApplicableFlight(ApplicableFlight applicableFlight) {
            this.applicableFlight = applicableFlight;
        }

        public OtherOfferAssocType getOtherAssociation() {
            return otherAssociation;
        }

        public void setOtherAssociation(OtherOfferAssocType otherAssociation) {
            this.otherAssociation = otherAssociation;
        }
    }

    /**
     * The TravelerReferences element text is turned into a list of strings by
     * XStreamIdRefsConverter.
     */
    public static class AssociatedTraveler {

        @XStreamAlias("TravelerReferences")
        @XStreamConverter(XStreamIdRefsConverter.class)
        private List<String> travelerReferences;

        /**
         * Unlike most list getters in this class, this one creates no list, so it returns null
         * when TravelerReferences was absent.
         */
        public List<String> getTravelerReferences() {
            return travelerReferences;
        }
    }

    /**
     * Repeated FlightSegmentReference elements sit directly under ApplicableFlight and keep their
     * document order in the list.
     */
    public static class ApplicableFlight {

        @XStreamImplicit(itemFieldName="FlightSegmentReference")
        private List<FlightSegmentReference> flightSegmentReferences;

        public List<FlightSegmentReference> getFlightSegmentReferences() {
            if (flightSegmentReferences == null) {
               flightSegmentReferences = new ArrayList<>();
            }
            return flightSegmentReferences;
        }
    }

    /**
     * Points at a flight segment through the ref attribute and may carry the class of service for
     * it.
     */
    public static class FlightSegmentReference {

        /**
         * Stored as one plain string with no list conversion, unlike the refs attributes of
         * FareComponent and FareGroup.
         */
        @XStreamAsAttribute
        @XStreamAlias("ref")
        private String ref;

        /**
         * The alias fixes the element name ClassOfService; the capitalised field name does not
         * affect the XML.
         */
        @XStreamAlias("ClassOfService")
        private FlightClassOfService ClassOfService;

        public String getRef() {
            return ref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public FlightClassOfService getClassOfService() {
            return ClassOfService;
        }

        public void setClassOfService(FlightClassOfService classOfService) {
            this.ClassOfService = classOfService;
        }
    }

    /**
     * Used both under FlightSegmentReference and for the repeated ClassOfService entries of
     * FlightSegment, so a change here alters both mappings; both children are attributed values.
     */
    public static class FlightClassOfService {

        @XStreamAlias("Code")
        private ClassOfServiceCode code;

        @XStreamAlias("MarketingName")
        private MarketingName marketingName;

        public ClassOfServiceCode getCode() {
            return code;
        }

        public void setCode(ClassOfServiceCode code) {
            this.code = code;
        }

        public MarketingName getMarketingName() {
            return marketingName;
        }

        public void setMarketingName(MarketingName marketingName) {
            this.marketingName = marketingName;
        }
    }

    /**
     * Element text becomes value, and the SeatsLeft attribute becomes seatsLeft.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class ClassOfServiceCode {
        private String value;

        // Primitive int, so a missing SeatsLeft attribute leaves 0, which cannot be told apart
        // from an explicit 0. A non-integer attribute makes the int conversion fail while parsing.
        @XStreamAlias("SeatsLeft")
        private int seatsLeft;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getSeatsLeft() {
            return seatsLeft;
        }

        public void setSeatsLeft(int seatsLeft) {
            this.seatsLeft = seatsLeft;
        }
    }

    /**
     * Element text becomes value. The attribute is spelled cabinDesignator in lower case, because
     * the alias rather than the capitalised field name sets the XML name.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class MarketingName {
        private String value;

        @XStreamAlias("cabinDesignator")
        private String CabinDesignator;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCabinDesignator() {
            return CabinDesignator;
        }

        public void setCabinDesignator(String cabinDesignator) {
            this.CabinDesignator = cabinDesignator;
        }
    }

    public static class OtherOfferAssocType {

        @XStreamImplicit(itemFieldName="OtherAssociation")
        private List<OtherAssociation> otherAssociations;

        public List<OtherAssociation> getOtherAssociations() {
            if (otherAssociations == null) {
               otherAssociations = new ArrayList<>();
            }
            return otherAssociations;
        }
    }

    /**
     * A Type and ReferenceValue pair read from child elements. PriceClassAssociations reuses this
     * class for its Association elements, so a change here alters both mappings.
     */
    public static class OtherAssociation {

        @XStreamAlias("Type")
        private String type;

        @XStreamAlias("ReferenceValue")
        private String referenceValue;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReferenceValue() {
            return referenceValue;
        }

        public void setReferenceValue(String referenceValue) {
            this.referenceValue = referenceValue;
        }
    }

    /**
     * Lists that offers refer to by key: travelers, segments, flights, origin-destination pairs,
     * fares and price classes. Each list wrapper is null when its element is absent, although the
     * lists inside the wrappers are created on demand.
     */
    public static class DataLists {

        @XStreamAlias("AnonymousTravelerList")
        private AnonymousTravelerList anonymousTravelerList;

        @XStreamAlias("FlightSegmentList")
        private FlightSegmentList flightSegmentList;

        @XStreamAlias("FlightList")
        private FlightList flightList;

        @XStreamAlias("OriginDestinationList")
        private OriginDestinationList originDestinationList;

        @XStreamAlias("FareList")
        private FareList fareList;

         @XStreamAlias("PriceClassList")
        private PriceClassList priceClassList;

        public AnonymousTravelerList getAnonymousTravelerList() {
            return anonymousTravelerList;
        }

        public void setAnonymousTravelerList(AnonymousTravelerList anonymousTravelerList) {
            this.anonymousTravelerList = anonymousTravelerList;
        }

        public FlightSegmentList getFlightSegmentList() {
            return flightSegmentList;
        }

        public void setFlightSegmentList(FlightSegmentList flightSegmentList) {
            this.flightSegmentList = flightSegmentList;
        }

        public FlightList getFlightList() {
            return flightList;
        }

        public void setFlightList(FlightList flightList) {
            this.flightList = flightList;
        }

        public OriginDestinationList getOriginDestinationList() {
            return originDestinationList;
        }

        public void setOriginDestinationList(OriginDestinationList originDestinationList) {
            this.originDestinationList = originDestinationList;
        }

        public FareList getFareList() {
            return fareList;
        }

        public void setFareList(FareList fareList) {
            this.fareList = fareList;
        }

        public PriceClassList getPriceClassList() {
            return priceClassList;
        }

        public void setPriceClassList(PriceClassList priceClassList) {
            this.priceClassList = priceClassList;
        }
    }

    /**
     * Reuses the AnonymousTraveler type from AirShoppingRQ, so travelers in the response are read
     * with the request's mapping, and changes to that class affect both documents.
     */
    public static class AnonymousTravelerList {

        @XStreamImplicit(itemFieldName="AnonymousTraveler")
        private List<AirShoppingRQ.AnonymousTraveler> anonymousTraveler;

        public List<AirShoppingRQ.AnonymousTraveler> getAnonymousTraveler() {
            if (anonymousTraveler == null) {
               anonymousTraveler = new ArrayList<>();
            }
            return anonymousTraveler;
        }
    }

    /**
     * Each FlightSegment element becomes one entry in document order, carrying its own SegmentKey
     * attribute.
     */
    public static class FlightSegmentList {

        @XStreamImplicit(itemFieldName="FlightSegment")
        private List<FlightSegment> flightSegments;

        public List<FlightSegment> getFlightSegments() {
            if (flightSegments == null) {
               flightSegments = new ArrayList<>();
            }
            return flightSegments;
        }
    }

    /**
     * One flight leg: SegmentKey is an attribute, Departure and Arrival use the shared FlightEvent
     * type, both carriers use Carrier, and every ClassOfService child becomes one
     * FlightClassOfService in the implicit list.
     */
    public static class FlightSegment {

        @XStreamAsAttribute
        @XStreamAlias("SegmentKey")
        private String segmentKey;

        @XStreamAlias("Departure")
        private FlightEvent departure;

        @XStreamAlias("Arrival")
        private FlightEvent arrival;

        @XStreamAlias("MarketingCarrier")
        private Carrier marketingCarrier;

        @XStreamAlias("OperatingCarrier")
        private Carrier operatingCarrier;

        @XStreamAlias("Equipment")
        private Equipment equipment;

        @XStreamImplicit(itemFieldName="ClassOfService")
        private List<FlightClassOfService> classOfServices;

        public String getSegmentKey() {
            return segmentKey;
        }

        public void setSegmentKey(String segmentKey) {
            this.segmentKey = segmentKey;
        }

        public FlightEvent getDeparture() {
            return departure;
        }

        public void setDeparture(FlightEvent departure) {
            this.departure = departure;
        }

        public FlightEvent getArrival() {
            return arrival;
        }

        public void setArrival(FlightEvent arrival) {
            this.arrival = arrival;
        }

        public Carrier getMarketingCarrier() {
            return marketingCarrier;
        }

        public void setMarketingCarrier(Carrier marketingCarrier) {
            this.marketingCarrier = marketingCarrier;
        }

        public Carrier getOperatingCarrier() {
            return operatingCarrier;
        }

        public void setOperatingCarrier(Carrier operatingCarrier) {
            this.operatingCarrier = operatingCarrier;
        }

        public Equipment getEquipment() {
            return equipment;
        }

        public void setEquipment(Equipment equipment) {
            this.equipment = equipment;
        }

        /**
         * A segment with no ClassOfService children yields an empty list, not null.
         */
        public List<FlightClassOfService> getClassOfServices() {
            if (classOfServices == null) {
               classOfServices = new ArrayList<>();
            }
            return classOfServices;
        }
    }


    /**
     * Used for both the marketing and the operating carrier. All three children are kept as plain
     * text, so FlightNumber is not parsed as a number and a value such as 0123 keeps its leading
     * zero.
     */
    public static class Carrier {

        @XStreamAlias("AirlineID")
        private String AirlineID;

        @XStreamAlias("Name")
        private String name;

        @XStreamAlias("FlightNumber")
        private String flightNumber;

        public String getAirlineID() {
            return AirlineID;
        }

        public void setAirlineID(String airlineID) {
            this.AirlineID = airlineID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }
    }

    /**
     * Aircraft code and name are kept as plain element text.
     */
    public static class Equipment {

        @XStreamAlias("AircraftCode")
        private String aircraftCode;

        @XStreamAlias("Name")
        private String name;

        public String getAircraftCode() {
            return aircraftCode;
        }

        public void setAircraftCode(String aircraftCode) {
            this.aircraftCode = aircraftCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class FlightList {

        @XStreamImplicit(itemFieldName="Flight")
        private List<Flight> flights;

        public List<Flight> getFlights() {
            if (flights == null) {
               flights = new ArrayList<>();
            }
            return flights;
        }
    }

    /**
     * A flight identified by its FlightKey attribute, whose SegmentReferences element is read
     * through SegmentOrFlightReferences.
     */
    public static class Flight {

        @XStreamAsAttribute
        @XStreamAlias("FlightKey")
        private String flightKey;

        @XStreamAlias("SegmentReferences")
        private SegmentOrFlightReferences segmentReferences;

        public String getFlightKey() {
            return flightKey;
        }

        public void setFlightKey(String flightKey) {
            this.flightKey = flightKey;
        }

        public SegmentOrFlightReferences getSegmentReferences() {
            return segmentReferences;
        }

        public void setSegmentReferences(SegmentOrFlightReferences segmentReferences) {
            this.segmentReferences = segmentReferences;
        }
    }

    public static class OriginDestinationList {

        @XStreamImplicit(itemFieldName="OriginDestination")
        private List<OriginDestination> originDestinations;

        public List<OriginDestination> getOriginDestinations() {
            if (originDestinations == null) {
               originDestinations = new ArrayList<>();
            }
            return originDestinations;
        }
    }

    /**
     * One origin-destination entry: its key and refs come from attributes, the departure and
     * arrival codes from child text, and FlightReferences is read through
     * SegmentOrFlightReferences.
     */
    public static class OriginDestination {

        @XStreamAsAttribute
        @XStreamAlias("OriginDestinationKey")
        private String originDestinationKey;

        /**
         * The refs attribute is kept here as one unsplit string, whereas FareGroup and
         * FareComponent turn theirs into a list, so callers must split this value themselves.
         */
        @XStreamAsAttribute
        @XStreamAlias("refs")
        private String airlineRefs;

        @XStreamAlias("DepartureCode")
        private String departureCode;

        @XStreamAlias("ArrivalCode")
        private String arrivalCode;

        @XStreamAlias("FlightReferences")
        private SegmentOrFlightReferences flightReferences;

        public String getOriginDestinationKey() {
            return originDestinationKey;
        }

        public void setOriginDestinationKey(String originDestinationKey) {
            this.originDestinationKey = originDestinationKey;
        }


        public String getAirlineRefs() {
            return airlineRefs;
        }

        public void setAirlineRefs(String airlineRefs) {
            this.airlineRefs = airlineRefs;
        }

        public String getDepartureCode() {
            return departureCode;
        }

        public void setDepartureCode(String departureCode) {
            this.departureCode = departureCode;
        }

        public String getArrivalCode() {
            return arrivalCode;
        }

        public void setArrivalCode(String arrivalCode) {
            this.arrivalCode = arrivalCode;
        }

        public SegmentOrFlightReferences getFlightReferences() {
            return flightReferences;
        }

        public void setFlightReferences(SegmentOrFlightReferences flightReferences) {
            this.flightReferences = flightReferences;
        }
    }

    /**
     * Price metadata is reached through Other, then each OtherMetadata, its PriceMetadatas and
     * each PriceMetadata, then AugmentationPoint and AugPoint. Every single-child wrapper on that
     * path returns null when its element is absent, so each step needs a null check.
     */
    public static class Metadata {

        @XStreamAlias("Other")
        private Other other;

        public Other getOther() {
            return other;
        }

        public void setOther(Other other) {
            this.other = other;
        }
    }

    public static class Other {

        @XStreamImplicit(itemFieldName="OtherMetadata")
        private List<OtherMetadata> otherMetadatas;

        public List<OtherMetadata> getOtherMetadatas() {
            if (otherMetadatas == null) {
               otherMetadatas = new ArrayList<>();
            }
            return otherMetadatas;
        }
    }

    public static class OtherMetadata {

        @XStreamAlias("PriceMetadatas")
        private PriceMetadatas priceMetadatas;

        public PriceMetadatas getPriceMetadatas() {
            return priceMetadatas;
        }

        public void setPriceMetadatas(PriceMetadatas priceMetadatas) {
            this.priceMetadatas = priceMetadatas;
        }
    }

    public static class PriceMetadatas {

        @XStreamImplicit(itemFieldName="PriceMetadata")
        private List<PriceMetadata> priceMetadataList;

        public List<PriceMetadata> getPriceMetadataList() {
            if (priceMetadataList == null) {
               priceMetadataList = new ArrayList<>();
            }
            return priceMetadataList;
        }
    }

    /**
     * The MetadataKey attribute is read as plain text, and the chain down to
     * AugPoint.getFareRefKey() yields the FareRefKey child text for this entry.
     */
    public static class PriceMetadata {

        @XStreamAsAttribute
        @XStreamAlias("MetadataKey")
        private String metadataKey;

        @XStreamAlias("AugmentationPoint")
        private AugmentationPoint augmentationPoint;

        public String getMetadataKey() {
            return metadataKey;
        }

        public void setMetadataKey(String metadataKey) {
            this.metadataKey = metadataKey;
        }

        public AugmentationPoint getAugmentationPoint() {
            return augmentationPoint;
        }

        public void setAugmentationPoint(AugmentationPoint augmentationPoint) {
            this.augmentationPoint = augmentationPoint;
        }
    }

    public static class AugmentationPoint {

        @XStreamAlias("AugPoint")
        private AugPoint augPoint;

        public AugPoint getAugPoint() {
            return augPoint;
        }

        public void setAugPoint(AugPoint augPoint) {
            this.augPoint = augPoint;
        }
    }

    /**
     * Only FareRefKey is mapped, and its value stays plain text with no lookup done here.
     */
    public static class AugPoint {

        @XStreamAlias("FareRefKey")
        private String fareRefKey;

        public String getFareRefKey() {
            return fareRefKey;
        }

        public void setFareRefKey(String fareRefKey) {
            this.fareRefKey = fareRefKey;
        }
    }

    public static class FareList {

        @XStreamImplicit(itemFieldName="FareGroup")
        private List<FareGroup> fareGroups;

        public List<FareGroup> getFareGroups() {
            if (fareGroups == null) {
               fareGroups = new ArrayList<>();
            }
            return fareGroups;
        }
    }

    /**
     * One fare entry: refs and ListKey come from attributes, while Fare and FareBasisCode come
     * from child elements.
     */
    public static class FareGroup {

        /**
         * The refs text is converted into a list by XStreamIdRefsConverter. The getter returns an
         * empty list when the attribute is missing, and with no setter, changes go through the
         * returned list.
         */
        @XStreamAsAttribute
        @XStreamAlias("refs")
        @XStreamConverter(XStreamIdRefsConverter.class)
        private List<String> metadataKeys;

        @XStreamAsAttribute
        @XStreamAlias("ListKey")
        private String listKey;

        @XStreamAlias("Fare")
        private Fare fare;

        @XStreamAlias("FareBasisCode")
        private FareBasisCode fareBasisCode;

        public List<String> getMetadataKeys() {
            if (metadataKeys == null) {
               metadataKeys = new ArrayList<>();
            }
            return metadataKeys;
        }

        public String getListKey() {
            return listKey;
        }

        public void setListKey(String listKey) {
            this.listKey = listKey;
        }

        public Fare getFare() {
            return fare;
        }

        public void setFare(Fare fare) {
            this.fare = fare;
        }

        public FareBasisCode getFareBasisCode() {
            return fareBasisCode;
        }

        public void setFareBasisCode(FareBasisCode fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }
    }

    /**
     * Carries its own ListKey attribute, separate from the one on FareGroup, plus a FareCode whose
     * Code child is plain text.
     */
    public static class Fare {

        @XStreamAsAttribute
        @XStreamAlias("ListKey")
        private String listKey;

        @XStreamAlias("FareCode")
        private FareCode fareCode;

        public String getListKey() {
            return listKey;
        }

        public void setListKey(String listKey) {
            this.listKey = listKey;
        }

        public FareCode getFareCode() {
            return fareCode;
        }

        public void setFareCode(FareCode fareCode) {
            this.fareCode = fareCode;
        }
    }

    public static class FareCode {

        @XStreamAlias("Code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public static class PriceClassList {

        @XStreamImplicit(itemFieldName="PriceClass")
        private List<PriceClass> priceClasses;

        public List<PriceClass> getPriceClasses() {
            if (priceClasses == null) {
               priceClasses = new ArrayList<>();
            }
            return priceClasses;
        }
    }

    /**
     * A price class with ObjectKey and refs as attributes, Name and Code as child text, and an
     * optional Associations element.
     */
    public static class PriceClass {

        @XStreamAsAttribute
        @XStreamAlias("ObjectKey")
        private String objectKey;

        /**
         * Kept as one unsplit string, as in OriginDestination.
         */
        @XStreamAsAttribute
        @XStreamAlias("refs")
        private String airlineRefs;

        @XStreamAlias("Name")
        private String name;

        @XStreamAlias("Code")
        private String code;

        @XStreamAlias("Associations")
        private PriceClassAssociations associations;

        public String getObjectKey() {
            return objectKey;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public String getAirlineRefs() {
            return airlineRefs;
        }

        public void setAirlineRefs(String airlineRefs) {
            this.airlineRefs = airlineRefs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public PriceClassAssociations getAssociations() {
            return associations;
        }

        public void setAssociations(PriceClassAssociations associations) {
            this.associations = associations;
        }
    }

    /**
     * Each Association child is read with the OtherAssociation mapping, so it is expected to carry
     * Type and ReferenceValue children.
     */
    public static class PriceClassAssociations {

        @XStreamImplicit(itemFieldName="Association")
        private List<OtherAssociation> associations;

        public List<OtherAssociation> getAssociations() {
            if (associations == null) {
               associations = new ArrayList<>();
            }
            return associations;
        }
    }
}
