/*
 * Maps one price class to and from XML through JiBX: a PriceClassID attribute plus the child
 * elements Name, Code, Descriptions, FareBasisCode, a class-of-service list and DisplayOrder. The
 * binding runtime calls the static methods in pairs, the attribute method before the element
 * method, and each one pushes this object onto the context and pops it again. Unmarshalling reads
 * the children in that fixed order and marshalling writes them in the same order, so any
 * reordering has to be made on both sides.
 */
package com.evtavan.farelogix.ndc;

public class PriceClassType implements java.io.Serializable {
   
   private String name;
   
   private String code;
   
   private Descriptions descriptions;
   
   private FareBasisCodeType fareBasisCode;
   
   /**
    * The constructor starts this as an empty list. Unmarshalling sets it to null when no
    * class-of-service element follows, and marshalling then writes nothing for it.
    */
   private java.util.List<FlightCOSCoreType> classOfServiceList;
   
   private String displayOrder;
   
   private String priceClassID;
   
       public PriceClassType() {
        classOfServiceList = new java.util.ArrayList<FlightCOSCoreType>();
    }    public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public Descriptions getDescriptions() {
		return descriptions;
	}
	public void setDescriptions(Descriptions descriptions) {
		this.descriptions = descriptions;
	}

	public FareBasisCodeType getFareBasisCode() {
		return fareBasisCode;
	}
	public void setFareBasisCode(FareBasisCodeType fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}

	public java.util.List<FlightCOSCoreType> getClassOfServiceList() {
		return classOfServiceList;
	}
	public void setClassOfServiceList(java.util.List<FlightCOSCoreType> classOfServiceList) {
		this.classOfServiceList = classOfServiceList;
	}

	public String getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getPriceClassID() {
		return priceClassID;
	}
	public void setPriceClassID(String priceClassID) {
		this.priceClassID = priceClassID;
	}
    
    /**
     * Names the binding factory class; the JiBX runtime reads this constant to find the binding
     * for this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Reuses the object the caller passes in and creates one only when it is null, so
     * unmarshalling can fill an existing instance.
     */
    public static PriceClassType JiBX_farelogix_ndc_newinstance_1_0(PriceClassType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = new PriceClassType();
        return obj;
    }
    
    public static PriceClassType JiBX_farelogix_ndc_unmarshalAttr_1_0(PriceClassType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A missing PriceClassID attribute yields the null default, so a reused object loses any
        // earlier id.
        ctx.pushTrackedObject(obj);
        obj.setPriceClassID(
            ctx.attributeText(null, "PriceClassID", null)
        );
        ctx.popObject();
        return obj;
    }
    
    public static PriceClassType JiBX_farelogix_ndc_unmarshal_1_0(PriceClassType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Name has no default here, unlike Code and DisplayOrder, so it is read as a required
        // element.
        obj.setName(ctx.parseElementText(null, "Name"));
        obj.setCode(
            ctx.parseElementText(null, "Code", null)
        );
        // Descriptions is handled inline: its start and end tags are consumed here and only its
        // content goes to the Descriptions binding method. When the element is absent the field is
        // set to null, which clears any value on a reused object.
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Descriptions")) {
            ctx.parsePastStartTag(null, "Descriptions");
            obj.setDescriptions(Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Descriptions");
        } else {
            obj.setDescriptions((Descriptions)null);
        }
        // FareBasisCode is resolved through the unmarshaller registered under this class-name
        // string, so the string must still match the binding if the class is renamed.
        obj.setFareBasisCode(((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ctx) ? (FareBasisCodeType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").unmarshal(obj.getFareBasisCode(), ctx) : null);
        // The adapter test checks whether the list's elements come next. If they do, the current
        // list goes through the adapter's factory and is then filled; otherwise the field becomes
        // null.
        obj.setClassOfServiceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_106(ctx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_106(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getClassOfServiceList(), ctx), ctx) : null);
        obj.setDisplayOrder(
            ctx.parseElementText(null, "DisplayOrder", null)
        );
        ctx.popObject();
        return obj;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PriceClassType obj,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // The attribute is written only when set, so a null id leaves no PriceClassID attribute in
        // the output.
        if (obj.getPriceClassID() != null) {ctx.attribute(0, "PriceClassID", obj.getPriceClassID());}
        ctx.popObject();
    }
    
    @SuppressWarnings("rawtypes")
	public static void JiBX_farelogix_ndc_marshal_1_0(PriceClassType obj,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Name is emitted on every call, matching its required read during unmarshalling.
        ctx.element(0, "Name", obj.getName());
        if (obj.getCode() != null) {
            ctx.element(0, "Code", obj.getCode());
        }
        if (obj.getDescriptions() != null) {
            Descriptions f0 = obj.getDescriptions();
            ctx.startTag(0, "Descriptions");
            Descriptions.JiBX_farelogix_ndc_marshal_1_0(f0, ctx);
            ctx.endTag(0, "Descriptions");
        }
        if (obj.getFareBasisCode() != null) {
            FareBasisCodeType f1 = obj.getFareBasisCode();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").marshal(f1, ctx);
        }
        // A null list is skipped, but an empty one is still handed to the adapter.
        java.util.List f2 = obj.getClassOfServiceList();
        if (f2 != null) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_155(f2, ctx);
        if (obj.getDisplayOrder() != null) {
            ctx.element(0, "DisplayOrder", obj.getDisplayOrder());
        }
        ctx.popObject();
    }
    
    /**
     * Lets the runtime decide whether this type's attribute group is present; it returns true only
     * when PriceClassID is on the current element.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.hasAttribute(null, "PriceClassID");
    }
    
    /**
     * Returns true when the parser sits at any of the six child elements, so a class with only
     * DisplayOrder present still counts as present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Name") ||
            ctx.isAt(null, "Code") ||
            ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Descriptions") ||
            ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ctx) ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_106(ctx) ||
            ctx.isAt(null, "DisplayOrder");
    }
}
