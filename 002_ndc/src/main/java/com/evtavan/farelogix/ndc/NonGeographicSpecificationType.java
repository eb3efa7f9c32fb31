/*
 * Holds the non-geographic part of a specification: an optional travel agency flag, an optional
 * aggregator ID and a list of point of sale codes, each read from and written to XML with the JiBX
 * runtime. Unmarshalling visits the three parts in a fixed order and stores null for any part that
 * is absent. AggregatorID is delegated to the unmarshaller and marshaller registered under its
 * class name. The code list is delegated to JiBX_farelogix_ndcMungeAdapter, which also judges
 * whether any code follows. The nested PointOfSaleCode keeps the element text and a
 * PointOfSaleType attribute, reading and writing them in separate attribute and content methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class NonGeographicSpecificationType implements Serializable
{
    public NonGeographicSpecificationType() {
      super();
      // Starts with an empty list, but unmarshalling sets the list to null when no code follows,
      // so code reading a parsed object must allow a null list.
      pointOfSaleCodeList = new ArrayList<PointOfSaleCode>();
    }
    private Boolean travelAgencyInd;
    private AggregatorID aggregatorID;
    private List<PointOfSaleCode> pointOfSaleCodeList;
    
    public Boolean getTravelAgencyInd() {
      return travelAgencyInd;
    }
    
    public void setTravelAgencyInd(Boolean travelAgencyInd) {
      this.travelAgencyInd = travelAgencyInd;
    }
    
    public AggregatorID getAggregatorID() {
      return aggregatorID;
    }
    
    public void setAggregatorID(AggregatorID aggregatorID) {
      this.aggregatorID = aggregatorID;
    }
    
    public List<PointOfSaleCode> getPointOfSaleCodeList() {
      return pointOfSaleCodeList;
    }
    
    public void setPointOfSaleCodeList(List<PointOfSaleCode> list) {
      pointOfSaleCodeList = list;
    }
    
    /**
     * One point of sale code, whose element text goes into string and whose PointOfSaleType
     * attribute goes into pointOfSaleType.
     */
    public static class PointOfSaleCode implements Serializable
    {
        public enum PointOfSaleType implements Serializable {
            T, I, H, U, X, V, L, A;
        }
        
        
        private String string;
        private PointOfSaleType pointOfSaleType;
        
        public PointOfSaleCode() {
          super();
        }
        
        public String getString() {
          return string;
        }
        
        public void setString(String string) {
          this.string = string;
        }
        
        public PointOfSaleType getPointOfSaleType() {
          return pointOfSaleType;
        }
        
        public void setPointOfSaleType(PointOfSaleType pointOfSaleType) {
          this.pointOfSaleType = pointOfSaleType;
        }
        
        public static PointOfSaleCode JiBX_farelogix_ndc_newinstance_1_0
         (PointOfSaleCode a, UnmarshallingContext ctx) throws JiBXException {
            if (a == null) {
                return new PointOfSaleCode();
            } else {
                return a;
            }
        }
        
        /**
         * The attribute text is trimmed before lookup, so " T " becomes "T" and maps to
         * PointOfSaleType.T. A missing attribute gives null, and text matching none of the eight
         * constants makes valueOf throw IllegalArgumentException.
         */
        public static PointOfSaleCode JiBX_farelogix_ndc_unmarshalAttr_1_0
         (PointOfSaleCode obj, UnmarshallingContext ctx) throws JiBXException
         {
            ctx.pushTrackedObject(obj);
            {
                String newValue = WhitespaceConversions.trim(ctx
                    .attributeText(null, "PointOfSaleType"));
                obj.setPointOfSaleType(
                    newValue != null ?
                    PointOfSaleType.valueOf(newValue) : null);
            }
            ctx.popObject();
            return obj;
        }
        
        /**
         * Takes the element's whole text content as the code value; attributes are left to the
         * unmarshalAttr method.
         */
        public static PointOfSaleCode JiBX_farelogix_ndc_unmarshal_1_0
         (PointOfSaleCode obj, UnmarshallingContext ctx) throws JiBXException
         {
            ctx.pushObject(obj);
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }
        /**
         * pointOfSaleType must be set before this runs, since name() is called on it directly.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0
         (PointOfSaleCode obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.attribute(0, "PointOfSaleType", obj.getPointOfSaleType().name());
            ctx.popObject();
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0
         (PointOfSaleCode obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.content(
                    obj.getString());
            ctx.popObject();
        }
        
    }
    
    public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Returns the given object when there is one, so parsing fills an existing instance; only null
     * leads to a new one.
     */
    public static NonGeographicSpecificationType JiBX_farelogix_ndc_newinstance_1_0
     (NonGeographicSpecificationType a, UnmarshallingContext ctx) throws JiBXException {
        if (a == null) {
            return new NonGeographicSpecificationType();
        } else {
            return a;
        }
    }
    
    /**
     * Returns true when any of the three optional parts is next: a TravelAgencyInd element, an
     * AggregatorID that its own unmarshaller recognizes, or a point of sale code as judged by the
     * adapter.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        if (ctx.isAt(null, "TravelAgencyInd")) {
            return true;
        } else if (ctx
            .getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorID")
            .isPresent(ctx)) {
            return true;
        } else if (JiBX_farelogix_ndcMungeAdapter
            .JiBX_farelogix_ndc_test_1_544(ctx)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Reads the parts in the same order marshal writes them. Each absent part is set to null,
     * replacing any value the reused object held.
     */
    public static NonGeographicSpecificationType JiBX_farelogix_ndc_unmarshal_1_0
     (NonGeographicSpecificationType obj, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(obj);
        {
            // The element text is trimmed, then turned into a Boolean, so " true " becomes "true"
            // and gives Boolean.TRUE. An absent element gives null.
            String newValue = WhitespaceConversions.trim(ctx.parseElementText(
                    null, "TravelAgencyInd", null));
            Boolean value = newValue == null ? null : Utility
                .deserializeBoolean(newValue);
            obj.setTravelAgencyInd(value);
        }
        {
            boolean isSet = ctx
                .getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorID")
                .isPresent(ctx);
            AggregatorID newValue = null;
            // Hands the current AggregatorID to its unmarshaller so that it can fill that object
            // instead of building a new one.
            if (isSet) {
                AggregatorID oldValue = obj.getAggregatorID();
                newValue = (AggregatorID)ctx
                    .getUnmarshaller("com.evtavan.farelogix.ndc.AggregatorID")
                    .unmarshal(oldValue, ctx);
            }
            obj.setAggregatorID(newValue);
        }
        {
            boolean isSet = JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_test_1_544(ctx);
            List<PointOfSaleCode> newValue = null;
            if (isSet) {
                // The adapter first supplies a list, the existing one or a new one, and then fills
                // it with the codes that follow.
                newValue = JiBX_farelogix_ndcMungeAdapter
                    .JiBX_farelogix_ndc_newinstance_1_0(
                        obj.getPointOfSaleCodeList(), ctx);
                newValue = JiBX_farelogix_ndcMungeAdapter
                    .JiBX_farelogix_ndc_unmarshal_1_544(newValue, ctx);
            }
            obj.setPointOfSaleCodeList(newValue);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes the parts in the order the unmarshal method reads them, so reordering these steps
     * would break reading the output back. Null parts are skipped.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (NonGeographicSpecificationType obj, MarshallingContext ctx)
     throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getTravelAgencyInd() != null) {
            ctx.element(0, "TravelAgencyInd",
                Utility.serializeBoolean(obj.getTravelAgencyInd()));
        }
        if (obj.getAggregatorID() != null) {
            AggregatorID obj1 = obj.getAggregatorID();
            ((IMarshallingContext)ctx)
                    .getMarshaller("com.evtavan.farelogix.ndc.AggregatorID"
                    ).marshal(obj1, ctx);
        }
        List<PointOfSaleCode> obj1 = obj.getPointOfSaleCodeList();
        if (obj1 != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_545(
                obj1, ctx);
        }
        ctx.popObject();
    }
}
