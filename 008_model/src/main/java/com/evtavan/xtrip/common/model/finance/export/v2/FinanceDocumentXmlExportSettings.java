/*
 * Extends the base export settings with the options for the XML export of finance documents:
 * settings for the root element, a createDeleteDocuments flag and a list of finance document
 * types. toXML and fromXML handle the BaseExportSettings data first and then these three fields
 * under fixed element names.
 */
package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Settings of the XML export of finance documents.
 */
public class FinanceDocumentXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 1452166904247991243L;

    private ElementExportSettings rootExportSettings;
    private boolean createDeleteDocuments;
    /**
     * Holds several FinanceDocumentType values; it is final and changed only in place, through the
     * getter and fromXML.
     */
    private final List<FinanceDocumentType> financeDocumentType = new ArrayList<>();

    public ElementExportSettings getRootExportSettings() {
        return rootExportSettings;
    }

    public void setRootExportSettings(ElementExportSettings value) {
        rootExportSettings = value;
    }

    public boolean isCreateDeleteDocuments() {
        return createDeleteDocuments;
    }

    public void setCreateDeleteDocuments(boolean value) {
        createDeleteDocuments = value;
    }

    public List<FinanceDocumentType> getFinanceDocumentType() {
        return financeDocumentType;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "rootExportSettings", rootExportSettings);
        XHelper.writeBoolean(elm, "createDeleteDocuments", createDeleteDocuments);
        XHelper.writeCollection(elm, "financeDocumentType", financeDocumentType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rootExportSettings = XHelper.readObject(elm, "rootExportSettings");
        // A primitive flag read with a false argument, so it never ends up null.
        createDeleteDocuments = XHelper.readBoolean(elm, "createDeleteDocuments", false);
        // Clearing first replaces any earlier content; a null read leaves no types in the list.
        financeDocumentType.clear();
        List<FinanceDocumentType> financeDocumentTypeValue = XHelper.readCollection(elm, "financeDocumentType");
        if (financeDocumentTypeValue != null) {
            financeDocumentType.addAll(financeDocumentTypeValue);
        }
    }
}
