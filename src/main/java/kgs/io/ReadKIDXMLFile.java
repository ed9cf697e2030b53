package kgs.io;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Asks the key service for a new primary key, answered as &lt;kid&gt;1000001&lt;/kid&gt;.
 */
public class ReadKIDXMLFile {

    /**
     * iType 1: the address is a URL, the only kind the program reads.
     */
    public ReadKIDXMLFile(int iType) {

    }

    /**
     * Returns the key as text, "0" when it cannot be read.
     */
    public String Process(String sURL) {

        String sKID = new String("0");

        try {
            sKID = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(sURL).getDocumentElement().getTextContent().trim();
        } catch (Exception e) {
            System.err.println("ReadKIDXMLFile.Process(): " + sURL + "\n" + e);
        }

        return sKID;
    }
}
