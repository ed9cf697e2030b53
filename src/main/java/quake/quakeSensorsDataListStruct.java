/*
 * Keeps located events as a count and an array, and delete releases every item and leaves an empty
 * list.
 */
package quake;

/**
 * A list of located events.
 */
public class quakeSensorsDataListStruct {

    public int iCount = 0;
    public quakeSensorsDataStruct stItem[] = null;

    public quakeSensorsDataListStruct() {

    }

    /**
     * stItem must hold at least iCount entries, since the loop indexes it up to iCount.
     */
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
