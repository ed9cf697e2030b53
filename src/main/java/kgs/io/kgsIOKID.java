/*
 * Returns the string that ReadKIDXMLFile produces when processing a fixed XML web address.
 */
package kgs.io;

public class kgsIOKID {

    public static String getKID(){
        
        String sFileName =  new String("");
        String sKID =  new String("");
        ReadKIDXMLFile rfile;

        sFileName = "http://kid.example/ords/getXML";
        
         rfile = new ReadKIDXMLFile(1);
         sKID = rfile.Process(sFileName);
        
         return sKID;
    } 
 }
