/*
 * Describes a country lookup request made of optional country code and keyword lists, a list of
 * country proximity entries, preference attributes and a refs string, and converts it to and from
 * XML through JiBX. The attr methods handle attributes, preference group first and then refs. The
 * element methods handle child content in the fixed order CountryCodes, Keywords, then proximity
 * entries. The outer class reads and writes the CountryCodes and Keywords wrapper tags itself,
 * while the nested classes of the same names only fill or emit the lists inside them through the
 * adapter class. On reading, anything absent becomes null, and on writing, null values are
 * skipped.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CountryQueryType implements Serializable
{

    private CountryCodes countryCodes;

    private Keywords keywords;

    /**
     * Starts as an empty list, but unmarshalling sets it to null when no proximity entry is found,
     * so code that reads a parsed object must check for null.
     */
    private List<CountryProximityType> proximityList = new ArrayList<CountryProximityType>();

    private PreferenceAttrGroup preferenceAttrGroup;

    /**
     * Raw text of the refs attribute as it was read; null when the attribute is missing.
     */
    private String refs;

    public CountryCodes getCountryCodes()
    {
        return countryCodes;
    }

    public void setCountryCodes(CountryCodes countryCodes)
    {
        this.countryCodes = countryCodes;
    }

    public Keywords getKeywords()
    {
        return keywords;
    }

    public void setKeywords(Keywords keywords)
    {
        this.keywords = keywords;
    }

    public List<CountryProximityType> getProximityList()
    {
        return proximityList;
    }

    public void setProximityList(List<CountryProximityType> proximityList)
    {
        this.proximityList = proximityList;
    }

    public PreferenceAttrGroup getPreferenceAttrGroup()
    {
        return preferenceAttrGroup;
    }

    public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup)
    {
        this.preferenceAttrGroup = preferenceAttrGroup;
    }

    public String getRefs()
    {
        return refs;
    }

    public void setRefs(String refs)
    {
        this.refs = refs;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Fills an existing object when one is passed and otherwise creates one; the nested classes
     * follow the same pattern.
     */
    public static CountryQueryType JiBX_farelogix_ndc_newinstance_1_0
        (CountryQueryType obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            obj = new CountryQueryType();
        }
        return obj;
    }
    public static CountryQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (CountryQueryType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The preference group is built only when at least one of its attributes is present;
        // otherwise it is set to null, so an element carrying only refs yields a null group.
        obj.setPreferenceAttrGroup((PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) ?
              PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ctx), ctx) : null);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    public static CountryQueryType JiBX_farelogix_ndc_unmarshal_1_0
        (CountryQueryType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // Each wrapper element is optional. At CountryCodes the start tag is consumed, the nested
        // reader fills the inner list, and the end tag is consumed. If the next element is not
        // CountryCodes, the field becomes null and parsing moves on to check for Keywords.
        if (((IUnmarshallingContext)ctx).isAt(null, "CountryCodes")) {
            ctx.parsePastStartTag(null, "CountryCodes");
            obj.setCountryCodes(CountryCodes.JiBX_farelogix_ndc_unmarshal_1_0(CountryCodes.JiBX_farelogix_ndc_newinstance_1_0(obj.getCountryCodes(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "CountryCodes");
        } else {
            obj.setCountryCodes((CountryCodes)null);
        }
        if (((IUnmarshallingContext)ctx).isAt(null, "Keywords")) {
            ctx.parsePastStartTag(null, "Keywords");
            obj.setKeywords(Keywords.JiBX_farelogix_ndc_unmarshal_1_0(Keywords.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeywords(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Keywords");
        } else {
            obj.setKeywords((Keywords)null);
        }
        // Proximity entries are read only if the adapter's test finds one at the cursor; an
        // element holding only a Keywords child ends with countryCodes null, keywords filled and
        // proximityList null.
        obj.setProximityList((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_408(ctx)) ?
              JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_412
                (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getProximityList(), ctx), ctx) : null);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(CountryQueryType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // Attributes are written only for non-null values, mirroring the reader; a null group
        // writes none of its attributes.
        PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
        if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ctx);
        }
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(CountryQueryType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // Start and end tags are written around each nested list here because the nested marshal
        // methods emit only the list entries, and the writing order must match the reading order
        // above.
        if (obj.getCountryCodes() != null) {
            CountryCodes countryCodes = obj.getCountryCodes();
            ctx.startTag(0, "CountryCodes");
            CountryCodes.JiBX_farelogix_ndc_marshal_1_0(countryCodes, ctx);
            ctx.endTag(0, "CountryCodes");
        }
        if (obj.getKeywords() != null) {
            Keywords keywords = obj.getKeywords();
            ctx.startTag(0, "Keywords");
            Keywords.JiBX_farelogix_ndc_marshal_1_0(keywords, ctx);
            ctx.endTag(0, "Keywords");
        }
        List proximityList = obj.getProximityList();
        if (proximityList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_413(proximityList, ctx);
        }
        ctx.popObject();
    }

    /**
     * True if any preference attribute or refs is present on the current element.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        return PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ||
            ctx.hasAttribute(null, "refs");
    }

    /**
     * Matches the start conditions of the element reader, so it is true exactly when CountryCodes,
     * Keywords or a proximity entry comes next.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "CountryCodes") || ((IUnmarshallingContext)ctx).isAt(null, "Keywords") ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_408(ctx);
    }

    /**
     * Holds the country codes found inside a CountryCodes element; its methods work on the
     * contents only and rely on the caller for the wrapper tags.
     */
    public static class CountryCodes implements Serializable
    {

        private List<CountryCodeType> countryCodeList = new ArrayList<CountryCodeType>();

        public List<CountryCodeType> getCountryCodeList()
        {
            return countryCodeList;
        }

        public void setCountryCodeList(List<CountryCodeType> countryCodeList)
        {
            this.countryCodeList = countryCodeList;
        }

        public static CountryCodes JiBX_farelogix_ndc_newinstance_1_0
            (CountryCodes obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null) {
                obj = new CountryCodes();
            }
            return obj;
        }

        public static CountryCodes JiBX_farelogix_ndc_unmarshal_1_0
            (CountryCodes obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setCountryCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_6
                (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCountryCodeList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(CountryCodes obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_39(obj.getCountryCodeList(), ctx);
            ctx.popObject();
        }

    }

    /**
     * Same shape as CountryCodes but holds KeyWordType entries inside a Keywords element; the
     * reader and writer call different adapter methods, unmarshal_1_411 and marshal_1_412.
     */
    public static class Keywords implements Serializable
    {

        private List<KeyWordType> keyWordList = new ArrayList<KeyWordType>();

        public List<KeyWordType> getKeyWordList()
        {
            return keyWordList;
        }

        public void setKeyWordList(List<KeyWordType> keyWordList)
        {
            this.keyWordList = keyWordList;
        }

        public static Keywords JiBX_farelogix_ndc_newinstance_1_0
            (Keywords obj, UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null) {
                obj = new Keywords();
            }
            return obj;
        }

        public static Keywords JiBX_farelogix_ndc_unmarshal_1_0
            (Keywords obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setKeyWordList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_411
                (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeyWordList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Keywords obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_412(obj.getKeyWordList(), ctx);
            ctx.popObject();
        }

    }

}
