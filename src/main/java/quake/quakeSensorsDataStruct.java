package quake;

/**
 * One located event: time, channel, magnitude, position, and per sensor row the values
 * {id, P-S time (msec), Vp, Vs, R}.
 */
public class quakeSensorsDataStruct {

    public String sKEY;
    public String sTime;
    public String sChannel;

    public double dMagnitude;
    public double dLatitude;
    public double dLongitude;
    public double depth;

    public double data[][];

    public quakeSensorsDataStruct() {

        sKEY = new String("0");
        sTime = new String("");
        sChannel = new String("");

        dMagnitude = 0.0;
        dLatitude = 0.0;
        dLongitude = 0.0;
        depth = 0.0;

        data = new double[3][5];
    }

    public void delete() {
        sKEY = null;
        sTime = null;
        sChannel = null;
        data = null;
    }
}
