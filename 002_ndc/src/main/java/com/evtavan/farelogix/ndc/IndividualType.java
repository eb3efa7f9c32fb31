/*
 * Maps a person record: an optional IndividualID attribute and the child elements Birthdate,
 * Birthplace, Gender, NameTitle, two repeated name lists, a required Surname and an optional
 * SurnameSuffix. The birthdate is a Joda LocalDate converted through JodaConvert, and the gender
 * code goes through GenderCodeContentType. The unmarshal method reads children in document order
 * because the parser only moves forward, so the order of its reads must match the order the
 * marshal method writes. The two name lists are read and written by JiBX_farelogix_ndcMungeAdapter
 * methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class IndividualType implements Serializable {

    private LocalDate birthdate;
    private String birthplace;
    private GenderCodeContentType gender;
    private String nameTitle;
    /**
     * Starts as an empty list, but unmarshalling sets it to null when no given-name entries are
     * present, so readers must check for null.
     */
    private List<String> givenNameList = new ArrayList<>();
    /**
     * Same rule as givenNameList: null after unmarshalling when no entries are present.
     */
    private List<String> middleNameList = new ArrayList<>();
    private String surname;
    private String surnameSuffix;
    private String individualID;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public LocalDate getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(LocalDate birthdate) {
        this.birthdate = birthdate;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public GenderCodeContentType getGender() {
        return gender;
    }

    public void setGender(GenderCodeContentType gender) {
        this.gender = gender;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public List<String> getGivenNameList() {
        return givenNameList;
    }

    public void setGivenNameList(List<String> list) {
        this.givenNameList = list;
    }

    public List<String> getMiddleNameList() {
        return middleNameList;
    }

    public void setMiddleNameList(List<String> list) {
        this.middleNameList = list;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSurnameSuffix() {
        return surnameSuffix;
    }

    public void setSurnameSuffix(String surnameSuffix) {
        this.surnameSuffix = surnameSuffix;
    }

    public String getIndividualID() {
        return individualID;
    }

    public void setIndividualID(String individualID) {
        this.individualID = individualID;
    }

    public static IndividualType JiBX_farelogix_ndc_newinstance_1_0(IndividualType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new IndividualType();
        }

        return instance;
    }

    /**
     * Reads IndividualID while the parser is on the start tag; absent gives null.
     */
    public static IndividualType JiBX_farelogix_ndc_unmarshalAttr_1_0(IndividualType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setIndividualID(ctx.attributeText((String)null, "IndividualID", (String)null));
        ctx.popObject();
        return instance;
    }

    public static IndividualType JiBX_farelogix_ndc_unmarshal_1_0(IndividualType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // The three-argument form returns the null default when Birthdate is absent; the text is
        // trimmed before conversion, so surrounding whitespace does not break date parsing.
        String text = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Birthdate", (String)null));
        instance.setBirthdate(text == null ? null : JodaConvert.deserializeLocalDate(text));
        instance.setBirthplace(ctx.parseElementText((String)null, "Birthplace", (String)null));
        text = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Gender", (String)null));
        // An absent Gender stays null; otherwise the trimmed code is converted by
        // GenderCodeContentType.
        instance.setGender(text == null ? null : GenderCodeContentType._jibx_deserialize(text));
        instance.setNameTitle(ctx.parseElementText((String)null, "NameTitle", (String)null));
        // The adapter test checks whether the next element begins the given-name list; if not, the
        // field becomes null rather than an empty list. The existing list is passed on so it can
        // be reused.
        instance.setGivenNameList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_13(ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_14(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getGivenNameList(), ctx), ctx));
        // Same pattern for the middle names, using the adapter's next test and unmarshal methods.
        instance.setMiddleNameList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_14(ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_15(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getMiddleNameList(), ctx), ctx));
        // Surname has no default, so its absence makes parsing fail with a JiBXException.
        instance.setSurname(ctx.parseElementText((String)null, "Surname"));
        instance.setSurnameSuffix(ctx.parseElementText((String)null, "SurnameSuffix", (String)null));
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(IndividualType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getIndividualID() != null) {
            ctx.attribute(0, "IndividualID", instance.getIndividualID());
        }

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(IndividualType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // current holds the context each element call returns, and later optional elements are
        // written through it.
        MarshallingContext current = ctx;
        // Each optional element is written only when its field is non-null, matching the defaulted
        // reads.
        if (instance.getBirthdate() != null) {
            current = ctx.element(0, "Birthdate", JodaConvert.serializeLocalDate(instance.getBirthdate()));
        }

        if (instance.getBirthplace() != null) {
            current = current.element(0, "Birthplace", instance.getBirthplace());
        }

        if (instance.getGender() != null) {
            current = current.element(0, "Gender", GenderCodeContentType._jibx_serialize(instance.getGender()));
        }

        if (instance.getNameTitle() != null) {
            current = current.element(0, "NameTitle", instance.getNameTitle());
        }

        // A null list writes nothing; entries are written by the adapter method.
        List names = instance.getGivenNameList();
        if (names != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_47(names, ctx);
        }

        names = instance.getMiddleNameList();
        if (names != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_48(names, ctx);
        }

        // Surname is always written, mirroring the required read.
        MarshallingContext surnameCtx = current.element(0, "Surname", instance.getSurname());
        if (instance.getSurnameSuffix() != null) {
            surnameCtx.element(0, "SurnameSuffix", instance.getSurnameSuffix());
        }

        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "IndividualID");
    }

    /**
     * True when the parser is at any child this type can hold, including the start of either name
     * list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "Birthdate") || ctx.isAt((String)null, "Birthplace") || ctx.isAt((String)null, "Gender") || ctx.isAt((String)null, "NameTitle") || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_13(ctx) || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_14(ctx) || ctx.isAt((String)null, "Surname") || ctx.isAt((String)null, "SurnameSuffix");
    }
}
