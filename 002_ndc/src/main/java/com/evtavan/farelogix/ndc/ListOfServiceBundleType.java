/*
 * Models a list of service bundles and reads and writes it as XML through JiBX, delegating list
 * handling to JiBX_farelogix_ndcMungeAdapter. Each ServiceBundle is read in a fixed element order:
 * ItemCount, Associations, optional Selection, optional BundleID, price entries, then optional
 * BundleName. Its marshal method writes them back in the same order. Two either-or choices, the
 * association list kind and the minimum-or-maximum quantity, are each tracked by an int selector
 * that starts at -1 and must be cleared before switching. Attributes are handled by separate Attr
 * methods, which for BundleID run before the start tag is consumed or closed.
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

/**	This is a class for the type definition for <b>ListOfServiceBundleType</b>.
*/
public class ListOfServiceBundleType implements Serializable, IUnmarshallable, IMarshallable {


// elements
	
	private List<ServiceBundle> serviceBundleList = new ArrayList<ServiceBundle>();


//Constructors
	
	public ListOfServiceBundleType() {
	}

// Getters and Setters

	public List<ServiceBundle> getServiceBundleList() {
		return serviceBundleList;
	}
	
	/**
	 * Replaces the list reference; unmarshalling stores the adapter's returned list through this
	 * setter.
	 */
	public void setServiceBundleList(List<ServiceBundle> value) {
		serviceBundleList = value;
	}

//  ==================================================================================================================================
// binding support


    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public String JiBX_getName() {
    	return "com.evtavan.farelogix.ndc.ListOfServiceBundleType";
    	}
	        

	/**
	 * Get-or-create hook: a null argument yields a fresh ListOfServiceBundleType, otherwise the
	 * given object is reused.
	 */
	static public ListOfServiceBundleType JiBX_farelogix_ndc_newinstance_1_0(ListOfServiceBundleType instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new ListOfServiceBundleType();
		}
		
		return instance;
	}
	
	/**
	 * The field ends up as whatever list the adapter returns after being handed the current one.
	 */
	static public ListOfServiceBundleType JiBX_farelogix_ndc_unmarshal_1_0(ListOfServiceBundleType instance, UnmarshallingContext ctx) throws JiBXException {
			
		// start tracking current object
		
		ctx.pushTrackedObject(instance);
					
		// unmarshal class members
		
		instance.setServiceBundleList( 
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_284( 
		
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getServiceBundleList(), ctx),
				ctx)
		);

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	/**
	 * This mapping text must stay equal to JiBX_getName and JiBX_className, since the lookup is by
	 * this string alone.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// get the unmarshaller for the specified class
		String mapping = "com.evtavan.farelogix.ndc.ListOfServiceBundleType";
		IUnmarshaller unmarshaller = ctx.getUnmarshaller(mapping);
		unmarshaller.unmarshal(this, ctx);
	}
	
	/**
	 * Writes only the bundle entries through the adapter, with no enclosing element of its own.
	 */
	static public void JiBX_farelogix_ndc_marshal_1_0
		(ListOfServiceBundleType instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal class members
		
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_288(
			instance.getServiceBundleList(), ctx);
		
	
		// pop marshalled object's entry from stack
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		String mapping = "com.evtavan.farelogix.ndc.ListOfServiceBundleType";
		IMarshaller marshaller = ctx.getMarshaller(mapping);
		marshaller.marshal(this, ctx);
	}
	
	/**
	 * Presence of this type at the parser position is decided by the adapter's test routine.
	 */
	static public boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_498(ctx);
	}
	


	 
// ***************************************************** Class definition.	 

/**	A single service bundle entry of the list.
*/
public static class ServiceBundle implements Serializable {


// elements
	 	 	
