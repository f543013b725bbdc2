/*
 * Subclasses the support library FileProvider without changes, giving the app its own provider
 * class.
 */
package com.next.funstion;

import android.support.v4.content.FileProvider;

public class NE_Fun_FileProvider extends FileProvider {
}
