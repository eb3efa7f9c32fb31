/*
 * Represents an airline ID as element text that carries an optional ObjectPolicyMetaAttrGroup of
 * attributes. Attribute methods read or write the group while the context is on the start tag, and
 * content methods read or write the text. The instance methods unmarshal and marshal let an object
 * process itself by asking the context for the handler registered under this class's name.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AirlineIDType implements java.io.Serializable, IUnmarshallable,
 IMarshallable {
    
    //field mappings
    private String string;
    /**
     * Null means the group's attribute test found nothing on input, and in that case marshalling
     * writes no group attributes.
     */
    private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;
    public String getString() {
        return string;
    }
    public void setString(String arg) {
        this.string = arg;
    }
    public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
        return objectPolicyMetaAttrGroup;
    }
    public void setObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup arg) {
        this.objectPolicyMetaAttrGroup = arg;
    }
    
    //factory class reference
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static AirlineIDType JiBX_farelogix_ndc_newinstance_1_0
     (AirlineIDType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (a_instance == null) {
            a_instance = new AirlineIDType();
        }
        return a_instance;
    }
    public static AirlineIDType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (AirlineIDType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(a_instance);
        ObjectPolicyMetaAttrGroup oobjectPolicyMetaAttrGroup = a_instance.
            getObjectPolicyMetaAttrGroup();
        // The group is built only when its attribute test passes; otherwise it is set to null, so
        // a reused instance drops a previous group. When the test passes, the old group object is
        // passed to the factory so it can be reused before its attributes are read.
        a_instance.setObjectPolicyMetaAttrGroup(!ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null
            : ObjectPolicyMetaAttrGroup.
            JiBX_farelogix_ndc_unmarshalAttr_1_0
            (ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0
            (oobjectPolicyMetaAttrGroup,ctx),ctx));
        ctx.popObject();
        return a_instance;
    }
    
    public static AirlineIDType JiBX_farelogix_ndc_unmarshal_1_0
     (AirlineIDType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        // The whole text content of the element becomes the ID string.
        a_instance.setString(ctx.parseContentText());
        ctx.popObject();
        return a_instance;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (AirlineIDType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        ObjectPolicyMetaAttrGroup a_objectPolicyMetaAttrGroup = a_instance.
            getObjectPolicyMetaAttrGroup();
        if (a_objectPolicyMetaAttrGroup != null) {
            ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(a_objectPolicyMetaAttrGroup,
            ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (AirlineIDType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        ctx.content(a_instance.getString());
        ctx.popObject();
    }
    
    /**
     * Lets an instance unmarshal itself: the context supplies the handler registered for this
     * class name, and that handler is given this object to fill.
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AirlineIDType";
    }
    
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(this, ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        // Attribute presence for this type is exactly the group's attribute presence, since the
        // group holds all of its attributes.
        return ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        // Always reports a match, because the content is plain text with no child element name to
        // check for.
        return true;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AirlineIDType";
    }
}
