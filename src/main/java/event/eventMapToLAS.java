package event;

import las.lasFileDataStruct;

public class eventMapToLAS {

    public static final int TOTAL_LAS = 17;  // CURVES rows 0 to 16 come from LAS log curves

    /**
     * The beds as LAS data: a row per bed at its top, with the bed's LAS-curve values; the other
     * curves are left null. Null in, null out.
     */
    public static lasFileDataStruct mapZekeToLAS(eventFileDataStruct st) {

        lasFileDataStruct stLAS = null;

        if (st != null) {
            stLAS = new lasFileDataStruct();
            stLAS.iRows = st.iRows;
            stLAS.dNull = st.dNull;
            stLAS.depths = new double[st.iRows];
            stLAS.dData = new double[eventStandardTools.CURVES.length][st.iRows];

            for (int i = 0; i < st.iRows; i++) {
                stLAS.depths[i] = st.getRow(0, i);
                for (int j = 0; j < eventStandardTools.CURVES.length; j++) {
                    stLAS.dData[j][i] = (j < TOTAL_LAS) ? st.getRow(j, i) : st.dNull;
                }
            }
        }

        return stLAS;
    }
}
