package las;

public class lasFileDataUtility {

    // CURVES rows of the transit times and of the velocities computed from them
    public static final int _DT[] = {13, 14, 15, 16};  // DT, DTS, DTSF, DTSS
    public static final int _V[] = {18, 19, 20, 21};   // VP, VS, VSF, VSS

    public lasFileDataUtility() {

    }

    /**
     * Deep copy; a null struct gives null.
     */
    public static lasFileDataStruct copy(lasFileDataStruct stOld) {

        lasFileDataStruct stNew = null;

        if (stOld != null) {
            stNew = new lasFileDataStruct();

            stNew.iRows = stOld.iRows;
            stNew.dNull = stOld.dNull;

            if (stOld.depths != null) {
                stNew.depths = stOld.depths.clone();
            }
            if (stOld.dData != null) {
                stNew.dData = new double[stOld.dData.length][];
                for (int i = 0; i < stOld.dData.length; i++) {
                    stNew.dData[i] = stOld.dData[i].clone();
                }
            }
        }

        return stNew;
    }

    /**
     * Copies, then deletes the input; null in, null out.
     */
    public static lasFileDataStruct transfer(lasFileDataStruct stOld) {

        lasFileDataStruct stNew = null;

        if (stOld != null) {
            stNew = copy(stOld);
            stOld.delete();
            stOld = null;
        }

        return stNew;
    }

    /**
     * Fills the velocities from the sonic transit times: V (ft/s) = 1,000,000 / DT (usec/ft),
     * where the transit time is present and positive. Returns the struct.
     */
    public static lasFileDataStruct computeMath(lasFileDataStruct st) {

        if ((st != null) && (st.dData != null)) {
            for (int k = 0; k < _DT.length; k++) {
                for (int i = 0; i < st.iRows; i++) {
                    double dDT = st.dData[_DT[k]][i];
                    if ((dDT != st.dNull) && (dDT > 0.0)) {
                        st.dData[_V[k]][i] = 1000000.0 / dDT;
                    }
                }
            }
        }

        return st;
    }
}
