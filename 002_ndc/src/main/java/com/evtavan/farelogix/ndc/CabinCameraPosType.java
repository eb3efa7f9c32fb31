/*
 * Maps a camera position to two child elements, Row and Column, handled as plain strings in that
 * order; a missing element is read as null and a null field is left out of the output.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Camera position in a cabin, given as seat row and column.
 */
public class CabinCameraPosType implements Serializable {
    /**
     * Kept as text rather than a number, so each value is stored exactly as it appears in the
     * element.
     */
    private String row;
    private String column;

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public static CabinCameraPosType JiBX_farelogix_ndc_newinstance_1_0(CabinCameraPosType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new CabinCameraPosType();
        }
        return inst;
    }

    /**
     * Row must come before Column in the input, because parseElementText consumes the elements one
     * after another.
     */
    public static CabinCameraPosType JiBX_farelogix_ndc_unmarshal_1_0(CabinCameraPosType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.parseElementText(null, "Row", null);
        inst.setRow(text);
        text = ctx.parseElementText(null, "Column", null);
        inst.setColumn(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(CabinCameraPosType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // Each element is written only when its field is non-null, in the same order as it is
        // read.
        if (inst.getRow() != null) {
            ctx.element(0, "Row", inst.getRow());
        }
        if (inst.getColumn() != null) {
            ctx.element(0, "Column", inst.getColumn());
        }
        ctx.popObject();
    }
}
