/*
 * Splits a text file into chunks of consecutive lines whose first comma-separated field holds the
 * same number, and returns one Chunk per call to readNextChunk until the file is exhausted. The
 * file is opened on the first call. One line of lookahead is kept between calls. close and delete
 * are left to the caller once reading is done.
 */
package com.evtavan.xtrip.server.support.dict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChunkReader {

    private BufferedReader reader;
    private final File input;
    private final Log log = LogFactory.getLog(getClass());
    /**
     * Lookahead: the first line of the next chunk, read but not yet returned. It is null before
     * the first read and again after the end of the file.
     */
    private String line;

    public ChunkReader(File input) {
        this.input = input;
    }

    public Chunk readNextChunk() {
        if (reader == null) {
            try {
                reader = new BufferedReader(new FileReader(input));
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
        List<String> lines = new LinkedList<String>();
        try {
            if (line == null) {
                line = reader.readLine();
            }
            int lineNumber = 0;
            if (line != null) {
                lineNumber = getNumber(line);
            }
            int newNumber = lineNumber;
            // Each pass adds the current line and reads the next one. The loop stops at end of
            // file, or when the next line's number differs; that line then stays in line for the
            // next call. For example, lines numbered 7, 7, 9 give a chunk of both 7 lines, then a
            // chunk with the 9 line, then null.
            while (line != null && newNumber == lineNumber) {
                String newLine = reader.readLine();
                if (newLine != null) {
                    newNumber = getNumber(newLine);
                }
                lines.add(line);
                line = newLine;
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
        if (lines.size() != 0) {
            return new Chunk(getNumber(lines.get(0)), lines);
        } else {
            return null;
        }
    }

    public void close() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
    }

    public void delete() {
        input.delete();
    }

    /**
     * Takes the text from the second character up to the first comma and drops any quotes, so
     * "123","x" gives 123. A line without a comma, or with a non-numeric first field, throws a
     * runtime exception.
     */
    private int getNumber(String line) {
        return Integer.valueOf(line.substring(1, line.indexOf(",")).replace("\"", ""));
    }

}
