/*
 * Maps a Taxes XML element, made of an Amount attribute and a list of Tax children, to and from
 * Java objects through the JiBX runtime. Each bound class has a newinstance method that reuses an
 * existing object. Reading has an attribute pass and a content pass, and writing has matching
 * passes. Every pass pushes its object on the context stack and pops it before returning. A Tax is
 * read and written as Amount and Paid attributes, then optional Designator, Nature and Description
 * elements, then collection points, always in that order. Each CollectionPoint holds Amount and
 * Paid attributes plus AirportCode, AirportAmount and CurrencyCode content; the two codes go
 * through marshallers looked up by class name.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Taxes
	implements Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Starts as an empty list, so a new object's getTaxList is non-null; the content pass replaces
	 * it with whatever list the adapter returns.
	 */
	private List<Taxes.Tax> taxList;
	/**
	 * Whole-number total parsed with BigInteger, so XML text with a fraction, such as 12.50,
	 * cannot be read into it.
	 */
	private BigInteger amount;
	/**
	 * Names the binding factory class; JiBX reads this constant to find the binding for this type.
	 */
	public final static String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

	public Taxes () {
		taxList = new ArrayList<Taxes.Tax>();
	}
	public List<Taxes.Tax> getTaxList () {
		return taxList;
	}
	public void setTaxList (List<Taxes.Tax> taxList) {
		this.taxList = taxList;
	}
	public BigInteger getAmount () {
		return amount;
	}
	public void setAmount (BigInteger amount) {
		this.amount = amount;
	}
// derived methods

	public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes
	    JiBX_binding_PNRCreateRQ_newinstance_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes inst, UnmarshallingContext ictx)
	    throws JiBXException {

		// A caller-supplied instance is returned as is, so unmarshalling into an existing object
		// fills it in place instead of creating a new one.
		if(inst == null) {
			inst = new com.evtavan.farelogix.ws.PNRCreateRQ.Taxes();
		}
		return inst;
	}
