/*
 * Holds a month value as element text together with an optional Name attribute, and maps both
 * through JiBX. The attribute methods handle Name on the start tag. The content methods handle the
 * text inside the element, so a parent calls the attribute method before stepping past the start
 * tag and the content method after it, as MonthPeriodRepType does. The instance marshal and
 * unmarshal methods look up the context's handler by this class's full name.
 */
package com.evtavan.farelogix.ndc;

public class MonthRepType implements java.io.Serializable,
     org.jibx.runtime.IUnmarshallable,org.jibx.runtime.IMarshallable {
    
    private java.lang.String string;
    private java.lang.String name;
    
    public java.lang.String getString() {
        return string;
    }
    
    public void setString(java.lang.String string) {
        this.string = string;
    }
    
    public java.lang.String getName() {
        return name;
    }
    
    public void setName(java.lang.String name) {
        this.name = name;
    }
    
    private static final java.lang.String PACKAGE_NAME = "com.evtavan.farelogix.ndc";
    private static final java.lang.String CLASS_NAME = "MonthRepType";
    
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.MonthRepType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.MonthRepType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        // Reuses a non-null argument so a parent can refill an existing month object.
        if (obj == null) obj = new com.evtavan.farelogix.ndc.MonthRepType();
        
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MonthRepType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (com.evtavan.farelogix.ndc.MonthRepType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
                // With a null default, an absent Name attribute sets name to null rather than
                // keeping an earlier value.
                obj.setName(ctx.attributeText(null, "Name", null));
                
                ctx.popObject();
                
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MonthRepType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.MonthRepType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                // Reads the text of the current element, so the reader must already be past the
                // start tag when this runs.
                obj.setString(ctx.parseContentText());
                
        ctx.popObject();
        
        return obj;
    }
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller(PACKAGE_NAME+"."+CLASS_NAME).unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return PACKAGE_NAME+"."+CLASS_NAME;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (com.evtavan.farelogix.ndc.MonthRepType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
                if (obj.getName() != null) {
                    ctx.attribute(0, "Name", obj.getName());
                }
                
                ctx.popObject();
                
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.MonthRepType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                // Writes the text as element content. Unlike Name, it has no null check here.
                ctx.content(obj.getString());
                
        ctx.popObject();
        
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller(PACKAGE_NAME+"."+CLASS_NAME).marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                boolean test = false;
                // Only Name is checked, the sole attribute this type maps.
                if (ctx.hasAttribute(null, "Name")) test = true;
                
        return test;
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                // Always true. The content is plain text, so there is no child element whose
                // presence could be tested.
                boolean test = true;
                
        return test;
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MonthRepType";
    }
}
