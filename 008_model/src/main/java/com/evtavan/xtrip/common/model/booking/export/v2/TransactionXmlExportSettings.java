package com.evtavan.xtrip.common.model.booking.export.v2;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class TransactionXmlExportSettings extends BaseIdentity {

    private static final long serialVersionUID = 2173421443497873750L;
    private String rootExportSettings;


    public String getRootExportSettings() {
        return rootExportSettings;
    }

    public void setRootExportSettings(String value) {
        rootExportSettings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "rootExportSettings", rootExportSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rootExportSettings = XHelper.readObject(elm, "rootExportSettings");
    }
}
