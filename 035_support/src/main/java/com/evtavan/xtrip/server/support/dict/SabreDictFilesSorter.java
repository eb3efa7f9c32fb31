/*
 * Sorts a comma-separated dictionary file in place by the numeric id in its first field, using an
 * external merge sort so that only one bounded batch of records is held in memory. sort first
 * scans the file to see whether consecutive lines are already in order. If not, split parses
 * records, sorts each batch of up to 20000 and writes it to a numbered temporary file beside the
 * input. merge then reads those files back through ChunkReader in id order, overwrites the input
 * path and deletes the temporary files.
 */
package com.evtavan.xtrip.server.support.dict;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SabreDictFilesSorter {

    /**
     * SPACE joins the pieces of a quoted value that was cut at its commas; BORDER is the quote
     * that marks such values.
     */
    public static final String SPACE = " ";
    public static final String EMPTY_STRING = "";
    public static final String BORDER = "\"";
    public static final String SEPARATOR = ",";
    private static final Log log = LogFactory.getLog("SabreDictFilesSorter");

    /**
     * Returns the readLine count from fileSorted when the file is already in order, and otherwise
     * the number of distinct record numbers written by merge; the two results count different
     * things.
     */
    public static Integer sort(File inputFile){
        Integer lines=0;
        ValueHolder<Integer> linesHolder=new ValueHolder<Integer>();
        linesHolder.setValue(lines);
        // fileSorted bumps the counter once per readLine call, the final null read included, so a
        // sorted two-line file returns 3.
        if (fileSorted(inputFile,linesHolder)){
            return linesHolder.getValue();
        }
        //split
        List<File> files = split(inputFile);
        //assemble
       int idsSize = merge(inputFile.getAbsolutePath(), files,linesHolder);
       return idsSize;
    }

    /**
     * Returns the temporary files in creation order, each holding at most 20000 records sorted by
     * their first field. A record can span several physical lines when a quoted value runs past a
     * line end, so the batch limit counts records, not lines. An IOException is logged and
     * rethrown as IllegalStateException, and the reader is closed in either case.
     */
    private static List<File> split(File inputFile){
        BufferedReader reader = null;
        String line;
        List<File> files = new LinkedList<>();
        try {
            reader = new BufferedReader(new FileReader(inputFile));
            line = reader.readLine();
            int chunkCounter=0;
            while (line != null) {
                int counter=0;
                //for OutOfMemory
                List<List<String>> chunks = new ArrayList<>();
                // Caps each batch so the sort below never holds more than one batch; the outer
                // loop starts a new batch and file until the reader is exhausted.
                while (line != null && counter < 20000) {
                    //stringTokenizer line
                    List<String> resTokens = new LinkedList<>();
                    // Returning the commas as tokens lets the loop see empty fields, which
                    // StringTokenizer would otherwise skip. Example: 1,,"x,y", becomes [1, "", "x
                    // y", ""]. The doubled comma adds an empty field, the quoted fragments are
                    // joined with a space and lose their comma, and the trailing comma adds a
                    // final empty field below.
                    StringTokenizer tok = new StringTokenizer(line, SEPARATOR, true);
                    boolean emptyField = true;
                    while (tok.hasMoreTokens()) {
                        String token = tok.nextToken();
                        if (SEPARATOR.equals(token)) {
                            // A comma at the start of the line, or right after another comma,
                            // means the field between them was empty.
                            if (emptyField) {
                                resTokens.add(EMPTY_STRING);
                            }
                            emptyField = true;
                            continue;
                        }
                        emptyField = false;
                        if (isFullValue(token)) {
                            resTokens.add(token);
                            continue;
                        }
                        // Keeps pulling tokens until the value is closed by its quote. When the
                        // line runs out, tokenizing continues on the next physical line; at end of
                        // file the fragment is kept as it is.
                        while (!isFullValue(token)) {
                            if (tok.hasMoreTokens()) {
                                String next = tok.nextToken();
                                if (!SEPARATOR.equals(next)) {
                                    token = token + SPACE + next;
                                }
                                continue;
                            }
                            String newLine = reader.readLine();
                            if (newLine != null) {
                                tok = new StringTokenizer(newLine, SEPARATOR, true);
                                continue;
                            }
                            break;
                        }
                        resTokens.add(token);
                    }
                    // A line ending in a comma gets a final empty field, while a line with no
                    // tokens stays an empty list.
                    if (emptyField && !resTokens.isEmpty()) {
                        resTokens.add(EMPTY_STRING);
                    }
                    chunks.add(resTokens);
                    //getNextLine
                    line = reader.readLine();
                    counter++;
                }
                // Orders the batch by the first field read as an integer with quotes removed, and
                // equal text is treated as equal without parsing. A non-numeric first field makes
                // Integer.valueOf throw NumberFormatException, which the IOException handler does
                // not catch.
                Collections.sort(chunks, new Comparator<List<String>>() {
                    @Override
                    public int compare(List<String> o1, List<String> o2) {
                        if (o1.get(0) == o2.get(0)) {
                            return 0;
                        }
                        if (o1.get(0).equals(o2.get(0))) {
                            return 0;
                        }
                        return Integer.valueOf(o1.get(0).replace(BORDER, EMPTY_STRING)).compareTo(Integer.valueOf(o2.get(0).replace(BORDER,EMPTY_STRING)));
                    }
                });

                //file
                files.add(writeToDisk(chunks, generateFileName(inputFile, chunkCounter++)));
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        return files;
    }

    /**
     * Each ChunkReader is primed with its first Chunk. The reader whose current chunk has the
     * lowest number is then picked again and again: its chunk's lines are written and the reader
     * is advanced, until every reader has returned null. Because each temporary file is sorted,
     * the output comes out in ascending number order. Returns how many distinct numbers were
     * written, since the ids set collapses a number that appears in several chunks. An IOException
     * is logged, and the count so far is returned.
     */
    private static int merge(String outputFileName,List<File> files, ValueHolder<Integer> lines) {
        File outputFile = new File(outputFileName);
        Set<Integer> ids=new HashSet<>();
        Map<ChunkReader,Chunk> readers=new HashMap<>();
        for (File f:files){
           ChunkReader cr=new ChunkReader(f);
           Chunk chunk = cr.readNextChunk();
           readers.put(cr, chunk);
        }
        BufferedWriter writer =null;
        try {
            ChunkReader minCr = getMinimumChunkReader(readers);
            // FileWriter truncates the input path, so from here on the records exist only in the
            // temporary files until they are written back.
            writer = new BufferedWriter(new FileWriter(outputFile));
            while(minCr!=null) {
                Chunk chunk = readers.get(minCr);
                if (chunk!=null) {
                    ids.add(chunk.getNumber());
                    writeOutput(chunk, writer);
                    readers.put(minCr, minCr.readNextChunk());
                    // This adds to whatever fileSorted counted before it returned false; sort does
                    // not return this total.
                    lines.setValue(lines.getValue() + chunk.getList().size());
                }
                minCr = getMinimumChunkReader(readers);
            }
            //Clean chunk files
            Set<ChunkReader> chunkReaders = readers.keySet();
            for(ChunkReader cr:chunkReaders){
                cr.close();
                cr.delete();
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        return ids.size();
    }

    /**
     * Reports whether each line's id is no greater than the next line's, comparing physical lines
     * in pairs and stopping at the first descent. The id runs from index 1 up to the first comma,
     * with quotes removed, so "123",x yields 123. An IOException is only logged and leaves the
     * result true, so a file that cannot be opened reports sorted with a count of 0.
     */
    private static boolean fileSorted(File inputFile,ValueHolder<Integer> lines){
        Comparator<String> specialStringComparator =new Comparator<String>(){
            @Override
            public int compare(String o1, String o2) {
                String oo1=o1.substring(1,o1.indexOf(SEPARATOR)).replace(BORDER,EMPTY_STRING);
                String oo2=o2.substring(1,o2.indexOf(SEPARATOR)).replace(BORDER,EMPTY_STRING);
                if (oo1==oo2) {
                    return 0;
                }
                if (oo1.equals(oo2)) {
                    return 0;
                }
                return Integer.valueOf(oo1).compareTo(Integer.valueOf(oo2));
            }
        };
        BufferedReader reader = null;
        boolean sortedFile=true;
        try{
            reader = new BufferedReader(new FileReader(inputFile));
            String line = reader.readLine();
            // The first read is counted even when it returns null, so an empty file leaves the
            // counter at 1.
            lines.setValue(lines.getValue()+1);
            String oldLine = EMPTY_STRING;
            while(line!=null){
                oldLine = line;
                line = reader.readLine();
                lines.setValue(lines.getValue()+1);
                if (line!=null) {
                    int comparedValue= specialStringComparator.compare(oldLine,line);
                    if (comparedValue>0) {
                        sortedFile=false;
                        break;
                    }
                }
            }
        }catch (RuntimeException e) {
            // A line that does not start a record cannot be compared; the split handles it.
            sortedFile=false;
        }catch (IOException e) {
            log.error(e.getMessage(), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        return  sortedFile;
    }

    private static void writeOutput(Chunk chunk,BufferedWriter writer) throws IOException {
        for(String line:chunk.getList()){
            writer.append(line);
            writer.newLine();
        }
    }

    /**
     * Scans the readers for the smallest current chunk number, skipping exhausted readers whose
     * value is null. It returns null once every reader is exhausted, which ends the merge loop. On
     * a tie it keeps whichever entry the HashMap iterates first, since only a strictly smaller
     * number replaces the current pick.
     */
    private static ChunkReader getMinimumChunkReader(Map<ChunkReader, Chunk> readers) {
        int min=Integer.MAX_VALUE;
        ChunkReader result =null;
        for (Map.Entry<ChunkReader,Chunk> entry:readers.entrySet()){
            if (entry.getValue()!=null) {
                if (entry.getValue().getNumber()<min) {
                    min = entry.getValue().getNumber();
                    result = entry.getKey();
                }
            }
        }
        return result;
    }

    /**
     * Writes one line per record by joining its fields with commas and cutting the final comma, so
     * [1, "", "x y", ""] becomes 1,,"x y",. An IOException is logged and rethrown as
     * IllegalStateException.
     */
    private static File writeToDisk(List<List<String>> chunks, String fileName) {
        File f=new File(fileName);
        BufferedWriter writer =null;
        try{
            writer =new BufferedWriter(new FileWriter(f));
            for(List<String> list:chunks){
                StringBuilder builder=new StringBuilder();
                for(String token:list){
                    builder.append(token).append(SEPARATOR);
                }
                String line = builder.toString();
                line = line.substring(0,line.length()-1);
                writer.write(line);
                writer.newLine();
            }
        }catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        return f;
    }

    /*package*/ static String generateFileName(File input, int chunkCounter) {
        // Places temporary files in the input's directory with a four-digit counter, so chunk 3
        // becomes sstf_0003.
        return String.format(input.getParentFile().getAbsolutePath()+"/sstf_%04d", chunkCounter);
    }

    private static boolean isFullValue(String value){
        //Check is string
        if (value.isEmpty()){
           return false;
        }
        // A lone quote both starts and ends with a quote, so without this check it would pass the
        // test below as a complete value.
        if (BORDER.equals(value)){
           return false;
        }
        // A value is complete when it is either quoted at both ends or not quoted at all; a lone
        // quote or empty text is a fragment.
        if ((value.startsWith(BORDER)&&value.endsWith(BORDER))||(!value.startsWith(BORDER)&&!value.endsWith(BORDER))){
            return true;
        }
        return false;
    }
}
