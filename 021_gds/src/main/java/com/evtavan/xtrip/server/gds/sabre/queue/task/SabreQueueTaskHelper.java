/*
 * Keeps the task's progress in the data folder. One file holds the start date as text, written and
 * read in the same pattern, and another gets each airline message appended to it.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.task;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.AirlineMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

public class SabreQueueTaskHelper {
    /**
     * Formats to seconds, so milliseconds of a stored date are dropped. A date set at 12:00:00.750
     * reads back as 12:00:00.
     */
    private static final String DF = "yyyy-MM-dd HH:mm:ss";

    public static Date getStartDate() throws Exception {
        // Parsing takes the whole file as one string. A missing file throws FileNotFoundException,
        // so the file must exist before the first query.
        try (FileInputStream fis = new FileInputStream(new File(Environment.getDataFolder(), "SabreQueueTask.date"))) {
            return new SimpleDateFormat(DF).parse(IOUtils.toString(fis));
        }
    }

    public static void setStartDate(Date date) throws Exception {
        try (FileOutputStream fos = new FileOutputStream(new File(Environment.getDataFolder(), "SabreQueueTask.date"))) {
            IOUtils.write(new SimpleDateFormat(DF).format(date), fos);
        }
    }

    public static void log(AirlineMessage msg) throws Exception {
        try (FileOutputStream fos = new FileOutputStream(new File(Environment.getDataFolder(), "SabreQueueTask.dat"),true)) {
            // Each message's newlines become a single replacement character, so each message takes
            // one line. The true flag appends rather than overwrites.
            IOUtils.write(String.format("%s %s\n", msg.getType(), msg.getMessage().replaceAll(Pattern.quote("\n"), "\u044a")), fos);
        }
    }
}
