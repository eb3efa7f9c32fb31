/*
 * Carries a comment's text, author name, email and person uid, a post date and a list of attached
 * files, mapped to JSON keys of the same names through Jackson. Lombok generates the builders,
 * getters, setters and a package-private all-args constructor, so code outside the package builds
 * instances through builder(). Jackson reads JSON through the same builders, for the outer class
 * and for each nested File.
 */
package com.evtavan.xtrip.server.sd.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

@Builder
@Getter
@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@JsonDeserialize(builder = CommentRequest.CommentRequestBuilder.class)
public class CommentRequest extends BaseRequest {
    @JsonProperty("text")
    private String text;
    @JsonProperty("authorName")
    private String authorName;
    @JsonProperty("authorEmail")
    private String authorEmail;
    @JsonProperty("personUid")
    private String personUid;
    /**
     * Written and parsed as a string in the given pattern, not as a numeric timestamp, so incoming
     * text in any other layout fails deserialization.
     */
    @JsonProperty("postDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private Date postDate;
    @JsonProperty("files")
    private List<File> files;

    /**
     * One attached file as a title plus a file value, built and read the same way as the outer
     * request.
     */
    @Builder
    @Getter
    @Setter
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @JsonDeserialize(builder = File.FileBuilder.class)
    public static class File {
        @JsonProperty("title")
        private String title;
        @JsonProperty("file")
        private String file;

        /**
         * Lombok fills this empty class; the empty prefix lets Jackson call title(...) and
         * file(...) rather than looking for setTitle-style methods.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class FileBuilder {
        }
    }

    /**
     * Declared so the prefix-free setting applies to the Lombok builder that Jackson uses for the
     * outer request.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class CommentRequestBuilder {
    }
}
