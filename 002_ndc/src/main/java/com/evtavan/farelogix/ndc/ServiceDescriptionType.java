/*
 * Maps an element carrying an optional refs attribute and a list of Description children through
 * JiBX. Each Description extends DescriptionType and adds an optional Application element after
 * the inherited content. The work is split into attribute and content passes. The Attr methods
 * handle refs (or, for Description, delegate to DescriptionType) and are meant to run on the start
 * tag before the content methods read child elements. On both the read and write sides, the
 * inherited DescriptionType part is handled first and Application after it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class ServiceDescriptionType implements Serializable{

  /**
   * Adds one optional string to DescriptionType. Every attribute and content method here calls the
   * matching DescriptionType method first and only then deals with Application.
   */
  public static class Description extends DescriptionType implements Serializable {

		private java.lang.String _application;

		public java.lang.String getApplication() {
			return this._application;
		}

		public void setApplication(java.lang.String _application) {
			this._application = _application;
		}

/**
 * Returns the given Description, or a new one when null.
 */
public static com.evtavan.farelogix.ndc.ServiceDescriptionType.Description JiBX_farelogix_ndc_newinstance_2_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType.Description description, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  if (description == null) {
      description = new com.evtavan.farelogix.ndc.ServiceDescriptionType.Description();
    }

    return description;
  }

public static com.evtavan.farelogix.ndc.ServiceDescriptionType.Description JiBX_farelogix_ndc_unmarshalAttr_2_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType.Description description, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushTrackedObject(description);

  // Only inherited attributes are read here, since Description declares none of its own. This pass
  // is just a delegation wrapped in push and pop.
  com.evtavan.farelogix.ndc.DescriptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(description, ctx);
  ctx.popObject();
  return description;
}

public static com.evtavan.farelogix.ndc.ServiceDescriptionType.Description JiBX_farelogix_ndc_unmarshal_2_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType.Description description, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(description);

      // The base content is consumed first, so the parser then stands where Application may
      // follow. A missing Application leaves the field null.
      com.evtavan.farelogix.ndc.DescriptionType.JiBX_farelogix_ndc_unmarshal_1_0(description, ctx);
      description.setApplication(ctx.parseElementText(null, "Application", null));
    ctx.popObject();
      return description;
    }

public static void JiBX_farelogix_ndc_marshalAttr_2_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType.Description description, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(description);

  // Like the attribute read, this writes only the inherited attributes.
  com.evtavan.farelogix.ndc.DescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0(description, ctx);
  ctx.popObject();
}

public static void JiBX_farelogix_ndc_marshal_2_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType.Description description, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(description);

  // Base content goes out before Application, the same order unmarshal expects.
  com.evtavan.farelogix.ndc.DescriptionType.JiBX_farelogix_ndc_marshal_1_0(description, ctx);
      // marshal text content as normal element
{
 java.lang.String application;
        application = description.getApplication();
        // A null Application is omitted entirely rather than written as an element.
        if (application != null) {
            ctx.element((byte) 0, "Application", application);
        }
      }
      ctx.popObject();
  }

	}
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Starts as an empty list. Unmarshal hands this list to the adapter and stores whatever list
	 * comes back.
	 */
	private java.util.List<com.evtavan.farelogix.ndc.ServiceDescriptionType.Description> _descriptionList = new java.util.ArrayList<com.evtavan.farelogix.ndc.ServiceDescriptionType.Description>();

	/**
	 * Stays null when the refs attribute is absent, and marshalAttr then writes no attribute.
	 */
	private java.lang.String _refs;

	public java.util.List<com.evtavan.farelogix.ndc.ServiceDescriptionType.Description> getDescriptionList() {
		return _descriptionList;
	}

	public void setDescriptionList(java.util.List<com.evtavan.farelogix.ndc.ServiceDescriptionType.Description> _descriptionList) {
		this._descriptionList = _descriptionList;
	}

	public java.lang.String getRefs() {
		return this._refs;
	}

	public void setRefs(java.lang.String _refs) {
		this._refs = _refs;
	}


public static com.evtavan.farelogix.ndc.ServiceDescriptionType JiBX_farelogix_ndc_newinstance_1_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType type, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  if (type == null) {
      type = new com.evtavan.farelogix.ndc.ServiceDescriptionType();
    }

    return type;
  }

/**
 * Reads only the refs attribute. The Description children are read by the separate content method
 * below.
 */
public static com.evtavan.farelogix.ndc.ServiceDescriptionType JiBX_farelogix_ndc_unmarshalAttr_1_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType type, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushTrackedObject(type);

      // unmarshal attribute data into attributes defined for (or inherited by) class
      type.setRefs(ctx.attributeText(null, "refs", null));
      ctx.popObject();
      return type;
    }

/**
 * Hands the existing list to the adapter's newinstance and unmarshal calls and replaces the field
 * with the result.
 */
public static com.evtavan.farelogix.ndc.ServiceDescriptionType JiBX_farelogix_ndc_unmarshal_1_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType type, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(type);

  {
 java.util.List<com.evtavan.farelogix.ndc.ServiceDescriptionType.Description> list;
      list = com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(type.getDescriptionList(), ctx);
      list = com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_110(list, ctx);
      type.setDescriptionList(list);
    }
    ctx.popObject();
      return type;
    }

/**
 * Emits refs only when non-null, so an object unmarshalled without refs is written back without
 * it.
 */
public static void JiBX_farelogix_ndc_marshalAttr_1_0
 (com.evtavan.farelogix.ndc.ServiceDescriptionType type, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
  ctx.pushObject(type);

  {
 java.lang.String refs;
      refs = type.getRefs();
	  if (refs != null) {
	      ctx.attribute((byte) 0, "refs", refs);
	  }
    }
    ctx.popObject();
  }

	/**
	 * Passes the list to the adapter exactly as the getter returns it, with no null check here.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
	 (com.evtavan.farelogix.ndc.ServiceDescriptionType type, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	  ctx.pushObject(type);
	
	  {
	 java.util.List<com.evtavan.farelogix.ndc.ServiceDescriptionType.Description> list;
	      list = type.getDescriptionList();
		  com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_159(list, ctx);
	    }
	    ctx.popObject();
	  }

	/**
	 * True only if the current start tag has a refs attribute, regardless of any Description
	 * children.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0
	 (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	  return ctx.hasAttribute(null, "refs");
	  }

	/**
	 * Answers only by delegating to the adapter's test on the current position.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
	 (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
	  return com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_115(ctx);
	}
}
