/*
 * Maps a pricing XML element: Y/N attributes held as nullable Booleans, optional Restrictions and
 * PrivateFares children, and repeated SegmentIDRef and TravelerIDRef elements gathered into lists.
 * Using Boolean rather than boolean lets a flag stay unset, so it is dropped from the output
 * instead of being sent as N. SegmentIDRef carries its reference as element text and its
 * price-class details as attributes. Restrictions uses primitive flags, which are always emitted.
 * The list getters create their list on first use, so callers build the element by adding to the
 * returned lists.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

public class PricingInfo {

    /**
     * Stored as plain text rather than the FareType enum, so whatever code arrives is kept
     * unchanged.
     */
    @XStreamAsAttribute
    @XStreamAlias("FareType")
    private String fareType;

    /**
     * A Y/N attribute read case-insensitively, where any text other than Y reads as false. A null
     * value is left out of the output entirely.
     */
    @XStreamAsAttribute
    @XStreamAlias("BestPricing")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private Boolean bestPricing;

    @XStreamAsAttribute
    @XStreamAlias("RequestOptions")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private Boolean requestOptions;

    /**
     * The Java name differs from the XML name: this field is written as the Price attribute.
     */
    @XStreamAsAttribute
    @XStreamAlias("Price")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private Boolean withPrice;

    @XStreamAsAttribute
    @XStreamAlias("StorePrice")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private Boolean storePrice;

    @XStreamAlias("Restrictions")
    private Restrictions restrictions;

    @XStreamAlias("PrivateFares")
    private PrivateFares privateFares;

    /**
     * Each SegmentIDRef element appears directly under this element with no wrapper. SegmentIDRef
     * below describes its own layout.
     */
    @XStreamImplicit(itemFieldName = "SegmentIDRef")
    private List<SegmentIDRef> segmentIDRefs;

    /**
     * The text content of each TravelerIDRef element becomes one string; for example, two
     * TravelerIDRef elements give a list of size 2.
     */
    @XStreamImplicit(itemFieldName = "TravelerIDRef")
    private List<String> travelerIDRefs;

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public Boolean getBestPricing() {
        return bestPricing;
    }

    public void setBestPricing(Boolean bestPricing) {
        this.bestPricing = bestPricing;
    }

    public Boolean getRequestOptions() {
        return requestOptions;
    }

    public void setRequestOptions(Boolean requestOptions) {
        this.requestOptions = requestOptions;
    }

    public Boolean getWithPrice() {
        return withPrice;
    }

    public void setWithPrice(Boolean withPrice) {
        this.withPrice = withPrice;
    }

    public Boolean getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(Boolean storePrice) {
        this.storePrice = storePrice;
    }

    public Restrictions getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(Restrictions restrictions) {
        this.restrictions = restrictions;
    }

    public PrivateFares getPrivateFares() {
        return privateFares;
    }

    public void setPrivateFares(PrivateFares privateFares) {
        this.privateFares = privateFares;
    }

    public List<SegmentIDRef> getSegmentIDRefs() {
        // Created lazily so a new instance can be filled through the returned list. An empty list
        // writes no SegmentIDRef elements.
        if (segmentIDRefs == null) {
            segmentIDRefs = new ArrayList<>();
        }
        return segmentIDRefs;
    }

    public List<String> getTravelerIDRefs() {
        if (travelerIDRefs == null) {
            travelerIDRefs = new ArrayList<>();
        }
        return travelerIDRefs;
    }

    /**
     * Restriction flags held as primitive booleans. A missing attribute reads as false, and
     * serialising writes each of the four flags as Y or N even if it was never set.
     */
    public static class Restrictions {
        @XStreamAsAttribute
        @XStreamAlias("Advance")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
        private boolean advance;

        @XStreamAsAttribute
        @XStreamAlias("MaximumStay")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
        private boolean maximumStay;

        @XStreamAsAttribute
        @XStreamAlias("MinimumStay")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
        private boolean minimumStay;

        @XStreamAsAttribute
        @XStreamAlias("Penalty")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
        private boolean penalty;

        public boolean isAdvance() {
            return advance;
        }

        public void setAdvance(boolean advance) {
            this.advance = advance;
        }

        public boolean isMaximumStay() {
            return maximumStay;
        }

        public void setMaximumStay(boolean maximumStay) {
            this.maximumStay = maximumStay;
        }

        public boolean isMinimumStay() {
            return minimumStay;
        }

        public void setMinimumStay(boolean minimumStay) {
            this.minimumStay = minimumStay;
        }

        public boolean isPenalty() {
            return penalty;
        }

        public void setPenalty(boolean penalty) {
            this.penalty = penalty;
        }
    }

    /**
     * ToAttributedValueConverter writes value as the element's text and every other field as an
     * attribute, even though those fields carry only XStreamAlias. For example, value S1 with
     * fareRefKey K gives a SegmentIDRef element with attribute FareRefKey=K and text S1; null
     * fields are left out.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class SegmentIDRef {
        // Holds the element's text content. The converter's strings entry names this field, so
        // renaming it breaks the mapping.
        private String value;

        // Any field added here must be a simple value that fits in an attribute, because this
        // converter cannot write a field as a child element.
        @XStreamAlias("PriceClassCode")
        private String priceClassCode;

        @XStreamAlias("PriceClassName")
        private String priceClassName;

        @XStreamAlias("FareRefKey")
        private String fareRefKey;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPriceClassCode() {
            return priceClassCode;
        }

        public void setPriceClassCode(String priceClassCode) {
            this.priceClassCode = priceClassCode;
        }

        public String getPriceClassName() {
            return priceClassName;
        }

        public void setPriceClassName(String priceClassName) {
            this.priceClassName = priceClassName;
        }

        public String getFareRefKey() {
            return fareRefKey;
        }

        public void setFareRefKey(String fareRefKey) {
            this.fareRefKey = fareRefKey;
        }
    }
}
