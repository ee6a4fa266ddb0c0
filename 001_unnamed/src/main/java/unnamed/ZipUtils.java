package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Zip helpers. Entry names use '/' as separator, and streams passed in are not closed, except
 * where noted.
 */
public final class ZipUtils {
  private static final Log log = LogFactory.getLog( ZipUtils.class );
  
  private ZipUtils() {}

  /**
   * Add a InputStream to the ZipStream.
   *
   * @param path name for the zip entry ( if figure separator then folder is created in ZIPstream )
   * @param fis  InputStream to add
   * @param zos  ZipOutputStream
   */
  public static void addEntry( String path, InputStream fis, ZipOutputStream zos ) throws IOException {
    // fis is read to the end but not closed; the caller owns it.
    zos.putNextEntry( new ZipEntry( path ) );
    copyStream( fis, zos );
    zos.closeEntry();
  }

  /**
   * Adds folders or files to the ZipStream recursively
   *
   * @param relativePath ( if figure separator then folder is created in ZIPstream )
   * @param file         folder or file to add
   * @param zos          ZipOutputStream
   */
  public static void addToZip( String relativePath, File file, ZipOutputStream zos ) throws IOException {
    if ( file.isDirectory() ) {
      // A trailing '/' marks a directory entry in a zip. Children are named under it recursively.
      String newPath = relativePath + '/';
      zos.putNextEntry( new ZipEntry( newPath ) );
      zos.closeEntry();
      for ( File child : file.listFiles() ) {
        addToZip( newPath + child.getName(), child, zos );
      }
    }
    else {
      InputStream fis = null;
      try {
        fis = new BufferedInputStream( new FileInputStream( file ) );
        addEntry( relativePath, fis, zos );
      }
      finally {
        if ( fis != null ) {
          fis.close();
        }
      }
    }
  }

  /**
   * Writes the file or folder ( recursively ) as a zip to the output stream. Example: for a folder "tmp" and
   * base name "arch" all entries of the zip start with arch/tmp/
   *
   * @param inFolder file/folder to zip
   * @param out      OutputStream to write zip to
   * @param baseName name of base folder in zip, may be null
   */
  public static void zipToStream( File inFolder, OutputStream out, String baseName ) throws IOException {
    if ( baseName != null ) {
      final int len = baseName.length();
      // An empty baseName means no base folder, and a missing trailing '/' is added. For example,
      // "arch" with folder tmp gives entries arch/tmp/ and arch/tmp/x.txt.
      if ( len == 0 ) {
        baseName = null;
      }
      else if ( baseName.charAt( len - 1 ) != '/' ) {
        baseName += '/';
      }
    }
    String entryName = baseName != null ? baseName + inFolder.getName() : inFolder.getName();

    ZipOutputStream zos = null;
    try {
      zos = new ZipOutputStream( out );
      addToZip( entryName, inFolder, zos );
    }
    finally {
      // finish() completes the zip without closing out, which stays open for the caller.
      if ( zos != null )
        zos.finish();
    }
  }

  /**
   * Create a zip file containing data from input file or folder
   *
   * @param inFile  file or folder to zip
   * @param zipFile the name of the zip file
   */
  public static void zipFile( File inFile, File zipFile ) throws IOException {
    OutputStream os = null;
    try {
      os = new BufferedOutputStream( new FileOutputStream( zipFile ) );
      zipToStream( inFile, os, null );
    }
    finally {
      if ( os != null ) {
        os.close();
      }
    }
  }

  public static void unzip( File inFile, File outFolder ) throws IOException {
    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile( inFile );
      // A separator is appended on both sides so that a sibling such as /out2 cannot pass as being
      // inside /out. Such entries are skipped without error.
      String outPath = outFolder.getCanonicalPath() + File.separator;
      Enumeration e = zipFile.entries();
      while ( e.hasMoreElements() ) {
        ZipEntry zipEntry = ( ZipEntry ) e.nextElement();
        File zipF = new File( outFolder, zipEntry.getName() );
        // skip entries that would end up outside the output folder
        if ( !( zipF.getCanonicalPath() + File.separator ).startsWith( outPath ) ) {
          continue;
        }
        if ( zipEntry.isDirectory() ) {
          zipF.mkdirs();
        }
        else {
          zipF.getParentFile().mkdirs();
          InputStream in = zipFile.getInputStream( zipEntry );
          // Existing files at the target path are overwritten.
          copyToFile( in, zipF );
          in.close();
        }
      }
    }
    finally {
      if ( zipFile != null ) {
        zipFile.close();
      }
    }
  }

  private static void copyToFile( InputStream in, File outFile ) throws IOException {
    OutputStream out = null;
    try {
      out = new FileOutputStream( outFile );
      byte[] buffer = new byte[1024];
      int len;
      while ( ( len = in.read( buffer ) ) != -1 ) {
        out.write( buffer, 0, len );
      }
    }
    finally {
      if ( out != null ) {
        out.close();
      }
    }
  }

  private static void copyStream( InputStream in, OutputStream out ) throws IOException {
    byte[] buffer = new byte[ 4096 ];
    int readCount;
    while ( ( readCount = in.read( buffer ) ) != -1 ) {
      out.write( buffer, 0, readCount );
    }
  }
}
