/*
 * Maps a ListOfDisclosureType object to and from a DisclosureList element for the JiBX runtime.
 * Reading needs the parser to be at the DisclosureList start tag. The type's own static methods
 * handle everything between the start and end tags, while this class only consumes or writes the
 * tags around them.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfDisclosureType_access implements IUnmarshaller,IMarshaller {
    
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfDisclosureType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Only peeks at the current position and consumes nothing, so a false result leaves the
        // parser where it was.
        return ctx.isAt(null,"DisclosureList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) obj = ListOfDisclosureType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfDisclosureType objt = (ListOfDisclosureType)obj;
        // Fails with JiBXException when the parser is not at DisclosureList, so optional content
        // must be checked with isPresent before unmarshal is called.
        ctx.parsePastStartTag(null,"DisclosureList");
        objt = ListOfDisclosureType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"DisclosureList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces at the end so that the caller's namespace scope is back in
        // place once the element is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfDisclosureType objt = (ListOfDisclosureType)obj;
        ctx.startTagNamespaces(0,"DisclosureList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfDisclosureType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"DisclosureList");
        ictx.popNamespaces();
    }
}