	private String itemCount;
	
		
	// the Associations element holds either service references or service IDs
	private int associationsSelect = -1;
	/**
	 * Selector values for associationsSelect; -1 means no choice has been made yet.
	 */
	private static final int ASSOCIATIONS_SERVICE_REFERENCE_LIST_CHOICE = 0;
	private static final int ASSOCIATIONS_SERVICE_ID_LIST_CHOICE = 1;
	/**
	 * Both lists start empty and non-null, but only the one matching associationsSelect is written
	 * on marshal.
	 */
	private List<ServiceReference> associationsServiceReferenceList = new ArrayList<ServiceReference>();
	private List<ServiceIDType> associationsServiceIDList = new ArrayList<ServiceIDType>();

	/**
	 * Sets the choice on first use and accepts repeated calls with the same value; a different
	 * value while one is set throws. Example: after setAssociationsServiceIDList, calling
	 * setAssociationsServiceReferenceList throws IllegalStateException unless
	 * clearAssociationsSelect runs in between.
	 */
	private void setAssociationsSelect(int value) {
		if (associationsSelect == -1) {
			associationsSelect = value;
		} else if (associationsSelect != value) {
			throw new IllegalStateException("Need to call clearAssociationsSelect() before changing existing choice");
		}
	}

	/**
	 * Only resets the selector; both lists keep their contents, but marshalling writes only the
	 * selected list.
	 */
	public void clearAssociationsSelect() {
				associationsSelect = -1;
			}

	/**
	 * True only after the reference-list setter has run; a freshly built bundle answers false to
	 * both choice tests.
	 */
	public boolean ifAssociationsServiceReferenceList() {
		return associationsSelect == ASSOCIATIONS_SERVICE_REFERENCE_LIST_CHOICE;
	}

	/**
	 * Returns the list whatever the selector says. Adding to it without calling the setter leaves
	 * the choice unset, so marshal does not write those entries.
	 */
	public List<ServiceReference> getAssociationsServiceReferenceList() {
		return associationsServiceReferenceList;
	}
	
	/**
	 * The choice is recorded before the value is stored, so a conflicting call throws and leaves
	 * the old list in place.
	 */
	public void setAssociationsServiceReferenceList(List<ServiceReference> value) {
		setAssociationsSelect(ASSOCIATIONS_SERVICE_REFERENCE_LIST_CHOICE);
		associationsServiceReferenceList = value;
	}
	
	public boolean ifAssociationsServiceIDList() {
		return associationsSelect == ASSOCIATIONS_SERVICE_ID_LIST_CHOICE;
	}

	/**
	 * Like the reference-list getter, this ignores the selector.
	 */
	public List<ServiceIDType> getAssociationsServiceIDList() {
		return associationsServiceIDList;
	}
	
	/**
	 * Even a null list is accepted and selects this choice; marshal then writes an empty
	 * Associations element.
	 */
	public void setAssociationsServiceIDList(List<ServiceIDType> value) {
		setAssociationsSelect(ASSOCIATIONS_SERVICE_ID_LIST_CHOICE);
		associationsServiceIDList = value;
	}
	 	 	
	/**
	 * Null when the Selection element was absent; unmarshal sets the null explicitly.
	 */
	private Selection selection;
	 	 	
	private BundleID bundleID;
	 	 	
	/**
	 * Starts empty but becomes null after unmarshal when the adapter's test_1_282 check fails;
	 * marshal skips it when null.
	 */
	private List<ServicePriceType> priceList = new ArrayList<ServicePriceType>();
	 	 	
	private String bundleName;
	 	 	
	/**
	 * Filled only by the attribute pass, not by the element unmarshal method.
	 */
	private DataListObjAttrGroup dataListObjAttrGroup;
	

//Constructors
	
	public ServiceBundle() {
	}

// Getters and Setters

	public String getItemCount() {
		return itemCount;
	}
	
	/**
	 * Kept as text with no numeric check; marshal writes an ItemCount element from it without
	 * testing for null.
	 */
	public void setItemCount(String value) {
		itemCount = value;
	}

	public Selection getSelection() {
		return selection;
	}
	
	public void setSelection(Selection value) {
		selection = value;
	}

		public BundleID getBundleID() {
		return bundleID;
	}
	
	public void setBundleID(BundleID value) {
		bundleID = value;
	}

		public List<ServicePriceType> getPriceList() {
		return priceList;
	}
	
