package iqstrat;

/**
 * A well header: identity, location, elevations and the flags of the data it has.
 */
public class iqstratHeadersStruct {

    public String sKEY;        // primary key
    public String sAPI;        // API number
    public String sName;       // well name
    public String status;      // well status

    public double dLatitude;
    public double dLongitude;
    public double depth;       // total depth

    public double dGL;         // ground level elevation
    public double dKB;         // kelly bushing elevation
    public double dDF;         // derrick floor elevation

    public int iLAS;           // > 0 when the well has LAS data
    public int iTops;          // > 0 when the well has tops
    public int iCore;          // > 0 when the well has core data
    public int images;         // > 0 when the well has images

    public int iTownship;
    public String sTownship;
    public int iRange;
    public String sRange;
    public int iSection;

    public iqstratHeadersStruct() {

        sKEY = new String("0");
        sAPI = new String("");
        sName = new String("");
        status = new String("");
        sTownship = new String("");
        sRange = new String("");

        dLatitude = 0.0;
        dLongitude = 0.0;
        depth = 0.0;
        dGL = 0.0;
        dKB = 0.0;
        dDF = 0.0;

        iLAS = 0;
        iTops = 0;
        iCore = 0;
        images = 0;
        iTownship = 0;
        iRange = 0;
        iSection = 0;
    }

    public void delete() {
        sKEY = null;
        sAPI = null;
        sName = null;
        status = null;
        sTownship = null;
        sRange = null;
    }
}
