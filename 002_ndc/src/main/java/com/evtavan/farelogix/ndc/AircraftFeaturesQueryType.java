/*
 * Models a query made of a list of feature entries plus an optional refs attribute. Each entry
 * holds text content with an optional group of preference attributes. The outer class's static
 * JiBX hooks handle refs directly. They hand the repeated feature elements to
 * JiBX_farelogix_ndcMungeAdapter for the presence test, for reading into the list and for writing
 * it out. The nested Feature class maps one entry: its attribute methods pass the preference
 * attributes to PreferenceAttrGroup, and its content methods read or write the element text.
 */
package com.evtavan.farelogix.ndc;

public class AircraftFeaturesQueryType implements java.io.Serializable {
    
    // Constructors
    
    public AircraftFeaturesQueryType() {
        super();
        // The list starts empty rather than null, so callers can add features to a new query
        // straight away.
        m_featureList = new java.util.ArrayList<>();
    }
    
    // Property accessor methods
    
    public java.util.List<AircraftFeaturesQueryType.Feature> getFeatureList() {
        return m_featureList;
    }
    
    public void setFeatureList(java.util.List<AircraftFeaturesQueryType.Feature> param) {
        m_featureList = param;
    }
    
    public String getRefs() {
        return m_refs;
    }
    
    public void setRefs(String param) {
        m_refs = param;
    }
    
    // Property instance variables
    
    private java.util.List<AircraftFeaturesQueryType.Feature> m_featureList;
    /**
     * Null means the refs attribute was absent, and marshalAttr then writes no refs attribute.
     */
    private String m_refs;
    
    // Factory to satisfy JiBX runtime initialization requirements
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    // Individual unmarshalling methods
    
    public static AircraftFeaturesQueryType JiBX_farelogix_ndc_newinstance_1_0(AircraftFeaturesQueryType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to create new object if stored object is null
        if (obj == null) {
            // An existing query passed in is reused as is; only a null argument leads to a new
            // instance with an empty feature list.
            obj = new AircraftFeaturesQueryType();
        }
        return obj;
    }
    
    /**
     * refs is the only attribute on this element, so this test checks for it alone.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do attribute presence test for instance
        return ctx.hasAttribute(null, "refs");
    }
    
    public static AircraftFeaturesQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0(AircraftFeaturesQueryType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract attribute values into mapped class
        String attr_value = null;
        ctx.pushTrackedObject(obj);
        // The value is kept exactly as read, with no trimming; the else branch clears a refs value
        // left on a reused object.
        if ((attr_value=ctx.attributeText(null, "refs", null)) != null) {
            obj.setRefs(attr_value);
        } else {
            obj.setRefs(null);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Presence is decided by the adapter's test for the feature content, so a refs attribute on
     * its own does not make this query count as present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do presence test for instance
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_435(ctx);
    }
    
    public static AircraftFeaturesQueryType JiBX_farelogix_ndc_unmarshal_1_0(AircraftFeaturesQueryType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract values into mapped class
        java.util.List new_obj;
        ctx.pushObject(obj);
        new_obj = obj.getFeatureList();
        // The current list goes first through the adapter's newinstance and then through its
        // unmarshal, and the list that comes back replaces the field.
        obj.setFeatureList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_438(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(new_obj, ctx), ctx));
        ctx.popObject();
        return obj;
    }
    
    // Individual marshalling methods
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AircraftFeaturesQueryType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal attribute values from mapped class
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        // Skips the attribute entirely when refs is null, so no empty refs="" is produced.
        if (obj.getRefs() != null) {
            mCtx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(AircraftFeaturesQueryType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal data from mapped class
        ctx.pushObject(obj);
        // Writing the feature elements is left wholly to the adapter, which receives the list
        // exactly as stored.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_445(obj.getFeatureList(), ctx);
        ctx.popObject();
    }
    
    // Type and other class definitions
    
    public static class Feature implements java.io.Serializable {
        
        // Property accessor methods
        
        public PreferenceAttrGroup getPreferenceAttrGroup() {
            return m_preferenceAttrGroup;
        }
        
        public void setPreferenceAttrGroup(PreferenceAttrGroup param) {
            m_preferenceAttrGroup = param;
        }
        
        public String getString() {
            return m_string;
        }
        
        public void setString(String param) {
            m_string = param;
        }
        
        // Property instance variables
        
        private PreferenceAttrGroup m_preferenceAttrGroup;
        /**
         * Holds the element's full text content, set by unmarshal and written back by marshal.
         */
        private String m_string;
        
        // Individual unmarshalling methods
        
        public static AircraftFeaturesQueryType.Feature JiBX_farelogix_ndc_newinstance_1_0(AircraftFeaturesQueryType.Feature obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Code to create new object if stored object is null
            if (obj == null) {
                // Same rule as the outer class: a supplied Feature is refilled, and only null
                // creates one.
                obj = new AircraftFeaturesQueryType.Feature();
            }
            return obj;
        }
        
        public static AircraftFeaturesQueryType.Feature JiBX_farelogix_ndc_unmarshalAttr_1_0(AircraftFeaturesQueryType.Feature obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Code to extract attribute values into mapped class
            PreferenceAttrGroup new_obj;
            ctx.pushTrackedObject(obj);
            // The preference attributes are read only when PreferenceAttrGroup reports some
            // present; otherwise the group is set to null, so a reused Feature drops any older
            // group.
            if (!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) obj.setPreferenceAttrGroup(null);
            else {
                new_obj = obj.getPreferenceAttrGroup();
                // An existing group goes through newinstance so it is refilled rather than
                // replaced, then its attributes are read into it.
                obj.setPreferenceAttrGroup(PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(new_obj, ctx), ctx));
            }
            ctx.popObject();
            return obj;
        }
        
        public static AircraftFeaturesQueryType.Feature JiBX_farelogix_ndc_unmarshal_1_0(AircraftFeaturesQueryType.Feature obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Code to extract values into mapped class
            ctx.pushObject(obj);
            // The element's whole text content becomes the string.
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }
        
        // Individual marshalling methods
        
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(AircraftFeaturesQueryType.Feature obj, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            
            // Code to marshal attribute values from mapped class
            ctx.pushObject(obj);
            PreferenceAttrGroup temp_obj;
            temp_obj = obj.getPreferenceAttrGroup();
            // A null group writes no preference attributes, matching how an absent group is read
            // back as null.
            if (temp_obj != null) PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(temp_obj, ctx);
            ctx.popObject();
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0(AircraftFeaturesQueryType.Feature obj, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            
            // Code to marshal data from mapped class
            ctx.pushObject(obj);
            // Writes the stored string as the element's text content.
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }
}
