/*
 * Builds SQL text for event locations and per-sensor readings, and writes it to a file. buildSQL
 * emits one location INSERT per event, then passes its text to buildComputedDataSQL, which appends
 * three sensor INSERTs per event; every statement is followed by COMMIT. Optional columns are
 * added only when the matching value is present, and the column and value lists use the same tests
 * so that they stay aligned.
 */
package quake.io;

import kgs.io.kgsIOKID;

import quake.quakeSensorsDataListStruct;
import quake.quakeSensorsStruct;

import util.utilFileIO;

public class WriteSQLFile 
{
	/**
	 * Writes the SQL string to the file in one call through utilFileIO.
	 */
	public static void write(String sPath, String sFile, String sSQL) {
		utilFileIO pTools = new utilFileIO();
		pTools.Open(1, 1, 
				        sPath, sFile);
		pTools.Write(sSQL);
		pTools.Close();
	}
	
	/**
	 * Writes one co2_event_location INSERT per event, then appends the sensor rows from
	 * buildComputedDataSQL.
	 */
	public static String buildSQL(quakeSensorsDataListStruct stList,
			                          quakeSensorsStruct stSensor) {
    String sLine = "";
    String sSQL = "";
		int[] iData = { 0, 0, 0, 0, 0 };
		String sKID = "0";
		
		if (stList != null) {
		for (int i=0; i<stList.iCount; i++) {
			// Presence flags are reset per event: time counts when non-empty, magnitude when above
			// zero, and latitude and longitude when not exactly zero, so a zero coordinate is left
			// out.
			for (int j=0; j<5; j++)
				iData[j] = 0;
			if (stList.stItem[i].sTime.length() > 0)
				iData[0] = 1;
			if (stList.stItem[i].dMagnitude > 0)
				iData[1] = 1;
			if (stList.stItem[i].dLatitude != 0.00d)
				iData[2] = 1;
			if (stList.stItem[i].dLongitude != 0.00d)
				iData[3] = 1;
			
			// Each event INSERT gets its own KID.
			sKID = kgsIOKID.getKID();
			
			sLine = new String("INSERT INTO co2_event_location\n" +
			                   " ( KID, ");
			if (iData[0] > 0)
				sLine = new String(sLine + "event_time, ");
			if (iData[1] > 0)
				sLine = new String(sLine + "event_magnitude, ");
			if (iData[2] > 0)
				sLine = new String(sLine + "nad27_latitude, ");
			if (iData[3] > 0)
				sLine = new String(sLine + "nad27_longitude, ");

			// Depth and the 'ft' unit are always written, so a minimal row holds only KID, depth
			// and depth_units.
			sLine = new String(sLine +
					               "depth, depth_units) VALUES \n (" + sKID + ", ");
			if (iData[0] > 0)
				sLine = new String(sLine + "TO_DATE('" + stList.stItem[i].sTime.replace("'", "''") + "', 'MM/DD/YYYY HH24:MI'), ");
			if (iData[1] > 0)
				sLine = new String(sLine + stList.stItem[i].dMagnitude + ", ");
			if (iData[2] > 0)
				sLine = new String(sLine + stList.stItem[i].dLatitude + ", ");
			if (iData[3] > 0)
				sLine = new String(sLine + stList.stItem[i].dLongitude + ", ");
			sLine = new String(sLine + stList.stItem[i].depth + ", 'ft');\nCOMMIT;\n\n");
			
			sSQL = new String(sSQL + sLine);
	  }
		}
		
		// Called even when stList is null; then neither method adds anything, and the result is an
		// empty string.
		sSQL = buildComputedDataSQL(sSQL, stList, stSensor);		
		
		return(sSQL);
	}
	