	/**
	 * Null is allowed here; marshal then writes no price entries.
	 */
	public void setPriceList(List<ServicePriceType> value) {
		priceList = value;
	}

		public String getBundleName() {
		return bundleName;
	}
	
	/**
	 * A null name makes marshal leave out the BundleName element.
	 */
	public void setBundleName(String value) {
		bundleName = value;
	}
	
	public DataListObjAttrGroup getDataListObjAttrGroup() {
		return dataListObjAttrGroup;
	}
	
	public void setDataListObjAttrGroup(DataListObjAttrGroup value) {
		dataListObjAttrGroup = value;
	}

// Plain constructor

	static public ServiceBundle JiBX_farelogix_ndc_newinstance_1_0(ServiceBundle instance, UnmarshallingContext ctx) throws JiBXException {
		// Get-or-create hook: a non-null argument is returned unchanged, so a bundle can be
		// unmarshalled into an existing object.
		if (instance == null) {
			instance = new ServiceBundle();
		}
		
		return instance;
	}
	
	/**
	 * Reads the attributes into DataListObjAttrGroup, creating the group when it is absent. There
	 * is no presence test here, unlike the ObjectKeyAttrGroup handling in BundleID.
	 */
	static public ServiceBundle JiBX_farelogix_ndc_unmarshalAttr_1_0(ServiceBundle instance, UnmarshallingContext ctx) throws JiBXException {
				
		// start tracking current object
		
		ctx.pushTrackedObject(instance);
					
		// unmarshal attributes
		
		instance.setDataListObjAttrGroup(
			DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getDataListObjAttrGroup(), ctx),
				ctx)
		);

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	/**
	 * The calls below follow the document order the parser expects: ItemCount, Associations,
	 * Selection, BundleID, price entries, BundleName. ItemCount uses the two-argument parse, so
	 * that element is required.
	 */
	static public ServiceBundle JiBX_farelogix_ndc_unmarshal_1_0(ServiceBundle instance, UnmarshallingContext ctx) throws JiBXException {
			
		// start tracking current object
		
		ctx.pushObject(instance);
					
		// unmarshal class members
		
		instance.setItemCount(
			ctx.parseElementText(null, "ItemCount")
			);
		
		// Associations is required: its start tag is consumed unconditionally, then at most one of
		// the two lists is read.
		ctx.parsePastStartTag(null, "Associations");
		// If neither test matches, no setter runs and the selector keeps its prior value, which is
		// -1 on a fresh instance, so marshal later writes an empty Associations element.
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_280(ctx)) {
			instance.setAssociationsServiceReferenceList(
				!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_280(ctx) ? null :
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_280(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getAssociationsServiceReferenceList(), ctx),
					ctx)
			);
		}
		else if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_281(ctx)) {
			// On a reused instance that already holds the reference-list choice, this setter
			// throws IllegalStateException, because the selector is not cleared first.
			instance.setAssociationsServiceIDList(
				!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_281(ctx) ? null :
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_253(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getAssociationsServiceIDList(), ctx),
					ctx)
			);
		}
		ctx.parsePastCurrentEndTag(null, "Associations");
		
		// Optional element: when it is absent the field is reset to null, so a reused instance
		// does not keep a stale Selection.
		if (ctx.isAt(null, "Selection")) {
			ctx.parsePastStartTag(null, "Selection");
			instance.setSelection(
				Selection.JiBX_farelogix_ndc_unmarshal_1_0(
					Selection.JiBX_farelogix_ndc_newinstance_1_0(instance.getSelection(), ctx),
					ctx)
			);
			ctx.parsePastCurrentEndTag(null, "Selection");
		} else {
			instance.setSelection(null);
		}
		
		if (ctx.isAt(null, "BundleID")) {
			// parseToStartTag stops on the tag without consuming it, so the attributes can be read
			// first; parsePastStartTag then moves into the content.
			ctx.parseToStartTag(null, "BundleID");
			instance.setBundleID(
				BundleID.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					BundleID.JiBX_farelogix_ndc_newinstance_1_0(instance.getBundleID(), ctx),
					ctx)
			);
			ctx.parsePastStartTag(null, "BundleID");
			// The same BundleID object, now holding its attributes, receives the text content.
			instance.setBundleID(BundleID.JiBX_farelogix_ndc_unmarshal_1_0(instance.getBundleID(), ctx));
			ctx.parsePastCurrentEndTag(null, "BundleID");
		} else {
			instance.setBundleID(null);
		}
		
		// The price entries are optional; the field becomes null rather than an empty list when
		// the test fails.
		instance.setPriceList(
			!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_282(ctx) ? null :
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_283(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getPriceList(), ctx),
				ctx)
		);
		
		// The three-argument form supplies null as the default when the element is missing, which
		// makes BundleName optional, unlike ItemCount.
		instance.setBundleName(
			ctx.parseElementText(null, "BundleName", null)
			);

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	/**
	 * Only adds attributes, so it belongs between opening a start tag for attributes and closing
	 * it, as done for BundleID further down.
	 */
	static public void JiBX_farelogix_ndc_marshalAttr_1_0
		(ServiceBundle instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal attributes
		
		DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getDataListObjAttrGroup(), ctx);
		
		// pop marshalled object's entry from stack
		ctx.popObject();
	}
	
	/**
	 * Output mirrors the parse order; only the selected association list is written, when
	 * non-null.
	 */
	static public void JiBX_farelogix_ndc_marshal_1_0
		(ServiceBundle instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal class members
		
		MarshallingContext context = ctx.element(0, "ItemCount", 
			instance.getItemCount());
		
		// Declares the ns1 prefix on Associations and closes its start tag, so the chosen list is
		// written as child content.
		MarshallingContext associationsContext = ctx.startTagNamespaces(0, "Associations", 
			new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		List<ServiceReference> associationsServiceReferenceList = instance.getAssociationsServiceReferenceList();
		// Needs both the selector and a non-null list; a list that is not selected is skipped even
		// if it holds entries.
		if (instance.ifAssociationsServiceReferenceList() && associationsServiceReferenceList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_284(associationsServiceReferenceList, ctx);
			}
		List<ServiceIDType> associationsServiceIDList = instance.getAssociationsServiceIDList();
		if (instance.ifAssociationsServiceIDList() && associationsServiceIDList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_260(associationsServiceIDList, ctx);
			}
		// Always closed, so an empty Associations element is written when no choice is set.
		associationsContext.endTag(0, "Associations");
		
		if (instance.getSelection() != null) {
			Selection selection = instance.getSelection();
			ctx.startTag(0, "Selection");
			Selection.JiBX_farelogix_ndc_marshal_1_0(selection, ctx);
			ctx.endTag(0, "Selection");
			}
		
		if (instance.getBundleID() != null) {
			BundleID bundleID = instance.getBundleID();
			// The start tag is opened for attributes, filled by marshalAttr, and only then closed,
			// mirroring the unmarshal sequence.
			ctx.startTagAttributes(0, "BundleID");
			BundleID.JiBX_farelogix_ndc_marshalAttr_1_0(bundleID, ctx);
			ctx.closeStartContent();
			BundleID.JiBX_farelogix_ndc_marshal_1_0(bundleID, ctx);
			ctx.endTag(0, "BundleID");
			}
		
		List<ServicePriceType> priceList = instance.getPriceList();
		if (priceList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_287(priceList, ctx);
			}
		
		if (instance.getBundleName() != null) {
			context.element(0, "BundleName", 
				instance.getBundleName());
			}
	
		// pop marshalled object's entry from stack
		ctx.popObject();
	}

	 
// ***************************************************** Class definition.	 

/**	Selection rules of a service bundle.
*/
public static class Selection implements Serializable {


// elements
	
	private List<SelectionInner> selectionList = new ArrayList<SelectionInner>();


//Constructors
	
	public Selection() {
	}

// Getters and Setters

	public List<SelectionInner> getSelectionList() {
		return selectionList;
	}
	
	public void setSelectionList(List<SelectionInner> value) {
		selectionList = value;
	}

// Plain constructor

	static public Selection JiBX_farelogix_ndc_newinstance_1_0(Selection instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new Selection();
		}
		
		return instance;
	}
	
	/**
	 * Does not consume the Selection tags; ServiceBundle parses past them around this call.
	 */
	static public Selection JiBX_farelogix_ndc_unmarshal_1_0(Selection instance, UnmarshallingContext ctx) throws JiBXException {
			
		// start tracking current object
		
		ctx.pushTrackedObject(instance);
					
		// unmarshal class members
		
		instance.setSelectionList(
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_281(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getSelectionList(), ctx),
				ctx)
		);

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	/**
	 * Writes only the entries; the surrounding Selection tags come from ServiceBundle.
	 */
	static public void JiBX_farelogix_ndc_marshal_1_0
		(Selection instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal class members
		
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_285(
			instance.getSelectionList(), ctx);
	
		// pop marshalled object's entry from stack
		ctx.popObject();
	}

	 
// ***************************************************** Class definition.	 

/**	A single selection rule: either a minimum or a maximum quantity.
*/
public static class SelectionInner implements Serializable {


// elements
	
	private int selectionListSelect = -1;
	/**
	 * Selector values for selectionListSelect; -1 means neither quantity has been chosen.
	 */
	private static final int MINIMUM_QUANTITY_CHOICE = 0;
	private static final int MAXIMUM_QUANTITY_CHOICE = 1;
	/**
	 * Both quantities are kept as text; only the one matching the selector is marshalled.
	 */
	private String minimumQuantity;
	private String maximumQuantity;

	/**
	 * First call fixes the choice and repeated calls with the same value pass. Example:
	 * setMinimumQuantity followed by setMaximumQuantity throws IllegalStateException.
	 */
	private void setSelectionListSelect(int value) {
		if (selectionListSelect == -1) {
			selectionListSelect = value;
		} else if (selectionListSelect != value) {
			throw new IllegalStateException("Need to call clearSelectionListSelect() before changing existing choice");
		}
	}

	/**
	 * Resets only the selector; both stored quantity strings keep their values.
	 */
	public void clearSelectionListSelect() {
				selectionListSelect = -1;
			}

	public boolean ifMinimumQuantity() {
		return selectionListSelect == MINIMUM_QUANTITY_CHOICE;
	}

	public String getMinimumQuantity() {
		return minimumQuantity;
	}
	
	/**
	 * Repeating setMinimumQuantity is allowed; switching to the maximum needs
	 * clearSelectionListSelect first.
	 */
	public void setMinimumQuantity(String value) {
		setSelectionListSelect(MINIMUM_QUANTITY_CHOICE);
		minimumQuantity = value;
	}
	
	public boolean ifMaximumQuantity() {
		return selectionListSelect == MAXIMUM_QUANTITY_CHOICE;
	}

	public String getMaximumQuantity() {
		return maximumQuantity;
	}
	
	public void setMaximumQuantity(String value) {
		setSelectionListSelect(MAXIMUM_QUANTITY_CHOICE);
		maximumQuantity = value;
	}


//Constructors
	
	public SelectionInner() {
	}

//  ==================================================================================================================================
// Support methods for choices

	static public boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// True when the parser is at either quantity element, the two alternatives of this choice.
		return ctx.isAt(null, "MinimumQuantity") || ctx.isAt(null, "MaximumQuantity");
	}
	
 

// Plain constructor

	static public SelectionInner JiBX_farelogix_ndc_newinstance_1_0(SelectionInner instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new SelectionInner();
		}
		
		return instance;
	}
	
	/**
	 * Reads at most one quantity. If the parser is at neither element, nothing is consumed and the
	 * selector stays as it was.
	 */
	static public SelectionInner JiBX_farelogix_ndc_unmarshal_1_0(SelectionInner instance, UnmarshallingContext ctx) throws JiBXException {
			
		// start tracking current object
		
		ctx.pushTrackedObject(instance);
					
		// unmarshal class members
		
		if (ctx.isAt(null, "MinimumQuantity")) {
			instance.setMinimumQuantity(		
				ctx.parseElementText(null, "MinimumQuantity")	);
			}
		else if (ctx.isAt(null, "MaximumQuantity")) {
			instance.setMaximumQuantity(		
				ctx.parseElementText(null, "MaximumQuantity")	);
			}

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	static public void JiBX_farelogix_ndc_marshal_1_0
		(SelectionInner instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal class members
		
		MarshallingContext context = ctx; 
		// The selector holds one value, so at most one branch writes an element; with no choice
		// set, nothing is written.
		if (instance.ifMinimumQuantity()) { 
			context = context.element(0, "MinimumQuantity", 
				instance.getMinimumQuantity());
			}

		if (instance.ifMaximumQuantity()) { 
			context.element(0, "MaximumQuantity", 
				instance.getMaximumQuantity());
	
			} 
	
		// pop marshalled object's entry from stack
		ctx.popObject();
	}
	

 // end of class SelectionInner
} 

 // end of class Selection
} 

	 
// ***************************************************** Class definition.	 

