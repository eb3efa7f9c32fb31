/*
 * Maps an XML element holding a list of Combination entries to Java objects and back through the
 * JiBX runtime. Unmarshalling first calls newinstance, which reuses or creates the object, and
 * then unmarshal, which pushes the object on the context, fills the list through the munge adapter
 * and pops it again. Marshalling mirrors this and writes the list out. Each Combination carries a
 * Rule text and at most one selected list of two, and a private choice flag decides which list is
 * set and which is written.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ServiceCombinationType implements Serializable,IUnmarshallable,IMarshallable{

	/**
	 * Names the binding factory class, between bar separators, that the JiBX runtime looks up for
	 * this class. The other classes here carry the same value.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Starts as an empty ArrayList. Unmarshal hands this current list to the adapter and stores
	 * whatever list comes back.
	 */
	private java.util.List<Combination> combinationList = new java.util.ArrayList<Combination>();


	public java.util.List<Combination> getCombinationList() {
		return combinationList;
	}

	public void setCombinationList(java.util.List<Combination> _combinationList) {
		this.combinationList = _combinationList;
	}


/**
 * Returns the passed instance unchanged when there is one, so unmarshalling can fill an existing
 * object. Only a null argument makes a new ServiceCombinationType.
 */
public static com.evtavan.farelogix.ndc.ServiceCombinationType JiBX_farelogix_ndc_newinstance_1_0
 (com.evtavan.farelogix.ndc.ServiceCombinationType type, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  if (type == null) {
      type = new com.evtavan.farelogix.ndc.ServiceCombinationType();
    }

    return type;
  }

public static com.evtavan.farelogix.ndc.ServiceCombinationType JiBX_farelogix_ndc_unmarshal_1_0
 (com.evtavan.farelogix.ndc.ServiceCombinationType type, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  // Makes this object the context's current object for the nested calls. The matching popObject
  // below must run before returning, or the context stack is left unbalanced.
  ctx.pushTrackedObject(type);

  {
 java.util.List<com.evtavan.farelogix.ndc.ServiceCombinationType.Combination> list;
      // What gets stored back through the setter is the list returned by the adapter calls, which
      // need not be the one read from the getter.
      list = com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(type.getCombinationList(), ctx);
      list = com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_402(list, ctx);
      type.setCombinationList(list);
    }
    ctx.popObject();
      return type;
    }

  /**
   * Looks up the unmarshaller registered under this class's full name and hands it this instance
   * to fill.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceCombinationType").unmarshal(this, ctx);
  }

	/**
	 * Returns the same fully qualified name that unmarshal and marshal use as their lookup key.
	 */
	public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.ServiceCombinationType";
  }

/**
 * Writes the combination list through the adapter between a push and a pop of this object. The
 * list is passed exactly as the getter returns it, with no null check here.
 */
public static void JiBX_farelogix_ndc_marshal_1_0
 (com.evtavan.farelogix.ndc.ServiceCombinationType type, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(type);

  {
 java.util.List<com.evtavan.farelogix.ndc.ServiceCombinationType.Combination> list;
      list = type.getCombinationList();
	  com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_403(list, ctx);
    }
    ctx.popObject();
  }

  /**
   * Java method to marshal object to XML.
   *
   * @param ctx marshalling context
   * @exception JiBXException on error in marshalling process
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
      // invoke mapped marshaller
      ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceCombinationType").marshal(this, ctx);
  }

/**
 * Answers only by delegating to the adapter's test on the context's current position.
 */
public static boolean JiBX_farelogix_ndc_test_1_0
 (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  return com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_528(ctx);
  }

/**
 * Holds one rule string plus a choice between a ServiceIDType list and a ServiceReference list.
 * ChoiceSelect is -1 until a list setter runs, then 0 or 1 to match the two constants.
 */
public static class Combination implements Serializable {

		private java.lang.String _rule;
		private int ChoiceSelect = -1;

		private static final int ServiceIDList_choice = 0;
		private static final int ServiceReferenceList_choice = 1;

		/**
		 * Both lists start empty and non-null whichever choice is active, so the getters alone
		 * cannot tell which one is selected. Use ifServiceIDList or ifServiceReferenceList for
		 * that.
		 */
		private java.util.List<ServiceIDType> ServiceIDList = new java.util.ArrayList<ServiceIDType>();
		private java.util.List<ServiceReference> ServiceReferenceList = new java.util.ArrayList<ServiceReference>();

		public java.lang.String getRule() {
			return this._rule;
		}

		public void setRule(java.lang.String _rule) {
			this._rule = _rule;
		}

		/**
		 * Allows setting the same choice again but not switching. After setServiceIDList, a second
		 * setServiceIDList is accepted, while setServiceReferenceList throws IllegalStateException
		 * until clearChoiceSelect runs. Each setter calls this before assigning, so a rejected
		 * call leaves its list unchanged.
		 */
		private void setChoiceSelect(int selection) {
			if (this.ChoiceSelect == -1)
				this.ChoiceSelect = selection;
			else if (this.ChoiceSelect != selection)
				throw new java.lang.IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
		}

