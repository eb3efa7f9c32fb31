package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds AltSeatOfferType to the unqualified element AltSeatOffer. Its helpers use the 4_0
 * numbering.
 */
public class JiBX_farelogix_ndcAltSeatOfferType_access implements IUnmarshaller, IMarshaller
{

    /** The URI for the element mapped to the bound class. */
    private static final String ns = null;

    /** The XML element name of the element mapped to the bound class. */
    private static final String ele = "AltSeatOffer";

    /**
     * Test whether the given mapping name is the bound class.
     * 
     * @param name mapping name to be tested
     * @return <code>true</code> if it names the bound class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String name) {
        // Only the exact fully qualified class name matches.
        return name.equals("com.evtavan.farelogix.ndc.AltSeatOfferType");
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
        AltSeatOfferType inst4;
        // A caller-supplied instance is reused, and a new one is created only when obj is null.
        if (obj == null) {
            inst4 = AltSeatOfferType.JiBX_farelogix_ndc_newinstance_4_0(null, (UnmarshallingContext)ictx);
        } else {
            // A wrong type passed in fails here with ClassCastException.
            inst4 = (AltSeatOfferType)obj;
        }
        ((UnmarshallingContext)ictx).parseToStartTag(ns, ele);
        
        // process attribute and advance past start tag
        inst4 = AltSeatOfferType.JiBX_farelogix_ndc_unmarshalAttr_4_0(inst4, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(ns, ele);
        
        // process contained unmarshallers and return result
        inst4 = AltSeatOfferType.JiBX_farelogix_ndc_unmarshal_4_0(inst4, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(ns, ele);
        // The instance may be replaced by the helpers, so callers must use the returned value.
        return inst4;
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
        AltSeatOfferType inst4 = (AltSeatOfferType)obj;
        // The start tag stays open so the attribute helper can write attributes into it.
        ctx.startTagNamespaces(0, ele, new int[]{3}, new String[]{"ns1"});
        
        // process attributes and contained mappings
        AltSeatOfferType.JiBX_farelogix_ndc_marshalAttr_4_0(inst4, ctx);
        // Attributes must already be written before this call, because it ends the start tag.
        ctx.closeStartContent();
        
        // Content is written only after the start tag is closed.
        AltSeatOfferType.JiBX_farelogix_ndc_marshal_4_0(inst4, ctx);
        
        // close out element and custom namespaces
        ctx.endTag(0, ele);
        // Restores the namespace set pushed on entry.
        mctx.popNamespaces();
    }
}
