/*
 * Opens URL connections with an optional HTTP basic Authorization header and reads their whole
 * content. The settings overload only turns connection settings into an AuthorizationSettings and
 * delegates. getContent prepares a connection the same way, then maps "not found" to null and
 * returns the full body as a byte array.
 */
package com.evtavan.xtrip.common.model.standard.helpers;

import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.net.AuthorizationSettings;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Opens URL connections with basic authorization.
 */
public final class URLConnectionHelper {

    private URLConnectionHelper() {
    }

    public static URLConnection prepareURLConnection(URL url, AuthorizationSettings auth) throws IOException {
        URLConnection connection = url.openConnection();
        // A blank or missing user name means no header at all, even when a password is set.
        if (auth != null && !TextUtil.isBlank(auth.getUserName())) {
            // A null password becomes empty; user "ops" with a null password gives credentials
            // "ops:".
            String credentials = auth.getUserName() + ":" + (auth.getPassword() == null ? "" : auth.getPassword());
            // The value is "Basic " followed by the Base64 of the UTF-8 bytes of user:password, as
            // HTTP basic authentication expects.
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        return connection;
    }

    /**
     * Uses the credentials of the settings unless auth is given.
     */
    public static URLConnection prepareURLConnection(URL url, UrlConnectionInfoSettings settings, AuthorizationSettings auth) throws IOException {
        // An explicit auth wins outright over the settings; with both null the connection gets no
        // header.
        if (auth == null && settings != null) {
            auth = new AuthorizationSettings();
            auth.setUserName(settings.getUserName());
            auth.setPassword(settings.getPassword());
        }
        return prepareURLConnection(url, auth);
    }

    /**
     * The content at the URL, null when there is none there.
     */
    public static byte[] getContent(URL url, AuthorizationSettings auth) throws IOException {
        URLConnection connection = prepareURLConnection(url, auth);
        // getResponseCode sends the request, so a 404 returns null before any body is read; other
        // error codes go on to getInputStream, which throws for HTTP errors.
        if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
            return null;
        try (InputStream is = connection.getInputStream()) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; the loop also stops on 0, which a blocking
            // stream does not return for a non-empty buffer.
            while ((n = is.read(buffer)) > 0)
                os.write(buffer, 0, n);
            return os.toByteArray();
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
