/*
 * Turns a list of sensor event records into CSV text and writes text to a file. buildCSV emits a
 * column-name row and a units row, then one row per event, and write() saves the whole string at
 * once.
 */
package quake.io;

import event.eventStandardTools;

import quake.quakeSensorsDataListStruct;

import util.utilFileIO;

public class WriteCSVFile 
{
	public static final int _TOP = 0;
	public static final int _BASE = 1;
	public static final int _NAME = 2;
	public static final String[][] CURVES = eventStandardTools.CURVES;
	                                         
	/**
	 * Opens the file through utilFileIO, writes the string in one call, and closes it.
	 */
	public static void write(String sPath, String sFile, String sCSV) {
		utilFileIO pTools = new utilFileIO();
		pTools.Open(1, 1, 
				        sPath, sFile);
		pTools.Write(sCSV);
		pTools.Close();
	}
	
	/**
	 * A null list yields only the two heading rows. Each event row has six event fields, then
	 * three sensor groups of five values from data[j][0..4], giving 21 values, each followed by a
	 * comma and a space.
	 */
	public static String buildCSV(quakeSensorsDataListStruct stList) {
    String sLine = "";
		
		String sCSV = new String("Date Time, Channel, Magnitude, Latitude, Longitude, Depth, " +
				                     "#1, PS Diff1, Vp1, Vs1, R1, "                       +
                             "#2, PS Diff2, Vp2, Vs2, R2, "                       +
                             "#3, PS Diff3, Vp3, Vs3, R3, "                       + "\n");
		sCSV = new String(sCSV + "  , , , degrees, degrees, feet, "                  + " , msec, m/sec, m/sec, m, " +                                                                                                  " , msec, m/sec, m/sec, m, " +                                                                                                  " , msec, m/sec, m/sec, m, " + "\n");
		if (stList != null) {
		  for (int i=0; i<stList.iCount; i++) {
        // sLine starts from the text built so far, so each pass appends one row to sCSV.
        sLine = new String(sCSV + 
        		               stList.stItem[i].sTime + ", " +
        		               stList.stItem[i].sChannel + ", " +
        		               stList.stItem[i].dMagnitude + ", " +
        		               stList.stItem[i].dLatitude + ", " +
        		               stList.stItem[i].dLongitude + ", " +
        		               stList.stItem[i].depth + ", ");
        for (int j=0; j<3; j++) {
          sLine = new String(sLine +
            		             stList.stItem[i].data[j][0] + ", " +
            		             stList.stItem[i].data[j][1] + ", " +
            		             stList.stItem[i].data[j][2] + ", " +
            		             stList.stItem[i].data[j][3] + ", " +
            		             stList.stItem[i].data[j][4] + ", ");
        }
        sCSV = new String(sLine + "\n");
	    }
		}
		return(sCSV);
	}
}
