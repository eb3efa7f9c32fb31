/*
 * Reads the first response line that has Q2, then non-digits, then digits, with optional leading
 * spaces or asterisks. In "*Q 2 XYZ 12" the status is "XYZ" and the count is 12. Both methods
 * throw a developer error when no line matches.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.reactivateIurQueue;

import com.evtavan.xtrip.common.model.Xeption;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Q2Helper {
    private static final Pattern Q2_LINE=Pattern.compile("^[ \\*]*Q[ ]*2[ ]*([^0-9]+)([0-9]+).*$", Pattern.MULTILINE);
    public static String getStatus(String response){
        Matcher m=Q2_LINE.matcher(response);
        if(m.find())return m.group(1).trim();
        throw Xeption.forDeveloper("Q2 pattern not matched");
    }
    public static int getMessageCount(String response){
        Matcher m=Q2_LINE.matcher(response);
        if(m.find())return Integer.parseInt(m.group(2).trim());
        throw Xeption.forDeveloper("Q2 pattern not matched");
    }
}
