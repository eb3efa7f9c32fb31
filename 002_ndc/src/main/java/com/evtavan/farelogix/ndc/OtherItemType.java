/*
 * Holds a price, a description and a refs string and maps them to XML with JiBX, with refs as an
 * attribute and the other two as child elements. The attr methods handle refs on the start tag and
 * the content methods handle Price and Description. Price is a nested GenericPriceType whose
 * static helpers are called directly between the Price start and end tags, not through a
 * registered handler.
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

public class OtherItemType implements Serializable, IUnmarshallable, IMarshallable {
	private GenericPriceType price;
	private String description;
	private String refs;
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    

	public GenericPriceType getPrice() {
		return this.price;
	}

	public void setPrice(GenericPriceType price) {
		this.price = price;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRefs() {
		return this.refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public static OtherItemType JiBX_farelogix_ndc_newinstance_1_0(OtherItemType a_instance, UnmarshallingContext ctx) throws JiBXException
	{
		if (a_instance == null) {
			a_instance = new OtherItemType();
		}
		return a_instance;
	}

	/**
	 * refs has a null default, so the attribute is optional and the field stays null when it is
	 * absent.
	 */
	public static OtherItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherItemType a_instance, UnmarshallingContext ctx) throws JiBXException
	{
		ctx.pushTrackedObject(a_instance);
		a_instance.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return a_instance;
	}

	public static OtherItemType JiBX_farelogix_ndc_unmarshal_1_0(OtherItemType a_instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(a_instance);
		// Price is required. The parser must reach its start tag, GenericPriceType then fills the
		// existing price or a new one, and the matching end tag must follow its content.
		ctx.parsePastStartTag(null, "Price");
		a_instance.setPrice(GenericPriceType.JiBX_farelogix_ndc_unmarshal_1_0(GenericPriceType.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getPrice(), ctx), ctx));
		ctx.parsePastCurrentEndTag(null, "Price");
		// Description is optional and left null when the element is missing.
		a_instance.setDescription(ctx.parseElementText(null, "Description", null));
		ctx.popObject();
		return a_instance;
	}

	/**
	 * Returns true only when the current start tag carries a refs attribute.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
	{
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * Returns true when the parser is at either Price or Description.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return (ctx.isAt(null, "Price")) || (ctx.isAt(null, "Description"));
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.OtherItemType";
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherItemType a_instance, MarshallingContext ctx) throws JiBXException
	{
		ctx.pushObject(a_instance);
	      // refs is written only when set, mirroring the optional read.
	      if(a_instance.getRefs() != null) ctx.attribute(0, "refs", a_instance.getRefs());
	      ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(OtherItemType a_instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(a_instance);
		// Opens Price and declares the namespace at index 3 of the binding's table with prefix
		// ns1. It then closes the start tag so GenericPriceType can write its content straight
		// into the element. Price is written on every call.
		ctx.startTagNamespaces(0, "Price", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		GenericPriceType.JiBX_farelogix_ndc_marshal_1_0(a_instance.getPrice(), ctx);
		ctx.endTag(0, "Price");
		// Description is emitted only when it is set.
		if(a_instance.getDescription() != null) {
			ctx.element(0, "Description", a_instance.getDescription());
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherItemType").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.OtherItemType";
	}
}
