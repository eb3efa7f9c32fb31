/*
 * Binds Commission objects to a Commission XML element that has attributes and child content,
 * through the JiBX runtime. Both directions split the work between an attribute routine and a
 * content routine on Commission, called in that order. The tags are opened and closed here, and a
 * namespace set is pushed around the output.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCommission_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSCommission_access() {
    }

    public final boolean isExtension(String mapping) {
        // True only for the full Commission class name; a null mapping throws
        // NullPointerException.
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Commission");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Commission");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Commission omobj = (Commission)obj;
        // The tag stays open until closeStartContent, which gives the attribute routine room to
        // write attributes.
        ctx.startTagAttributes(0, "Commission");
        Commission.JiBX_binding_PNRViewRS_marshalAttr_1_0(omobj, ctx);
        ctx.closeStartContent();
        Commission.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Commission");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Commission obj = (Commission)old;
        // A new Commission is made only when the caller passes none.
        if(old == null) {
            obj = Commission.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        // Attributes are read at the start tag, before parsePastStartTag moves past it into the
        // content.
        ctx.parseToStartTag(null, "Commission");
        obj = Commission.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
        ctx.parsePastStartTag(null, "Commission");
        obj = Commission.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        // Leaves the parser just after the Commission element.
        ctx.parsePastCurrentEndTag(null, "Commission");
        return obj;
    }
}
