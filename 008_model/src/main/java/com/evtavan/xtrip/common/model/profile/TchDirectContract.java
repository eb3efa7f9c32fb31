package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Direct contract of a customer registered in TCH.
 */
public class TchDirectContract extends BaseIdentity {

    private static final long serialVersionUID = 317182655987645032L;

    private String contractNumber;

    public TchDirectContract() {
        super();
    }

    public TchDirectContract(String uid) {
        super(uid);
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String value) {
        contractNumber = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "contractNumber", contractNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contractNumber = XHelper.readObject(elm, "contractNumber");
    }
}
