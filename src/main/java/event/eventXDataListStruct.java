/*
 * Keeps iCount well entries in stItem; delete calls delete on each non-null entry among the first
 * iCount slots, then clears the array.
 */
package event;

/**
 * A list of wells with their bed data.
 */
public class eventXDataListStruct {

    public int iCount = 0;
    public eventXDataStruct stItem[] = null;

    public eventXDataListStruct() {

    }

    public void delete() {
        for (int i = 0; i < iCount; i++) {
            if (stItem[i] != null) {
                stItem[i].delete();
            }
            stItem[i] = null;
        }
        stItem = null;
        iCount = 0;
    }
}