// unmarshalling (starting after element is established)

	public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes
	    JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes obj,
	    UnmarshallingContext ctx) throws JiBXException
	{
		String attrtext;

		// This push and the pop below must stay paired so the context's object stack is balanced
		// when control returns to the caller.
		ctx.pushTrackedObject(obj);
// attribute property Amount (name=amount)

		attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
		// Trimming removes surrounding whitespace first, so " 125 " becomes 125; text that is not
		// a plain integer makes BigInteger throw NumberFormatException.
		obj.setAmount(attrtext == null ? null : new BigInteger(attrtext));
		ctx.popObject();
		return obj;
	}

	public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes
	    JiBX_binding_PNRCreateRQ_unmarshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes obj,
	    UnmarshallingContext ctx) throws JiBXException
	{

		ctx.pushObject(obj);
		// The current list, or a fresh one from the adapter's newinstance when it is null, is
		// filled by the adapter, and the returned list becomes taxList; this pass does not touch
		// Amount.
		obj.setTaxList(com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_241(
		    com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(
		    obj.getTaxList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}

	public void unmarshal (IUnmarshallingContext ctx) throws JiBXException {
		// Delegates to the unmarshaller the context has registered under this class name, passing
		// this object to be filled.
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Taxes").unmarshal(this, ctx);
	}

	/**
	 * Both name methods return the fully qualified class name, the same key used for the
	 * marshaller and unmarshaller lookups.
	 */
	public String JiBX_getName() { return "com.evtavan.farelogix.ws.PNRCreateRQ.Taxes"; }

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRCreateRQ.Taxes";
	}

// marshalling (including start and end of element)

	public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes obj, MarshallingContext ctx)
	    throws JiBXException {

		ctx.pushObject(obj);
		// Amount must be set before writing, because its toString is called without a null check.
		ctx.attribute(0, "Amount", obj.getAmount().toString());
		ctx.popObject();
	}

	public static void JiBX_binding_PNRCreateRQ_marshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes obj, MarshallingContext ctx)
	    throws JiBXException {

		ctx.pushObject(obj);
		// Only the Tax list is written here; the Amount attribute comes from the separate
		// attribute pass above.
		com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_242(
		    obj.getTaxList(), ctx);
		ctx.popObject();
	}

	public void marshal (IMarshallingContext ctx) throws JiBXException {
		// Delegates to the marshaller registered under this class name, passing this object to be
		// written.
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Taxes").marshal(this, ctx);
	}
	/**
	 * One tax entry; each of its nested types except CollectionPoint is bound as a single child
	 * element holding text.
	 */
	public static class Tax
		implements Serializable
	{
		private Taxes.Tax.Designator designator;
		private Taxes.Tax.Nature nature;
		private Taxes.Tax.Description description;
		/**
		 * Empty on construction, but the content pass sets it to null when no collection point
		 * follows, so code reading a parsed Tax must allow null.
		 */
		private List<Taxes.Tax.CollectionPoint> collectionPointList;
		private BigInteger taxAmount;
		private Taxes.Tax.Paid taxPaid;

		public Tax () {
			collectionPointList = new ArrayList<Taxes.Tax.CollectionPoint>();
		}
		public Taxes.Tax.Designator getDesignator () {
			return designator;
		}
		public void setDesignator (Taxes.Tax.Designator designator) {
			this.designator = designator;
		}
		public Taxes.Tax.Nature getNature () {
			return nature;
		}
		public void setNature (Taxes.Tax.Nature nature) {
			this.nature = nature;
		}
		public Taxes.Tax.Description getDescription () {
			return description;
		}
		public void setDescription (Taxes.Tax.Description description) {
			this.description = description;
		}
		public List<Taxes.Tax.CollectionPoint> getCollectionPointList () {
			return collectionPointList;
		}
		public void setCollectionPointList (List<Taxes.Tax.CollectionPoint> collectionPointList) {
			this.collectionPointList = collectionPointList;
		}
		public BigInteger getTaxAmount () {
			return taxAmount;
		}
		public void setTaxAmount (BigInteger taxAmount) {
			this.taxAmount = taxAmount;
		}
		public Taxes.Tax.Paid getTaxPaid () {
			return taxPaid;
		}
		public void setTaxPaid (Taxes.Tax.Paid taxPaid) {
			this.taxPaid = taxPaid;
		}
// derived methods

		public static boolean JiBX_binding_PNRCreateRQ_test_1_0
		    (UnmarshallingContext ctx) throws JiBXException {
			IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
			// Reports whether the parser is positioned at a Tax element, without consuming it.
			return (ictx.isAt(null, "Tax"));
		}

		public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax
		    JiBX_binding_PNRCreateRQ_newinstance_1_0
		    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax inst, UnmarshallingContext ictx)
		    throws JiBXException {

			if(inst == null) {
				// Same reuse rule as the other newinstance methods: a non-null instance is filled
				// in place.
				inst = new com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax();
			}
			return inst;
		}
// unmarshalling (starting after element is established)

		public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax
		    JiBX_binding_PNRCreateRQ_unmarshal_1_0
		    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax obj,
		    UnmarshallingContext ctx) throws JiBXException
		{
			String attrtext;

			ctx.pushTrackedObject(obj);
			// Positions on the Tax start tag so its attributes can be read; parsePastStartTag
			// below then moves into the element's content.
			ctx.parseToStartTag(null, "Tax");
// attribute property TaxAmount (name=taxAmount)

			attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			// Same trim-then-parse as in Taxes: Amount="40" gives taxAmount 40.
			obj.setTaxAmount(attrtext == null ? null : new BigInteger(attrtext));
// attribute property TaxPaid (type=enum name=taxPaid)

			attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Paid", null));
			// Paid is read with a null default, so an absent attribute leaves taxPaid null;
			// valueOf matches exact constant names, so "PD", "N" or "RF" map to constants while
			// "pd" throws IllegalArgumentException.
			obj.setTaxPaid(attrtext == null ? null : Paid.valueOf(attrtext));
			ctx.parsePastStartTag(null, "Tax");
			// Each optional child is tested at the current position; if it is absent, the field is
			// set to null, replacing any earlier value. Children are matched only in the order
			// Designator, Nature, Description, collection points.
			obj.setDesignator(!com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator.JiBX_binding_PNRCreateRQ_test_1_0(
			    ctx) ? null : com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
			    com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator.JiBX_binding_PNRCreateRQ_newinstance_1_0(
			    obj.getDesignator(), ctx), ctx));
			obj.setNature(!com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature.JiBX_binding_PNRCreateRQ_test_1_0(
			    ctx) ? null : com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
			    com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature.JiBX_binding_PNRCreateRQ_newinstance_1_0(
			    obj.getNature(), ctx), ctx));
			obj.setDescription(!com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description.JiBX_binding_PNRCreateRQ_test_1_0(
			    ctx) ? null : com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
			    com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description.JiBX_binding_PNRCreateRQ_newinstance_1_0(
			    obj.getDescription(), ctx), ctx));
			// Collection points use the adapter's own test and reader; with none present the list
			// becomes null rather than empty.
			obj.setCollectionPointList(!com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_240(
			    ctx) ? null : com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_240(
			    com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(
			    obj.getCollectionPointList(), ctx), ctx));
			// Consumes the Tax end tag, leaving the parser after this element.
			ctx.parsePastCurrentEndTag(null, "Tax");
			ctx.popObject();
			return obj;
		}

