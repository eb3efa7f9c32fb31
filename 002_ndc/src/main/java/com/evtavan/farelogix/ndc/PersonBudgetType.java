/*
 * Wraps one required Amount child element, whose attributes and text are handled by
 * CurrencyAmountOptType. Unmarshalling walks that element in strict order: reach its start tag,
 * create or reuse the amount, read its attributes, step past the start tag, read its content, then
 * step past its end tag. Marshalling writes the same shape in the same order. The static test
 * routine lets a caller check for an Amount start tag before it commits to unmarshal.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PersonBudgetType implements Serializable, IUnmarshallable, IMarshallable {

    private CurrencyAmountOptType amount;

    public CurrencyAmountOptType getAmount() {
        return amount;
    }

    public void setAmount(CurrencyAmountOptType amount) {
        this.amount = amount;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
        "|";

    public static PersonBudgetType JiBX_farelogix_ndc_newinstance_1_0(PersonBudgetType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PersonBudgetType();
        return obj;
    }

    public static PersonBudgetType JiBX_farelogix_ndc_unmarshal_1_0(PersonBudgetType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        // parseToStartTag only succeeds when the next start tag is Amount in no namespace, so the
        // element is mandatory here.
        ctx.parseToStartTag((String)null, "Amount");
        // An amount already set on obj is reused; a new one is created only when it is null.
        obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ctx));
        // Attributes can only be read while the parser sits on the start tag, so this must come
        // before parsePastStartTag.
        obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getAmount(), ctx));
        ctx.parsePastStartTag((String)null, "Amount");
        obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAmount(), ctx));
        ctx.parsePastCurrentEndTag((String)null, "Amount");

        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IUnmarshaller mu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PersonBudgetType");
        mu.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PersonBudgetType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PersonBudgetType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // Opens the Amount element and declares namespace index 3 with the prefix ns1 on it.
        MarshallingContext tagCtx = ctx.startTagNamespaces(0, "Amount",
            new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before closeStartContent ends the start tag; after that there
        // is no open tag for them to go on.
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAmount(), ctx);
        MarshallingContext contentCtx = tagCtx.closeStartContent();
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getAmount(), ctx);
        // Closes the same Amount element through the context returned for its content.
        contentCtx.endTag(0, "Amount");

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IMarshaller mu = ctx.getMarshaller("com.evtavan.farelogix.ndc.PersonBudgetType");
        mu.marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
        return ictx.isAt((String)null, "Amount");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PersonBudgetType";
    }
}
