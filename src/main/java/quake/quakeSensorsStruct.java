package quake;

/**
 * The sensor list: per sensor its id, position, elevation (ft) and primary key.
 */
public class quakeSensorsStruct {

    public int iTotal = 0;
    public int id[] = null;
    public double dLat[] = null;
    public double dLong[] = null;
    public double dElev[] = null;
    public String sKID[] = null;

    public quakeSensorsStruct() {

    }

    public void delete() {
        iTotal = 0;
        id = null;
        dLat = null;
        dLong = null;
        dElev = null;
        sKID = null;
    }
}
