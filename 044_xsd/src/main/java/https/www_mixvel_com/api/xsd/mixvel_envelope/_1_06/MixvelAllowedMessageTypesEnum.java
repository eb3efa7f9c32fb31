/*
 * Lists the message kinds an envelope may declare, each tied to its exact XML text. JAXB uses the
 * XmlEnumValue strings when reading and writing XML. value returns the stored text, and fromValue
 * turns text back into a constant.
 */
package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelAllowedMessageTypesEnum.
 */
@XmlType(name = "MixvelAllowedMessageTypesEnum")
@XmlEnum
public enum MixvelAllowedMessageTypesEnum {

    @XmlEnumValue("SearchRequest")
    SEARCH_REQUEST("SearchRequest"),
    @XmlEnumValue("SearchResult")
    SEARCH_RESULT("SearchResult"),
    @XmlEnumValue("DictionaryListRequest")
    DICTIONARY_LIST_REQUEST("DictionaryListRequest"),
    @XmlEnumValue("DictionaryListResponse")
    DICTIONARY_LIST_RESPONSE("DictionaryListResponse"),
    @XmlEnumValue("DictionaryRequest")
    DICTIONARY_REQUEST("DictionaryRequest"),
    @XmlEnumValue("DictionaryResponse")
    DICTIONARY_RESPONSE("DictionaryResponse"),
    @XmlEnumValue("Error")
    ERROR("Error");
    /**
     * Holds the exact XML text for this constant and is the only key fromValue matches against.
     */
    private final String value;

    MixvelAllowedMessageTypesEnum(final String v) {
        value = v;
    }

    /**
     * Gets the XML value of this constant.
     * @return String
     */
    public String value() {
        return value;
    }

    /**
     * fromValue.
     * @param v String
     * @return MixvelAllowedMessageTypesEnum
     */
    public static MixvelAllowedMessageTypesEnum fromValue(final String v) {
        // Compares the text of every constant in declaration order, case-sensitively. For example,
        // "Error" returns ERROR, while "ERROR" matches nothing.
        for (final MixvelAllowedMessageTypesEnum c: MixvelAllowedMessageTypesEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached on null or unknown text, with the rejected value as the exception message.
        throw new IllegalArgumentException(v);
    }

}
