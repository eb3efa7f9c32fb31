/*
 * Holds a list of association entries and maps it to XML through the JiBX runtime, with the list
 * content read and written by routines in the shared adapter class. Reading first asks the
 * adapter's test whether list content is present and leaves the list null if it is not; writing
 * skips a null list, so an absent list stays absent through a read and a write. Each Association
 * reads a required Type, then a reference value list, then an optional service reference list, and
 * writes them back in the same order.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Combinability  implements java.io.Serializable, IUnmarshallable, IMarshallable{
	
	/**
	 * Starts empty for a new object, but a read that finds no matching content replaces it with
	 * null, so callers must allow for null.
	 */
	private List<Association> associationList=new ArrayList<>();

	// JiBX binding factory list
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public List<Association> getAssociationList() {
		return associationList;
	}

	public void setAssociationList(List<Association> associationList) {
		this.associationList = associationList;
	}

	public static com.evtavan.farelogix.ndc.Combinability JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.Combinability a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.Combinability());
	}

	public static com.evtavan.farelogix.ndc.Combinability JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Combinability a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		ctx.pushTrackedObject(a_instance);
		// When the adapter's test fails, the list is set to null rather than emptied. Otherwise
		// the current list goes to the adapter's instance factory and is filled by the adapter's
		// reader.
		a_instance.setAssociationList(!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_459(ctx) ? null : com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_461(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getAssociationList(), ctx), ctx));
		ctx.popObject();
		return a_instance;
	}

	/**
	 * Finds the unmarshaller registered under this class's name and runs it on this object.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Combinability").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.Combinability";
	}

	/**
	 * Skipping a null list here matches the null that the reader can store.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.Combinability a_instance, MarshallingContext ctx) throws JiBXException {
	
		ctx.pushObject(a_instance);
		{
			List associationList = a_instance.getAssociationList();
			if (associationList != null) {
			com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_463(associationList, ctx);
		}
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.Combinability").marshal(this, ctx);
	}
	
	
	/**
	 * One association: a Type string plus two lists of strings.
	 */
	public static class Association implements java.io.Serializable{
		
		private String type;
		
		/**
		 * Read on every Association read with no presence test, so the adapter's reader alone
		 * decides what an absent list yields.
		 */
		private List<String> referenceValueList=new ArrayList<>();
		
		/**
		 * Set to null when the adapter's test finds no service references during a read.
		 */
		private List<String> serviceReferenceList=new ArrayList<>();

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public List<String> getReferenceValueList() {
			return referenceValueList;
		}

		public void setReferenceValueList(List<String> referenceValueList) {
			this.referenceValueList = referenceValueList;
		}

		public List<String> getServiceReferenceList() {
			return serviceReferenceList;
		}

		public void setServiceReferenceList(List<String> serviceReferenceList) {
			this.serviceReferenceList = serviceReferenceList;
		}
		
		public static Association JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.Combinability.Association a_instance, UnmarshallingContext ctx) throws JiBXException {
			
			return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.Combinability.Association());
		}

		/**
		 * Type is read with no default from the namespace URI given here, so a missing Type fails
		 * the whole read. The reference values follow with no presence test, and the service
		 * references are read only when the adapter's test passes, otherwise they are set to null.
		 */
		public static com.evtavan.farelogix.ndc.Combinability.Association JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Combinability.Association a_instance, UnmarshallingContext ctx) throws JiBXException {
		
			ctx.pushTrackedObject(a_instance);
			a_instance.setType(ctx.parseElementText("http://ndc.farelogix.com/aug", "Type"));		
			{
				List<String> referenceValueList = a_instance.getReferenceValueList();
				a_instance.setReferenceValueList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_459(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(referenceValueList, ctx), ctx));
			}
			{
				List<String> serviceReferenceList = a_instance.getServiceReferenceList();
				a_instance.setServiceReferenceList(!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_460(ctx) ? null : com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_460(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(serviceReferenceList, ctx), ctx));
			}
			ctx.popObject();
			return a_instance;
		}

		/**
		 * Type is written under namespace index 3 rather than the index 0 used elsewhere in these
		 * types. The reference value list is passed to the adapter in every case, while the
		 * service reference list is skipped when null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.Combinability.Association a_instance, MarshallingContext ctx) throws JiBXException {
		
			ctx.pushObject(a_instance);
			ctx.element(3, "Type", a_instance.getType());
			{
				List referenceValueList = a_instance.getReferenceValueList();
				com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_461(referenceValueList, ctx);
			}
			{
				List serviceReferenceList = a_instance.getServiceReferenceList();
				if (serviceReferenceList != null) {
				com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_462(serviceReferenceList, ctx);
			}
			}
			ctx.popObject();
		}
		
	}

	/**
	 * Returns the fully qualified class name that serves as the handler lookup key.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Combinability";
	}
}
