/*
 * Connects TransactionControl to the JiBX runtime as the marshaller and unmarshaller for an outer
 * <TransactionControl> element. That element wraps the <tc> content, which TransactionControl's
 * own static helpers read and write.
 */
package com.evtavan.farelogix.ws.TransactionControl;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TransactionControlTransactionControl_access implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // True only when the parser is positioned on a start tag named TransactionControl.
        return ctx.isAt(null, "TransactionControl");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        TransactionControl trg;
        // A null target gets a new instance, while a passed-in object is filled in place;
        // TransactionControl.unmarshal(ctx) relies on this to populate itself.
        if (obj == null) {
            trg = TransactionControl.JiBX_binding_TransactionControl_newinstance_1_0(null, (UnmarshallingContext)ctx);
        }
        else {
            trg = (TransactionControl)obj;
        }

        // progress to start tag within object
        UnmarshallingContext uctx = (UnmarshallingContext)ctx;
        // After this step the parser sits just inside the wrapper, where the helper expects to
        // find the inner <tc> element.
        uctx.parsePastStartTag(null, "TransactionControl");

        // unmarshal typed value
        trg = TransactionControl.JiBX_binding_TransactionControl_unmarshal_1_0(trg, (UnmarshallingContext)ctx);
        uctx.parsePastCurrentEndTag(null, "TransactionControl");

        // return the unmarshalled object
        return trg;
    }


    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // Namespaces are pushed from the factory named here and popped at the end, so the
        // context's namespace stack stays balanced around this element.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.TransactionControl.JiBX_binding_TransactionControlFactory");
        TransactionControl src = (TransactionControl)obj;

        // start with type within object
        ((MarshallingContext)ctx).startTag(0, "TransactionControl");
        TransactionControl.JiBX_binding_TransactionControl_marshal_1_0(src, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "TransactionControl");
        ctx.popNamespaces();
    }


    public final boolean isExtension(java.lang.String mapped) {
        boolean dflt;
        dflt = true;
        // Answers true only for the exact TransactionControl class name.
        if (!mapped.equals("com.evtavan.farelogix.ws.TransactionControl.TransactionControl")) {
            dflt = false;
        }
        return dflt;
    }
}