// marshalling (including start and end of element)

		public static void JiBX_binding_PNRCreateRQ_marshal_1_0
		    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax obj,
		    MarshallingContext ctx) throws JiBXException
		{
			MarshallingContext mctx;
			Object value;

			ctx.pushObject(obj);
			// Opens the start tag so attributes can be added; closeStartContent must follow before
			// any child element is written.
			mctx = ctx.startTagAttributes(0, "Tax");
// property taxAmount [attribute]

			mctx = mctx.attribute(0, "Amount", obj.getTaxAmount().toString());
// property taxPaid (type enum) [attribute]

			value = obj.getTaxPaid();
			// Paid is optional: the attribute is left out when null and otherwise written by
			// constant name, so Paid.RF gives Paid="RF".
			if (value != null) {
				mctx = mctx.attribute(0, "Paid", obj.getTaxPaid().name());
			}
			mctx = mctx.closeStartContent();
// optional child elements

			value = obj.getDesignator();
			// Null children are skipped, so a write followed by a read gives null fields again;
			// the write order matches the order the content pass reads.
			if (value != null) {
				com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator.JiBX_binding_PNRCreateRQ_marshal_1_0(
				    obj.getDesignator(), ctx);
			}
			value = obj.getNature();
			if (value != null) {
				com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature.JiBX_binding_PNRCreateRQ_marshal_1_0(
				    obj.getNature(), ctx);
			}
			value = obj.getDescription();
			if (value != null) {
				com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description.JiBX_binding_PNRCreateRQ_marshal_1_0(
				    obj.getDescription(), ctx);
			}

			value = obj.getCollectionPointList();
			// A null list writes nothing, while a non-null list, even an empty one, is handed to
			// the adapter.
			if (value != null) {
				com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_241(
				    obj.getCollectionPointList(), ctx);
			}

			// Closes the Tax element opened by startTagAttributes, after all children.
			mctx.endTag(0, "Tax");
			ctx.popObject();
		}
		/**
		 * Accepted Paid values for a Tax; the constant names are the XML text, so renaming a
		 * constant changes the document format.
		 */
		public static enum Paid
			implements Serializable
		{
			PD,
			N,
			RF;
		}

		/**
		 * Holds the text of one Designator element; Nature and Description below follow the same
		 * pattern under their own element names.
		 */
		public static class Designator
			implements Serializable
		{
			private String designator;

			public String getDesignator () {
				return designator;
			}
			public void setDesignator (String designator) {
				this.designator = designator;
			}
// derived methods

			public static boolean JiBX_binding_PNRCreateRQ_test_1_0
			    (UnmarshallingContext ctx) throws JiBXException {
				IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
				// True only at a Designator start tag; nothing is consumed, so the caller can fall
				// through to the next optional child.
				return (ictx.isAt(null, "Designator"));
			}

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator
			    JiBX_binding_PNRCreateRQ_newinstance_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator inst, UnmarshallingContext ictx)
			    throws JiBXException {

				if(inst == null) {
					inst = new com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator();
				}
				return inst;
			}
