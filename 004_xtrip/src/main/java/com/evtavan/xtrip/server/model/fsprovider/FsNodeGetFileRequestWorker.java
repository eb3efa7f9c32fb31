/*
 * Answers a cluster-wide request for a file or directory description on one node. A request
 * broadcast on the request topic names a target node, a path and a uid. Only the node whose
 * application id matches builds a ServerFile description of the path. It publishes that
 * description on the response topic, tagged with the same uid, so the requester can pair it with
 * its request. A path that does not exist still gets a response, with a null file.
 */
package com.evtavan.xtrip.server.model.fsprovider;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.system.fs.ServerFile;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class FsNodeGetFileRequestWorker implements JMSTopicListener<FsNodeGetFileRequestWorker.FsNodeGetFileRequest> {

    public static final String FS_NODE_GET_FILE_RESPONSE_TOPIC_ID = "FS_NODE_GET_FILE_RESPONSE_TOPIC_ID";

    public static final String FS_NODE_GET_FILE_REQUEST_TOPIC_ID = "FS_NODE_GET_FILE_REQUEST_TOPIC_ID";

    @Override
    public void onMessage(FsNodeGetFileRequest message) {
        // Every node receives each request, so a non-matching node id, including a null one,
        // returns without answering.
        if (!Environment.getApplicationId().equals(message.getNodeId()))
            return;
        // A blank file name falls back to ".", the process's working directory.
        File file = new File(TextUtil.isBlank(message.getFileName()) ? "." : message.getFileName());

        FsNodeGetFileResponse response = new FsNodeGetFileResponse();
        ServerFile result = null;
        if (file.exists()) {
            result = toServerFile(file);
        }
        // The uid is copied back unchanged; it is the only link between this response and the
        // request it answers.
        response.setUid(message.getUid());
        response.setFile(result);
        // Publishing is asynchronous, so onMessage returns without waiting for delivery.
        Environment.<JMSFacade>getPublished(JMSFacade.class).publishMessageAsync(FS_NODE_GET_FILE_RESPONSE_TOPIC_ID, response);
    }

    /**
     * Builds a ServerFile tree recursively: each directory entry becomes a child and is expanded
     * the same way, so a request for a directory returns its whole subtree with no depth limit.
     * Returns null if the path no longer exists.
     */
    static ServerFile toServerFile(File file) {
        if (!file.exists())
            return null;
        ServerFile serverFile = new ServerFile();
        serverFile.setDirectory(file.isDirectory());
        serverFile.setFileName(file.getName());
        serverFile.setAbsolutePath(file.getAbsolutePath());
        // lastModified gives milliseconds since the epoch, or 0 when it cannot be read; the value
        // passes through Date into a LocalDateTime.
        serverFile.setModified(MiscUtil.toLocalDateTime(new Date(file.lastModified())));
        serverFile.setSizeInBytes(file.length());
        if (file.isDirectory()) {
            // listFiles() returns null for directories that cannot be read
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    if (childFile.getName().equals(".") || childFile.getName().equals(".."))
                        continue;
                    serverFile.getChildren().add(toServerFile(childFile));
                }
            }
        }
        return serverFile;
    }

    /**
     * Payload on the response topic; file is null when the requested path did not exist.
     */
    public static class FsNodeGetFileResponse implements Serializable {
        private String uid;
        private ServerFile file;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public ServerFile getFile() {
            return file;
        }

        public void setFile(ServerFile file) {
            this.file = file;
        }

    }

    /**
     * Payload on the request topic; nodeId selects the single answering node and uid is echoed in
     * the response.
     */
    public static class FsNodeGetFileRequest implements Serializable {
        private String uid;
        private String nodeId;
        private String fileName;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

    }
}
