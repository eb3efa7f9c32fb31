package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

/**
 * Implements the JiBX marshal interfaces, so it can be marshalled and unmarshalled directly as a
 * top-level object, unlike the child types.
 */
public class TicketByTimeLimitType implements Serializable,IUnmarshallable,IMarshallable {

    /**
     *属性 ticketBy 的实例.
     */
    private DateTime ticketBy;

    /*@nullable*/
    public DateTime getTicketBy() {return this.ticketBy;}
    public void setTicketBy(DateTime ticketBy) { this.ticketBy = ticketBy;}

    /**
     *属性 refs 的实例.
     */
    private String refs;

    /*@attribute, optional*/
    public String getRefs() {return this.refs;}
    public void setRefs(String refs) { this.refs = refs;}

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * 构造器.
     */
    public TicketByTimeLimitType() {
    }

    /**
     *静态工厂方法.
     */
    /*@NotNull*/
    public static TicketByTimeLimitType JiBX_farelogix_ndc_newinstance_1_0(/*@nullable*/TicketByTimeLimitType instance, UnmarshallingContext ictx) throws JiBXException {
        // Keeps an existing instance so a caller can unmarshal into a prepared object.
        if (instance != null) return instance;
        return new TicketByTimeLimitType();
     }

    /**
     *累加对象从上下文. Unmarshal object information.
     * @return unmarshalled object. 已解析的对象
     * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
     */
    /*@NotNull*/
    public static TicketByTimeLimitType JiBX_farelogix_ndc_unmarshalAttr_1_0(/*@NotNull*/TicketByTimeLimitType instance, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(instance);

        // extract String attribute refs 提取String类型的属性 refs
        instance.setRefs(ictx.attributeText(null, "refs", null));

        ictx.popObject();

        return instance;
    }

    /**
     *累加对象从上下文. Unmarshal object information.
     * @return unmarshalled object. 已解析的对象
     * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
     */
    /*@NotNull*/
    public static TicketByTimeLimitType JiBX_farelogix_ndc_unmarshal_1_0(/*@NotNull*/TicketByTimeLimitType instance, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);

        {
            String tmp;
            DateTime obj;

            // TicketBy is read as a required element here; whitespace is trimmed before the zoned
            // date-time is parsed.
            tmp = WhitespaceConversions.trim(ictx.parseElementText(null, "TicketBy"));
            obj = (tmp == null ? null : JodaConvert.deserializeZonedDateTime(tmp));
            instance.setTicketBy(obj);
        }

        ictx.popObject();

        return instance;
    }

    /**
     *解析器. Unmarshal object information.
     * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
     */

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Delegates to the unmarshaller registered under this class name, which fills this same
        // object.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketByTimeLimitType").unmarshal(this,ictx);
    }

    /**
     * Gets the binding name of this type.
     *@return the fully qualified class name.
     */
    public String JiBX_getName() {
        // Must match the name under which the binding registers this type, or the marshaller
        // lookup fails.
        return "com.evtavan.farelogix.ndc.TicketByTimeLimitType";
    }

    /**
     *管理属性. 管理偏差对象拆分属性到指定的请求
     * @param obj 
     * @param ictx 
     * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TicketByTimeLimitType obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);

        // marshal String attribute refs 管理String属性refs
        if (obj.getRefs() != null)
            ictx.attribute(0, "refs", obj.getRefs());

        ictx.popObject();
    }

    /**
     *管理要素元内容. 管理偏差对象拆分属性到指定的请求
     * @param obj 
     * @param ictx 
     * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(TicketByTimeLimitType obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);

        // marshal DateTime element ticketBy 管理DateTime要素ticketBy
        ictx.element(0, "TicketBy", JodaConvert.serializeZonedDateTime(obj.getTicketBy()));

        ictx.popObject();
    }

    /** 编组 */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        // Looked up by the same class name as JiBX_getName; renaming the class requires updating
        // both strings.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.TicketByTimeLimitType").marshal(this,ictx);
		
		}

    /**
     * Test if type is present on current tag. 测试当前对象是否出现({"[TicketByTimeLimitType]"}).
     * @return <code>true</code> 如果对象出现, <code>false</code> 如果不出现.
     * @throws org.jibx.runtime.JiBXException on error in traversal. 如果在遍历期间出错.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        boolean test = false;

        if (test = ictx.hasAttribute(null,"refs") || test) {}
        return test;
    }

    /**
     * Test if type is present on current tag. 测试当前对象是否出现({"TicketBy"}).
     * @return <code>true</code> if instance present, <code>false</code> if not. &lt;br&gt;如果对象出现，<code>true</code>; 否则<code>false</code>.
     * @throws org.jibx.runtime.JiBXException on error in traversal. 如果在遍历期间出错.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        boolean test = false;
        // Presence depends only on the TicketBy child being the next element.
        if (test = ctx.isAt(null, "TicketBy") || test) {}

        return test;
    }
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TicketByTimeLimitType";
	}
}
