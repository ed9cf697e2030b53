package las;

/**
 * LAS log data: a row per depth, with values by eventStandardTools.CURVES row.
 */
public class lasFileDataStruct {

    public int iRows = 0;                    // number of depths
    public double dNull = -999.25;           // value of a missing cell
    public double depths[] = null;           // depth of each row (ft)
    public double dData[][] = null;          // [CURVES row][depth row]

    public lasFileDataStruct() {

    }

    public void delete() {
        depths = null;
        dData = null;
        iRows = 0;
    }
}
