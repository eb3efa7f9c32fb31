/*
 * Carries the reply to a statistics send as a single boolean, serialized after the inherited
 * identity fields.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class SendProductStatisticsResponse extends BaseIdentity {

    private static final long serialVersionUID = -1709578208124801352L;
    private boolean collectStatisticsIsDisabled;


    public boolean isCollectStatisticsIsDisabled() {
        return collectStatisticsIsDisabled;
    }

    public void setCollectStatisticsIsDisabled(boolean value) {
        collectStatisticsIsDisabled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "collectStatisticsIsDisabled", collectStatisticsIsDisabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // false is passed as the default to readBoolean, the same value a new instance holds
        // before anything is read.
        collectStatisticsIsDisabled = XHelper.readBoolean(elm, "collectStatisticsIsDisabled", false);
    }
}
