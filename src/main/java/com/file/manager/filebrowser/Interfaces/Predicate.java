package com.file.manager.filebrowser.Interfaces;

/**
 * A test that Utils.filter keeps an element by.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
