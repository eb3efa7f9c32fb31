/*
 * Carries a list of Tax entries and a required Amount attribute, and converts them between XML and
 * objects through JiBX. Attribute handling parses Amount as a BigInteger. The element body is read
 * and written as the tax list by methods of the CommonTicketingTypes munge adapter. The instance
 * methods marshal and unmarshal delegate to the handler registered under the class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ExemptedTaxes implements Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Starts as an empty list, but unmarshalling can replace it with null when no tax content is
	 * found, so readers should check for null.
	 */
	private List<Tax> taxList = new ArrayList<Tax>();
	private BigInteger amount;

	public List<Tax> getTaxList()
	{
		return taxList;
	}

	public void setTaxList(List<Tax> taxList)
	{
		this.taxList = taxList;
	}

	public BigInteger getAmount()
	{
		return amount;
	}

	public void setAmount(BigInteger amount)
	{
		this.amount = amount;
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

	public static ExemptedTaxes JiBX_binding_CommonTicketingTypes_newinstance_1_0(ExemptedTaxes a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		if (a_instance == null)
			a_instance = new ExemptedTaxes();
		return a_instance;
	}

	public static ExemptedTaxes JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ExemptedTaxes a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(a_instance);
		// Amount is read without a default and trimmed of surrounding whitespace before parsing;
		// for example " 1250 " becomes the BigInteger 1250, while non-numeric text makes the
		// BigInteger constructor throw NumberFormatException.
		String a_attribute = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
		a_instance.setAmount(a_attribute == null ? null : new BigInteger(a_attribute));
		ctx.popObject();
		return a_instance;
	}

	public static ExemptedTaxes JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ExemptedTaxes a_instance,
		UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		// The adapter's test decides whether tax content is present at the current position. If it
		// is, the current list is passed to the adapter's instance method and the result of the
		// adapter's unmarshal is stored; otherwise the list is set to null.
		a_instance.setTaxList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_36(
			ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_36(
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(a_instance
				.getTaxList(), ctx), ctx) : null);
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException
	{
		IUnmarshaller m = ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes");
		m.unmarshal(this, ictx);
	}

	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ExemptedTaxes a_instance,
		MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		// Amount is written unconditionally and toString is called on it directly, so it must be
		// set before marshalling or a NullPointerException results.
		ctx.attribute(0, "Amount", a_instance.getAmount().toString());
		ctx.popObject();
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ExemptedTaxes a_instance,
		MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
		List taxList = a_instance.getTaxList();
		// A null list writes no tax content, which matches the null that the unmarshal side stores
		// when none was found.
		if (taxList != null)
		{
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_37(
				taxList, ctx);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ictx) throws JiBXException
	{
		IMarshaller m = ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes");
		m.marshal(this, ictx);
	}
}
