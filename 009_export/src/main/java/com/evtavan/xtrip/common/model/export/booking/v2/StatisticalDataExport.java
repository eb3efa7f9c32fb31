/*
 * Collects export fields for one record: two object references, a string, twelve AFSExport slots
 * and three lists. The scalar fields are reached through typed accessors or through the name-keyed
 * getValue and setValue, and both paths share the same fields. Names that are not matched go on to
 * BaseEntityExport. The three lists are created with the object and never replaced, so callers
 * fill them through the getters rather than by assignment.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class StatisticalDataExport extends BaseEntityExport {
    private ObjectReferenceExport overallDestination;
    public ObjectReferenceExport getOverallDestination() { return overallDestination;}

    public void setOverallDestination(ObjectReferenceExport value) { overallDestination=value;}

    private ObjectReferenceExport validatingCarrier;
    public ObjectReferenceExport getValidatingCarrier() { return validatingCarrier;}

    public void setValidatingCarrier(ObjectReferenceExport value) { validatingCarrier=value;}

    private String overallClassService;
    public String getOverallClassService() { return overallClassService;}

    public void setOverallClassService(String value) { overallClassService=value;}

    /**
     * The twelve AFSExport fields from here to ctf are independent slots of one type. Each has its
     * own getter, setter and name in getValue and setValue, so adding another slot means changing
     * all four places.
     */
    private AFSExport hbf1;
    public AFSExport getHbf1() { return hbf1;}

    public void setHbf1(AFSExport value) { hbf1=value;}

    private AFSExport hbf2;
    public AFSExport getHbf2() { return hbf2;}

    public void setHbf2(AFSExport value) { hbf2=value;}

    private AFSExport laf1;
    public AFSExport getLaf1() { return laf1;}

    public void setLaf1(AFSExport value) { laf1=value;}

    private AFSExport laf2;
    public AFSExport getLaf2() { return laf2;}

    public void setLaf2(AFSExport value) { laf2=value;}

    private AFSExport laf3;
    public AFSExport getLaf3() { return laf3;}

    public void setLaf3(AFSExport value) { laf3=value;}

    private AFSExport atf1;
    public AFSExport getAtf1() { return atf1;}

    public void setAtf1(AFSExport value) { atf1=value;}

    private AFSExport atf2;
    public AFSExport getAtf2() { return atf2;}

    public void setAtf2(AFSExport value) { atf2=value;}

    private AFSExport lpf1;
    public AFSExport getLpf1() { return lpf1;}

    public void setLpf1(AFSExport value) { lpf1=value;}

    private AFSExport lpf2;
    public AFSExport getLpf2() { return lpf2;}

    public void setLpf2(AFSExport value) { lpf2=value;}

    private AFSExport lpf3;
    public AFSExport getLpf3() { return lpf3;}

    public void setLpf3(AFSExport value) { lpf3=value;}

    private AFSExport p3d;
    public AFSExport getP3d() { return p3d;}

    public void setP3d(AFSExport value) { p3d=value;}

    private AFSExport ctf;
    public AFSExport getCtf() { return ctf;}

    public void setCtf(AFSExport value) { ctf=value;}

    /**
     * Final and created at construction, so it is never null. The getter hands out the live list,
     * and additions or removals made through it change this object's export data directly; there
     * is no setter.
     */
    private final List<ReasonCodeExport> reasonCodes=new ArrayList<>();
    public List<ReasonCodeExport> getReasonCodes() { return reasonCodes;}

    /**
     * Same contract as reasonCodes: a single mutable list owned by this object, filled by callers
     * through getUdids.
     */
    private final List<UDIDExport> udids=new ArrayList<>();
    public List<UDIDExport> getUdids() { return udids;}

    /**
     * Same contract again: costCodes has no setter and no setValue branch.
     */
    private final List<CostCodeExport> costCodes=new ArrayList<>();
    public List<CostCodeExport> getCostCodes() { return costCodes;}


    /**
     * Returns the current field for a matched name and passes an unknown or null name to the base
     * class. For example, getValue("laf2") returns whatever setLaf2 or setValue("laf2", x) stored
     * last.
     */
    @Override
    public Object getValue(String memberId) {
        if ("overallDestination".equals(memberId)) {
            return overallDestination;
        }
        if ("validatingCarrier".equals(memberId)) {
            return validatingCarrier;
        }
        if ("overallClassService".equals(memberId)) {
            return overallClassService;
        }
        if ("hbf1".equals(memberId)) {
            return hbf1;
        }
        if ("hbf2".equals(memberId)) {
            return hbf2;
        }
        if ("laf1".equals(memberId)) {
            return laf1;
        }
        if ("laf2".equals(memberId)) {
            return laf2;
        }
        if ("laf3".equals(memberId)) {
            return laf3;
        }
        if ("atf1".equals(memberId)) {
            return atf1;
        }
        if ("atf2".equals(memberId)) {
            return atf2;
        }
        if ("lpf1".equals(memberId)) {
            return lpf1;
        }
        if ("lpf2".equals(memberId)) {
            return lpf2;
        }
        if ("lpf3".equals(memberId)) {
            return lpf3;
        }
        if ("p3d".equals(memberId)) {
            return p3d;
        }
        if ("ctf".equals(memberId)) {
            return ctf;
        }
        // The list itself is returned here, not a copy, so a caller that changes it alters this
        // object's state.
        if ("reasonCodes".equals(memberId)) {
            return reasonCodes;
        }
        if ("udids".equals(memberId)) {
            return udids;
        }
        if ("costCodes".equals(memberId)) {
            return costCodes;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts each value to the field's declared type before storing, so a wrong type throws
     * ClassCastException and null clears the field. The list names reasonCodes, udids and
     * costCodes have no branch here, so the base class handles them like any other unmatched name.
     * To change a list, fetch it with getValue or its getter and modify it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValue(String memberId, Object value) {
        // Each matched branch returns right after storing, which keeps the base class from also
        // receiving a name that this class owns.
        if ("overallDestination".equals(memberId)) {
            overallDestination = (ObjectReferenceExport) value;
            return;
        }
        if ("validatingCarrier".equals(memberId)) {
            validatingCarrier = (ObjectReferenceExport) value;
            return;
        }
        if ("overallClassService".equals(memberId)) {
            overallClassService = (String) value;
            return;
        }
        if ("hbf1".equals(memberId)) {
            hbf1 = (AFSExport) value;
            return;
        }
        if ("hbf2".equals(memberId)) {
            hbf2 = (AFSExport) value;
            return;
        }
        if ("laf1".equals(memberId)) {
            laf1 = (AFSExport) value;
            return;
        }
        if ("laf2".equals(memberId)) {
            laf2 = (AFSExport) value;
            return;
        }
        if ("laf3".equals(memberId)) {
            laf3 = (AFSExport) value;
            return;
        }
        if ("atf1".equals(memberId)) {
            atf1 = (AFSExport) value;
            return;
        }
        if ("atf2".equals(memberId)) {
            atf2 = (AFSExport) value;
            return;
        }
        if ("lpf1".equals(memberId)) {
            lpf1 = (AFSExport) value;
            return;
        }
        if ("lpf2".equals(memberId)) {
            lpf2 = (AFSExport) value;
            return;
        }
        if ("lpf3".equals(memberId)) {
            lpf3 = (AFSExport) value;
            return;
        }
        if ("p3d".equals(memberId)) {
            p3d = (AFSExport) value;
            return;
        }
        if ("ctf".equals(memberId)) {
            ctf = (AFSExport) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
