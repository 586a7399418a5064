// Stand-in for the Drive API client (google-api-services-drive): the Drive server cannot be reached
// on this machine, so this client keeps the files of the appDataFolder space (the only space it
// has) in a folder on this device, <files dir of the credential's context>/drive-appdata/, one
// sub-folder per file id holding the file under its name. A request without a selected account
// throws UserRecoverableAuthIOException, as Drive does before the user has granted access.
package com.google.api.services.drive;

import android.content.Intent;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/** A Drive client: files().list/create/get/delete in the appDataFolder space. */
public final class Drive {
    /** The one space (and parent folder name) the stand-in keeps. */
    public static final String APP_DATA_FOLDER = "appDataFolder";

    private final GoogleAccountCredential credential;
    private final java.io.File folder;

    private Drive(GoogleAccountCredential credential) {
        this.credential = credential;
        this.folder = new java.io.File(credential.getContext().getFilesDir(), "drive-appdata");
    }

    public Files files() {
        return new Files();
    }

    private void checkAccount() throws UserRecoverableAuthIOException {
        if (credential.getSelectedAccount() == null) {
            throw new UserRecoverableAuthIOException(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                    .setPackage(credential.getContext().getPackageName()));
        }
    }

    private java.io.File stored(String fileId) throws IOException {
        java.io.File[] content = new java.io.File(folder, fileId).listFiles();
        if (content == null || content.length != 1) {
            // An unknown id throws a plain IOException here, whereas Drive answers 404, which the
            // real client throws as GoogleJsonResponseException.
            throw new IOException("File not found: " + fileId);
        }
        return content[0];
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static final class Builder {
        private final GoogleAccountCredential credential;

        /**
         * The transport and JSON factory are ignored here; the real builder sends every request
         * through them.
         */
        public Builder(HttpTransport transport, GsonFactory jsonFactory, GoogleAccountCredential credential) {
            this.credential = credential;
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(credential);
        }
    }

    /** The files collection. */
    public final class Files {
        public List list() {
            return new List();
        }

        /** Stores a new file with this metadata (parents must name appDataFolder) and content. */
        public Create create(File content, FileContent mediaContent) {
            return new Create(content, mediaContent);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        /** Lists the files of the spaces asked for; only appDataFolder holds any. */
        public final class List {
            private String spaces = "drive";

            public List setSpaces(String spaces) {
                this.spaces = spaces;
                return this;
            }

            /** The stand-in fills id, name and size whatever fields are asked for. */
            public List setFields(String fields) {
                return this;
            }

            /**
             * Every stored file comes back in this one list, with no page token; the real list
             * returns pages of at most pageSize files.
             */
            public FileList execute() throws IOException {
                checkAccount();
                java.util.List<File> files = new ArrayList<>();
                java.io.File[] ids = folder.listFiles();
                if (Arrays.asList(spaces.split(",")).contains(APP_DATA_FOLDER) && ids != null) {
                    for (java.io.File id : ids) {
                        java.io.File file = stored(id.getName());
                        files.add(new File().setId(id.getName()).setName(file.getName())
                                .setParents(Collections.singletonList(APP_DATA_FOLDER)).setSize(file.length()));
                    }
                }
                return new FileList().setFiles(files);
            }
        }

        public final class Create {
            private final File content;
            private final FileContent mediaContent;

            Create(File content, FileContent mediaContent) {
                this.content = content;
                this.mediaContent = mediaContent;
            }

            /**
             * The fields are ignored here, so id, name, parents and size always come back; the
             * real call returns only the fields asked for.
             */
            public Create setFields(String fields) {
                return this;
            }

            public File execute() throws IOException {
                checkAccount();
                if (content.getParents() == null || !content.getParents().contains(APP_DATA_FOLDER)) {
                    throw new IOException("The stand-in keeps files in appDataFolder only");
                }
                String id = UUID.randomUUID().toString();
                java.io.File target = new java.io.File(new java.io.File(folder, id), content.getName());
                if (!target.getParentFile().mkdirs()) {
                    throw new IOException("Cannot create " + target.getParentFile());
                }
                // Content is required here; Drive also accepts a null media content and then makes
                // a file of metadata only.
                try (InputStream in = new FileInputStream(mediaContent.getFile());
                     OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                return new File().setId(id).setName(content.getName())
                        .setParents(Collections.singletonList(APP_DATA_FOLDER)).setSize(target.length());
            }
        }

        public final class Get {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            /** Writes the file's content to out. */
            public void executeMediaAndDownloadTo(OutputStream out) throws IOException {
                checkAccount();
                try (InputStream in = new FileInputStream(stored(fileId))) {
                    copy(in, out);
                }
            }
        }

        public final class Delete {
            private final String fileId;

            Delete(String fileId) {
                this.fileId = fileId;
            }

            public Void execute() throws IOException {
                checkAccount();
                java.io.File stored = stored(fileId);
                if (!stored.delete() || !stored.getParentFile().delete()) {
                    throw new IOException("Cannot delete " + fileId);
                }
                return null;
            }
        }
    }
}