/**	Bundle identifier: text content plus object key attributes.
*/
public static class BundleID implements Serializable {


// attributes
	 	 	
	private ObjectKeyAttrGroup objectKeyAttrGroup;
	
	
// elements
	
	private String string;


//Constructors
	
	public BundleID() {
	}

// Getters and Setters

	public String getString() {
		return string;
	}
	
	public void setString(String value) {
		string = value;
	}

	
		public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
			return objectKeyAttrGroup;
		}
		
		public void setObjectKeyAttrGroup(ObjectKeyAttrGroup value) {
			objectKeyAttrGroup = value;
		}
		

	 	 	
// Plain constructor

	static public BundleID JiBX_farelogix_ndc_newinstance_1_0(BundleID instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new BundleID();
		}
		
		return instance;
	}
	
	/**
	 * When the attribute test fails the group is set to null, so a reused instance drops old key
	 * attributes.
	 */
	static public BundleID JiBX_farelogix_ndc_unmarshalAttr_1_0(BundleID instance, UnmarshallingContext ctx) throws JiBXException {
				
		// start tracking current object
		
		ctx.pushTrackedObject(instance);
					
		// unmarshal attributes
		
		if (ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
			instance.setObjectKeyAttrGroup( 
				ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
			
					ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getObjectKeyAttrGroup(), ctx),
					ctx)
			);
		} else {
			instance.setObjectKeyAttrGroup(null);
		}

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	/**
	 * Reads only the text content; ServiceBundle handles the start and end tags around it.
	 */
	static public BundleID JiBX_farelogix_ndc_unmarshal_1_0(BundleID instance, UnmarshallingContext ctx) throws JiBXException {
			
		// start tracking current object
		
		ctx.pushObject(instance);
					
		// unmarshal class members
		
		instance.setString(
			ctx.parseContentText()
			);

		// pop tracked object from stack
		ctx.popObject();
		return instance;
	}
	
	static public void JiBX_farelogix_ndc_marshalAttr_1_0
		(BundleID instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal attributes
		
		ObjectKeyAttrGroup componentObjIstance; 
		componentObjIstance = instance.getObjectKeyAttrGroup(); 
		// With no key attributes set, no attributes are written at all.
		if (componentObjIstance != null) {		 
			ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(componentObjIstance, ctx);
			} 
		
		// pop marshalled object's entry from stack
		ctx.popObject();
	}
	
	/**
	 * Writes the text as element content; ServiceBundle opens and closes the BundleID tag around
	 * it.
	 */
	static public void JiBX_farelogix_ndc_marshal_1_0
		(BundleID instance, MarshallingContext ctx) throws JiBXException {
	
		// push marshalled object onto stack
		
		ctx.pushObject(instance);
	
		// marshal class members
		
		ctx.content(		
			instance.getString()
			);
		
	
		// pop marshalled object's entry from stack
		ctx.popObject();
	}
	

 // end of class BundleID
} 

 // end of class ServiceBundle
	 } 

    /**
     * Must stay equal to the mapping strings used in marshal and unmarshal of the outer class.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ListOfServiceBundleType";
    }
}
