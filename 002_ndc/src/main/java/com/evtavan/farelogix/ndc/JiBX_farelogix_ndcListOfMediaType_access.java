/*
 * Reads and writes a ListOfMediaType as a MediaList element through the JiBX marshaller and
 * unmarshaller interfaces. Both directions hand the element's body to static methods on
 * ListOfMediaType and handle only the enclosing tags. The tags consumed on reading therefore match
 * those written on output.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfMediaType_access implements IUnmarshaller,IMarshaller {
    
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfMediaType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"MediaList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // With no existing object a new ListOfMediaType is made; a passed object is reused and
        // filled.
        if (obj == null) obj = ListOfMediaType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfMediaType objt = (ListOfMediaType)obj;
        ctx.parsePastStartTag(null,"MediaList");
        // The returned object replaces objt, since the static method hands back the instance it
        // filled.
        objt = ListOfMediaType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"MediaList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfMediaType objt = (ListOfMediaType)obj;
        // The element is written with namespace index 0 and declares prefix ns1 for namespace
        // index 3. The start tag closes right away because no attributes are added.
        ctx.startTagNamespaces(0,"MediaList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfMediaType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"MediaList");
        ictx.popNamespaces();
    }
}
