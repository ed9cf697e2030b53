package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes a text file: Open, Write as often as needed, Close.
 */
public class utilFileIO {

    private BufferedWriter pWriter = null;

    public utilFileIO() {

    }

    /**
     * Opens sPath/sFile for writing, replacing an existing file. iType 1: a file on this
     * computer; iAccess 1: write.
     */
    public void Open(int iType, int iAccess, String sPath, String sFile) {
        try {
            pWriter = new BufferedWriter(new FileWriter(new File(sPath, sFile)));
        } catch (IOException e) {
            System.err.println("utilFileIO.Open(): " + e);
            pWriter = null;
        }
    }

    public void Write(String sText) {
        try {
            if (pWriter != null) {
                pWriter.write(sText);
            }
        } catch (IOException e) {
            System.err.println("utilFileIO.Write(): " + e);
        }
    }

    public void Close() {
        try {
            if (pWriter != null) {
                pWriter.close();
            }
        } catch (IOException e) {
            System.err.println("utilFileIO.Close(): " + e);
        }
        pWriter = null;
    }
}
