/*
 * Maps IncludedService objects to and from an IncludedService XML element with the JiBX runtime.
 * The element carries no attributes, so the start tag is closed at once and only content is
 * written or read. Marshalling runs inside a pushed namespace set that popNamespaces restores at
 * the end.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding class
 */
public class JiBX_farelogix_ndcIncludedService_access implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Matches only the exact class name IncludedService; names of subclasses return false.
        return !mapped.equals("com.evtavan.farelogix.ndc.IncludedService") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        IncludedService typ = (IncludedService)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "IncludedService", new int[] {
            3
        }, new String[] {
            "ns1"
        }).closeStartContent();
        IncludedService.JiBX_farelogix_ndc_marshal_2_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "IncludedService");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "IncludedService");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        IncludedService typret;
        // With no target object a new IncludedService is made; otherwise the caller's object is
        // filled in place, and a wrong type fails the cast with ClassCastException.
        if (obj == null) {
            typret = IncludedService.JiBX_farelogix_ndc_newinstance_2_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (IncludedService)obj;
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "IncludedService");
        // The returned object replaces typret, so the result is whatever this call returns rather
        // than necessarily the object passed in.
        typret = IncludedService.JiBX_farelogix_ndc_unmarshal_2_0(typret, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "IncludedService");
        return typret;
    }
}
