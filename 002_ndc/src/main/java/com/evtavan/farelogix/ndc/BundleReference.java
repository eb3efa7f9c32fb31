/*
 * Holds one text value, a bundle reference, that makes up the whole text content of an XML
 * element, read and written through JiBX. Unmarshalling copies the element's text into the field
 * and marshalling writes the field back as text; no attributes or child elements are involved. The
 * registered marshaller and unmarshaller, looked up by the class name, call the static methods.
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

public  class BundleReference
    implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds the element text exactly as parsed; this class applies no trimming or checks.
     */
    private String bundleReference;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    //property methods
    //

    public String getBundleReference() {
        return bundleReference;
    }

    public void setBundleReference(String bundleReference) {
        this.bundleReference = bundleReference;
    }

    //
    //JiBX-generated unmarshal methods
    //

    public static BundleReference JiBX_farelogix_ndc_newinstance_1_0
        (BundleReference obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        // Reuses a given instance; only a null argument creates a new one.
        if(obj == null) {
            obj = new BundleReference();
        }
        return obj;
    }
    
    /**
     * Reads the text content at the current position into the field, between a tracking push and
     * pop.
     */
    public static BundleReference JiBX_farelogix_ndc_unmarshal_1_0
        (BundleReference obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        
        // Trackable registration
        unmsgctx.pushTrackedObject(obj);

        // content for field: obj.bundleReference
        obj.setBundleReference(unmsgctx.parseContentText());
        
        // Trackable return!
        unmsgctx.popObject();
        return (obj);
    }

    /**
     * Has the unmarshaller registered under this class name fill this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BundleReference").
            unmarshal(this, ctx);    
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.BundleReference";
    }

    //
    //JiBX-generated marshal methods
    //

    public static void JiBX_farelogix_ndc_marshal_1_0(BundleReference obj, MarshallingContext mctx)
        throws JiBXException {
        
        // Trackable registration
        mctx.pushObject(obj);
        // Only bare text is written, so the tags of the enclosing element are written outside this
        // method.
        MarshallingContext ctx = mctx;
        
        // property field: obj.bundleReference
        ctx.content(obj.getBundleReference());
        mctx.popObject();
    }

    /**
     * Writes this instance through the marshaller registered under the class name.
     */
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BundleReference").
            marshal(this, ctx);    
    }
    /**
     * Same name as JiBX_getName, used as the lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BundleReference";
    }
}
