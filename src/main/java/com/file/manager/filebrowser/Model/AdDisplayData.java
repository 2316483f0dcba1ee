package com.file.manager.filebrowser.Model;

/**
 * An ad platform entry of the ad settings.
 */
public class AdDisplayData {
}
