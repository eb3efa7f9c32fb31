/*
 * Holds group fare preferences, a list of group fares plus an optional refs attribute, and
 * converts them to and from XML with JiBX binding methods. Each GroupFare holds a list of
 * FareBasis entries followed by a required PTC element. Each FareBasis reads its inherited fare
 * basis code data and then hands its segment references to a handler looked up by class name.
 * Lists are read and written through the shared adapter, attributes are handled in separate
 * methods from content, and every method pushes its object on the context's stack and pops it
 * before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class GroupFarePreferencesType implements Serializable
{
    /**
     * Starts empty; unmarshalling replaces it with whatever list the adapter returns.
     */
    private List<GroupFare> groupFareList = new ArrayList<>();
    private String refs;

    /**
     * Get groupFare property
     */
    public List<GroupFare> getGroupFareList()
    {
        return groupFareList;
    }

    /**
     * Set groupFare property
     */
    public void setGroupFareList(List<GroupFare> value)
    {
        this.groupFareList = value;
    }

    /**
     * Get refs attribute
     */
    public String getRefs()
    {
        return refs;
    }

    /**
     * Set refs attribute
     */
    public void setRefs(String value)
    {
        this.refs = value;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the given instance when it is not null, so existing objects are filled in place.
     */
    public static GroupFarePreferencesType JiBX_farelogix_ndc_newinstance_1_0(GroupFarePreferencesType obj,
            UnmarshallingContext ctx) throws JiBXException
    {

        if (obj == null)
        {
            obj = new GroupFarePreferencesType();
        }

        return obj;
    }

    public static GroupFarePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(GroupFarePreferencesType obj,
            UnmarshallingContext ctx) throws JiBXException
    {

        ctx.pushTrackedObject(obj);
        // refs is optional; a missing attribute sets it to null.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    public static GroupFarePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(GroupFarePreferencesType obj,
            UnmarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(obj);
        // The adapter reads the group fare entries at the current position; the current list first
        // passes through the adapter's factory method.
        obj.setGroupFareList(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_428(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getGroupFareList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(GroupFarePreferencesType obj, MarshallingContext ctx)
            throws JiBXException
    {

        ctx.pushObject(obj);
        // Writes refs only when it is set, so a null value produces no attribute.
        if (obj.getRefs() != null)
        {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(GroupFarePreferencesType obj, MarshallingContext ctx)
            throws JiBXException
    {

        ctx.pushObject(obj);
        // The list goes to the adapter as it is, with no null check here.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_432(obj.getGroupFareList(), ctx);
        ctx.popObject();
    }

    /**
     * True when the current start tag carries a refs attribute, so a caller can detect the
     * structure from that attribute alone.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
    {

        return ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {

        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_533(ctx);
    }

    public static class GroupFare implements Serializable
    {
        /**
         * Fare basis entries read from XML replace this initial empty list.
         */
        private List<FareBasis> fareBasiList = new ArrayList<>();
        private String PTC;

        /**
         * Get fareBasi property
         */
        public List<FareBasis> getFareBasiList()
        {
            return fareBasiList;
        }

        /**
         * Set fareBasi property
         */
        public void setFareBasiList(List<FareBasis> value)
        {
            this.fareBasiList = value;
        }

        /**
         * Get PTC property
         */
        public String getPTC()
        {
            return PTC;
        }

        /**
         * Set PTC property
         */
        public void setPTC(String value)
        {
            this.PTC = value;
        }

        public static GroupFarePreferencesType.GroupFare JiBX_farelogix_ndc_newinstance_1_0(GroupFare obj,
                UnmarshallingContext ctx) throws JiBXException
        {

            if (obj == null)
            {
                obj = new GroupFare();
            }

            return obj;
        }

        public static GroupFarePreferencesType.GroupFare JiBX_farelogix_ndc_unmarshal_1_0(GroupFare obj,
                UnmarshallingContext ctx) throws JiBXException
        {

            ctx.pushTrackedObject(obj);
            // Fare basis entries are read before PTC, the same order in which the marshal method
            // writes them.
            obj.setFareBasiList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_427(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFareBasiList(), ctx), ctx));
            // PTC is a required element whose text becomes the value; if it is missing, a
            // JiBXException is raised.
            obj.setPTC(ctx.parseElementText(null, "PTC"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(GroupFare obj, MarshallingContext ctx) throws JiBXException
        {

            ctx.pushObject(obj);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_431(obj.getFareBasiList(), ctx);
            // Written after the list so the output order matches the order in which the content is
            // read.
            ctx.element(0, "PTC", obj.getPTC());
            ctx.popObject();
        }

        /**
         * A fare basis code with segment references attached; its handlers call the
         * FareBasisCodeType handlers first and then process the references.
         */
        public static class FareBasis extends FareBasisCodeType implements Serializable
        {
            private SegmentReferences segmentReferences;

            /**
             * Get SegmentReferences property
             */
            public SegmentReferences getSegmentReferences()
            {
                return segmentReferences;
            }

            /**
             * Set SegmentReferences property
             */
            public void setSegmentReferences(SegmentReferences value)
            {
                this.segmentReferences = value;
            }

            public static FareBasis JiBX_farelogix_ndc_newinstance_2_0(FareBasis obj, UnmarshallingContext ctx)
                    throws JiBXException
            {

                if (obj == null)
                {
                    obj = new FareBasis();
                }

                return obj;
            }

            public static FareBasis JiBX_farelogix_ndc_unmarshalAttr_2_0(FareBasis obj, UnmarshallingContext ctx)
                    throws JiBXException
            {

                ctx.pushTrackedObject(obj);
                // Reads only the inherited attributes; this subclass adds none.
                FareBasisCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
                ctx.popObject();
                return obj;
            }

            public static FareBasis JiBX_farelogix_ndc_unmarshal_2_0(FareBasis obj, UnmarshallingContext ctx)
                    throws JiBXException
            {

                ctx.pushObject(obj);
                FareBasisCodeType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
                // The current references object, possibly null, is passed to the unmarshaller
                // registered under the SegmentReferences class name, and whatever it returns
                // replaces the field.
                SegmentReferences segmentReferences = obj.getSegmentReferences();
                obj.setSegmentReferences((SegmentReferences) ((IUnmarshallingContext) ctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").unmarshal(segmentReferences, ctx));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_2_0(FareBasis obj, MarshallingContext ctx)
                    throws JiBXException
            {

                ctx.pushObject(obj);
                FareBasisCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_2_0(FareBasis obj, MarshallingContext ctx)
                    throws JiBXException
            {

                ctx.pushObject(obj);
                FareBasisCodeType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
                // After the inherited content, the references are written by the marshaller
                // registered under the SegmentReferences class name.
                SegmentReferences segmentReferences = obj.getSegmentReferences();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(segmentReferences, ctx);
                ctx.popObject();
            }

        }

    }

}
