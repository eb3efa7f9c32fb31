/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

public class RemarkType {
    /**
     * Starts empty and has no setter, so remarks go into the list the getter returns.
     */
    private List<RemarkType.Remark> remarkList = new ArrayList<>();

    public List<RemarkType.Remark> getRemarkList() {
        return remarkList;
    }

    public static class Remark {
        /**
         * The remark text. It stays null until it is set.
         */
        private String string;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }
}
