/*
 * Maps a list of diagnostic entries to and from XML with the JiBX runtime. Unmarshalling starts at
 * Diagnostics, which hands the list to the JiBX_farelogix_ndcMungeAdapter helpers. Each Diagnostic
 * holds at most one DiagnosticInner, whose ID, QueryDuration and Name are text elements in the aug
 * namespace. Marshalling walks the same nesting downward: each object is pushed on the context
 * before its children are written and popped afterward, so push and pop calls must stay paired.
 * The public marshal and unmarshal methods look up the binding's handler by the Diagnostics class
 * name and let it do the work.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Diagnostics implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * Starts as an empty list, but unmarshalling replaces it with null when no list content is
	 * found, so callers must handle both null and empty.
	 */
	private List<Diagnostic> diagnosticList = new ArrayList<Diagnostic>();

	public List<Diagnostic> getDiagnosticList() {
		return diagnosticList;
	}

	public void setDiagnosticList(List<Diagnostic> v) {
		diagnosticList = v;
	}

	public static class Diagnostic implements Serializable {
		public static class DiagnosticInner implements Serializable {
			private String ID;

			public String getID() {
				return ID;
			}

			public void setID(String v) {
				ID = v;
			}

			private String queryDuration;

			public String getQueryDuration() {
				return queryDuration;
			}

			public void setQueryDuration(String v) {
				queryDuration = v;
			}

			private String name;

			public String getName() {
				return name;
			}

			public void setName(String v) {
				name = v;
			}

			public DiagnosticInner() {
			}

			/**
			 * Reports whether the parser sits at any of the three child elements in the aug
			 * namespace; Diagnostic's unmarshal method uses it to decide whether an inner object
			 * exists at all.
			 */
			public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
				return ctx.isAt("http://ndc.farelogix.com/aug", "ID") || ctx.isAt("http://ndc.farelogix.com/aug", "QueryDuration") || ctx.isAt("http://ndc.farelogix.com/aug", "Name");
			}

			/**
			 * Reuses the object passed in and creates one only when it is null, so unmarshalling
			 * into an existing tree updates it in place.
			 */
			public static Diagnostics.Diagnostic.DiagnosticInner JiBX_farelogix_ndc_newinstance_1_0(Diagnostics.Diagnostic.DiagnosticInner instance, UnmarshallingContext ctx) throws JiBXException {
				if (null == instance) {
					instance = new Diagnostics.Diagnostic.DiagnosticInner();
				}

				return instance;
			}

			public static Diagnostics.Diagnostic.DiagnosticInner JiBX_farelogix_ndc_unmarshal_1_0(Diagnostics.Diagnostic.DiagnosticInner obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				// Elements are read in the fixed order ID, QueryDuration, Name; an absent element
				// leaves its field null rather than failing.
				obj.setID(ctx.parseElementText("http://ndc.farelogix.com/aug", "ID", (String)null));
				obj.setQueryDuration(ctx.parseElementText("http://ndc.farelogix.com/aug", "QueryDuration", (String)null));
				obj.setName(ctx.parseElementText("http://ndc.farelogix.com/aug", "Name", (String)null));
				ctx.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(Diagnostics.Diagnostic.DiagnosticInner obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				MarshallingContext writer = ctx;
				// Null fields are skipped, so a round trip keeps absent elements absent; element
				// returns the context, which is why writer is reassigned.
				if (obj.getID() != null) {
					writer = writer.element(3, "ID", obj.getID());
				}

				if (obj.getQueryDuration() != null) {
					writer = writer.element(3, "QueryDuration", obj.getQueryDuration());
				}

				if (obj.getName() != null) {
					writer.element(3, "Name", obj.getName());
				}

				ctx.popObject();
			}
		}

		private DiagnosticInner ID;

		public DiagnosticInner getID() {
			return ID;
		}

		public void setID(DiagnosticInner v) {
			ID = v;
		}

		public Diagnostic() {
		}

		public static Diagnostics.Diagnostic JiBX_farelogix_ndc_newinstance_1_0(Diagnostics.Diagnostic instance, UnmarshallingContext ctx) throws JiBXException {
			if (null == instance) {
				instance = new Diagnostics.Diagnostic();
			}

			return instance;
		}

		public static Diagnostics.Diagnostic JiBX_farelogix_ndc_unmarshal_1_0(Diagnostics.Diagnostic obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			// When none of the inner child elements is present, ID becomes null; otherwise the
			// existing inner object, if any, is reused and filled.
			obj.setID(!Diagnostics.Diagnostic.DiagnosticInner.JiBX_farelogix_ndc_test_1_0(ctx)?null:Diagnostics.Diagnostic.DiagnosticInner.JiBX_farelogix_ndc_unmarshal_1_0(Diagnostics.Diagnostic.DiagnosticInner.JiBX_farelogix_ndc_newinstance_1_0(obj.getID(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshal_1_0(Diagnostics.Diagnostic obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// A null inner object writes nothing, matching the null the unmarshaller stores when
			// no child element was found.
			if (obj.getID() != null) {
				Diagnostics.Diagnostic.DiagnosticInner inner = obj.getID();
				Diagnostics.Diagnostic.DiagnosticInner.JiBX_farelogix_ndc_marshal_1_0(inner, ctx);
			}

			ctx.popObject();
		}
	}

	public Diagnostics() {
	}

	public static Diagnostics JiBX_farelogix_ndc_newinstance_1_0(Diagnostics instance, UnmarshallingContext ctx) throws JiBXException {
		if (null == instance) {
			instance = new Diagnostics();
		}

		return instance;
	}

	public static Diagnostics JiBX_farelogix_ndc_unmarshal_1_0(Diagnostics obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The adapter's test decides whether list content is present; if it fails, the list is set
		// to null, replacing even the initial empty list.
		obj.setDiagnosticList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_448(ctx)?null:JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_448(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDiagnosticList(), ctx), ctx));
		ctx.popObject();
		return obj;
	}

	/**
	 * Delegates to the unmarshaller registered for this class name, which fills this instance
	 * rather than creating a new one.
	 */
	public void unmarshal(IUnmarshallingContext params) throws JiBXException {
		IUnmarshaller work = params.getUnmarshaller("com.evtavan.farelogix.ndc.Diagnostics");
		work.unmarshal(this, params);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.Diagnostics";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(Diagnostics obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		List value = obj.getDiagnosticList();
		// A null list writes no content; an empty list is still handed to the adapter.
		if (value != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_449(value, ctx);
		}

		ctx.popObject();
	}

	public void marshal(IMarshallingContext params) throws JiBXException {
		IMarshaller work = params.getMarshaller("com.evtavan.farelogix.ndc.Diagnostics");
		work.marshal(this, params);
	}

	/**
	 * Names the factory class whose binding registers the marshallers that marshal and unmarshal
	 * look up by class name.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Diagnostics";
	}
}
