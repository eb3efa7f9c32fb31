/*
 * Refreshes the Sabre hotels dictionary from gzipped dump files found in an inbox directory.
 * checkForUpdates compares each archive's MD5 with the hash stored in update-info.properties and
 * unpacks only new or changed archives into a working directory. When anything changed, doJob
 * hands every unpacked file present to updateDictionary. That method sorts each file, then merges
 * the files as streams of numbered chunks, combining chunks with equal numbers into one hotel
 * update and reporting percent progress. The uids in toProceed are only carried through XML.
 */
package com.evtavan.xtrip.server.support.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;
import com.evtavan.xtrip.server.support.dict.Chunk;
import com.evtavan.xtrip.server.support.dict.ChunkReader;
import com.evtavan.xtrip.server.support.dict.SabreDictFilesSorter;
import com.evtavan.xtrip.server.support.dict.SabreHotelsDictionaryUpdater;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.w3c.dom.Element;

public class SabreHotelsDictionaryUpdateTask extends BaseLongRunningTask<Serializable> {

    /**
     * Base names of the dump files: the inbox holds them with a .gz suffix and the working
     * directory holds them unpacked under these exact names.
     */
    private static final String ATTR_DAT_FILENAME = "shhot_shget_P2_propattr_dat";
    private static final String AIR_DAT_FILENAME = "shhot_shget_P2_propair_dat";
    private static final String CHAIN_DAT_FILENAME = "shhot_shget_P2_chain_dat";
    private static final String TEXT_DAT_FILENAME = "shhot_shget_P2_proptext_dat";
    private static final String INFO_DAT_FILENAME = "shhot_shget_P2_propinfo_dat";
    private static final String CRDCD_DAT_FILENAME = "shhot_shget_P2_propcrdcd_dat";
    private static final String RATING_DAT_FILENAME = "shhot_shget_P2_proprating_dat";

    private static final String UPDATES_DIR_NAME = "sabre_hotel_dict_updates";


