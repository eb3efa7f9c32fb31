/*
 * Models the fare part of a message as XStream-mapped objects: a fare group with its type,
 * traveler count, total price, source and currency, plus nested classes for traveler groups,
 * prices, taxes, fare rules, related segments and baggage allowances. Amount is a shared base
 * class that gives BaseFare, Taxes and Tax an Amount attribute. Every list field is an implicit
 * collection whose getter returns an empty list instead of null. Several small classes keep one
 * value as element text and the rest as attributes. Nothing here calculates or checks a total;
 * each value is held as read.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class FareGroup {

    /**
     * FareType, TravelerCount, TotalPrice and Source are attributes of the fare group element,
     * while the currency is a child element.
     */
    @XStreamAlias("FareType")
    @XStreamAsAttribute
    private String fareType;

    @XStreamAlias("TravelerCount")
    @XStreamAsAttribute
    private Integer travelerCount;

    /**
     * As a BigDecimal, the price keeps its decimal digits as written, so 100.10 keeps scale 2 and
     * is not rounded the way a double could be.
     */
    @XStreamAlias("TotalPrice")
    @XStreamAsAttribute
    private BigDecimal totalPrice;

    @XStreamAlias("Source")
    @XStreamAsAttribute
    private String source;

    /**
     * A child CurrencyCode element whose text is the code and whose attributes fill the rest of
     * the CurrencyInfo.
     */
    @XStreamAlias("CurrencyCode")
    private CurrencyInfo currencyInfo;

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public Integer getTravelerCount() {
        return travelerCount;
    }

    public void setTravelerCount(Integer travelerCount) {
        this.travelerCount = travelerCount;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    /**
     * Base class that supplies an Amount attribute; BaseFare, Taxes and Tax extend it, so each of
     * those elements carries Amount alongside its own fields.
     */
    public static class Amount {
        @XStreamAlias("Amount")
        @XStreamAsAttribute
        private BigDecimal amount;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }

    /**
     * One traveler type within a fare: the requested and priced types, the count and the type
     * total are attributes, followed by Price and FareRules child elements.
     */
    public static class TravelerGroup {

        @XStreamAlias("TypeRequested")
        @XStreamAsAttribute
        private String typeRequested;

        @XStreamAlias("TypePriced")
        @XStreamAsAttribute
        private String typePriced;

        @XStreamAlias("TypeCount")
        @XStreamAsAttribute
        private Integer typeCount;

        /**
         * Held as read; nothing here checks it against typeCount or against the Price total.
         */
        @XStreamAlias("TypeTotalPrice")
        @XStreamAsAttribute
        private BigDecimal typeTotalPrice;

        @XStreamAlias("Price")
        private Price price;

        @XStreamAlias("FareRules")
        private FareRules fareRules;

        public String getTypeRequested() {
            return typeRequested;
        }

        public void setTypeRequested(String typeRequested) {
            this.typeRequested = typeRequested;
        }

        public String getTypePriced() {
            return typePriced;
        }

        public void setTypePriced(String typePriced) {
            this.typePriced = typePriced;
        }

        public Integer getTypeCount() {
            return typeCount;
        }

        public void setTypeCount(Integer typeCount) {
            this.typeCount = typeCount;
        }

        public BigDecimal getTypeTotalPrice() {
            return typeTotalPrice;
        }

        public void setTypeTotalPrice(BigDecimal typeTotalPrice) {
            this.typeTotalPrice = typeTotalPrice;
        }

        public Price getPrice() {
            return price;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public FareRules getFareRules() {
            return fareRules;
        }

        public void setFareRules(FareRules fareRules) {
            this.fareRules = fareRules;
        }
    }

    /**
     * A Price element with a Total attribute and BaseFare and Taxes child elements.
     */
    public static class Price {

        @XStreamAlias("Total")
        @XStreamAsAttribute
        private BigDecimal total;

        @XStreamAlias("BaseFare")
        private BaseFare baseFare;

        @XStreamAlias("Taxes")
        private Taxes taxes;

        public BigDecimal getTotal() {
            return total;
        }

        public void setTotal(BigDecimal total) {
            this.total = total;
        }

        public BaseFare getBaseFare() {
            return baseFare;
        }

        public void setBaseFare(BaseFare baseFare) {
            this.baseFare = baseFare;
        }

        public Taxes getTaxes() {
            return taxes;
        }

        public void setTaxes(Taxes taxes) {
            this.taxes = taxes;
        }
    }

    /**
     * A Taxes element: its Amount attribute comes from the base class, followed by repeated Tax
     * children with no wrapper of their own.
     */
    public static class Taxes extends Amount {
        @XStreamImplicit(itemFieldName = "Tax")
        private List<Tax> taxes;

        /**
         * Creates the list when no Tax was read, so the result is never null; since there is no
         * setter, callers add entries through this list.
         */
        public List<Tax> getTaxes() {
            if (taxes == null) {
                taxes = new ArrayList<Tax>();
            }
            return taxes;
        }
    }

    /**
     * Each Tax has an Amount attribute, and Designator, Nature and CurrencyCode are child
     * elements, because none of them is marked as an attribute.
     */
    public static class Tax extends Amount {

        @XStreamAlias("Designator")
        private String designator;

        @XStreamAlias("Nature")
        private String nature;

        @XStreamAlias("CurrencyCode")
        private CurrencyInfo currencyInfo;


        public String getDesignator() {
            return designator;
        }

        public void setDesignator(String designator) {
            this.designator = designator;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        /**
         * Named after the element, but it returns the whole CurrencyInfo object, not just the code
         * string.
         */
        public CurrencyInfo getCurrencyCode() {
            return currencyInfo;
        }

        public void setCurrencyCode(CurrencyInfo currencyInfo) {
            this.currencyInfo = currencyInfo;
        }
    }

    /**
     * Gathers repeated FareInfo and Endorsement elements, a FareCalculation text element and a
     * TicketByDate element.
     */
    public static class FareRules {

        @XStreamImplicit(itemFieldName = "FareInfo")
        private List<FareInfo> fareInfos;

        /**
         * The text of each Endorsement element becomes one string in this list, in document order.
         */
        @XStreamImplicit(itemFieldName = "Endorsement")
        private List<String> endorsements;

        /**
         * Kept as a single string exactly as read; nothing here parses the fare calculation.
         */
        @XStreamAlias("FareCalculation")
        private String fareCalculation;

        @XStreamAlias("TicketByDate")
        private TicketByDate ticketByDate;

        public String getFareCalculation() {
            return fareCalculation;
        }

        public void setFareCalculation(String fareCalculation) {
            this.fareCalculation = fareCalculation;
        }

        public TicketByDate getTicketByDate() {
            return ticketByDate;
        }

        public void setTicketByDate(TicketByDate ticketByDate) {
            this.ticketByDate = ticketByDate;
        }

        /**
         * Both list getters create an empty list on first call when nothing was read, so callers
         * can loop or add without a null check.
         */
        public List<FareInfo> getFareInfos() {
            if (fareInfos == null) {
                fareInfos = new ArrayList<FareInfo>();
            }
            return fareInfos;
        }

        public List<String> getEndorsements() {
            if (endorsements == null) {
                endorsements = new ArrayList<String>();
            }
            return endorsements;
        }
    }

    /**
     * The text of TicketByDate goes into dateValue and its Time attribute into timeValue; both
     * stay strings, so no date or time format is checked here.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"dateValue"})
    public static class TicketByDate {
        private String dateValue;

        @XStreamAlias("Time")
        private String timeValue;

        public String getDateValue() {
            return dateValue;
        }

        public void setDateValue(String dateValue) {
            this.dateValue = dateValue;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public void setTimeValue(String timeValue) {
            this.timeValue = timeValue;
        }
    }

    /**
     * One FareInfo element: a FareType attribute, repeated RelatedSegment children, a
     * FareBasisCode child and a FareRefKey text child.
     */
    public static class FareInfo {
        @XStreamAlias("FareType")
        @XStreamAsAttribute
        private String fareType;

        @XStreamImplicit(itemFieldName = "RelatedSegment")
        private List<RelatedSegment> relatedSegments;

        @XStreamAlias("FareBasisCode")
        private FareBasisCode fareBasisCode;

        @XStreamAlias("FareRefKey")
        private String fareRefKey;

        /**
         * Returns an empty list instead of null when no RelatedSegment was read; callers add
         * segments through it.
         */
        public List<RelatedSegment> getRelatedSegments() {
            if (relatedSegments == null) {
                relatedSegments = new ArrayList<RelatedSegment>();
            }
            return relatedSegments;
        }

        public String getFareType() {
            return fareType;
        }

        public void setFareType(String fareType) {
            this.fareType = fareType;
        }

        public FareBasisCode getFareBasisCode() {
            return fareBasisCode;
        }

        public void setFareBasisCode(FareBasisCode fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }

        public String getFareRefKey() {
            return fareRefKey;
        }

        public void setFareRefKey(String fareRefKey) {
            this.fareRefKey = fareRefKey;
        }
    }

    /**
     * Segment details within a FareInfo, all held as child elements; NVB and NVA become LocalDate
     * values rather than strings.
     */
    public static class RelatedSegment {

        @XStreamAlias("SegmentIDRef")
        private String segmentIDRef;

        @XStreamAlias("FlightNumber")
        private String flightNumber;

        @XStreamAlias("ClassOfService")
        private String classOfService;

        @XStreamAlias("BaggageAllowance")
        private String baggageAllowance;

        /**
         * The project's date converter is given the pattern yyyy-MM-dd for this field, and
         * likewise for nva below.
         */
        @XStreamAlias("NVB")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = "yyyy-MM-dd")
        private LocalDate nvb;

        @XStreamAlias("NVA")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = "yyyy-MM-dd")
        private LocalDate nva;

        public String getClassOfService() {
            return classOfService;
        }

        public void setClassOfService(String classOfService) {
            this.classOfService = classOfService;
        }

        public String getSegmentIDRef() {
            return segmentIDRef;
        }

        public void setSegmentIDRef(String segmentIDRef) {
            this.segmentIDRef = segmentIDRef;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getBaggageAllowance() {
            return baggageAllowance;
        }

        public void setBaggageAllowance(String baggageAllowance) {
            this.baggageAllowance = baggageAllowance;
        }

        public LocalDate getNvb() {
            return nvb;
        }

        public void setNvb(LocalDate nvb) {
            this.nvb = nvb;
        }

        public LocalDate getNva() {
            return nva;
        }

        public void setNva(LocalDate nva) {
            this.nva = nva;
        }
    }

    /**
     * A baggage allowance: repeated MaxWeightPerPiece and MaxLengthPerPiece elements, each one a
     * UnitValue, plus MaxPieces and TotalWeight children.
     */
    public static class Allowance {
        @XStreamImplicit(itemFieldName = "MaxWeightPerPiece")
        private List<UnitValue> maxWeightPerPieceList;

        @XStreamImplicit(itemFieldName = "MaxLengthPerPiece")
        private List<UnitValue> maxLengthPerPieceList;

        /**
         * An Integer, so a missing MaxPieces element leaves null rather than 0.
         */
        @XStreamAlias("MaxPieces")
        private Integer maxPieces;

        @XStreamAlias("TotalWeight")
        private UnitValue totalWeight;

        public Integer getMaxPieces() {
            return maxPieces;
        }

        public void setMaxPieces(Integer maxPieces) {
            this.maxPieces = maxPieces;
        }

        public UnitValue getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(UnitValue totalWeight) {
            this.totalWeight = totalWeight;
        }

        /**
         * This getter and the next create their list when none was read, so neither ever returns
         * null.
         */
        public List<UnitValue> getMaxWeightPerPieceList() {
            if (maxWeightPerPieceList == null) {
                maxWeightPerPieceList = new ArrayList<UnitValue>();
            }
            return maxWeightPerPieceList;
        }

        public List<UnitValue> getMaxLengthPerPieceList() {
            if (maxLengthPerPieceList == null) {
                maxLengthPerPieceList = new ArrayList<UnitValue>();
            }
            return maxLengthPerPieceList;
        }
    }


    /**
     * Keeps the number as element text in value and the unit as the Unit attribute, so
     * <MaxWeightPerPiece Unit="KG">23</MaxWeightPerPiece> gives value "23" and unit "KG".
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class UnitValue {
        // Stored as a string, so the number is not parsed or range-checked here.
        private String value;

        @XStreamAlias("Unit")
        private String unit;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
