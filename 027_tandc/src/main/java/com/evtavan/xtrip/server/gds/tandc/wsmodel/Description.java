/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class Description {
    private String objectKey;
    private Description.Text text;

    public String getObjectKey() {
        return objectKey;
    }

    /**
     * May be null. The nested Text has its own getString, so the string is reached as
     * getText().getString().
     */
    public Description.Text getText() {
        return text;
    }

    public static class Text {
        private String string;

        public String getString() {
            return string;
        }
    }
}
