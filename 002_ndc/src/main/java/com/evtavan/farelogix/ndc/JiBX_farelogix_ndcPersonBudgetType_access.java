/*
 * Maps a PersonBudgetType to and from a PerPersonBudget XML element for the JiBX runtime. Reading
 * reuses the caller's object or builds one, steps past the start tag, lets PersonBudgetType's
 * static content method fill it and then consumes the end tag. Writing opens the tag, hands the
 * content to the matching static method and closes the tag, all inside a pushed namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPersonBudgetType_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "PerPersonBudget");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PersonBudgetType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PersonBudgetType type = (PersonBudgetType)obj;
        // The element has no mapped attributes, so the parser moves straight past the start tag
        // and the content method begins at the first child.
        ctx.parsePastStartTag(null, "PerPersonBudget");
        PersonBudgetType result = PersonBudgetType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
        ctx.parsePastCurrentEndTag(null, "PerPersonBudget");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        // The factory's namespace set is pushed before any output and popped only after endTag, so
        // it stays active for the start tag and every child written in between.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PersonBudgetType type = (PersonBudgetType)obj;

        // write the start tag
        ctx.startTagNamespaces(0, "PerPersonBudget", new int[] { 3 }, new String[] { "ns1" })
                .closeStartContent();

        // call mapping method for base class
        PersonBudgetType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);

        // end the element
        ctx.endTag(0, "PerPersonBudget");
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // Only the exact mapped class name counts; a null uri throws NullPointerException instead
        // of returning false.
        if (uri.equals("com.evtavan.farelogix.ndc.PersonBudgetType")) {
            return true;
        } else {
            return false;
        }
    }
}
