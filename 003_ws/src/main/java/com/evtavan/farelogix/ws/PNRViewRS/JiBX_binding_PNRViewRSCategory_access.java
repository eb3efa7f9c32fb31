/*
 * Converts between Category objects and a Category XML element using JiBX. marshal needs an object
 * castable to Category and writes the open tag, the content through Category's routine and the
 * close tag. unmarshal follows the same order on input and creates a Category when the caller
 * passes none.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSCategory_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSCategory_access() {
    }

    public final boolean isExtension(String mapping) {
        // Any other mapping name returns false; a null mapping throws NullPointerException.
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.Category");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Reports whether a Category element starts at the current position, passing null for the
        // namespace.
        return ictx.isAt(null, "Category");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The tags below use namespace index 0 of this pushed set, which popNamespaces removes at
        // the end.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Category omobj = (Category)obj;
        ctx.startTag(0, "Category");
        Category.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "Category");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Category obj = (Category)old;
        if(old == null) {
            obj = Category.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        // Steps past the Category start tag before the content routine reads the body.
        ctx.parsePastStartTag(null, "Category");
        obj = Category.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Category");
        return obj;
    }
}
