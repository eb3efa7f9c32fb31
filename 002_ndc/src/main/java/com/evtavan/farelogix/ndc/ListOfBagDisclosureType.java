/*
 * Maps a list of bag-disclosure records to and from XML through a JiBX binding context, with the
 * inner BagDisclosure class binding one record's attributes and child elements. Reading goes
 * through the list's unmarshal, which pushes this object on the context, has the munge adapter
 * build the list, and pops it again. Writing mirrors that through marshal and the adapter.
 * BagDisclosure keeps its attribute work and its element work in separate methods, because
 * attributes can only be read or written while the context sits on an element's start tag, before
 * any child content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Both binding directions look up the handler registered under JiBX_getName, so that string has to
 * match the binding's class name.
 */
public class ListOfBagDisclosureType implements java.io.Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Starts as an empty list, so a new instance never returns null from the getter, though
	 * setBagDisclosureList can still store null.
	 */
	private List<BagDisclosure> bagDisclosureList = new ArrayList<>();


	/**
	 * Returns bagDisclosureList.
	 * 
	 * @return List
	 */
	public List<BagDisclosure> getBagDisclosureList() {
		return bagDisclosureList;
	}

	/**
	 * Specifies bagDisclosureList.
	 * 
	 * @param bagDisclosureList
	 */
	public void setBagDisclosureList(List<BagDisclosure> bagDisclosureList) {
		this.bagDisclosureList = bagDisclosureList;
	}

    /**
     * Reuses the object passed in and creates one only when it is null, which lets unmarshalling
     * fill an existing instance in place.
     */
    public static ListOfBagDisclosureType JiBX_farelogix_ndc_newinstance_1_0
     (ListOfBagDisclosureType obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = new ListOfBagDisclosureType();
        return obj;
    }

    /**
     * The existing list, if any, goes through the adapter's newinstance before the adapter's
     * unmarshal fills it, and the result replaces the field. The push and pop around the call keep
     * the context's object stack balanced.
     */
    public static ListOfBagDisclosureType JiBX_farelogix_ndc_unmarshal_1_0
     (ListOfBagDisclosureType obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setBagDisclosureList(
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_266(
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getBagDisclosureList(),
         ctx), ctx)
         );
        ctx.popObject();
        return obj;
    }
    
    /**
     * Asks the context for the unmarshaller registered under this class's name and hands it this
     * instance, so the read fills the current object rather than a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller(JiBX_getName()).unmarshal(this, ctx);
    }
    
    /**
     * Returns the same text as JiBX_className; both serve as the lookup key for this binding.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ListOfBagDisclosureType";
    }

    /**
     * The whole list is written by the adapter's marshal method, between the push and pop of this
     * object.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (ListOfBagDisclosureType obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_267(obj.getBagDisclosureList(),
         ctx);
        ctx.popObject();
    }

    /**
     * Marshalling is resolved by name just as unmarshal is, so renaming the class requires the
     * binding name to change too.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller(JiBX_getName()).marshal(this, ctx);
    }

    /**
     * Delegates to the adapter's test on the current parse position, without reading anything into
     * an object.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_489(ctx);
    }

    /**
     * Names the binding factory class between pipe separators.
     */
    public static final String JiBX_bindingList =
     "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


/**
 * Holds one disclosure record; every field may be null when the matching attribute or optional
 * element is absent from the XML.
 */
public static class BagDisclosure implements Serializable {

	private String bagRule;
	private Descriptions descriptions;
	private BaggageDeterminingCarrierType baggageDeterminingCarrier;
	private DataListObjAttrGroup dataListObjAttrGroup;
	private Boolean checkInTFCApplicableInd;
	private Boolean deferralInd;
	private String commercialAgreementID;
	private Boolean fixedPrePaidInd;


	/**
	 * Returns bagRule.
	 * 
	 * @return String
	 */
	public String getBagRule() {
		return bagRule;
	}

	/**
	 * Specifies bagRule.
	 * 
	 * @param bagRule
	 */
	public void setBagRule(String bagRule) {
		this.bagRule = bagRule;
	}

	/**
	 * Returns descriptions.
	 * 
	 * @return Descriptions
	 */
	public Descriptions getDescriptions() {
		return descriptions;
	}

	/**
	 * Specifies descriptions.
	 * 
	 * @param descriptions
	 */
	public void setDescriptions(Descriptions descriptions) {
		this.descriptions = descriptions;
	}

