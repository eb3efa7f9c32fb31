/*
 * Carries the outcome of a finance document creation task: a ChangeData value and references to
 * the created documents. It supports the XML round trip and copyFrom, which copies the BaseEntity
 * part first and then this class's two fields.
 */
package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance documents create task result.
 */
public class FinanceDocumentsCreateTaskResult extends BaseEntity {

    private static final long serialVersionUID = -4223487493953033798L;

    private ChangeData changeData;
    /**
     * Final with no setter, so it is filled in place through getDocuments, fromXML or copyFrom.
     */
    private final List<EntityReference<FinanceDocument>> documents = new ArrayList<>();

    public ChangeData getChangeData() {
        return changeData;
    }

    public void setChangeData(ChangeData value) {
        changeData = value;
    }

    public List<EntityReference<FinanceDocument>> getDocuments() {
        return documents;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "changeData", changeData);
        XHelper.writeCollection(elm, "documents", documents);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        changeData = XHelper.readObject(elm, "changeData");
        // Cleared before adding so a reused result does not build up documents across reads; a
        // null collection leaves it empty.
        documents.clear();
        List<EntityReference<FinanceDocument>> documentsValue = XHelper.readCollection(elm, "documents");
        if (documentsValue != null) {
            documents.addAll(documentsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FinanceDocumentsCreateTaskResult src = (FinanceDocumentsCreateTaskResult) source;
        // changeData is assigned by reference, so both results share one ChangeData object after
        // the copy; documents gets its own list holding the same references.
        changeData = src.changeData;
        documents.clear();
        documents.addAll(src.documents);
    }
}
