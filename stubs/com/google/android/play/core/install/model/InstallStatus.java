// Stands in for Play app-update's InstallStatus codes.
package com.google.android.play.core.install.model;

/**
 * Only these two codes; Play also has PENDING, DOWNLOADING, FAILED and others.
 */
public final class InstallStatus {
    public static final int DOWNLOADED = 11;
    public static final int INSTALLED = 4;
}
