/*
 * Holds an alliance's name, code, URL and airline list and reads or writes them as XML through
 * static JiBX methods. Reading calls newinstance to get an object and then unmarshal, which
 * expects Name, Code, URL and then the airline entries, in that order. Marshal writes the same
 * sequence. The test method lets an enclosing reader check whether such content starts at the
 * current position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AllianceType implements Serializable {

    private String name;
    private String code;
    private String URL;
    /**
     * Unmarshalling sets this to null rather than an empty list when no airline entries follow.
     */
    private List<AirlineTypeAIDM> airlineList = new ArrayList<>();
    /**
     * The JiBX runtime reads this static field to find the binding factory for the class.
     */
    public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AllianceType() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getCode() {
        return code;
    }

    public void setCode(java.lang.String code) {
        this.code = code;
    }

    public java.lang.String getURL() {
        return URL;
    }

    public void setURL(java.lang.String URL) {
        this.URL = URL;
    }

    public java.util.List<AirlineTypeAIDM> getAirlineList() {
        return airlineList;
    }

    public void setAirlineList(java.util.List<AirlineTypeAIDM> airlineList) {
        this.airlineList = airlineList;
    }

    /**
     * Returns the passed object when it is non-null, so reading into an existing instance
     * overwrites it; only a null argument yields a new one.
     */
    public static AllianceType JiBX_farelogix_ndc_newinstance_1_0(AllianceType a_value,
     UnmarshallingContext ctx) throws JiBXException {

        AllianceType a_obj = a_value;
        if (a_obj == null) {
            a_obj = new AllianceType();
        }
        return a_obj;
    }

    public static AllianceType JiBX_farelogix_ndc_unmarshal_1_0(AllianceType a_obj,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(a_obj);
        // A missing element stores the null default, which clears any earlier value.
        a_obj.setName(ctx.parseElementText(null, "Name", null));
        a_obj.setCode(ctx.parseElementText(null, "Code", null));
        a_obj.setURL(ctx.parseElementText(null, "URL", null));
        // The adapter gets the current list to fill only if its test finds an airline entry.
        a_obj.setAirlineList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_16(ctx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_16(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_obj.getAirlineList(), ctx), ctx) : null);
        ctx.popObject();

        // all unmarshalling completed for value type
        return a_obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AllianceType a_obj,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(a_obj);
        if (a_obj.getName() != null) {
            ctx.element(0, "Name", a_obj.getName());
        }

        if (a_obj.getCode() != null) {
            ctx.element(0, "Code", a_obj.getCode());
        }

        if (a_obj.getURL() != null) {
            ctx.element(0, "URL", a_obj.getURL());
        }

        if (a_obj.getAirlineList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_49(a_obj.getAirlineList(), ctx);
        }

        ctx.popObject();

    }

    /**
     * True if the reader is at any child that can start this content, including the first airline
     * entry.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
     throws JiBXException {
        // test element start tag
        if (ctx.isAt(null, "Name") || ctx.isAt(null, "Code") || ctx.isAt(null, "URL")) {
            return true;
        }

        // still need to test child element start tag
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_16(ctx);

    }
}
