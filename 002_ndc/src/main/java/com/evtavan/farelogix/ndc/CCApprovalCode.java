/*
 * Holds one credit card approval code that is the whole text content of an XML element, read and
 * written through JiBX. Unmarshalling copies the element's text into the single field and
 * marshalling writes it back as text, with no attributes or child elements. The runtime reaches
 * the static methods through the marshaller and unmarshaller registered under the class name.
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

public  class CCApprovalCode
    implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds the element's text exactly as parsed, with no checks applied here.
     */
    private String CCApprovalCode1;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    //property methods
    //

    public String getCCApprovalCode1() {
        return CCApprovalCode1;
    }

    public void setCCApprovalCode1(String CCApprovalCode1) {
        this.CCApprovalCode1 = CCApprovalCode1;
    }

    //
    //JiBX-generated unmarshal methods
    //

    public static CCApprovalCode JiBX_farelogix_ndc_newinstance_1_0
        (CCApprovalCode obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        // Reuses a given instance; only a null argument creates a new one.
        if(obj == null) {
            obj = new CCApprovalCode();
        }
        return obj;
    }
    
    /**
     * Reads the text content at the current position into the field, bracketed by tracking calls
     * on the context.
     */
    public static CCApprovalCode JiBX_farelogix_ndc_unmarshal_1_0
        (CCApprovalCode obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        
        // Trackable registration
        unmsgctx.pushTrackedObject(obj);

        // content for field: obj.CCApprovalCode1
        obj.setCCApprovalCode1(unmsgctx.parseContentText());
        
        // Trackable return!
        unmsgctx.popObject();
        return (obj);
    }

    /**
     * Has the unmarshaller registered under this class name fill this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CCApprovalCode").
            unmarshal(this, ctx);    
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CCApprovalCode";
    }

    //
    //JiBX-generated marshal methods
    //

    public static void JiBX_farelogix_ndc_marshal_1_0(CCApprovalCode obj, MarshallingContext mctx)
        throws JiBXException {
        
        // Trackable registration
        mctx.pushObject(obj);
        // Only bare text is written, so the enclosing element's tags are written outside this
        // method.
        MarshallingContext ctx = mctx;
        
        // property field: obj.CCApprovalCode1
        ctx.content(obj.getCCApprovalCode1());
        mctx.popObject();
    }

    /**
     * Writes this instance through the marshaller registered under the class name.
     */
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CCApprovalCode").
            marshal(this, ctx);    
    }
    /**
     * Same name as JiBX_getName, the key for both lookups.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CCApprovalCode";
    }
}