    /**
     * No configuration is read and the argument is ignored.
     */
    public void configure(Serializable app) throws Exception {
    }

    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("", new Object[0]);
    }

    /**
     * Declares the task finite; updateDictionary reports percentage progress through the callback.
     */
    public boolean isIndefinite() {
        return false;
    }

    /**
     * Uids restored by fromXML and written back by toXML; doJob never reads them.
     */
    private final List<String> toProceed = new LinkedList<String>();

    public void fromXML(Element elm) throws Exception {
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    public void toXML(Element elm) throws Exception {
        for (String item: toProceed){
            Element itemElement = XmlUtil.addElement(elm, "item");
            // Values are trimmed on write but not on read, so a padded uid read by fromXML is
            // saved trimmed the next time.
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        this.log.debug("sabre hotels dictionary update task: started");

        String srcPath = "/srv/ftp/inbox";
        // Resolved against the process's current directory, so the location depends on where the
        // server is started.
        String dstPath = new File("").getAbsolutePath() + "/data/server/tasks/" + UPDATES_DIR_NAME;
        // Only these four dumps are checked and merged.
        String[] fileNames = new String[]{
                ATTR_DAT_FILENAME, CRDCD_DAT_FILENAME,
                INFO_DAT_FILENAME, RATING_DAT_FILENAME
        };
        if (checkForUpdates(srcPath, dstPath, fileNames)) {
            this.log.debug("sabre hotels dictionary update task: found new files");
            // Every unpacked file present is merged, not only those changed in this run, so a file
            // unpacked in an earlier run still contributes chunks.
            Set<String> paths = new HashSet<String>();
            for (String fileName : fileNames) {
                String dstFileName = dstPath + "/" + fileName;
                File dstFile = new File(dstFileName);
                if (dstFile.isFile()) {
                    paths.add(dstFile.getAbsolutePath());
                }
            }
            updateDictionary(paths, callback);

            this.log.debug("sabre hotels dictionary update task: dictionary updated");
        }

        // Called whether or not any file changed; an exception thrown earlier skips it.
        callback.taskFinished();

       this.log.debug("sabre hotels dictionary update task: finished");
    }

    private void updateDictionary(Set<String> paths, LongRunningTask.EventsCallback callback) {
        // hotelsSize ends as the largest id count returned by the sorter across all files and is
        // the denominator for progress.
        int hotelsSize = 0;
        for (String path : paths) {
            // Each file is sorted before any reader opens it; the merge below takes the smallest
            // chunk number each time, so it needs chunks in ascending number order.
            int idsSize = SabreDictFilesSorter.sort(new File(path));
            if (idsSize > hotelsSize) {
                hotelsSize = idsSize;
            }
        }

        // Each reader is paired with its current unconsumed chunk; a null value means that reader
        // is exhausted.
        Map<ChunkReader, Chunk> readers = new HashMap<ChunkReader, Chunk>();
        for (String path : paths) {
            ChunkReader cr = new ChunkReader(new File(path));
            readers.put(cr, cr.readNextChunk());
        }
        byte progress = 0;
        int hotelsCounter = 0;
        ChunkReader minCr = getMinimumChunkReader(readers);
        // The loop ends once every reader holds null, because getMinimumChunkReader then returns
        // null.
        while (minCr != null) {
            Chunk chunk = readers.get(minCr);
            if (chunk != null){
                // The reader is advanced before merging, so its own next chunk is also compared
                // and joined if it carries the same number.
                readers.put(minCr, minCr.readNextChunk());
                mergeSimilarChunk(chunk, readers);
                SabreHotelsDictionaryUpdater.updateHotel(chunk);
                hotelsCounter++;
            }
            minCr = getMinimumChunkReader(readers);
            if(hotelsSize>0){
                // Example: 250 hotels processed with hotelsSize 1000 gives 25; the callback fires
                // only when this whole-number percentage changes.
                byte p = (byte)(((float)hotelsCounter/hotelsSize)*100);
                if(p!=progress){
                    progress = p;
                    callback.updateProgress(progress);
                }
            }
        }
        // Readers are closed only after the merge completes normally.
        for (ChunkReader cr : readers.keySet()) {
            cr.close();
        }
    }

    /**
     * Folds into chunk every pending chunk with the same number, then advances each reader whose
     * chunk was consumed.
     */
    private void mergeSimilarChunk(Chunk chunk, Map<ChunkReader, Chunk> readers) {
        Set<ChunkReader> toUpdate = new HashSet<ChunkReader>();
        for (Map.Entry<ChunkReader, Chunk> entry : readers.entrySet()) {
            if (entry.getValue() != null && entry.getValue().getNumber() == chunk.getNumber()) {
                chunk.addChunk(entry.getValue());
                toUpdate.add(entry.getKey());
            }
        }
        // Readers are advanced only after the scan, so no map value changes while the entries are
        // being iterated.
        for (ChunkReader ur : toUpdate) {
            readers.put(ur, ur.readNextChunk());
        }
    }

    /**
     * Returns the reader whose pending chunk has the smallest number, or null when all are
     * exhausted; on a tie the first in HashMap order wins, and mergeSimilarChunk absorbs the
     * others.
     */
    private ChunkReader getMinimumChunkReader(Map<ChunkReader, Chunk> readers) {
        int min = Integer.MAX_VALUE;
        ChunkReader result = null;
        for (Map.Entry<ChunkReader, Chunk> entry : readers.entrySet()) {
            if (entry.getValue() != null && entry.getValue().getNumber() < min) {
                min = entry.getValue().getNumber();
                result = entry.getKey();
            }
        }
        return result;
    }

    /**
     * Returns true when at least one archive has no stored hash or a different one; each such
     * archive is unpacked over its previous copy.
     */
    private static boolean checkForUpdates(String srcPath, String dstPath, String[] fileNames)
            throws IOException {
        boolean isUpdate = false;
        File dstDir = new File(dstPath);
        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }
        Properties updProps = new Properties();
        String updFileName = dstPath + "/" + "update-info.properties";
        File updFile = new File(updFileName);
        // Without the properties file there are no stored hashes, so every archive found counts as
        // new.
        if (updFile.isFile()) {
            loadProps(updProps, updFile);
        }

        File srcDir = new File(srcPath);
        if (srcDir.isDirectory()) {
            for (String fileName : fileNames) {
                String gzFileName = fileName + ".gz";
                String srcFileName = srcPath + "/" + gzFileName;
                File srcFile = new File(srcFileName);
                if (srcFile.isFile()) {
                    boolean isNewFile = true;
                    String srcHex = md5Hex(srcFile);
                    // Keys include the .gz suffix, e.g. shhot_shget_P2_propattr_dat.gz maps to
                    // that archive's hex digest.
                    String updHex = updProps.getProperty(gzFileName);
                    if (updHex != null && updHex.equals(srcHex)) {
                        isNewFile = false;
                    }
                    // The hash is recorded whether or not the archive changed, so unchanged
                    // archives keep their entries.
                    updProps.setProperty(gzFileName, srcHex);
                    if (isNewFile) {
                        isUpdate = true;
                        String dstFileName = dstPath + "/" + fileName;
                        File dstFile = new File(dstFileName);
                        gunzip(srcFile, dstFile);
                    }
                }
            }
        }
        // Written even when the inbox directory is missing, which rewrites the previously loaded
        // hashes unchanged.
        saveProps(updProps, updFile, "Sabre Hotels Dictionary Update Info");
        return isUpdate;
    }

    private static void loadProps(Properties props, File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            props.load(fis);
        } finally {
            fis.close();
        }
    }

    private static void saveProps(Properties props, File file,
                                  String comments) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            props.store(fos, comments);
        } finally {
            fos.close();
        }
    }

    private static String md5Hex(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            return DigestUtils.md5Hex(fis);
        } finally {
            fis.close();
        }
    }

    private static void gunzip(File srcFile, File dstFile) throws IOException {
        // The whole decompressed stream is copied, replacing any existing destination file.
        GZIPInputStream gzis = new GZIPInputStream(new FileInputStream(srcFile));
        try {
            FileOutputStream fos = new FileOutputStream(dstFile);
            try {
                IOUtils.copy(gzis, fos);
            } finally {
                fos.close();
            }
        } finally {
            gzis.close();
        }
    }

}
