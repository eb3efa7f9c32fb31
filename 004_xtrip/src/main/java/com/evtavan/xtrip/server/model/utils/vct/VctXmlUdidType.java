/*
 * Reads one definition from XML: a name, a sofi code, a kind string mapped onto UdidType by
 * getUdidTypeByString, and a list of VctXmlUdidValue entries gathered through
 * XHelper.addListElements from the "ЗначениеКостЦентра" elements.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class VctXmlUdidType implements XSerializable {
    private String name;
    private String sofiCode;
    private UdidType type;
    /**
     * The list is final and never replaced, so getUdidValues hands out the live list. fromXML
     * passes it to XHelper.addListElements without clearing it first.
     */
    private final List<VctXmlUdidValue> udidValues = new ArrayList<>();

    public enum UdidType {
        STRING,
        DICTIONARY,
        OTHER;

    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        name = XHelper.readString(elm, "НаименованиеКостЦентра");
        sofiCode = XHelper.readString(elm, "КодСофи");
        type = getUdidTypeByString(XHelper.readString(elm, "ТипКостЦентра"));
        XHelper.addListElements(elm, "ЗначениеКостЦентра", udidValues, VctXmlUdidValue.class);
    }

    /**
     * Matching ignores case. "Строка" and "Число" both give STRING, and "Справочник" gives
     * DICTIONARY. Any other non-blank text, such as "abc", gives OTHER, and a blank string gives
     * null, so getType can return null after parsing.
     */
    private UdidType getUdidTypeByString(String typeString) {
        if ("Строка".equalsIgnoreCase(typeString) || "Число".equalsIgnoreCase(typeString)) {
            return UdidType.STRING;
        } else if ("Справочник".equalsIgnoreCase(typeString)) {
            return UdidType.DICTIONARY;
        } else if (!TextUtil.isBlank(typeString)) {
            return UdidType.OTHER;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSofiCode() {
        return sofiCode;
    }

    public void setSofiCode(String sofiCode) {
        this.sofiCode = sofiCode;
    }

    public UdidType getType() {
        return type;
    }

    public void setType(UdidType type) {
        this.type = type;
    }

    public List<VctXmlUdidValue> getUdidValues() {
        return udidValues;
    }
}
