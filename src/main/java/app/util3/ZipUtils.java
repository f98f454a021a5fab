package app.util3;

import app.promo.XorStrings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    public static final String TAG = XorStrings.decrypt(""); //$NON-NLS-1$

    public static void unzip(String zipFileName, String outputDirectory) throws IOException {
        ZipFile zipfile = null;
        try {

            Logger.info(TAG, XorStrings.decrypt("") + zipFileName + XorStrings.decrypt("") + outputDirectory); //$NON-NLS-1$
            //create the file descriptor for the zip file
            File file = new File(zipFileName);
            //buffer size
            final int BUFFER = 2048;

            //open the zip file
            zipfile = new ZipFile(file);
            //get a java.util.Enumeration for the entries in the file
            Enumeration<? extends ZipEntry> entries = zipfile.entries();

            //create the parent output directory - just in case...
            File outputDir = new File(outputDirectory);
            outputDir.mkdir();
            String outputDirPath = outputDir.getCanonicalPath();
            String outputDirPrefix = outputDirPath.endsWith(File.separator)
                    ? outputDirPath : outputDirPath + File.separator;

            //cycle through the entries in the Enumeration
            while (entries.hasMoreElements()) {
                //get the next entry in the Enumeration
                ZipEntry entry = entries.nextElement();
                //get the name of the entry and pass it to a File object
                String entryName = entry.getName();
                File out = new File(outputDirectory, entryName);
                String outPath = out.getCanonicalPath();
                if (!outPath.equals(outputDirPath) && !outPath.startsWith(outputDirPrefix)) {
                    throw new IOException("Zip entry outside of output directory: " + entryName); //$NON-NLS-1$
                }
                //get the parent folder.
                File parent = out.getParentFile();
                //make sure the containing folder exists
                parent.mkdirs();
                //only try to save the file out if it's NOT a directory
                if (!entry.isDirectory()) {
                    //declare a buffered input stream
                    BufferedInputStream instream = new BufferedInputStream(zipfile.getInputStream(entry));
                    //declare a data array object of type byte
                    byte data[] = new byte[BUFFER];
                    //declare a fileoutputstream for the file to be copied
                    FileOutputStream fileOutputStream = new FileOutputStream(out);
                    //declare a new BufferedOutputStream
                    BufferedOutputStream outstream = new BufferedOutputStream(fileOutputStream, BUFFER);
                    int bytesRead;
                    try {
                        //loop through the contents of the stream
                        while ((bytesRead = instream.read(data, 0, BUFFER)) != -1) {
                            outstream.write(data, 0, bytesRead);
                        }
                        //flush the outputstream
                        outstream.flush();
                        fileOutputStream.getFD().sync();
                    } finally {
                        //close the outputstream and the instream
                        outstream.close();
                        instream.close();
                    }
                }

            }
            zipfile.close();
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);  //$NON-NLS-1$
            throw e;
        } finally {
            if (zipfile != null) {
                zipfile.close();
            }
        }
    }
}
