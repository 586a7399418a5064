// Stand-in for the Google API client's file upload content (google-http-client), which has no server
// to reach on this machine: a local file with its media type, read by the Drive stand-in.
package com.google.api.client.http;

import java.io.File;

/** The content of an upload: a file on this device. */
public final class FileContent {
    private final String type;
    private final File file;

    public FileContent(String type, File file) {
        this.type = type;
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
