package lith.lithology.io;

import javax.xml.parsers.DocumentBuilderFactory;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the lithology symbol list from a web address, in the form
 * &lt;lithology&gt;&lt;symbol id="1" name="Sandstone"/&gt;...&lt;/lithology&gt;.
 */
public class ReadLithologySymbolsXMLFile {

    /**
     * iType 1: the address is a URL, the only kind the program reads.
     */
    public ReadLithologySymbolsXMLFile(int iType) {

    }

    /**
     * Returns the symbol list; an empty list when the address cannot be read.
     */
    public lithologySymbolsListStruct Process(String sURL) {

        lithologySymbolsListStruct st = new lithologySymbolsListStruct();

        try {
            NodeList pList = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(sURL).getElementsByTagName("symbol");

            st.iCount = pList.getLength();
            st.stItem = new lithologySymbolsStruct[st.iCount];

            for (int i = 0; i < st.iCount; i++) {
                Element pItem = (Element) pList.item(i);
                st.stItem[i] = new lithologySymbolsStruct();
                st.stItem[i].id = Integer.parseInt(pItem.getAttribute("id").trim());
                st.stItem[i].sName = new String(pItem.getAttribute("name"));
            }
        } catch (Exception e) {
            System.err.println("ReadLithologySymbolsXMLFile.Process(): " + sURL + "\n" + e);
            st = new lithologySymbolsListStruct();
        }

        return st;
    }
}
