package com.file.manager.filebrowser.Utils;

/**
 * A test that Utils.filter keeps an element by.
 */
public interface Predicate<T> extends com.file.manager.filebrowser.Interfaces.Predicate<T> {
}
