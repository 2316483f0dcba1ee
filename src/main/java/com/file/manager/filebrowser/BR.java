/*
 * Declares one public static integer constant, _all, with value zero.
 */
package com.file.manager.filebrowser;

public class BR {
    public static final int _all = 0;
}
