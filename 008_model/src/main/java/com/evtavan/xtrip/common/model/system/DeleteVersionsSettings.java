/*
 * Settings record holding a code, a class name kept as a string, a maximum version count and a
 * list of SearchCriterion. It supports XML write and read and copying from another instance of the
 * same class. toXML, fromXML and copyFrom each let BaseSystemSettings handle its fields before
 * these four.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;
/**
 * Delete versions settings.
 */
public class DeleteVersionsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -2318749671966066774L;

    private String code;
    private String objectClassName;
    private int maxVersionsCount;
    /**
     * Final with only a getter, so the same list object is refilled in place by fromXML and
     * copyFrom rather than swapped.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getObjectClassName() {
        return objectClassName;
    }

    public void setObjectClassName(String value) {
        objectClassName = value;
    }

    public int getMaxVersionsCount() {
        return maxVersionsCount;
    }

    public void setMaxVersionsCount(int value) {
        maxVersionsCount = value;
    }

    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "code", code);
        XHelper.writeString(elm, "objectClassName", objectClassName);
        XHelper.writeInt(elm, "maxVersionsCount", maxVersionsCount);
        XHelper.writeCollection(elm, "criterions", criterions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readString(elm, "code");
        objectClassName = XHelper.readString(elm, "objectClassName");
        // Passes 0 as the third argument, which is also what the primitive int holds before any
        // value is set.
        maxVersionsCount = XHelper.readInt(elm, "maxVersionsCount", 0);
        // Clearing before adding makes a repeated read replace the criteria; a null read leaves
        // the list empty instead of failing on addAll.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readCollection(elm, "criterions");
        if (criterionsValue != null) {
            criterions.addAll(criterionsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException for any other source type; afterwards both objects' lists
        // contain the same SearchCriterion instances.
        DeleteVersionsSettings src = (DeleteVersionsSettings) source;
        code = src.code;
        objectClassName = src.objectClassName;
        maxVersionsCount = src.maxVersionsCount;
        criterions.clear();
        criterions.addAll(src.criterions);
    }
}
