/*
 * Updates the server from a remote repository in two steps. synchronizeRepositories makes a local
 * repository directory match an update index: it deletes local files that match no index entry,
 * then downloads each missing entry and checks its size and checksum.
 * updateServerFromLocalRepository then reads index.xml from that directory, copies the common and
 * server plugins into the plugins directory, and unpacks setup.zip into an emptied setup
 * directory.
 */
package com.evtavan.xtrip.server.update;

import com.evtavan.xtrip.common.model.net.AuthorizationSettings;
import com.evtavan.xtrip.common.model.standard.helpers.URLConnectionHelper;
import com.evtavan.xtrip.common.update.RemoteUpdateHelper;
import com.evtavan.xtrip.common.update.UpdateFile;
import com.evtavan.xtrip.common.update.UpdateIndexFile;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerRemoteUpdateHelper {
	private static final Logger log = LoggerFactory.getLogger(ServerRemoteUpdateHelper.class);

	public static void synchronizeRepositories(URL localRepositoryUrl, URL remoteRepository, UpdateIndexFile indexFile, AuthorizationSettings info) throws Exception {
		File localRepository = IoUtil.url2file(localRepositoryUrl);
		// The local repository must be an existing directory; otherwise an exception is thrown.
		if (localRepository.isDirectory() && localRepository.exists()) {
			List<File> filesToRemove = new ArrayList<>();
			List<UpdateFile> filesToAdd = new ArrayList<>();
			List<File> localFileList = new ArrayList<>();
			// Every local file starts out marked for removal and is unmarked once it matches an
			// index entry.
			for (File file : localRepository.listFiles()) {
				filesToRemove.add(file);
				localFileList.add(file);
			}
			// A set, so entries that are equal across the index lists are fetched only once.
			Set<UpdateFile> updateFiles = new HashSet<>();
			if (indexFile.getSetupFile() != null) {
				updateFiles.add(indexFile.getSetupFile());
			}
			updateFiles.addAll(indexFile.getCommonPlugins());
			updateFiles.addAll(indexFile.getServerPlugins());
			updateFiles.addAll(indexFile.getClientPlugins());
			updateFiles.addAll(indexFile.getClientJRE());
			for (UpdateFile remoteFile : updateFiles) {
				// Setting the system property update.force.download to "true" skips matching, so
				// every entry is downloaded again and every existing local file is deleted.
				if (!"true".equals(System.getProperty("update.force.download"))) {
					File localFile = RemoteUpdateHelper.findFile(localFileList, remoteFile);
					if (localFile != null) {
						filesToRemove.remove(localFile);
						continue;
					}
				}
				filesToAdd.add(remoteFile);
			}
			// Deletions run before any download, and the first failure throws and stops the rest
			// of the sync.
			for (File file : filesToRemove) {
				log.info(String.format("deleting file %s from local repository ", file));
				if (!file.delete()) {
					throw new Exception(String.format("Unable to delete file %s .", file));
				}
			}
			for (UpdateFile file : filesToAdd) {
				// The name is resolved against the remote URL, so the base needs a trailing "/"
				// for the name to be appended rather than to replace its last path segment.
				URL remoteFile = new URL(remoteRepository, file.getName());
				log.info(String.format("copying file %s to local repository ", file.getName()));
				System.out.println(String.format("Getting file %s...", file.getName()));
				byte[] content = URLConnectionHelper.getContent(remoteFile, info);
				if (content == null) {
					throw new Exception(String.format("Remote file %s is absent.", remoteFile));
				}
				// The size is checked against the index before anything is written to disk.
				if (content.length != file.getSize()) {
					throw new Exception(String.format("Loaded file size %s differs from requested one %s.", Long.toString(content.length), Long.toString(file.getSize())));
				}
				// Rejects names that would write outside the repository.
				File localFile = resolveInRepository(localRepository, file.getName());
				FileOutputStream os = new FileOutputStream(localFile);
				try {
					IoUtil.copyStream(new ByteArrayInputStream(content), os, 512);
					localFile.setLastModified(file.getModified().getTime());
				} finally {
					os.close();
				}
				String checkSum = MiscUtil.getCheckSum(IoUtil.file2url(localFile), true);
				// The checksum is taken from the written file; on a mismatch the file is deleted
				// before the exception is thrown.
				if (!MiscUtil.equals(checkSum, file.getCheckSum())) {
					localFile.delete();
					throw new Exception(String.format("Loaded file check sum %s differs from requested one %s.", checkSum, file.getCheckSum()));
				}
			}
		} else {
			throw new Exception(String.format("Local repository %s does not exist.", localRepository));
		}
	}

	private static File resolveInRepository(File repository, String name) throws Exception {
		File base = repository.getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		// With base /repo, the name "../etc/x" resolves to /etc/x, which is not under /repo, and
		// "." resolves to /repo itself; both are rejected.
		if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
			throw new Exception(String.format("File %s is outside of local repository %s.", name, repository));
		}
		// The returned path is built from the repository as given, not from its canonical form.
		return new File(repository, name);
	}

	public static void updateServerFromLocalRepository(File repository, File pluginsDir, File setupDir) throws Exception {
		if (repository.exists() && repository.isDirectory()) {
			if (pluginsDir.exists() && pluginsDir.isDirectory()) {
				log.debug("copying file to plugins directory " + pluginsDir);
				UpdateIndexFile uif = new UpdateIndexFile();
				// The repository must contain index.xml, which lists the plugin names to copy.
				FileInputStream fis = new FileInputStream(new File(repository, "index.xml"));
				try {
					uif.readFromStream(fis);
				} finally {
					fis.close();
				}
				Set<String> filenames = new HashSet<>();
				for (UpdateFile uf : uif.getCommonPlugins()) {
					filenames.add(uf.getName());
				}
				for (UpdateFile uf : uif.getServerPlugins()) {
					filenames.add(uf.getName());
				}
				// Only names listed as common or server plugins are passed by the filter, so
				// client plugins, the JRE and setup.zip stay out of the plugins directory.
				IoUtil.synchronizeFolders(repository, pluginsDir,
						pathname -> filenames.contains(pathname.getName()));
				if (!setupDir.exists() && !setupDir.mkdirs()) {
					throw new Exception(String.format("unable to create setup directory %s", setupDir));
				}
				File setupFile = new File(repository, "setup.zip");
				// setup.zip is checked before the setup directory is emptied, so a missing archive
				// leaves the old setup in place.
				if (!setupFile.exists()) {
					throw new Exception(String.format("unable to find file setup.zip in repository %s", repository));
				}
				log.info(String.format("emptying setup directory %s", setupDir.getName()));
				if (!IoUtil.emptyFolder(setupDir)) {
					throw new Exception(String.format("unable to empty setup directory %s", setupDir));
				}
				log.info(String.format("unpacking setup files to directory %s", setupDir));
				MiscUtil.unpack(IoUtil.file2url(setupFile), setupDir);
			} else {
				throw new Exception(String.format("local plugins directory %s does not exist.", pluginsDir));
			}
		} else {
			throw new Exception(String.format("local update repository %s does not exist.", repository));
		}
	}
}
