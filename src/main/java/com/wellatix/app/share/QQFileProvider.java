package com.wellatix.app.share;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; it only supplies a distinct provider class.
 */
public class QQFileProvider extends FileProvider {
}
