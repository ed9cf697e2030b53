package quake.io;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import quake.quakeSensorsStruct;

/**
 * Reads the sensor list from a web address, in the form &lt;sensors&gt;&lt;sensor id="1"
 * KID="..." latitude="..." longitude="..." elevation="..."/&gt;...&lt;/sensors&gt;, elevation in
 * feet.
 */
public class ReadSensorXMLFile {

    /**
     * iType 1: the address is a URL, the only kind the program reads.
     */
    public ReadSensorXMLFile(int iType) {

    }

    /**
     * Returns the sensor list, or null when the address cannot be read.
     */
    public quakeSensorsStruct Process(String sURL) {

        quakeSensorsStruct st = null;

        try {
            NodeList pList = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(sURL).getElementsByTagName("sensor");

            st = new quakeSensorsStruct();
            st.iTotal = pList.getLength();
            st.id = new int[st.iTotal];
            st.dLat = new double[st.iTotal];
            st.dLong = new double[st.iTotal];
            st.dElev = new double[st.iTotal];
            st.sKID = new String[st.iTotal];

            for (int i = 0; i < st.iTotal; i++) {
                Element pItem = (Element) pList.item(i);
                st.id[i] = Integer.parseInt(pItem.getAttribute("id").trim());
                st.sKID[i] = new String(pItem.getAttribute("KID"));
                st.dLat[i] = Double.parseDouble(pItem.getAttribute("latitude"));
                st.dLong[i] = Double.parseDouble(pItem.getAttribute("longitude"));
                st.dElev[i] = Double.parseDouble(pItem.getAttribute("elevation"));
            }
        } catch (Exception e) {
            System.err.println("ReadSensorXMLFile.Process(): " + sURL + "\n" + e);
            st = null;
        }

        return st;
    }
}