// unmarshalling (starting after element is established)

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator
			    JiBX_binding_PNRCreateRQ_unmarshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator obj,
			    UnmarshallingContext ctx) throws JiBXException
			{

				ctx.pushTrackedObject(obj);
				// Reads the whole Designator element, from start tag to end tag, and keeps its
				// text.
				obj.setDesignator(ctx.parseElementText(null, "Designator"));
				ctx.popObject();
				return obj;
			}

// marshalling (including start and end of element)

			public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Designator obj,
			    MarshallingContext ctx) throws JiBXException
			{

				ctx.pushObject(obj);
				// Writes a complete Designator element holding the stored text.
				ctx.element(0, "Designator", obj.getDesignator());
				ctx.popObject();
			}
		}

		public static class Nature
			implements Serializable
		{
			private String nature;

			public String getNature () {
				return nature;
			}
			public void setNature (String nature) {
				this.nature = nature;
			}
// derived methods

			public static boolean JiBX_binding_PNRCreateRQ_test_1_0
			    (UnmarshallingContext ctx) throws JiBXException {
				IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
				// True only at a Nature start tag, without consuming it.
				return (ictx.isAt(null, "Nature"));
			}

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature
			    JiBX_binding_PNRCreateRQ_newinstance_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature inst, UnmarshallingContext ictx)
			    throws JiBXException {

				if(inst == null) {
					inst = new com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature();
				}
				return inst;
			}
// unmarshalling (starting after element is established)

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature
			    JiBX_binding_PNRCreateRQ_unmarshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature obj,
			    UnmarshallingContext ctx) throws JiBXException
			{

				ctx.pushTrackedObject(obj);
				// Reads the whole Nature element and keeps its text.
				obj.setNature(ctx.parseElementText(null, "Nature"));
				ctx.popObject();
				return obj;
			}

// marshalling (including start and end of element)

			public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Nature obj,
			    MarshallingContext ctx) throws JiBXException
			{

				ctx.pushObject(obj);
				ctx.element(0, "Nature", obj.getNature());
				ctx.popObject();
			}
		}

		public static class Description
			implements Serializable
		{
			private String description;

			public String getDescription () {
				return description;
			}
			public void setDescription (String description) {
				this.description = description;
			}
// derived methods

			public static boolean JiBX_binding_PNRCreateRQ_test_1_0
			    (UnmarshallingContext ctx) throws JiBXException {
				IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
				// True only at a Description start tag, without consuming it.
				return (ictx.isAt(null, "Description"));
			}

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description
			    JiBX_binding_PNRCreateRQ_newinstance_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description inst, UnmarshallingContext ictx)
			    throws JiBXException {

				if(inst == null) {
					inst = new com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description();
				}
				return inst;
			}
// unmarshalling (starting after element is established)

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description
			    JiBX_binding_PNRCreateRQ_unmarshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description obj,
			    UnmarshallingContext ctx) throws JiBXException
			{

				ctx.pushTrackedObject(obj);
				// Reads the whole Description element and keeps its text.
				obj.setDescription(ctx.parseElementText(null, "Description"));
				ctx.popObject();
				return obj;
			}

// marshalling (including start and end of element)

			public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.Description obj,
			    MarshallingContext ctx) throws JiBXException
			{

				ctx.pushObject(obj);
				ctx.element(0, "Description", obj.getDescription());
				ctx.popObject();
			}
		}

		/**
		 * One collection point of a Tax; its attributes and its content are read and written in
		 * separate passes.
		 */
		public static class CollectionPoint
			implements Serializable
		{
			private AirportCode airportCode;
			private BigInteger airportAmount;
			private CurrencyCode currencyCode;
			private BigInteger amount;
			/**
			 * Typed with CollectionPoint's own Paid enum, which has no N constant.
			 */
			private Taxes.Tax.CollectionPoint.Paid paid;

			public AirportCode getAirportCode () {
				return airportCode;
			}
			public void setAirportCode (AirportCode airportCode) {
				this.airportCode = airportCode;
			}
			public BigInteger getAirportAmount () {
				return airportAmount;
			}
			public void setAirportAmount (BigInteger airportAmount) {
				this.airportAmount = airportAmount;
			}
			public CurrencyCode getCurrencyCode () {
				return currencyCode;
			}
			public void setCurrencyCode (CurrencyCode currencyCode) {
				this.currencyCode = currencyCode;
			}
			public BigInteger getAmount () {
				return amount;
			}
			public void setAmount (BigInteger amount) {
				this.amount = amount;
			}
			public Taxes.Tax.CollectionPoint.Paid getPaid () {
				return paid;
			}
			public void setPaid (Taxes.Tax.CollectionPoint.Paid paid) {
				this.paid = paid;
			}
// derived methods

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint
			    JiBX_binding_PNRCreateRQ_newinstance_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint inst, UnmarshallingContext ictx)
			    throws JiBXException {

				// Reuses a given instance, as elsewhere in this file.
				if(inst == null) {
					inst = new com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint();
				}
				return inst;
			}
