// Stand-in for a Moor IMKF service group ("peer", com.moor.imkf.model.entity.Peer), written from the
// app's callers: an id to chat with and a name to show. Serializable, since the app puts the list in a
// Bundle.
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class Peer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String name;

    public Peer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
