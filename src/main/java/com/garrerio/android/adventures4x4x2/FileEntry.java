/*
 * Holds a track name derived from a file name, plus a list for that track's pieces.
 */
package com.garrerio.android.adventures4x4x2;

import java.util.ArrayList;

public final class FileEntry
{
  public FileEntry(String fileName)
  {
    // Drops the last four characters, so "hill.xml" becomes "hill". A name shorter than four
    // characters throws StringIndexOutOfBoundsException.
    this.trackName = fileName.substring(0, fileName.length() - 4);

    this.pieces = new ArrayList();
  }

  String trackName;
  ArrayList pieces;
}
