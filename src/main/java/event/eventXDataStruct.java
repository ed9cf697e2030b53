/*
 * Holds one event record: a key, a start and end depth, and optional header, LAS data and Zeke
 * data structures.
 */
package event;

import iqstrat.iqstratHeadersStruct;

import las.lasFileDataStruct;

public class eventXDataStruct {

    public String sKEY;

    public double depthStart;
    public double depthEnd;

    public iqstratHeadersStruct stHeader = null;
    public lasFileDataStruct stLAS = null;
    public eventFileDataStruct stZeke = null;

    public eventXDataStruct() {

        sKEY = new String("0");
        depthStart = 0.0;
        depthEnd = 0.0;

    }

    /**
     * Deletes each non-null nested structure before dropping the reference; the depths are left
     * unchanged.
     */
    public void delete() {
        sKEY = null;
        if (stHeader != null) {
            stHeader.delete();
        }
        stHeader = null;
		
		if (stLAS != null) {
			stLAS.delete();
        }
        stLAS = null;

		if (stZeke != null) {
			stZeke.delete();
        }
        stZeke = null;

    }
}
