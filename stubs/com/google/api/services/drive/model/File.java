// Stand-in for the Drive API's file metadata (google-api-services-drive); the Drive server cannot be
// reached on this machine and the stand-in Drive fills these fields from its local folder.
package com.google.api.services.drive.model;

import java.util.List;

/** A file's metadata: id, name, parent folders and size in bytes. */
public final class File {
    private String id;
    private String name;
    private List<String> parents;
    private Long size;

    public String getId() {
        return id;
    }

    public File setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public File setName(String name) {
        this.name = name;
        return this;
    }

    public List<String> getParents() {
        return parents;
    }

    public File setParents(List<String> parents) {
        this.parents = parents;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public File setSize(Long size) {
        this.size = size;
        return this;
    }
}
