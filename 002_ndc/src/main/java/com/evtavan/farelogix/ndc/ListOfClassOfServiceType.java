/*
 * Maps a list of service-class records to and from XML through a JiBX binding context, with the
 * inner ServiceClass class binding one record. The list is built and written by the munge adapter
 * between a push and a pop of this object, and the handlers are found by the name string this
 * class reports. ServiceClass reads its shared attributes separately from its optional Code,
 * MarketingName and Associations elements.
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
 * Follows the same binding pattern as ListOfBagDisclosureType, with the adapter methods for
 * service classes in place of those for bag disclosures.
 */
public class ListOfClassOfServiceType implements java.io.Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Starts as an empty list, though the setter can replace it with null.
	 */
	private List<ServiceClass> serviceClassList = new ArrayList<>();

	/**
	 * Returns serviceClassList.
	 * 
	 * @return List
	 */
	public List<ServiceClass> getServiceClassList() {
		return serviceClassList;
	}

	/**
	 * Specifies serviceClassList.
	 * 
	 * @param serviceClassList
	 */
	public void setServiceClassList(List<ServiceClass> serviceClassList) {
		this.serviceClassList = serviceClassList;
	}

    /**
     * Returns the given instance, or a new one when it is null.
     */
    public static ListOfClassOfServiceType JiBX_farelogix_ndc_newinstance_1_0
     (ListOfClassOfServiceType obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = new ListOfClassOfServiceType();
        return obj;
    }

    /**
     * The current list is passed through the adapter's newinstance, filled by its unmarshal
     * method, and the result stored back in the field.
     */
    public static ListOfClassOfServiceType JiBX_farelogix_ndc_unmarshal_1_0
     (ListOfClassOfServiceType obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setServiceClassList(
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_271(
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getServiceClassList(),
         ctx), ctx)
         );
        ctx.popObject();
        return obj;
    }
    
    /**
     * Resolves the registered unmarshaller by this class's name and has it fill this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller(JiBX_getName()).unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ListOfClassOfServiceType";
    }

    /**
     * The adapter writes every ServiceClass element of the list, between the push and pop of this
     * object.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (ListOfClassOfServiceType obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_272(obj.getServiceClassList(),
         ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller(JiBX_getName()).marshal(this, ctx);
    }

    /**
     * Checks the current parse position through the adapter, without reading any data.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_493(ctx);
    }

    public static final String JiBX_bindingList =
     "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

/**
 * Every field may be null, since the unmarshal method accepts each element and attribute group as
 * absent.
 */
public static class ServiceClass implements Serializable {


	private String code;                    // Service Class code
	private String marketingName;           // Marketing name of the service class
	private COSOtherAssocType associations;
	private DataListObjAttrGroup dataListObjAttrGroup;


	/**
	 * Returns code.
	 * 
	 * @return String
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Specifies code.
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns marketingName.
	 * 
	 * @return String
	 */
	public String getMarketingName() {
		return marketingName;
	}

	/**
	 * Specifies marketingName.
	 * 
	 * @param marketingName
	 */
	public void setMarketingName(String marketingName) {
		this.marketingName = marketingName;
	}

	/**
	 * Returns associations.
	 * 
	 * @return COSOtherAssocType
	 */
	public COSOtherAssocType getAssociations() {
		return associations;
	}

	/**
	 * Specifies associations.
	 * 
	 * @param associations
	 */
	public void setAssociations(COSOtherAssocType associations) {
		this.associations = associations;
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

    public static ServiceClass JiBX_farelogix_ndc_newinstance_1_0
     (ServiceClass obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = new ServiceClass();
        return obj;
    }

    /**
     * The only attributes read for a service class are those of DataListObjAttrGroup, which is
     * created or reused and then filled.
     */
    public static ServiceClass JiBX_farelogix_ndc_unmarshalAttr_1_0
     (ServiceClass obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setDataListObjAttrGroup(
          DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
          DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(),
         ctx), ctx)
         );
        ctx.popObject();
        return obj;
    }

    /**
     * Reads Code, then MarketingName, then Associations. Each is optional, and any that is missing
     * leaves its field null.
     */
    public static ServiceClass JiBX_farelogix_ndc_unmarshal_1_0
     (ServiceClass obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // The null default makes Code optional; when the element is missing, the field is set to
        // null.
        obj.setCode(
          ctx.parseElementText(null, "Code", null)
         );
        obj.setMarketingName(
          ctx.parseElementText(null, "MarketingName", null)
         );
        // Associations is read only when it is the next element. Otherwise the field is cleared,
        // so a reused instance does not keep an older value.
        if (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            obj.setAssociations(
              COSOtherAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
              COSOtherAssocType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociations(),
             ctx), ctx)
             );
            ctx.parsePastCurrentEndTag(null, "Associations");
        } else {
            obj.setAssociations((COSOtherAssocType)null);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes only the shared group attributes, and must be called while the start tag is still
     * open for attributes.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (ServiceClass obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(),
         ctx);
        ctx.popObject();
    }

    /**
     * Mirrors the unmarshal order, so Code, MarketingName and Associations come out in the
     * sequence the reader expects.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (ServiceClass obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Null fields are skipped, so an element missing on input stays missing on output.
        if (obj.getCode() != null) {
            ctx.element(0, "Code", obj.getCode());
        }
        if (obj.getMarketingName() != null) {
            ctx.element(0, "MarketingName", obj.getMarketingName());
        }
        if (obj.getAssociations() != null) {
            COSOtherAssocType associations = obj.getAssociations();
            ctx.startTag(0, "Associations");
            COSOtherAssocType.JiBX_farelogix_ndc_marshal_1_0(associations,
             ctx);
            ctx.endTag(0, "Associations");
        }
        ctx.popObject();
    }

}

	/**
	 * Returns the same name as JiBX_getName, which is the key the context uses to find this
	 * class's handlers.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ListOfClassOfServiceType";
	}
}
