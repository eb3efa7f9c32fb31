package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds AltOtherOfferType to the unqualified element AltOtherOffer, which has no attributes.
 */
public class JiBX_farelogix_ndcAltOtherOfferType_access implements IUnmarshaller, IMarshaller
{

    /** The URI for the element mapped to the bound class. */
    private static final String ns = null;

    /** The XML element name of the element mapped to the bound class. */
    private static final String ele = "AltOtherOffer";

    /**
     * Test whether the given mapping name is the bound class.
     * 
     * @param name mapping name to be tested
     * @return <code>true</code> if it names the bound class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String name) {
        // Only the exact fully qualified class name matches.
        return name.equals("com.evtavan.farelogix.ndc.AltOtherOfferType");
    }

    /**
     * Test whether an element is present at the current unmarshalling
     * location.
     * 
     * @param ictx unmarshalling context
     * @return <code>true</code> if element next in input, <code>false</code>
     * if not
     * @exception JiBXException on error in unmarshalling process
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Peeks at the next start tag without consuming input.
        return ictx.isAt(ns, ele);
    }

    /**
     * Unmarshal the element as an object instance.
     * 
     * @param obj existing object instance (if any)
     * @param ictx unmarshalling context
     * @return instance of bound class, containing unmarshalled data from
     * input
     * @exception JiBXException on error in unmarshalling process
     */
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        // create the return object
        AltOtherOfferType inst2;
        // A caller-supplied instance is reused, and a new one is created only when obj is null.
        if (obj == null) {
            inst2 = AltOtherOfferType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)ictx);
        } else {
            // A wrong type passed in fails here with ClassCastException.
            inst2 = (AltOtherOfferType)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(ns, ele);
        
        // process contained unmarshallers and return result
        inst2 = AltOtherOfferType.JiBX_farelogix_ndc_unmarshal_2_0(inst2, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(ns, ele);
        // The helper may replace the instance, so callers must use the returned value.
        return inst2;
    }

    /**
     * Marshal the element from an object instance.
     * 
     * @param obj instance of bound class
     * @param mctx marshalling context
     * @exception JiBXException on error in marshalling process
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        
        // push custom namespace set
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        // The cast requires the runtime's concrete MarshallingContext.
        MarshallingContext ctx = (MarshallingContext)mctx;
        
        // start marshalling element content
        AltOtherOfferType inst2 = (AltOtherOfferType)obj;
        // The element has no attributes, so its start tag is closed immediately after it is
        // opened.
        ctx.startTagNamespaces(0, ele, new int[]{3}, new String[]{"ns1"})
           .closeStartContent();
        
        // process attributes and contained mappings
        AltOtherOfferType.JiBX_farelogix_ndc_marshal_2_0(inst2, ctx);
        
        // close out element and custom namespaces
        ctx.endTag(0, ele);
        // Restores the namespace set pushed on entry, and is skipped if marshalling throws.
        mctx.popNamespaces();
    }
}
