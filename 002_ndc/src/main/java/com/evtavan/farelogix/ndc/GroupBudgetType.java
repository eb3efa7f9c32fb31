/*
 * Holds a group budget as one required Amount element and converts it to and from XML through
 * JiBX. The static methods do the element-level reading and writing. The instance unmarshal and
 * marshal methods fetch the binding's handler by this class's fully qualified name and pass
 * themselves to it, so those name strings must match the class.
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

public class GroupBudgetType implements Serializable, IUnmarshallable, IMarshallable
{
    private CurrencyAmountOptType amount;

    /**
     * Get amount property
     */
    public CurrencyAmountOptType getAmount()
    {
        return amount;
    }

    /**
     * Set amount property
     */
    public void setAmount(CurrencyAmountOptType value)
    {
        this.amount = value;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static GroupBudgetType JiBX_farelogix_ndc_newinstance_1_0(GroupBudgetType obj, UnmarshallingContext ctx)
            throws JiBXException
    {

        if (obj == null)
        {
            obj = new GroupBudgetType();
        }

        return obj;
    }

    /**
     * True only when the parser sits on an Amount start tag, the one element this type contains.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {

        return ((IUnmarshallingContext) ctx).isAt(null, "Amount");
    }

    public static GroupBudgetType JiBX_farelogix_ndc_unmarshal_1_0(GroupBudgetType obj, UnmarshallingContext ctx)
            throws JiBXException
    {

        ctx.pushTrackedObject(obj);
        // Amount is required: there is no presence check before moving to the tag, so input
        // without it fails with a JiBXException.
        ctx.parseToStartTag(null, "Amount");

        obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ctx), ctx));
        ctx.parsePastStartTag(null, "Amount");
        obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAmount(), ctx));
        ctx.parsePastCurrentEndTag(null, "Amount");
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(GroupBudgetType obj, MarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(obj);
        // Opens Amount and declares namespace index 3 with prefix "ns1" on it; the returned
        // context is the one used to close the start tag and later end the element.
        MarshallingContext tagCtx = ctx.startTagNamespaces(0, "Amount", new int[] { 3 }, new String[] { "ns1" });
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAmount(), ctx);
        MarshallingContext contentCtx = tagCtx.closeStartContent();
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getAmount(), ctx);
        contentCtx.endTag(0, "Amount");
        ctx.popObject();
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {

        // The handler is looked up by class name, which must equal the strings returned by
        // JiBX_getName and JiBX_className.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.GroupBudgetType").unmarshal(this, ctx);
    }

    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.GroupBudgetType";
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.GroupBudgetType").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.GroupBudgetType";
    }
}
