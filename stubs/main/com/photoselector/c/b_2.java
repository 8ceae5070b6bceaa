// Stand-in for the obfuscated photo selector library: b_2 is a picked or previewed photo.
package com.photoselector.c;

import java.io.Serializable;

public class b_2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    /**
     * path is a local file path or an image URL.
     */
    public b_2(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }
}