  /**
   * Method to indicate need to clear existing choice selection before a
   * different choice can be selected.  This must be explicitly called before
   * attempting to set a subfield in a new choice (when another choice has
   * previously been selected).
   */

		public void clearChoiceSelect() {
			this.ChoiceSelect = -1;
		}

  /**
   * Get test for first case choice selection.
   *
   * @return <code>true</code> if the field is selected on the choice,
   * <code>false</code> if not
   */

		public boolean ifServiceIDList() {
			// A freshly built Combination returns false here even though its list already exists.
			return this.ChoiceSelect == ServiceIDList_choice;
		}
		public java.util.List<ServiceIDType> getServiceIDList() {
			return this.ServiceIDList;
		}

		public void setServiceIDList(java.util.List<ServiceIDType> _ServiceIDList) {
			this.setChoiceSelect(ServiceIDList_choice);
			this.ServiceIDList = _ServiceIDList;
		}
  /**
   * Get test for second case choice selection.
   *
   * @return <code>true</code> if the field is selected on the choice,
   * <code>false</code> if not
   */

		public boolean ifServiceReferenceList() {
			return this.ChoiceSelect == ServiceReferenceList_choice;
		}
		public java.util.List<ServiceReference> getServiceReferenceList() {
			return this.ServiceReferenceList;
		}

		public void setServiceReferenceList(java.util.List<ServiceReference> _ServiceReferenceList) {
			this.setChoiceSelect(ServiceReferenceList_choice);
			this.ServiceReferenceList = _ServiceReferenceList;
		}

/**
 * Returns the given Combination, or a new one when null, so an existing object can be filled in
 * place.
 */
public static com.evtavan.farelogix.ndc.ServiceCombinationType.Combination JiBX_farelogix_ndc_newinstance_1_0
 (com.evtavan.farelogix.ndc.ServiceCombinationType.Combination combination, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  if (combination == null) {
      combination = new com.evtavan.farelogix.ndc.ServiceCombinationType.Combination();
    }

    return combination;
  }

public static com.evtavan.farelogix.ndc.ServiceCombinationType.Combination JiBX_farelogix_ndc_unmarshal_1_0
 (com.evtavan.farelogix.ndc.ServiceCombinationType.Combination combination, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushTrackedObject(combination);

  {
 java.lang.String rule;
      // Rule is read with no default, so a missing Rule element makes unmarshalling fail with a
      // JiBXException.
      rule = ctx.parseElementText(null, "Rule");
      combination.setRule(rule);
    }

    // The ServiceID test is tried first, so when it matches the reference list is never examined.
    // When neither test matches, no setter runs and the choice stays as it was. For a new object
    // that means -1, so marshalling later writes neither list.
    if (com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_281(ctx)) {
 java.util.List<com.evtavan.farelogix.ndc.ServiceIDType> idList;
        idList = (!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_281(ctx)) ? null : com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_253(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(combination.getServiceIDList(), ctx), ctx);
        // Going through the setter sets the flag to 0. On a reused Combination whose flag is
        // already 1, this throws IllegalStateException.
        combination.setServiceIDList(idList);
      }
 else if (com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_280(ctx)) {
 java.util.List<ServiceReference> referenceList;
        referenceList = (!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_280(ctx)) ? null : com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_280(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(combination.getServiceReferenceList(), ctx), ctx);
        // Likewise sets the flag to 1, and throws the same way if the reused object already chose
        // the ID list.
        combination.setServiceReferenceList(referenceList);
      }
    ctx.popObject();
      return combination;
    }

/**
 * Writes Rule first and then at most one list, the same order unmarshal reads them.
 */
public static void JiBX_farelogix_ndc_marshal_1_0
 (com.evtavan.farelogix.ndc.ServiceCombinationType.Combination combination, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(combination);

  {
 java.lang.String rule;
      rule = combination.getRule();
	  ctx.element((byte) 0, "Rule", rule);
    }

    {
 // Both lists start non-null; only the list the choice flag names is written.
 java.util.List<com.evtavan.farelogix.ndc.ServiceIDType> idList;
      idList = combination.getServiceIDList();
      // A non-empty ID list is still skipped when the flag is -1 or 1. Filling it via
      // getServiceIDList().add(...) without ever calling the setter therefore leaves it out of the
      // output.
      if (combination.ifServiceIDList() && idList != null) {
          com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_260(idList, ctx);
      }
    }

     {
 java.util.List<ServiceReference> referenceList;
      referenceList = combination.getServiceReferenceList();
      // The same rule holds for the reference list: it is written only with flag 1 and a non-null
      // list.
      if (combination.ifServiceReferenceList() && referenceList != null) {
          com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_284(referenceList, ctx);
      }
    }
    ctx.popObject();
  }

	}

	/**
	 * Returns the same string as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ServiceCombinationType";
	}
}
