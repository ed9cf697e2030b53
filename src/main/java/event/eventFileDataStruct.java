package event;

/**
 * A well's beds: per bed its name and the values of the eventStandardTools.CURVES rows.
 */
public class eventFileDataStruct {

    public int iRows = 0;                    // number of beds
    public double dElev = 0.0;               // elevation reference (ft)
    public double dNull = -999.25;           // value of a missing cell
    public String sName[] = null;            // bed names
    public double dData[][] = null;          // [CURVES row][bed]
    public int iVAc = -1;                    // file column of VAc, -1 when absent
    public int iVAs = -1;                    // file column of VAs, -1 when absent

    public eventFileDataStruct() {

    }

    /**
     * The value of CURVES row iCurve in bed iRow, dNull where missing.
     */
    public double getRow(int iCurve, int iRow) {
        double dValue = dNull;

        if ((dData != null) && (iCurve >= 0) && (iCurve < dData.length)
                && (iRow >= 0) && (iRow < iRows)) {
            dValue = dData[iCurve][iRow];
        }

        return dValue;
    }

    public void delete() {
        sName = null;
        dData = null;
        iRows = 0;
    }
}
