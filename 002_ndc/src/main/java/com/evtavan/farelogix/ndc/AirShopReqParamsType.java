package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Defines the list of parameters that can be used in the search request.
 */
public class AirShopReqParamsType extends MessageParamsBaseType implements Serializable{
    /** Used to determine if the availability search will return flight availability information or just pricing information.
     */
    private Inventory inventory;
    
    /** Allows filters on each service providers basis.
     */
    private ServiceFilters serviceFilters;
    
    /** Request information on pricing.
     */
    private Pricing pricing;
    
    /** Provides information on the primary contact of the group.
     */
    private PrimaryContact group;
    
    /** The baggage determining carrier.
     */
    private BaggageDeterminingCarrierType baggageDeterminingCarrier;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * @return Used to determine if the availability search will return flight availability information or just pricing information.
     */
    public Inventory getInventory() {
        return inventory;
    }
    
    /**
     * Used to determine if the availability search will return flight availability information or just pricing information.
     */
    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }
    
    /**
     * @return Allows filters on each service providers basis.
     */
    public ServiceFilters getServiceFilters() {
        return serviceFilters;
    }
    
    /**
     * Allows filters on each service providers basis.
     */
    public void setServiceFilters(ServiceFilters serviceFilters) {
        this.serviceFilters = serviceFilters;
    }
    
    /**
     * @return Request information on pricing.
     */
    public Pricing getPricing() {
        return pricing;
    }
    
    /**
     * Request information on pricing.
     */
    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }
    
    /**
     * @return Provides information on the primary contact of the group.
     */
    public PrimaryContact getGroup() {
        return group;
    }
    
    /**
     * Provides information on the primary contact of the group.
     */
    public void setGroup(PrimaryContact group) {
        this.group = group;
    }
    
    /**
     * @return The baggage determining carrier.
     */
    public BaggageDeterminingCarrierType getBaggageDeterminingCarrier() {
        return baggageDeterminingCarrier;
    }
    
    /**
     * The baggage determining carrier.
     */
    public void setBaggageDeterminingCarrier(BaggageDeterminingCarrierType baggageDeterminingCarrier) {
        this.baggageDeterminingCarrier = baggageDeterminingCarrier;
    }

    /**
     * Create a new instance if none is supplied.
     * @param instance existing instance, or null
     * @param ictx unmarshalling context
     */
    public static AirShopReqParamsType JiBX_farelogix_ndc_newinstance_2_0(AirShopReqParamsType instance,
            UnmarshallingContext ictx) throws JiBXException {
        // Reuses a supplied instance so unmarshalling can fill an existing object; creates one
        // only when none is given.
        if (instance == null) {
            return new AirShopReqParamsType();
        }
        return instance;
    }

    /**
     * Unmarshal attribute data for class.
     * @param obj incoming object value
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public static AirShopReqParamsType JiBX_farelogix_ndc_unmarshalAttr_2_0(AirShopReqParamsType obj,
            UnmarshallingContext ictx) throws JiBXException {
        // Base-type attributes are read first, while the object is tracked on the context stack.
        ictx.pushTrackedObject(obj);
        MessageParamsBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
        ictx.popObject();
        return obj;
    }

    /**
     * Unmarshal element content for class.
     * @param obj incoming object value
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public static AirShopReqParamsType JiBX_farelogix_ndc_unmarshal_2_0(AirShopReqParamsType obj,
            UnmarshallingContext ictx) throws JiBXException {
        // Children are read in a fixed order (Inventory, ServiceFilters, Pricing, Group,
        // BaggageDeterminingCarrier) that must match the marshal order below; an element out of
        // this order is not picked up by its isAt check.
        ictx.pushObject(obj);
        MessageParamsBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
        // Every child is optional; a missing element clears the field to null instead of keeping a
        // value from a reused instance.
        if (ictx.isAt(null, "Inventory")) {
            ictx.parsePastStartTag(null, "Inventory");
            obj.setInventory(Inventory.JiBX_farelogix_ndc_unmarshal_1_0(
                Inventory.JiBX_farelogix_ndc_newinstance_1_0(obj.getInventory(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "Inventory");
        } else {
            obj.setInventory((Inventory)null);
        }
        if (ictx.isAt(null, "ServiceFilters")) {
            // Elements with attributes are read in two passes: attributes while the parser sits on
            // the start tag, then content after moving past it. Swapping these steps would lose
            // the attributes.
            ictx.parseToStartTag(null, "ServiceFilters");
            obj.setServiceFilters(ServiceFilters.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                ServiceFilters.JiBX_farelogix_ndc_newinstance_2_0(obj.getServiceFilters(), ictx), ictx));
            ictx.parsePastStartTag(null, "ServiceFilters");
            obj.setServiceFilters(ServiceFilters.JiBX_farelogix_ndc_unmarshal_2_0(obj.getServiceFilters(), ictx));
            ictx.parsePastCurrentEndTag(null, "ServiceFilters");
        } else {
            obj.setServiceFilters((ServiceFilters)null);
        }
        if (ictx.isAt(null, "Pricing")) {
            ictx.parseToStartTag(null, "Pricing");
            obj.setPricing(Pricing.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                Pricing.JiBX_farelogix_ndc_newinstance_1_0(obj.getPricing(), ictx), ictx));
            ictx.parsePastStartTag(null, "Pricing");
            obj.setPricing(Pricing.JiBX_farelogix_ndc_unmarshal_1_0(obj.getPricing(), ictx));
            ictx.parsePastCurrentEndTag(null, "Pricing");
        } else {
            obj.setPricing((Pricing)null);
        }
        if (ictx.isAt(null, "Group")) {
            // Group is only a wrapper: the contact data sits in a nested PrimaryContact element,
            // so both start tags must be passed and both end tags consumed, inner first.
            ictx.parsePastStartTag(null, "Group");
            // An existing group object is reused when present, so unmarshalling into a populated
            // instance updates it rather than replacing it.
            PrimaryContact contact = PrimaryContact.JiBX_farelogix_ndc_newinstance_1_0(obj.getGroup(), ictx);
            ictx.parsePastStartTag(null, "PrimaryContact");
            contact = PrimaryContact.JiBX_farelogix_ndc_unmarshal_1_0(contact, ictx);
            ictx.parsePastCurrentEndTag(null, "PrimaryContact");
            // The group is set only after the inner element is fully read, so a parse failure
            // leaves the previous value in place.
            obj.setGroup(contact);
            ictx.parsePastCurrentEndTag(null, "Group");
        } else {
            obj.setGroup((PrimaryContact)null);
        }
        if (ictx.isAt(null, "BaggageDeterminingCarrier")) {
            ictx.parseToStartTag(null, "BaggageDeterminingCarrier");
            obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                BaggageDeterminingCarrierType.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageDeterminingCarrier(), ictx), ictx));
            ictx.parsePastStartTag(null, "BaggageDeterminingCarrier");
            obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshal_1_0(
                obj.getBaggageDeterminingCarrier(), ictx));
            ictx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
        } else {
            obj.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)null);
        }
        ictx.popObject();
        return obj;
    }

    /**
     * Marshal attribute data for class.
     * @param obj object to marshal
     * @param ctx marshalling context
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(AirShopReqParamsType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        MessageParamsBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal element content for class.
     * @param obj object to marshal
     * @param ctx marshalling context
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(AirShopReqParamsType obj, MarshallingContext ctx)
            throws JiBXException {
        // The base type's content is written first, matching the unmarshal order, so a round trip
        // keeps element positions.
        ctx.pushObject(obj);
        MessageParamsBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // Null fields produce no element, which unmarshal reads back as null.
        if (obj.getInventory() != null) {
            Inventory inventory = obj.getInventory();
            ctx.startTag(0, "Inventory");
            Inventory.JiBX_farelogix_ndc_marshal_1_0(inventory, ctx);
            ctx.endTag(0, "Inventory");
        }
        if (obj.getServiceFilters() != null) {
            ServiceFilters serviceFilters = obj.getServiceFilters();
            // startTagAttributes leaves the start tag open so the attribute pass can add to it;
            // closeStartContent must follow before any content is written.
            ctx.startTagAttributes(0, "ServiceFilters");
            ServiceFilters.JiBX_farelogix_ndc_marshalAttr_2_0(serviceFilters, ctx);
            ctx.closeStartContent();
            ServiceFilters.JiBX_farelogix_ndc_marshal_2_0(serviceFilters, ctx);
            ctx.endTag(0, "ServiceFilters");
        }
        if (obj.getPricing() != null) {
            Pricing pricing = obj.getPricing();
            ctx.startTagAttributes(0, "Pricing");
            Pricing.JiBX_farelogix_ndc_marshalAttr_1_0(pricing, ctx);
            ctx.closeStartContent();
            Pricing.JiBX_farelogix_ndc_marshal_1_0(pricing, ctx);
            ctx.endTag(0, "Pricing");
        }
        if (obj.getGroup() != null) {
            PrimaryContact group = obj.getGroup();
            ctx.startTag(0, "Group");
            // The PrimaryContact child declares the namespace prefix on itself, so the wrapped
            // contact carries its own declaration inside the Group element.
            ctx.startTagNamespaces(0, "PrimaryContact", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            PrimaryContact.JiBX_farelogix_ndc_marshal_1_0(group, ctx);
            ctx.endTag(0, "PrimaryContact");
            ctx.endTag(0, "Group");
        }
        if (obj.getBaggageDeterminingCarrier() != null) {
            BaggageDeterminingCarrierType baggageDeterminingCarrier = obj.getBaggageDeterminingCarrier();
            ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0(baggageDeterminingCarrier, ctx);
            ctx.closeStartContent();
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0(baggageDeterminingCarrier, ctx);
            ctx.endTag(0, "BaggageDeterminingCarrier");
        }
        ctx.popObject();
    }

    /**
     * Check if any attribute of this class is present.
     * @param ictx unmarshalling context
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ictx) throws JiBXException {
        return MessageParamsBaseType.JiBX_farelogix_ndc_attrTest_1_0(ictx);
    }

    /**
     * Check if the current position holds content of this class.
     * @param ictx unmarshalling context
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ictx) throws JiBXException {
        // Content belongs to this class if the base type matches or the parser sits on any of the
        // five optional child elements.
        return MessageParamsBaseType.JiBX_farelogix_ndc_test_1_0(ictx)
            || ictx.isAt(null, "Inventory")
            || ictx.isAt(null, "ServiceFilters")
            || ictx.isAt(null, "Pricing")
            || ictx.isAt(null, "Group")
            || ictx.isAt(null, "BaggageDeterminingCarrier");
    }
    
    /**
     * Used to determine if the availability search will return flight availability information or just pricing information.
     */
    public static class Inventory implements Serializable {
        private boolean guaranteeInd;
        
        /**
         * @return  If true, request that the shopping request return no response if the Response ShoppingResponse/PricedFlightOffer/MiscChgType/ChargeLevelCode block is not returned.
         */
        public boolean isGuaranteeInd() {
            return guaranteeInd;
        }
        
        /**
         *  If true, request that the shopping request return no response if the Response ShoppingResponse/PricedFlightOffer/MiscChgType/ChargeLevelCode block is not returned.
         */
        public void setGuaranteeInd(boolean guaranteeInd) {
            this.guaranteeInd = guaranteeInd;
        }
        

        /**
         * Create a new instance if none is supplied.
         * @param instance existing instance, or null
         * @param ictx unmarshalling context
         */
        public static Inventory JiBX_farelogix_ndc_newinstance_1_0(Inventory instance, UnmarshallingContext ictx)
                throws JiBXException {
            if (instance == null) {
                return new Inventory();
            }
            return instance;
        }
        
        /**
         * Unmarshal element content for class.
         * @param obj incoming object value
         * @param ictx unmarshalling context
         * @return unmarshalled object
         */
        public static Inventory JiBX_farelogix_ndc_unmarshal_1_0(Inventory obj, UnmarshallingContext ictx)
                throws JiBXException {
	        // GuaranteeInd is read as a required element: absent text makes parseElementText fail
	        // rather than default to false.
	        ictx.pushTrackedObject(obj);
	        // The text is trimmed before parsing, so surrounding whitespace in the element is
	        // accepted.
	        obj.setGuaranteeInd(
	            org.jibx.runtime.Utility.parseBoolean(WhitespaceConversions.trim(ictx.parseElementText(null,
	            "GuaranteeInd"))));
	        ictx.popObject();
	        return obj;
	        
    }
        
        /**
         * Marshal element content for class.
         * @param obj object to marshal
         * @param ctx marshalling context
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Inventory obj, MarshallingContext ctx)
                throws JiBXException {
	        ctx.pushObject(obj);
	        // The primitive flag is always written, so an Inventory element always holds a
	        // GuaranteeInd child, false included.
	        ctx.element(0, "GuaranteeInd", org.jibx.runtime.Utility.serializeBoolean(obj.isGuaranteeInd()));
	        ctx.popObject();
	        
        }
    }
    
    
    /**
     * Allows filters on each service providers basis.
     */
    public static class ServiceFilters extends AssociatedObjectBaseType implements Serializable {
        /**
         * Starts as an empty list so getters never return null on a new instance; unmarshal
         * replaces it with the list the adapter builds.
         */
        private List<ServiceFilterType> serviceFilterList = new ArrayList<ServiceFilterType>();
        
        /**
         * @return List of ServiceFilter.
         */
        public List<ServiceFilterType> getServiceFilterList() {
            return serviceFilterList;
        }
        
        /**
         *  List of ServiceFilter.
         */
        public void setServiceFilterList(List<ServiceFilterType> serviceFilterList) {
            this.serviceFilterList = serviceFilterList;
        }
        

        /**
         * Create a new instance if none is supplied.
         * @param instance existing instance, or null
         * @param ictx unmarshalling context
         */
        public static ServiceFilters JiBX_farelogix_ndc_newinstance_2_0(ServiceFilters instance, UnmarshallingContext ictx)
                throws JiBXException {
            if (instance == null) {
                return new ServiceFilters();
            }
            return instance;
        }
        
        /**
         * Unmarshal attribute data for class.
         * @param obj incoming object value
         * @param ictx unmarshalling context
         * @return unmarshalled object
         */
        public static ServiceFilters JiBX_farelogix_ndc_unmarshalAttr_2_0(ServiceFilters obj, UnmarshallingContext ictx)
                throws JiBXException {
	        ictx.pushTrackedObject(obj);
	        AssociatedObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
	        ictx.popObject();
	        return obj;
	        
    }
        
        /**
         * Unmarshal element content for class.
         * @param obj incoming object value
         * @param ictx unmarshalling context
         * @return unmarshalled object
         */
        public static ServiceFilters JiBX_farelogix_ndc_unmarshal_2_0(ServiceFilters obj, UnmarshallingContext ictx)
                throws JiBXException {
	        ictx.pushObject(obj);
	        
	        // setting property value
	        List value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getServiceFilterList(), ictx);
	        value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_3(value, ictx);
	        obj.setServiceFilterList((List<ServiceFilterType>)value);
	        
	        ictx.popObject();
	        return obj;
    }
        
        /**
         * Marshal attribute data for class.
         * @param obj object to marshal
         * @param ctx marshalling context
         */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(ServiceFilters obj, MarshallingContext ctx)
                throws JiBXException {
	        ctx.pushObject(obj);
	        AssociatedObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
	        ctx.popObject();
	        
        }
        
        /**
         * Marshal element content for class.
         * @param obj object to marshal
         * @param ctx marshalling context
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(ServiceFilters obj, MarshallingContext ctx)
                throws JiBXException {
	        ctx.pushObject(obj);
	        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_36(obj.getServiceFilterList(), ctx);
	        ctx.popObject();
	        
        }
    }
    
    
    /**
     * Request information on pricing.
     */
    public static class Pricing implements Serializable {
        private String overrideCurrency;
        private FeeExemption feeExemption;
        private Boolean autoExchangeInd;
        private Boolean awardIncludedInd;
        private Boolean awardOnlyInd;
        private Boolean simpleInd;
        
        /**
         * @return Provides the currency to be used in the response.
         */
        public String getOverrideCurrency() {
            return overrideCurrency;
        }
        
        /**
         * Provides the currency to be used in the response.
         */
        public void setOverrideCurrency(String overrideCurrency) {
            this.overrideCurrency = overrideCurrency;
        }
        
        /**
         * @return Provides information for flights in the offer(s) that has 'fee exemption' to apply.
         */
        public FeeExemption getFeeExemption() {
            return feeExemption;
        }
        
        /**
         * Provides information for flights in the offer(s) that has 'fee exemption' to apply.
         */
        public void setFeeExemption(FeeExemption feeExemption) {
            this.feeExemption = feeExemption;
        }
        
        /**
         * @return 
         *     		If true,
         *     		the airline and carrier involved in any required ticket exchange will be
         *     		determined automatically by the dominant airline and carrier for the
         *     		itinerary.
         *      	If false,
         *     		the airline and carrier involved in any required ticket exchange will be
         *     		determined by the airline and carrier present in the itinerary that was
         *     		offered and for which an order was created.
         */
        public Boolean getAutoExchangeInd() {
            return autoExchangeInd;
        }
        
        /**
         * 
         *     		If true,
         *     		the airline and carrier involved in any required ticket exchange will be
         *     		determined automatically by the dominant airline and carrier for the
         *     		itinerary.
         *      	If false,
         *     		the airline and carrier involved in any required ticket exchange will be
         *     		determined by the airline and carrier present in the itinerary that was
         *     		offered and for which an order was created.
         */
        public void setAutoExchangeInd(Boolean autoExchangeInd) {
            this.autoExchangeInd = autoExchangeInd;
        }
        
        /**
         * @return If true, air traveler wants award fares returned in addition to cash fares. If false, air traveler wants cash fares only.
         */
        public Boolean getAwardIncludedInd() {
            return awardIncludedInd;
        }
        
        /**
         *  If true, air traveler wants award fares returned in addition to cash fares. If false, air traveler wants cash fares only.
         */
        public void setAwardIncludedInd(Boolean awardIncludedInd) {
            this.awardIncludedInd = awardIncludedInd;
        }
        
        public Boolean getAwardOnlyInd() {
            return awardOnlyInd;
        }
        
        public void setAwardOnlyInd(Boolean awardOnlyInd) {
            this.awardOnlyInd = awardOnlyInd;
        }
        
        /**
         * @return If true, only the applied fee amounts with the tax breakdown (not the tax types and subcodes) will be returned.
         *                     If false, all elements are returned in the ShoppingResponse.
         */
        public Boolean getSimpleInd() {
            return simpleInd;
        }
        
        /**
         * If true, only the applied fee amounts with the tax breakdown (not the tax types and subcodes) will be returned.
         *                     If false, all elements are returned in the ShoppingResponse.
         */
        public void setSimpleInd(Boolean simpleInd) {
            this.simpleInd = simpleInd;
        }
        

        /**
         * Create a new instance if none is supplied.
         * @param instance existing instance, or null
         * @param ictx unmarshalling context
         */
        public static Pricing JiBX_farelogix_ndc_newinstance_1_0(Pricing instance, UnmarshallingContext ictx)
                throws JiBXException {
            if (instance == null) {
                return new Pricing();
            }
            return instance;
        }
        
        /**
         * Unmarshal attribute data for class.
         * @param obj incoming object value
         * @param ictx unmarshalling context
         * @return unmarshalled object
         */
        public static Pricing JiBX_farelogix_ndc_unmarshalAttr_1_0(Pricing obj, UnmarshallingContext ictx)
                throws JiBXException {
	        // Each indicator attribute is optional; an absent attribute yields null, keeping the
	        // Boolean fields three-valued (true, false, unset).
	        ictx.pushTrackedObject(obj);
	        {
	            // The attribute text is trimmed before conversion, so " true " parses like "true".
	            String value = WhitespaceConversions.trim(ictx.attributeText(null, "AutoExchangeInd",
	                null));
	            obj.setAutoExchangeInd(value == null ? null : org.jibx.runtime.Utility
	                .deserializeBoolean(value));
	        }
	        {
	            String value = WhitespaceConversions.trim(ictx.attributeText(null, "AwardIncludedInd",
	                null));
	            obj.setAwardIncludedInd(value == null ? null : org.jibx.runtime.Utility
	                .deserializeBoolean(value));
	        }
	        {
	            String value = WhitespaceConversions.trim(ictx.attributeText(null, "AwardOnlyInd",
	                null));
	            obj.setAwardOnlyInd(value == null ? null : org.jibx.runtime.Utility
	                .deserializeBoolean(value));
	        }
	        {
	            String value = WhitespaceConversions.trim(ictx.attributeText(null, "SimpleInd",
	                null));
	            obj.setSimpleInd(value == null ? null : org.jibx.runtime.Utility
	                .deserializeBoolean(value));
	        }
	        ictx.popObject();
	        return obj;
	        
    }
        
        /**
         * Unmarshal element content for class.
         * @param obj incoming object value
         * @param ictx unmarshalling context
         * @return unmarshalled object
         */
        public static Pricing JiBX_farelogix_ndc_unmarshal_1_0(Pricing obj, UnmarshallingContext ictx)
                throws JiBXException {
	        ictx.pushObject(obj);
	        
	        // setting property value
	        obj.setOverrideCurrency(ictx.parseElementText(null, "OverrideCurrency", null));
	        
	        // checking occurrence of property value
	        if (ictx.isAt(null, "FeeExemption")) {
	            // setting property value
	            ictx.parseToStartTag(null, "FeeExemption");
	            // The existing FeeExemption is reused if present and filled in two passes,
	            // attributes then content.
	            Object value = FeeExemption.JiBX_farelogix_ndc_newinstance_2_0(obj.getFeeExemption(), ictx);
	            value = FeeExemption.JiBX_farelogix_ndc_unmarshalAttr_2_0((FeeExemption)value, ictx);
	            obj.setFeeExemption((FeeExemption)value);
	            ictx.parsePastStartTag(null, "FeeExemption");
	            value = FeeExemption.JiBX_farelogix_ndc_unmarshal_2_0(obj.getFeeExemption(), ictx);
	            ictx.parsePastCurrentEndTag(null, "FeeExemption");
	            obj.setFeeExemption((FeeExemption)value);
	        } else {
	            obj.setFeeExemption((FeeExemption)null);
	        }
	        
	        ictx.popObject();
	        return obj;
    }
        
        /**
         * Marshal attribute data for class.
         * @param obj object to marshal
         * @param ctx marshalling context
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Pricing obj, MarshallingContext ctx)
                throws JiBXException {
	        // Attributes go onto the Pricing start tag opened by the caller, so this must run
	        // before closeStartContent.
	        ctx.pushObject(obj);
	        MarshallingContext mctx;
	        mctx = ctx;
	        {
	            // The empty string is never written; an attribute is emitted only when its Boolean
	            // is non-null, so unset stays unset on a round trip.
	            String value = "";
	            if (obj.getAutoExchangeInd() != null) {
	               value = org.jibx.runtime.Utility.serializeBoolean(obj.getAutoExchangeInd());
	                mctx = mctx.attribute(0, "AutoExchangeInd", value);
	            } 
	        }
	        {
	            String value = "";
	            if (obj.getAwardIncludedInd() != null) {
	               value = org.jibx.runtime.Utility.serializeBoolean(obj.getAwardIncludedInd());
	                mctx = mctx.attribute(0, "AwardIncludedInd", value);
	            } 
	        }
	        {
	            String value = "";
	            if (obj.getAwardOnlyInd() != null) {
	               value = org.jibx.runtime.Utility.serializeBoolean(obj.getAwardOnlyInd());
	                mctx = mctx.attribute(0, "AwardOnlyInd", value);
	            } 
	        }
	        {
	            String value = "";
	            if (obj.getSimpleInd() != null) {
	               value = org.jibx.runtime.Utility.serializeBoolean(obj.getSimpleInd());
	                mctx = mctx.attribute(0, "SimpleInd", value);
	            } 
	        }
	        ctx.popObject();
	        
        }
        
        /**
         * Marshal element content for class.
         * @param obj object to marshal
         * @param ctx marshalling context
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Pricing obj, MarshallingContext ctx)
                throws JiBXException {
	        ctx.pushObject(obj);
	        // test for null property value
	        String value;
	        value = obj.getOverrideCurrency();
	        // A null currency writes no element, matching the optional read above.
	        if (value != null) {
	            // setting element text
	            ctx.element(0, "OverrideCurrency", obj.getOverrideCurrency());
	        }
	        
	        if (obj.getFeeExemption() != null) {
	            FeeExemption feeExemption = obj.getFeeExemption();
	            ctx.startTagAttributes(0, "FeeExemption");
	            FeeExemption.JiBX_farelogix_ndc_marshalAttr_2_0(feeExemption, ctx);
	            ctx.closeStartContent();
	            FeeExemption.JiBX_farelogix_ndc_marshal_2_0(feeExemption, ctx);
	            ctx.endTag(0, "FeeExemption");
	        }
	        ctx.popObject();
	        
        }
        
        
        /**
         * 	Provides information for flights in the offer(s) that has 'fee exemption' to apply.
         */
        public static class FeeExemption extends AssociatedObjectBaseType implements Serializable {
            private List<Fee> feeList = new ArrayList<Fee>();
            private List<CountryCodeType> countryCodeList = new ArrayList<CountryCodeType>();
            private List<String> provinceCodeList = new ArrayList<String>();
            private String governmentBody;
            
            /**
             * @return List of Fee.
             */
            public List<Fee> getFeeList() {
                return feeList;
            }
            
            /**
             *  List of Fee.
             */
            public void setFeeList(List<Fee> feeList) {
                this.feeList = feeList;
            }
            
            /**
             * @return List of CountryCode.
             */
            public List<CountryCodeType> getCountryCodeList() {
                return countryCodeList;
            }
            
            /**
             *  List of CountryCode.
             */
            public void setCountryCodeList(List<CountryCodeType> countryCodeList) {
                this.countryCodeList = countryCodeList;
            }
            
            /**
             * @return List of ProvinceCode.
             */
            public List<String> getProvinceCodeList() {
                return provinceCodeList;
            }
            
            /**
             *  List of ProvinceCode.
             */
            public void setProvinceCodeList(List<String> provinceCodeList) {
                this.provinceCodeList = provinceCodeList;
            }
            
            /**
             * @return A government body such as;
             *                     LGA (local government body), 
                               GS (state government body), and 
                               FD (federal government body).
             */
            public String getGovernmentBody() {
                return governmentBody;
            }
            
            /**
             *  A government body such as;
             *                     LGA (local government body), 
                               GS (state government body), and 
                               FD (federal government body).
             */
            public void setGovernmentBody(String governmentBody) {
                this.governmentBody = governmentBody;
            }
            

            /**
             * Create a new instance if none is supplied.
             * @param instance existing instance, or null
             * @param ictx unmarshalling context
             */
            public static FeeExemption JiBX_farelogix_ndc_newinstance_2_0(FeeExemption instance, UnmarshallingContext ictx)
                    throws JiBXException {
                if (instance == null) {
                    return new FeeExemption();
                }
                return instance;
            }
            
            /**
             * Unmarshal attribute data for class.
             * @param obj incoming object value
             * @param ictx unmarshalling context
             * @return unmarshalled object
             */
            public static FeeExemption JiBX_farelogix_ndc_unmarshalAttr_2_0(FeeExemption obj, UnmarshallingContext ictx)
                    throws JiBXException {
		        ictx.pushTrackedObject(obj);
		        AssociatedObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
		        ictx.popObject();
		        return obj;
		        
	    }
            
            /**
             * Unmarshal element content for class.
             * @param obj incoming object value
             * @param ictx unmarshalling context
             * @return unmarshalled object
             */
            public static FeeExemption JiBX_farelogix_ndc_unmarshal_2_0(FeeExemption obj, UnmarshallingContext ictx)
                    throws JiBXException {
		        // The three lists are each optional and read in order: fees, country codes,
		        // province codes, then GovernmentBody. A list whose first element is absent is set
		        // to null, not left empty.
		        ictx.pushObject(obj);
		        
		        // checking occurrence of property value
		        List value;
		        // The adapter test decides presence, so an absent fee block replaces the default
		        // empty list with null.
		        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_3(ictx)) {
		            value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFeeList(), ictx);
		            value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_5(value, ictx);
		            obj.setFeeList((List<Fee>)value);
		        } else {
		            obj.setFeeList(null);
		        }
		        
		        // checking occurrence of property value
		        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_5(ictx)) {
		            value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCountryCodeList(), ictx);
		            value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_6(value, ictx);
		            obj.setCountryCodeList((List<CountryCodeType>)value);
		        } else {
		            obj.setCountryCodeList(null);
		        }
		        
		        // checking occurrence of property value
		        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_6(ictx)) {
		            value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getProvinceCodeList(), ictx);
		            value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_7(value, ictx);
		            obj.setProvinceCodeList((List<String>)value);
		        } else {
		            obj.setProvinceCodeList(null);
		        }
		        
		        // setting property value
		        obj.setGovernmentBody(ictx.parseElementText(null, "GovernmentBody", null));
	        
	            ictx.popObject();
	            return obj;
        }
            
            /**
             * Marshal attribute data for class.
             * @param obj object to marshal
             * @param ctx marshalling context
             */
            public static void JiBX_farelogix_ndc_marshalAttr_2_0(FeeExemption obj, MarshallingContext ctx)
                    throws JiBXException {
	            ctx.pushObject(obj);
	            AssociatedObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
	            ctx.popObject();
	            
	        }
            
            /**
             * Marshal element content for class.
             * @param obj object to marshal
             * @param ctx marshalling context
             */
            public static void JiBX_farelogix_ndc_marshal_2_0(FeeExemption obj, MarshallingContext ctx)
                    throws JiBXException {
	            ctx.pushObject(obj);
	            // test for null property value
	            List value;
	            // Null lists are skipped, so a list cleared by unmarshal is not written back.
	            value = obj.getFeeList();
	            if (value != null) {
	                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_38(value, ctx);
	            }
	            // test for null property value
	            value = obj.getCountryCodeList();
	            if (value != null) {
	                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_39(value, ctx);
	            }
	            // test for null property value
	            value = obj.getProvinceCodeList();
	            if (value != null) {
	                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_40(value, ctx);
	            }
	            // test for null property value
	            if (obj.getGovernmentBody() != null) {
	                // setting element text
	                ctx.element(0, "GovernmentBody", obj.getGovernmentBody());
	            }
	            ctx.popObject();
	            
            }
            
            
            /**
             * Contains a fee code for a fee exemption, and the reference to payments or segments allocated to the fee.
             */
            public static class Fee implements Serializable {
                private String codeString;
                private String codeCollectionPoint;
                private List<String> taxTypeList = new ArrayList<String>();
                private String refs;
                
                /**
                 * @return The fee code.
                 */
                public String getCodeString() {
                    return codeString;
                }
                
                /**
                 * The fee code.
                 */
                public void setCodeString(String codeString) {
                    this.codeString = codeString;
                }
                
                /**
                 * @return The point in the process that the fee is collected.
                 */
                public String getCodeCollectionPoint() {
                    return codeCollectionPoint;
                }
                
                /**
                 * The point in the process that the fee is collected.
                 */
                public void setCodeCollectionPoint(String codeCollectionPoint) {
                    this.codeCollectionPoint = codeCollectionPoint;
                }
                
                /**
                 * @return List of TaxType.
                 */
                public List<String> getTaxTypeList() {
                    return taxTypeList;
                }
                
                /**
                 *  List of TaxType.
                 */
                public void setTaxTypeList(List<String> taxTypeList) {
                    this.taxTypeList = taxTypeList;
                }
                
                /**
                 * @return References to segments that have this fee exemption applied (FlightRefs) or to payments that are exempt from charges (PaymentRefs) 
                 */
                public String getRefs() {
                    return refs;
                }
                
                /**
                 * References to segments that have this fee exemption applied (FlightRefs) or to payments that are exempt from charges (PaymentRefs) 
                 */
                public void setRefs(String refs) {
                    this.refs = refs;
                }
                

                /**
                 * Create a new instance if none is supplied.
                 * @param instance existing instance, or null
                 * @param ictx unmarshalling context
                 */
                public static Fee JiBX_farelogix_ndc_newinstance_1_0(Fee instance, UnmarshallingContext ictx)
                        throws JiBXException {
                    if (instance == null) {
                        return new Fee();
                    }
                    return instance;
                }
                
                /**
                 * Unmarshal attribute data for class.
                 * @param obj incoming object value
                 * @param ictx unmarshalling context
                 * @return unmarshalled object
                 */
                public static Fee JiBX_farelogix_ndc_unmarshalAttr_1_0(Fee obj, UnmarshallingContext ictx)
                        throws JiBXException {
		            ictx.pushTrackedObject(obj);
		            // The refs attribute is optional and stays null when missing.
		            obj.setRefs(ictx.attributeText(null, "refs", null));
		            ictx.popObject();
		            return obj;
		            
	    }
                
                /**
                 * Unmarshal element content for class.
                 * @param obj incoming object value
                 * @param ictx unmarshalling context
                 * @return unmarshalled object
                 */
                public static Fee JiBX_farelogix_ndc_unmarshal_1_0(Fee obj, UnmarshallingContext ictx)
                        throws JiBXException {
		            ictx.pushObject(obj);
		            
		            // setting property value
		            ictx.parseToStartTag(null, "Code");
		            obj.setCodeCollectionPoint(ictx.attributeText(null, "CollectionPoint", null));
		            ictx.parsePastStartTag(null, "Code");
		            // The code text becomes the fee code string as read, without trimming.
		            obj.setCodeString(ictx.parseContentText());
		            ictx.parsePastCurrentEndTag(null, "Code");
		            
		            
		            // checking occurrence of property value
		            List value;
		            // The tax type list is optional; when absent it is set to null rather than
		            // kept as the default empty list.
		            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_4(ictx)) {
		                value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getTaxTypeList(), ictx);
		                value = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_4(value, ictx);
		                obj.setTaxTypeList((List<String>)value);
		            } else {
		                obj.setTaxTypeList(null);
		            }
		            
		            ictx.popObject();
		            return obj;
	            }
                
                /**
                 * Marshal attribute data for class.
                 * @param obj object to marshal
                 * @param ctx marshalling context
                 */
                public static void JiBX_farelogix_ndc_marshalAttr_1_0(Fee obj, MarshallingContext ctx)
                        throws JiBXException {
		            ctx.pushObject(obj);
		            // test for null property value
		            String value;
		            value = obj.getRefs();
		            // A null refs value writes no attribute, matching the optional read.
		            if (value != null) {
		                // setting attribute value
		                ctx.attribute(0, "refs", obj.getRefs());
		            }
		            ctx.popObject();
		            
	            }
                
                /**
                 * Marshal element content for class.
                 * @param obj object to marshal
                 * @param ctx marshalling context
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(Fee obj, MarshallingContext ctx)
                        throws JiBXException {
		            ctx.pushObject(obj);
		            
		            // setting property value
		            MarshallingContext mctx;
		            // The Code element declares its namespace prefix on itself; CollectionPoint is
		            // added only when non-null.
		            mctx = ctx.startTagNamespaces(0, "Code", new int[] { 3 }, new String[] { "ns1" });
		            // test for null property value
		            String value = obj.getCodeCollectionPoint();
		            if (value != null) {
		                // setting attribute value
		                mctx = mctx.attribute(0, "CollectionPoint", obj.getCodeCollectionPoint());
		            }
		            // The code string is always written as the Code content, since unmarshal
		            // requires the element.
		            mctx.closeStartContent().content(obj.getCodeString()).endTag(0, "Code");
		            
		            // test for null property value
		            List taxTypeList = obj.getTaxTypeList();
		            if (taxTypeList != null) {
		                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_37(taxTypeList, ctx);
		            }
		            ctx.popObject();
		            
	            }
            }
            
            
        }
        
    }
    
    
}
