/*
 * Converts between a ListOfOfferInstructionsType object and an InstructionsList element for JiBX.
 * The order of calls is fixed. On input it reads the start tag, then the body through the type's
 * static unmarshal method, then the end tag. On output it does the namespace push, start tag,
 * body, end tag and namespace pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfOfferInstructionsType_access implements IUnmarshaller,IMarshaller {
    
    /**
     * Matches only the exact name ListOfOfferInstructionsType, using case-sensitive string
     * equality.
     */
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfOfferInstructionsType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"InstructionsList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Reuses a caller-supplied object when one is given; null input makes a new instance.
        if (obj == null) obj = ListOfOfferInstructionsType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfOfferInstructionsType objt = (ListOfOfferInstructionsType)obj;
        ctx.parsePastStartTag(null,"InstructionsList");
        objt = ListOfOfferInstructionsType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"InstructionsList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfOfferInstructionsType objt = (ListOfOfferInstructionsType)obj;
        ctx.startTagNamespaces(0,"InstructionsList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfOfferInstructionsType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"InstructionsList");
        // Restores the namespace scope pushed before the start tag; without it this binding's
        // namespaces would stay stacked for later output.
        ictx.popNamespaces();
    }
}
