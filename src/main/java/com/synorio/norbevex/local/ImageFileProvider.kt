/*
 * Subclasses FileProvider without changes, giving it a distinct class to register.
 */
package com.synorio.norbevex.local

import androidx.core.content.FileProvider

class ImageFileProvider : FileProvider()
