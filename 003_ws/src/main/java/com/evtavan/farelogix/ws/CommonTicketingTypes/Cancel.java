/*
 * Holds the amounts attached to a cancellation and binds them to XML in two parts. Two attributes,
 * Total and Amount, become BigInteger fields; Amount is stored in amount1 to keep it apart from
 * the Amount child element. The child content is an optional Amount element, an optional list of
 * Text elements and an optional Taxes element, read and written in that order. Attributes and
 * content each have their own unmarshal and marshal methods.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Cancel implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds the Amount child element. The Amount attribute is kept separately in amount1.
     */
    private Amount amount;
    /**
     * Begins empty, but unmarshal sets it to null when no Text elements are present, so callers
     * should expect null after reading.
     */
    private List<Text> textList = new ArrayList<Text>();
    private Taxes taxes;
    private BigInteger total;
    private BigInteger amount1;

    public Amount getAmount()
    {
        return this.amount;
    }

    public void setAmount(Amount amount)
    {
        this.amount = amount;
    }

    public List<Text> getTextList()
    {
        return this.textList;
    }

    public void setTextList(List<Text> textList)
    {
        this.textList = textList;
    }

    public Taxes getTaxes()
    {
        return this.taxes;
    }

    public void setTaxes(Taxes taxes)
    {
        this.taxes = taxes;
    }

    public BigInteger getTotal()
    {
        return this.total;
    }

    public void setTotal(BigInteger total)
    {
        this.total = total;
    }

    public BigInteger getAmount1()
    {
        return this.amount1;
    }

    public void setAmount1(BigInteger amount1)
    {
        this.amount1 = amount1;
    }

    /**
     * Returns the given object, or a fresh Cancel when it is null.
     */
    public static Cancel JiBX_binding_CommonTicketingTypes_newinstance_1_0(Cancel obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Cancel();
        }
        return obj;
    }

    /**
     * Reads only the start-tag attributes. Both are trimmed and parsed as base-10 integers, for
     * example Total=" 150 " becomes BigInteger 150.
     */
    public static Cancel JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Cancel obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        java.lang.String totalText = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
        // A missing attribute gives null. Text that is not an integer, such as "12.50", makes the
        // BigInteger constructor throw NumberFormatException.
        obj.setTotal(totalText == null ? null : new BigInteger(totalText));
        java.lang.String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        // The Amount attribute goes to amount1, not to the amount field, which holds the Amount
        // child element.
        obj.setAmount1(amountText == null ? null : new BigInteger(amountText));
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the child elements in order: Amount, then Text, then Taxes. Each one is optional and
     * is set to null when it is absent.
     */
    public static Cancel JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Cancel obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        Amount amountValue;
        // isPresent checks whether the next element is an Amount. If it is not, amount is cleared
        // to null.
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").isPresent(ctx)) {
            amountValue = null;
        } else {
            Object objAmount = obj.getAmount();
            amountValue = (Amount)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(objAmount, ctx);
        }
        obj.setAmount(amountValue);
        {
        	// test_1_8 checks whether Text elements come next. If they do, the existing list is
        	// passed through the adapter and the adapter's result is stored; if not, the list
        	// becomes null.
        	obj.setTextList(JiBX_binding_CommonTicketingTypesMungeAdapter.
        			JiBX_binding_CommonTicketingTypes_test_1_8(ctx) ? 
        					JiBX_binding_CommonTicketingTypesMungeAdapter.
        						JiBX_binding_CommonTicketingTypes_unmarshal_1_8(
        								JiBX_binding_CommonTicketingTypesMungeAdapter.
        									JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx) : 
        										null);
        }
        Taxes taxesValue;
        // Taxes is handled like Amount: it is read only when present and is otherwise set to null.
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").isPresent(ctx)) {
            taxesValue = null;
        } else {
            Object objTaxes = obj.getTaxes();
            taxesValue = (Taxes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").unmarshal(objTaxes, ctx);
        }
        obj.setTaxes(taxesValue);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel";
    }

    /**
     * Writes both attributes by calling toString on the BigInteger values, so each value appears
     * in plain integer form, such as "150".
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Cancel obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.attribute(0, "Total", obj.getTotal().toString());
        ctx.attribute(0, "Amount", obj.getAmount1().toString());
        ctx.popObject();
    }

    /**
     * Writes the child elements in the same order the unmarshal method reads them. Each element is
     * skipped when its field is null.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Cancel obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getAmount() != null) {
            Object objAmount = obj.getAmount();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").marshal(objAmount, ctx);
        }
        List listTextList = obj.getTextList();
        {
        	// A null list, which is what unmarshal stores when there were no Text elements,
        	// produces no output, so a round trip stays empty.
        	if (listTextList != null) {
        		JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_8(listTextList, ctx);
            }
        }
        
        if (obj.getTaxes() != null) {
            Object objTaxes = obj.getTaxes();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").marshal(objTaxes, ctx);
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").marshal(this, ctx);
    }

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
