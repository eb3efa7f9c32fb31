package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An endorsement or message line of a price quote.
 */
public class Endorsement {

    private String text;
    /**
     * Null until set; the text alone does not tell the line's type.
     */
    private EndorsementType type;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public EndorsementType getType() {
        return type;
    }

    public void setType(EndorsementType value) {
        type = value;
    }
}
