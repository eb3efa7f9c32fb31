/*
 * Returns the ChangeData of an attachment task as a Serializable value; it is null until
 * setChangeData is called.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.system.ChangeData;

import java.io.Serializable;

/**
 * The shipments and documents an attachment changed.
 */
public class ShipmentsAttachTaskResult implements Serializable {

    private static final long serialVersionUID = 160834241605305572L;

    private ChangeData changeData;

    public ChangeData getChangeData() {
        return changeData;
    }

    public void setChangeData(ChangeData value) {
        changeData = value;
    }
}
