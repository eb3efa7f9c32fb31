/*
 * The kind of a metric item. GraphiteSender appends getSuffix after a dot when it formats a line,
 * so a COUNT item with key "login" becomes "login.count".
 */
package com.evtavan.xtrip.server.metrics;

enum MetricItemType {

    COUNT {
        @Override
        String getSuffix() {
            return "count";
        }
    }, // события

    AVERAGE {
        @Override
        String getSuffix() {
            return "avg";
        }
    },

    SUM {
        @Override
        String getSuffix() {
            return "sum";
        }
    },

    TIMING {
        @Override
        String getSuffix() {
            return "timing";
        }
    },

    VALUE {
        @Override
        String getSuffix() {
            return "value";
        }
    };

    abstract String getSuffix();
}