	/**
	 * Appends to sSQL and returns it; with a null list or a null sensor table the input comes back
	 * unchanged. For n events it adds 3n INSERT statements, one per sensor slot.
	 */
	public static String buildComputedDataSQL(String sSQL, 
			                                     quakeSensorsDataListStruct stList, 
			                                     quakeSensorsStruct stSensor) {
    String sLine = "";
		int[] iData = { 0, 0, 0, 0, 0, 0, 0 };
		String sKID = "0";
		String sSensorKID = "0";
		
		if ((stList != null) &&
				(stSensor != null)) {
		  for (int i=0; i<stList.iCount; i++) {
			  for (int j=0; j<7; j++)
				  iData[j] = 0;
			  // Channel, time and magnitude flags are set once per event and repeated on each of
			  // its three sensor rows.
			  if (stList.stItem[i].sChannel.length() > 0)
				  iData[0] = 1;
			  if (stList.stItem[i].sTime.length() > 0)
				  iData[1] = 1;
			  if (stList.stItem[i].dMagnitude > 0)
				  iData[2] = 1;
			  
			  // one row per sensor; data[j][0] holds the sensor id
			  for (int j=0; j<3; j++) {
				  for (int k=3; k<7; k++)
				    iData[k] = 0;
				  // Slot values count only when above zero; Vp and Vs are written together, in one
				  // column group, when data[j][2] is positive.
				  if (stList.stItem[i].data[j][1] > 0.00d)
					  iData[3] = 1;
				  if (stList.stItem[i].data[j][2] > 0.00d)
					  iData[4] = 1;
				  if (stList.stItem[i].data[j][3] > 0.00d)
					  iData[5] = 1;
				  if (stList.stItem[i].data[j][4] > 0.00d)
					  iData[6] = 1;
				  
				  // Each slot takes a new KID. data[j][0] is truncated to int and matched against
				  // stSensor.id; a match takes that sensor's sKID, the last match wins, and with
				  // no match the sensor KID is 0.
				  sKID = kgsIOKID.getKID();
				  sSensorKID = new String("0");
				  for (int k=0; k<stSensor.iTotal; k++) {
				  	if (stSensor.id[k] == (int) stList.stItem[i].data[j][0]) {
						  sSensorKID = new String(stSensor.sKID[k]);
				  	}
				  }
				  	  
			    sLine = new String("INSERT INTO co2_sensor_raw\n" +
			                       " ( KID, sensor_KID,\n ");
			    if (iData[0] > 0)
				    sLine = new String(sLine + "channel, \n");
			    if (iData[1] > 0)
				    sLine = new String(sLine + "event_time,\n ");
			    if (iData[2] > 0)
				    sLine = new String(sLine + "event_magnitude,\n ");
			    // sensor_order is always present and holds the slot index 0, 1 or 2.
			    sLine = new String(sLine + "sensor_order,\n ");
			    if (iData[3] > 0)
				    sLine = new String(sLine + "sp_time_diff, sp_time_units,\n ");
			    if (iData[4] > 0)
			  	  sLine = new String(sLine + "Vp, Vs, velocity_units,\n ");
			    // Without a distance, the column list ends in a comma, which is cut at the last
			    // comma; for example, "..., velocity_units,\n " becomes "..., velocity_units\n ",
			    // and with no optional slot fields the cut lands after sensor_order.
			    if (iData[6] > 0)
				    sLine = new String(sLine + "distance, distance_units\n ");
			    else
				    sLine = new String(sLine.substring(0, sLine.lastIndexOf(",")) + "\n ");
			
			  	sLine = new String(sLine +
					                   ") VALUES \n (" + sKID + ", " + sSensorKID + ", \n");
			    if (iData[0] > 0)
				    sLine = new String(sLine + "'" + stList.stItem[i].sChannel.replace("'", "''") + "', \n");
			    if (iData[1] > 0)
				    sLine = new String(sLine + "TO_DATE('" + stList.stItem[i].sTime.replace("'", "''") + "', 'MM/DD/YYYY HH24:MI'),\n ");
			    if (iData[2] > 0)
				    sLine = new String(sLine + stList.stItem[i].dMagnitude + ", \n");
			  	sLine = new String(sLine + j + ", \n");
			    if (iData[3] > 0)
				    sLine = new String(sLine + stList.stItem[i].data[j][1] + ", 'msec', \n");
			    if (iData[4] > 0)
				    sLine = new String(sLine + 
				      	               stList.stItem[i].data[j][2] + ", " +
							                   stList.stItem[i].data[j][3] + ", " + "'m/sec',\n ");
			    // The value list is trimmed the same way so that its count matches the columns;
			    // for example, a slot with only sp_time_diff 12.5 ends with "12.5, 'msec'" after
			    // the cut.
			    if (iData[6] > 0)
				    sLine = new String(sLine + 
				      	               stList.stItem[i].data[j][4] + ", " + "'m'\n ");
			    else
				    sLine = new String(sLine.substring(0, sLine.lastIndexOf(",")) + "\n ");
			  	sLine = new String(sLine + ");\nCOMMIT;\n\n");
			
			  	sSQL = new String(sSQL + sLine);
			  }
	    }
		}
		return(sSQL);
	}
}
