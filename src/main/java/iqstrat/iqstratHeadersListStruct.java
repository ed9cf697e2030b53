/*
 * Keeps iCount headers in stItem; iqstratHeadersUtility add and remove build a new list each time
 * and clear the old one with delete.
 */
package iqstrat;

/**
 * A list of well headers.
 */
public class iqstratHeadersListStruct {

    public int iCount = 0;
    public iqstratHeadersStruct stItem[] = null;

    public iqstratHeadersListStruct() {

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
