/*
 * Maps a Replace XML block to and from Java objects for JiBX. Unmarshalling makes two passes per
 * element. The attribute method reads the required Total and Amount numbers from the start tag.
 * The content method then reads the optional Amount child, the text list and the optional Taxes
 * child, in that order. Marshalling mirrors this: attributes first, then the same three children
 * in the same order. The nested Amount class has its own optional Unit attribute and text content,
 * and Replace's methods call it directly rather than through a context lookup.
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

/**
* BLOCK:   Replace
*/
public class Replace implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Child element Amount, distinct from the BigInteger attribute also named Amount, which is
	 * held in the amount field below.
	 */
	private Amount replaceAmount;
	/**
	 * Starts as an empty list, but unmarshalling replaces it with null when no text content is
	 * present, so callers must handle null.
	 */
	private List<Text> replaceText = new ArrayList<>();
	private Taxes replaceTaxes;
	
    /**
     * Returns the nested Amount element; the numeric Amount attribute is reached through
     * getAmount1 instead.
     */
    public Amount getAmount(){ return replaceAmount; }
    public void setAmount(Amount replaceAmount) { this.replaceAmount = replaceAmount; }
    
    public List<Text> getTextList() { return replaceText; }
    public void setTextList(List<Text> replaceText) { this.replaceText = replaceText; }
    
    public Taxes getTaxes() { return replaceTaxes; }
    public void setTaxes(Taxes replaceTaxes) { this.replaceTaxes = replaceTaxes; }
    
    /**
    * ATTRIBUTE: Total
    */
	private BigInteger total;
	
    public BigInteger getTotal() { return total; }
    public void setTotal(BigInteger total) { this.total = total; }
    
    /**
    * ATTRIBUTE: Amount
    */
    private BigInteger amount;
    
	/**
	 * The suffix 1 keeps this attribute accessor apart from getAmount, which returns the child
	 * element.
	 */
	public BigInteger getAmount1() { return amount; }
	public void setAmount1(BigInteger amount) { this.amount = amount; }
	
	/**
	 * Reuses the object JiBX passes in and creates one only when it is null, so unmarshalling can
	 * fill an existing instance.
	 */
	public static Replace JiBX_binding_CommonTicketingTypes_newinstance_1_0(Replace inst, UnmarshallingContext ctx) throws JiBXException {
		// trivial context method
		if(inst == null) inst = new Replace();
		return inst;
	}
    
	public static Replace JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Replace inst, UnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = ictx;
		ctx.pushTrackedObject(inst);
		String yy = null;
		// both attributes are required
		yy = ctx.attributeText(null, "Total");
		// Trimming lets text like " 120 " parse as 120; text that is not a whole number makes the
		// BigInteger constructor throw NumberFormatException.
		yy = WhitespaceConversions.trim(yy);
		if (yy != null) {
			inst.setTotal(new BigInteger(yy));
		} else {
			inst.setTotal(null);
		}
		yy = ctx.attributeText(null, "Amount");
		yy = WhitespaceConversions.trim(yy);
		if (yy != null) {
			inst.setAmount1(new BigInteger(yy));
		} else {
			inst.setAmount1(null);
		}
		// Every push must be matched by this pop so the context's object stack stays balanced for
		// the caller.
		ctx.popObject();
		return inst;
	}

	public static Replace JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Replace inst, UnmarshallingContext ictx) throws JiBXException {
		
		Object xobj;
		UnmarshallingContext ctx = ictx;
		ctx.pushObject(inst);
		
		// The child is optional: it is parsed only when the reader sits at an Amount start tag,
		// otherwise the field is cleared to null.
		if (ctx.isAt(null, "Amount")) {
			ctx.parseToStartTag(null, "Amount");
			// Attributes are read while still positioned on the start tag; only after that does
			// parsing move past it to read the text content.
			inst.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(inst.getAmount(),ctx), ctx));
			ctx.parsePastStartTag(null, "Amount");
			inst.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst.getAmount(), ctx));
			ctx.parsePastCurrentEndTag(null, "Amount");
		} else {
			inst.setAmount((Amount)null);
		}
		
		// Set to null when the adapter's test finds no text at the current position; otherwise the
		// current list goes through the adapter's newinstance and unmarshal calls and the result
		// is stored.
		inst.setTextList(
			!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_8(ctx)
			? null
			: JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_8(
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(inst.getTextList(), ctx), ctx));
		
		xobj = inst.getTaxes();
		// The Taxes unmarshaller is looked up by class name; isPresent decides whether that
		// element is at the current position, and if it is not the field becomes null.
		xobj = !((IUnmarshallingContext)ctx)
			.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes")
			.isPresent(ctx) ? null : (Taxes)((IUnmarshallingContext)ctx)
			.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes")
			.unmarshal(xobj, ctx);
		inst.setTaxes((Taxes)xobj);
		
		ctx.popObject();
		return inst;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Replace").unmarshal(this, ctx);
	}
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTicketingTypes.Replace";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Replace";
	}

	public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Replace inst, MarshallingContext ictx)
			throws JiBXException {
		MarshallingContext ctx = ictx;
		ctx.pushObject(inst);
		// Both attributes are written unconditionally, so Total and the numeric Amount must be
		// non-null before marshalling, because toString is called on each.
		ctx.attribute(0, "Total", inst.getTotal().toString());
		ctx.attribute(0, "Amount", inst.getAmount1().toString());
		ctx.popObject();
	}

	public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Replace inst, MarshallingContext ictx) throws JiBXException {
		
		MarshallingContext ctx = ictx;
		ctx.pushObject(inst);
		Amount replaceAmount = inst.getAmount();
		
		if (replaceAmount != null) {
			// Tag order matters here: open the start tag, add attributes, close the start, write
			// content, then emit the end tag last.
			ctx.startTagAttributes(0, "Amount");
			Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(replaceAmount, ctx);
			ctx.closeStartContent();
			Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(replaceAmount, ctx);
			ctx.endTag(0, "Amount");
		}
		
		List<Text> replaceTextList = inst.getTextList();
		
		// Null children are skipped entirely, which matches the unmarshal side setting absent
		// children to null.
		if (replaceTextList != null) {
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_8(replaceTextList, ctx);
		}
		
		Taxes replaceTaxes = inst.getTaxes();
		
		if (replaceTaxes != null) {
			((IMarshallingContext)ctx)
				.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes")
				.marshal(replaceTaxes, ctx);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Replace").marshal(this, ctx);
	}
	
	/**
	 * Holds the binding factory class name between vertical bar delimiters.
	 */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	* BLOCK:   Amount
	*/
	public static class Amount implements Serializable {
		
		private String replaceString;
		private Unit replaceUnit;
		
		public static Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0(Amount inst, UnmarshallingContext ctx) throws JiBXException {
			// trivial context method
			if(inst == null) inst = new Amount();
			return inst;
		}
		
		public static Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Amount inst, UnmarshallingContext ictx)
				throws JiBXException {
			UnmarshallingContext ctx = ictx;
			ctx.pushTrackedObject(inst);
			String yy = null;
			// The three-argument form with a null default makes Unit optional: a missing attribute
			// yields null and the field is cleared.
			yy = ctx.attributeText(null, "Unit", null);
			yy = WhitespaceConversions.trim(yy);
			if (yy != null) {
				// Only the exact names M and P are accepted after trimming; any other text makes
				// valueOf throw IllegalArgumentException.
				inst.setUnit(Unit.valueOf(yy));
			} else {
				inst.setUnit(null);
			}
			ctx.popObject();
			return inst;
		}

		public static Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Amount inst, UnmarshallingContext ictx)
				throws JiBXException {
			UnmarshallingContext ctx = ictx;
			ctx.pushObject(inst);
			// The whole text content of the Amount element is stored as is, without trimming or
			// numeric parsing.
			inst.setString(ctx.parseContentText());
			ctx.popObject();
			return inst;
		}
		
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Amount inst, MarshallingContext ictx)
				throws JiBXException {
			MarshallingContext ctx = ictx;
			ctx.pushObject(inst);
			// The Unit attribute is omitted when null, so an element read without Unit is written
			// back without one.
			if (inst.getUnit() != null) {
				ctx.attribute(0, "Unit", inst.getUnit().name());
			}
			ctx.popObject();
		}

		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Amount inst, MarshallingContext ictx) throws JiBXException {
			MarshallingContext ctx = ictx;
			ctx.pushObject(inst);
			ctx.content(inst.getString());
			ctx.popObject();
		}
		
		public String getString() { return replaceString; }
		public void setString(String value) { replaceString = value; }
		
		public Unit getUnit() { return replaceUnit; }
		public void setUnit(Unit replaceUnit) { this.replaceUnit = replaceUnit; }
		
		public enum Unit implements Serializable { M, P }
		
	}
}
