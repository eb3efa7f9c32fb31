/*
 * Listens on a JMS topic for file-content requests, answers only those whose nodeId equals this
 * application's id, and publishes the reply asynchronously on a fixed response topic. The request
 * uid is copied into the response so that replies can be paired with requests. A null chunk size
 * reads the whole file. Otherwise FsProvider.getFileBytes returns an offset and the bytes of one
 * chunk. An Exception thrown while reading is stored in the response instead of propagating, so a
 * matching request still gets a reply when reading fails.
 */
package com.evtavan.xtrip.server.model.fsprovider;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.io.FileUtils;

/**
 * Answers a request for the content of a file of this node: the whole file, or one chunk from the
 * given offset when a chunk size is set. A failure is sent back in the response.
 */
public class FsNodeGetContentRequestWorker implements JMSTopicListener<FsNodeGetContentRequestWorker.FsNodeGetContentRequest> {

    /**
     * Every response is published under this topic id, so requesters must listen on it to receive
     * replies.
     */
    public static final String FS_NODE_GET_CONTENT_RESPONSE_TOPIC_ID = "FS_NODE_GET_CONTENT_RESPONSE_TOPIC_ID";

    @Override
    public void onMessage(FsNodeGetContentRequest message) {
        // A request for another node is dropped without any reply. A null nodeId fails equals and
        // is dropped the same way.
        if (!Environment.getApplicationId().equals(message.getNodeId()))
            return;
        FsNodeGetContentResponse response = new FsNodeGetContentResponse();
        response.setUid(message.getUid());
        try {
            // The file name is used as given; a relative path resolves against the process's
            // working directory.
            File file = new File(message.getFileName());
            // Whole-file mode ignores the request offset and leaves the response offset null.
            if (message.getChunkSize() == null) {
                response.setContent(FileUtils.readFileToByteArray(file));
            } else {
                // The response offset comes from the pair returned by getFileBytes rather than
                // being copied from the request.
                MiscUtil.Pair<Long, byte[]> chunk = FsProvider.getFileBytes(file, message.getOffset(), message.getChunkSize());
                response.setOffset(chunk.getFirst());
                response.setContent(chunk.getSecond());
            }
        } catch (Exception e) {
            // Only Exception is caught, so an Error escapes this method and no response is
            // published for it.
            response.setException(e);
        }
        // This call sits outside the try, so it runs after both a successful read and a caught
        // failure.
        Environment.<JMSFacade>getPublished(JMSFacade.class).publishMessageAsync(FS_NODE_GET_CONTENT_RESPONSE_TOPIC_ID, response);
    }

    /**
     * Serializable so that it can travel as a message body. A requester sets nodeId to pick the
     * answering node.
     */
    public static class FsNodeGetContentRequest implements Serializable {
        private String uid;
        private String nodeId;
        private String fileName;
        /**
         * This is a primitive field, so it defaults to 0, the start of the file, when never set;
         * it is read only when chunkSize is non-null.
         */
        private long offset;
        /**
         * Boxed so that null can request the whole file instead of one chunk.
         */
        private Integer chunkSize;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getOffset() {
            return offset;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }

        public Integer getChunkSize() {
            return chunkSize;
        }

        public void setChunkSize(Integer chunkSize) {
            this.chunkSize = chunkSize;
        }
    }

    /**
     * After a failure, content and offset stay null and exception holds the cause; the exception
     * travels inside this serialized object.
     */
    public static class FsNodeGetContentResponse implements Serializable {
        private String uid;
        private byte[] content;
        /**
         * Boxed so that it stays null in whole-file replies and after failures.
         */
        private Long offset;
        private Exception exception;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public byte[] getContent() {
            return content;
        }

        public void setContent(byte[] content) {
            this.content = content;
        }

        public Long getOffset() {
            return offset;
        }

        public void setOffset(Long offset) {
            this.offset = offset;
        }

        public Exception getException() {
            return exception;
        }

        public void setException(Exception exception) {
            this.exception = exception;
        }
    }
}
