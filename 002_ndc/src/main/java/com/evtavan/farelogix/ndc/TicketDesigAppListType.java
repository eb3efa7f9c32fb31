package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

/**
 * Ticket designator application list
 * 
 * <p>文档中 TicketDesigAppListType 的内容:</p>
 * <pre>
 * &lt;xs:simpleType name="TicketDesigAppListType"&gt;
 *   &lt;xs:restriction base="xs:string"&gt;
 *     &lt;xs:enumeration value="Requested"/&gt;
 *     &lt;xs:enumeration value="Ticketed"/&gt;
 *     &lt;xs:enumeration value="Other"/&gt;
 *   &lt;/xs:restriction&gt;
 * &lt;/xs:simpleType&gt;
 * </pre>
 */
public enum TicketDesigAppListType implements Serializable {

    /**
     * Each constant carries the exact XML spelling; matching is case-sensitive, so "requested" is
     * not recognised.
     */
    REQUESTED("Requested"), 
    TICKETED("Ticketed"), 
    OTHER("Other");

    /**
     * Value of this instance 此实例的值
     */
    private final String value;

    /**
     * Constructor 构造器
     */
    TicketDesigAppListType(String s) {
        value = s;
    }

    /**
     * Get XML value of enum constant 获取枚举常量的XML值
     * @return XML value 的XML值
     */
    public String xmlValue() {
        return value;
    }

    /**
     * Convert string to instance of enum class 将字符串转换为实例的枚举类
     * @param s
     *        XML value of instance XML实例的值
     * @return instance for XML value XML值的实例
     */
    public static TicketDesigAppListType convert(String s) {
        // Linear scan over three values; an unknown or null input returns null instead of
        // throwing.
        for (TicketDesigAppListType i : values()) {
            if (i.xmlValue().equals(s)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Serialize object to string 将对象序列化为字符串
     * @param obj
     *        object instance 对象实例
     * @return string form of value 值的字符串格式
     */
    public static String _com_evtavan_farelogix_ndc_TicketDesigAppListType_jibx_serialize(
            TicketDesigAppListType obj) {
        // Null in gives null out, so an absent value writes nothing instead of failing.
        if (obj == null) {
            return null;
        } else {
            TicketDesigAppListType bojo = obj;
            return bojo.xmlValue();
        }
    }

    /**
     * Serialize object to string 将对象序列化为字符串
     * @param obj
     *        object instance 对象实例
     * @return string form of value 值的字符串格式
     */
    public static String _jibx_serialize(TicketDesigAppListType obj) {
        return _com_evtavan_farelogix_ndc_TicketDesigAppListType_jibx_serialize(obj);
    }

    /**
     * Deserialize string value to object 将字符串反序列化为对象
     * @param obj
     *        string form of XML value xml字符串格式
     * @return object instance for value 值的对象实例
     * @throws JiBXException
     *         if no corresponding object instance found 如果没有找到对应的对象实例
     */
    public static TicketDesigAppListType _com_evtavan_farelogix_ndc_TicketDesigAppListType_jibx_deserialize(
            String obj) throws JiBXException {
        // Null input maps to null; only non-null text that matches no constant is an error.
        if (obj == null) {
            return null;
        } else {
            String value = obj;
            // check for match to object name
            for (TicketDesigAppListType inst : values()) {
                // Exact, case-sensitive match against the XML value, not the constant name, so
                // "REQUESTED" fails.
                if (value.equals(inst.xmlValue())) { return inst; }
            }

            // throw exception if not found
            StringBuffer buff = new StringBuffer();
            buff.append("No match found for value '").append(value).append("' in enum class ");
            buff.append("com.evtavan.farelogix.ndc.TicketDesigAppListType");
            // Unlike convert, an unknown value raises JiBXException naming the value and the enum
            // class.
            throw new JiBXException(buff.toString());
        }
    }

    /**
     * Deserialize string value to object 将字符串反序列化为对象
     * @param obj
     *        string form of XML value xml字符串格式
     * @return object instance for value 值的对象实例
     * @throws JiBXException
     *         if no corresponding object instance found 如果没有找到对应的对象实例
     */
    public static TicketDesigAppListType _jibx_deserialize(String obj)
            throws JiBXException {
        return _com_evtavan_farelogix_ndc_TicketDesigAppListType_jibx_deserialize(obj);
    }
}