// unmarshalling (starting after element is established)

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint
			    JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint obj,
			    UnmarshallingContext ctx) throws JiBXException
			{
				String attrtext;

				ctx.pushTrackedObject(obj);
// attribute property Amount (name=amount)

				attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
				// Trimmed text becomes a BigInteger, so Amount=" 7 " gives 7.
				obj.setAmount(attrtext == null ? null : new BigInteger(attrtext));
// attribute property Paid (type=enum name=paid)

				attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Paid", null));
				// Here Paid resolves to CollectionPoint.Paid, so only PD and RF parse; Paid="N",
				// valid on a Tax, throws IllegalArgumentException on a collection point.
				obj.setPaid(attrtext == null ? null : Paid.valueOf(attrtext));
				ctx.popObject();
				return obj;
			}

			public static com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint
			    JiBX_binding_PNRCreateRQ_unmarshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint obj,
			    UnmarshallingContext ctx) throws JiBXException
			{
				Object value;
				String text;

				ctx.pushObject(obj);
// property (type AirportCode)

				value = obj.getAirportCode();
				// The existing AirportCode, possibly null, is passed to the registered
				// unmarshaller so it can be reused; the three content elements must appear in this
				// order.
				obj.setAirportCode((AirportCode)((IUnmarshallingContext)ctx).getUnmarshaller(
				    "com.evtavan.farelogix.ws.CommonTypes.AirportCode").unmarshal(value, ctx));
				// AirportAmount is read as a child element whose trimmed text becomes a
				// BigInteger, so "15" gives 15.
				text = WhitespaceConversions.trim(ctx.parseElementText(null, "AirportAmount"));
				obj.setAirportAmount(text == null ? null : new BigInteger(text));
// property (type CurrencyCode)

				value = obj.getCurrencyCode();
				// CurrencyCode is read last, through the unmarshaller registered under its class
				// name, with the current value passed in for reuse.
				obj.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller(
				    "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(value, ctx));
				ctx.popObject();
				return obj;
			}

// marshalling (including start and end of element)

			public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint obj,
			    MarshallingContext ctx) throws JiBXException
			{
				MarshallingContext mctx;
				Object value;

				ctx.pushObject(obj);
				// amount must be non-null, since its text is written without a check.
				mctx = ctx.attribute(0, "Amount", obj.getAmount().toString());
// property paid (type enum) [attribute]

				value = obj.getPaid();
				// Paid is left out when null, matching the null default used when it is read.
				if (value != null) {
					mctx.attribute(0, "Paid", obj.getPaid().name());
				}
				ctx.popObject();
			}

			public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			    (com.evtavan.farelogix.ws.PNRCreateRQ.Taxes.Tax.CollectionPoint obj,
			    MarshallingContext ctx) throws JiBXException
			{
				IMarshaller mrsh;
				Object value;

				ctx.pushObject(obj);
// property airportCode (type AirportCode) [element]

				mrsh = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode");
				value = obj.getAirportCode();
				mrsh.marshal(value, ctx);
// property airportAmount [element]

				ctx.element(0, "AirportAmount", obj.getAirportAmount().toString());
// property currencyCode (type CurrencyCode) [element]

				mrsh = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode");
				value = obj.getCurrencyCode();
				// airportAmount above must be non-null, since its toString is called before this
				// CurrencyCode write.
				mrsh.marshal(value, ctx);
				ctx.popObject();
			}
			/**
			 * Narrower than Tax.Paid: it has only the PD and RF constants.
			 */
			public static enum Paid
				implements Serializable
			{
				PD,
				RF;
			}
		}
	}
}
