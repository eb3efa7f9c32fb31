package com.evtavan.xtrip.common.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stream, file and URL helpers.
 */
public final class IoUtil {

    private IoUtil() {
    }

    /**
     * Copies everything from in to out with a buffer of the size.
     */
    public static long copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
        // bufferSize must be positive; with an empty buffer read returns 0 and the loop never
        // reaches the end.
        byte[] buf = new byte[bufferSize];
        long result = 0;
        int n;
        // Only -1 ends the copy; the returned count is the total bytes written. Neither stream is
        // closed here.
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
            result += n;
        }
        out.flush();
        return result;
    }

    public static URL file2url(File file) throws IOException {
        // The canonical file resolves ".." and links, so one file always maps to one URL.
        return file.getCanonicalFile().toURI().toURL();
    }

    public static File url2file(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException | IllegalArgumentException e) {
            // toURI fails on unescaped characters such as spaces, and File(URI) rejects URIs that
            // are not plain file URIs; the raw path is then used, still percent-encoded if it was.
            return new File(url.getPath());
        }
    }

    /**
     * The URL with its path percent-encoded, for URLs built from plain file paths.
     */
    public static URL encodeUrl(URL url) throws IOException {
        try {
            // The multi-argument URI constructor quotes illegal characters (a space becomes %20)
            // and always quotes '%', so an already encoded "%20" becomes "%2520".
            return new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef()).toURL();
        } catch (URISyntaxException e) {
            throw new IOException("invalid url " + url, e);
        }
    }

    public static boolean isResourceExists(URL url) {
        if (url == null)
            return false;
        // File URLs are checked on disk without opening a connection.
        if ("file".equals(url.getProtocol()))
            return url2file(url).exists();
        try {
            URLConnection conn = url.openConnection();
            // Opening and closing the stream is the existence test; any IOException, such as an
            // HTTP 404, counts as missing.
            try (InputStream in = conn.getInputStream()) {
                return true;
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static InputStream getResourceInputStream(URL url) throws IOException {
        return url.openStream();
    }

    public static byte[] readFileToByteArray(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static String readFileToString(File file, String charset) throws IOException {
        return new String(readFileToByteArray(file), Charset.forName(charset));
    }

    /**
     * Deletes the file or the folder with its content.
     */
    public static boolean deleteFile(File file) {
        // File.delete fails on a folder that is not empty, so the content goes first; the result
        // reports only the final delete.
        if (file.isDirectory())
            emptyFolder(file);
        return file.delete();
    }

    /**
     * Deletes the content of the folder; false when something could not be deleted.
     */
    public static boolean emptyFolder(File folder) {
        boolean result = true;
        // listFiles gives null for a non-folder or an I/O error; nothing is deleted then and the
        // result stays true.
        File[] files = folder.listFiles();
        if (files != null)
            for (File file : files)
                result &= deleteFile(file);
        return result;
    }

    /**
     * Copies into dest the files of src accepted by the filter that are missing in dest or differ in
     * size or modification time, and deletes the accepted files of dest that src does not have.
     */
    public static void synchronizeFolders(File src, File dest, FileFilter filter) throws IOException {
        // Stale files in dest are removed before copying; deletion failures are ignored.
        File[] destFiles = dest.listFiles(filter);
        if (destFiles != null)
            for (File file : destFiles)
                if (!new File(src, file.getName()).exists())
                    deleteFile(file);
        File[] srcFiles = src.listFiles(filter);
        if (srcFiles == null)
            return;
        for (File file : srcFiles) {
            File target = new File(dest, file.getName());
            // Subfolders are synchronized with an accept-all filter, so the filter applies to the
            // top level only. COPY_ATTRIBUTES carries the modification time over, so an unchanged
            // file is not copied again on the next run.
            if (file.isDirectory()) {
                target.mkdirs();
                synchronizeFolders(file, target, pathname -> true);
            } else if (!target.exists() || target.length() != file.length() || target.lastModified() != file.lastModified())
                Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
    }
}
