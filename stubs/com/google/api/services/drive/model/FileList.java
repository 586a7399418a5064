// Stand-in for the Drive API's file list (google-api-services-drive); the Drive server cannot be
// reached on this machine and the stand-in Drive lists its local folder.
package com.google.api.services.drive.model;

import java.util.ArrayList;
import java.util.List;

/** The files a list request found. */
public final class FileList {
    /**
     * The list is empty here when unset; the real model gives null.
     */
    private List<File> files = new ArrayList<>();

    public List<File> getFiles() {
        return files;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }
}