	/**
	 * Returns baggageDeterminingCarrier.
	 * 
	 * @return BaggageDeterminingCarrierType
	 */
	public BaggageDeterminingCarrierType getBaggageDeterminingCarrier() {
		return baggageDeterminingCarrier;
	}

	/**
	 * Specifies baggageDeterminingCarrier.
	 * 
	 * @param baggageDeterminingCarrier
	 */
	public void setBaggageDeterminingCarrier(BaggageDeterminingCarrierType baggageDeterminingCarrier) {
		this.baggageDeterminingCarrier = baggageDeterminingCarrier;
	}

	/**
	 * Returns dataListObjAttrGroup.
	 * 
	 * @return DataListObjAttrGroup
	 */
	public DataListObjAttrGroup getDataListObjAttrGroup() {
		return dataListObjAttrGroup;
	}

	/**
	 * Specifies dataListObjAttrGroup.
	 * 
	 * @param dataListObjAttrGroup
	 */
	public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
		this.dataListObjAttrGroup = dataListObjAttrGroup;
	}

	/**
	 * Returns checkInTFCApplicableInd.
	 * 
	 * @return Boolean
	 */
	public Boolean getCheckInTFCApplicableInd() {
		return checkInTFCApplicableInd;
	}

	/**
	 * Specifies checkInTFCApplicableInd.
	 * 
	 * @param checkInTFCApplicableInd
	 */
	public void setCheckInTFCApplicableInd(Boolean checkInTFCApplicableInd) {
		this.checkInTFCApplicableInd = checkInTFCApplicableInd;
	}

	/**
	 * Returns deferralInd.
	 * 
	 * @return Boolean
	 */
	public Boolean getDeferralInd() {
		return deferralInd;
	}

	/**
	 * Specifies deferralInd.
	 * 
	 * @param deferralInd
	 */
	public void setDeferralInd(Boolean deferralInd) {
		this.deferralInd = deferralInd;
	}

	/**
	 * Returns commercialAgreementID.
	 * 
	 * @return String
	 */
	public String getCommercialAgreementID() {
		return commercialAgreementID;
	}

	/**
	 * Specifies commercialAgreementID.
	 * 
	 * @param commercialAgreementID
	 */
	public void setCommercialAgreementID(String commercialAgreementID) {
		this.commercialAgreementID = commercialAgreementID;
	}

	/**
	 * Returns fixedPrePaidInd.
	 * 
	 * @return Boolean
	 */
	public Boolean getFixedPrePaidInd() {
		return fixedPrePaidInd;
	}

	/**
	 * Specifies fixedPrePaidInd.
	 * 
	 * @param fixedPrePaidInd
	 */
	public void setFixedPrePaidInd(Boolean fixedPrePaidInd) {
		this.fixedPrePaidInd = fixedPrePaidInd;
	}

    /**
     * Same null-or-reuse rule as the outer class's newinstance.
     */
    public static BagDisclosure JiBX_farelogix_ndc_newinstance_1_0
     (BagDisclosure obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = new BagDisclosure();
        return obj;
    }

    /**
     * Reads the start tag's attributes. The shared DataListObjAttrGroup attributes come first,
     * then this element's own attributes, each of which falls back to null when absent.
     */
    public static BagDisclosure JiBX_farelogix_ndc_unmarshalAttr_1_0
     (BagDisclosure obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setDataListObjAttrGroup(
          DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
          DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(),
         ctx), ctx)
         );
        // The attribute text is trimmed before the null test and again before conversion, so "
        // true " becomes "true" and then Boolean.TRUE, while an absent attribute leaves the field
        // null. The same pattern repeats for DeferralInd and FixedPrePaidInd.
        obj.setCheckInTFCApplicableInd(
          org.jibx.runtime.WhitespaceConversions.trim(
          ctx.attributeText(null, "CheckInTFC_ApplicableInd", null)) == null ? null :
         org.jibx.runtime.Utility.deserializeBoolean(
          org.jibx.runtime.WhitespaceConversions.trim(
          ctx.attributeText(null, "CheckInTFC_ApplicableInd", null)))
         );
        obj.setDeferralInd(
          org.jibx.runtime.WhitespaceConversions.trim(
          ctx.attributeText(null, "DeferralInd", null)) == null ? null :
         org.jibx.runtime.Utility.deserializeBoolean(
          org.jibx.runtime.WhitespaceConversions.trim(
          ctx.attributeText(null, "DeferralInd", null)))
         );
        // Unlike the Boolean attributes, this value is stored as read, with no trimming.
        obj.setCommercialAgreementID(
          ctx.attributeText(null, "CommercialAgreementID", null)
         );
        obj.setFixedPrePaidInd(
          org.jibx.runtime.WhitespaceConversions.trim(
          ctx.attributeText(null, "FixedPrePaidInd", null)) == null ? null :
         org.jibx.runtime.Utility.deserializeBoolean(
          org.jibx.runtime.WhitespaceConversions.trim(
          ctx.attributeText(null, "FixedPrePaidInd", null)))
         );
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the child elements in fixed order: BagRule, then optional Descriptions, then optional
     * BaggageDeterminingCarrier. Elements in any other order will not match these checks.
     */
    public static BagDisclosure JiBX_farelogix_ndc_unmarshal_1_0
     (BagDisclosure obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Uses the two-argument parseElementText, with no default value, unlike the optional
        // elements of ServiceClass, which pass a null default.
        obj.setBagRule(
          ctx.parseElementText(null, "BagRule")
         );
        // When Descriptions is not the next element, the field is set to null explicitly, so a
        // reused instance does not keep a stale value.
        if (ctx.isAt(null, "Descriptions")) {
            ctx.parsePastStartTag(null, "Descriptions");
            obj.setDescriptions(
              Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(
              Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(),
             ctx), ctx)
             );
            ctx.parsePastCurrentEndTag(null, "Descriptions");
        } else {
            obj.setDescriptions((Descriptions)null);
        }
        if (ctx.isAt(null, "BaggageDeterminingCarrier")) {
            // Stops on the start tag instead of moving past it, so that
            // BaggageDeterminingCarrierType can read its attributes before its content.
            ctx.parseToStartTag(null, "BaggageDeterminingCarrier");
            obj.setBaggageDeterminingCarrier(
              BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
              BaggageDeterminingCarrierType.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageDeterminingCarrier(),
             ctx), ctx)
             );
            // Only after the attributes are read does parsing move into the element body, whose
            // content is unmarshalled into the same carrier object.
            ctx.parsePastStartTag(null, "BaggageDeterminingCarrier");
            obj.setBaggageDeterminingCarrier(
              BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getBaggageDeterminingCarrier(),
             ctx)
             );
            ctx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
        } else {
            obj.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)null);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Must run while the enclosing start tag is still open for attributes. Each optional attribute
     * is written only when its field is non-null, so a null Boolean leaves out the attribute
     * rather than writing false.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (BagDisclosure obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(),
         ctx);
        if (obj.getCheckInTFCApplicableInd() != null) {
            ctx.attribute(0, "CheckInTFC_ApplicableInd", org.jibx.runtime.Utility.serializeBoolean(
              obj.getCheckInTFCApplicableInd().booleanValue()));
        }
        if (obj.getDeferralInd() != null) {
            ctx.attribute(0, "DeferralInd", org.jibx.runtime.Utility.serializeBoolean(
              obj.getDeferralInd().booleanValue()));
        }
        if (obj.getCommercialAgreementID() != null) {
            ctx.attribute(0, "CommercialAgreementID", obj.getCommercialAgreementID());
        }
        if (obj.getFixedPrePaidInd() != null) {
            ctx.attribute(0, "FixedPrePaidInd", org.jibx.runtime.Utility.serializeBoolean(
              obj.getFixedPrePaidInd().booleanValue()));
        }
        ctx.popObject();
    }

    /**
     * Writes the child elements in the same order the unmarshal method reads them, so output
     * produced here can be read back by it.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (BagDisclosure obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // BagRule is written with no null check, while both following elements are skipped
        // entirely when null.
        ctx.element(0, "BagRule", obj.getBagRule());
        if (obj.getDescriptions() != null) {
            Descriptions descriptions = obj.getDescriptions();
            ctx.startTag(0, "Descriptions");
            Descriptions.JiBX_farelogix_ndc_marshal_1_0(descriptions,
             ctx);
            ctx.endTag(0, "Descriptions");
        }
        if (obj.getBaggageDeterminingCarrier() != null) {
            BaggageDeterminingCarrierType baggageDeterminingCarrier =
             obj.getBaggageDeterminingCarrier();
            // Opening the tag for attributes, writing them, and only then calling
            // closeStartContent is required, since no attribute can be added once content has
            // started.
            ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0(baggageDeterminingCarrier,
             ctx);
            ctx.closeStartContent();
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0(baggageDeterminingCarrier,
             ctx);
            ctx.endTag(0, "BaggageDeterminingCarrier");
        }
        ctx.popObject();
    }
}

    /**
     * Returns the same name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ListOfBagDisclosureType";
    }
}
