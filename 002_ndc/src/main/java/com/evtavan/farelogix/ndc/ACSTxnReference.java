/*
 * Holds a text value with an optional Context attribute, and maps it to and from an XML element
 * through the JiBX runtime. Reading happens in steps. newinstance supplies or reuses the object.
 * unmarshalAttr then reads Context while the parser is still on the start tag. unmarshal then
 * reads the element's text content into string. Writing mirrors this: the attribute goes out
 * before the start tag closes, then the text. The instance methods marshal and unmarshal look up
 * the handler registered under this class's full name and pass this object to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public
    class ACSTxnReference implements Serializable, IUnmarshallable, IMarshallable
{
    private String string;
    private String context;
    /**
     * Names the binding factory class this type is bound through, written between bar separators.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public
        ACSTxnReference(
        ) {
        super();
    }
    
    public String getString()
    {
        return this.string;
    }
    
    public void setString(
        String string) {
        this.string = string;
    }
    
    public String getContext()
    {
        return this.context;
    }
    
    public void setContext(
        String context) {
        this.context = context;
    }
    
    public static com.evtavan.farelogix.ndc.ACSTxnReference JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.ACSTxnReference obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Returns the object passed in when there is one, so unmarshalling can fill an existing
        // instance instead of replacing it.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.ACSTxnReference();
        }
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.ACSTxnReference JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.ACSTxnReference obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        // A missing Context attribute yields the null default, which clears any value left in a
        // reused object.
        obj.setContext(ctx.attributeText(null, "Context", null));
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.ACSTxnReference JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.ACSTxnReference obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(
        IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ACSTxnReference").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ACSTxnReference";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.ACSTxnReference obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // The attribute is left out entirely when Context is null, matching the null default used
        // when reading it back.
        if (obj.getContext() != null) {
            ctx.attribute(0, "Context", obj.getContext());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.ACSTxnReference obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        ctx.content(obj.getString());
        ctx.popObject();
    }
    
    public void marshal(
        IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ACSTxnReference").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ACSTxnReference";
    }
}
