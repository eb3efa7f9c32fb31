/*
 * Result of deleting shipments. On top of the base delete result, it carries references to finance
 * documents. It writes them to XML and reads them back under the "documents" element.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Delete shipments result.
 */
public class DeleteShipmentsResult extends BaseDeleteEntitiesResult {

    private static final long serialVersionUID = 2618376182241126613L;

    /**
     * The list is final and has no setter, so callers fill it by changing the live list that
     * getDocuments returns.
     */
    private final List<EntityReference<FinanceDocument>> documents = new ArrayList<>();

    public List<EntityReference<FinanceDocument>> getDocuments() {
        return documents;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "documents", documents);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The list is cleared first so that reading into a reused instance replaces its contents
        // instead of appending to them. A null from readCollection leaves the list empty.
        documents.clear();
        List<EntityReference<FinanceDocument>> documentsValue = XHelper.readCollection(elm, "documents");
        if (documentsValue != null) {
            documents.addAll(documentsValue);
        }
    }
}
