/*
 * Common base for log-server messages. It writes the messageType tag taken from the subclass's
 * getType, then the optional timestamp formatted by the caller's DateTimeFormatter.
 */
package com.evtavan.xtrip.server.logging;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.Instant;
import java.time.format.DateTimeFormatter;

abstract class LogServerMessageBase {

    private Instant datetime;

    abstract LogServerMessageType getType();

    void writeFields(JsonWriter out, DateTimeFormatter dtFormatter) throws IOException {
        // Writes the enum constant name, for example "JAVA_LOG".
        out.name("messageType").value(getType().name());
        if (datetime != null)
            out.name("datetime").value(dtFormatter.format(datetime));
    }

    void setDatetime(Instant datetime) {
        this.datetime = datetime;
    }
}
