package iqstrat;

public class iqstratHeadersUtility {

    public iqstratHeadersUtility() {

    }

    /**
     * Copy of every field; a null header gives null.
     */
    public static iqstratHeadersStruct copy(iqstratHeadersStruct stOld) {

        iqstratHeadersStruct stNew = null;

        if (stOld != null) {
            stNew = new iqstratHeadersStruct();

            stNew.sKEY = new String(stOld.sKEY);
            stNew.sAPI = new String(stOld.sAPI);
            stNew.sName = new String(stOld.sName);
            stNew.status = new String(stOld.status);

            stNew.dLatitude = stOld.dLatitude;
            stNew.dLongitude = stOld.dLongitude;
            stNew.depth = stOld.depth;

            stNew.dGL = stOld.dGL;
            stNew.dKB = stOld.dKB;
            stNew.dDF = stOld.dDF;

            stNew.iLAS = stOld.iLAS;
            stNew.iTops = stOld.iTops;
            stNew.iCore = stOld.iCore;
            stNew.images = stOld.images;

            stNew.iTownship = stOld.iTownship;
            stNew.sTownship = new String(stOld.sTownship);
            stNew.iRange = stOld.iRange;
            stNew.sRange = new String(stOld.sRange);
            stNew.iSection = stOld.iSection;
        }

        return stNew;
    }

    /**
     * Returns a new list with a copy of the header appended at the end. The input list is
     * deleted; a null list gives a one-item list.
     */
    public static iqstratHeadersListStruct add(iqstratHeadersListStruct st,
            iqstratHeadersStruct stHeader) {

        int iCount = 0;
        iqstratHeadersListStruct result = new iqstratHeadersListStruct();

        if (st != null) {
            iCount = st.iCount;
        }

        result.stItem = new iqstratHeadersStruct[iCount + 1];

        for (int i = 0; i < iCount; i++) {
            result.stItem[i] = copy(st.stItem[i]);
        }
        result.stItem[iCount] = copy(stHeader);
        result.iCount = iCount + 1;

        if (st != null) {
            st.delete();
        }
        st = null;

        return result;
    }

    /**
     * Returns a new list without the headers keyed sKEY, and the input list is deleted. When no
     * header is left the result is null.
     */
    public static iqstratHeadersListStruct remove(iqstratHeadersListStruct st,
            String sKEY) {

        int j = 0;
        iqstratHeadersListStruct result = null;

        if (st != null) {

            result = new iqstratHeadersListStruct();
            result.stItem = new iqstratHeadersStruct[st.iCount];

            for (int i = 0; i < st.iCount; i++) {
                if (!st.stItem[i].sKEY.equals(sKEY)) {
                    result.stItem[j] = copy(st.stItem[i]);
                    j++;
                }
            }
            result.iCount = j;

            st.delete();
            st = null;

            if (j == 0) {
                result.delete();
                result = null;
            }
        }

        return result;
    }
}
