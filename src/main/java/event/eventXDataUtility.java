/*
 * Builds and edits arrays of eventXDataStruct records held in an eventXDataListStruct, working on
 * deep copies so a result shares no items with its input. add and remove each return a new list
 * and delete the list passed in, so callers must keep only the returned list. exists checks for
 * duplicates by API or name, setKEY stamps a fresh unique key, and getElevation picks a reference
 * elevation from the header.
 */
package event;

import cmn.cmnString;

import iqstrat.iqstratHeadersUtility;

import las.lasFileDataUtility;

public class eventXDataUtility {
    
    public eventXDataUtility() {

    }
	
	    /**
	     * Returns true when any listed item shares the item's API, or its name ignoring case;
	     * values shorter than two characters never match. stItem and every listed item need a
	     * non-null stHeader.
	     */
	    public static boolean exists(eventXDataStruct stItem,
            eventXDataListStruct stList) {

        boolean bResult = false;

        if ((stList != null) && (stItem != null)) {

            for (int i = 0; i < stList.iCount; i++) {
                if (stList.stItem[i].stHeader.sAPI.equals(stItem.stHeader.sAPI)
                        && (stItem.stHeader.sAPI.length() > 1)) {
                    bResult = true;
                }

                if (stList.stItem[i].stHeader.sName.toUpperCase().equals(stItem.stHeader.sName.toUpperCase())
                        && (stItem.stHeader.sName.length() > 1)) {
                    bResult = true;
                }

            }
        }

        return bResult;
    }
    
    
/**
 * Writes one new unique name into both the item key and its header key, changing stItem in place
 * and returning that same object; stHeader must not be null.
 */
public static eventXDataStruct setKEY(eventXDataStruct stItem) {

        eventXDataStruct result = null;
        String s = new String("");

        s = cmnString.UniqueName();

        stItem.sKEY = new String(s);
        stItem.stHeader.sKEY = new String(s);

        result = stItem;

        return result;
    }

    public static eventXDataListStruct copyList(eventXDataListStruct stList) {

        eventXDataListStruct result = null;

        if (stList != null) {

            result = new eventXDataListStruct();
            result.iCount = stList.iCount;

            result.stItem = new eventXDataStruct[stList.iCount];

            for (int i = 0; i < stList.iCount; i++) {
                result.stItem[i] = copy(stList.stItem[i]);
            }
        }

        return result;
    }
	
	    /**
	     * Null input gives null; the nested header, LAS and Zeke structures are copied through
	     * their own utilities.
	     */
	    public static eventXDataStruct copy(eventXDataStruct stItem) {

        eventXDataStruct result = null;

        if (stItem != null) {
            result = new eventXDataStruct();
			
			result.sKEY = new String(stItem.sKEY);
			
			result.depthStart = stItem.depthStart;
			result.depthEnd = stItem.depthEnd;
                       
			result.stHeader = iqstratHeadersUtility.copy(stItem.stHeader);
			result.stLAS = lasFileDataUtility.copy(stItem.stLAS);
			result.stZeke = eventFileDataUtility.copy(stItem.stZeke);
                     
		}

        return result;
    }
    
       /**
        * Copies the old items, appends a copy of stItem, then copies everything into a list sized
        * exactly to the count. A list of 3 gives 4 items; a null list gives one.
        */
       public static eventXDataListStruct add(eventXDataStruct stItem,
            eventXDataListStruct st) {

        int iCount = 0;
        int iSize = 0;

        eventXDataListStruct l = null;
        eventXDataListStruct result = null;

        if (st != null) {
            iSize = st.iCount + 1;
        } else {
            iSize = 1;
        }

        l = new eventXDataListStruct();

        l.stItem = new eventXDataStruct[iSize];

        if (st != null) {

            if (st.iCount > 0) {
                for (int i = 0; i < st.iCount; i++) {
                    if (iCount < iSize) {
                        l.stItem[iCount] = copy(st.stItem[i]);
                        iCount++;
                    }
                }
            }

            // The input list is deleted here, so the caller's reference to it must not be used
            // again.
            st.delete();
            st = null;
        }

        l.stItem[iCount] = new eventXDataStruct();
        l.stItem[iCount] = copy(stItem);

        iCount++;
        l.iCount = iCount;

        result = new eventXDataListStruct();

        result.stItem = new eventXDataStruct[iCount];
        result.iCount = iCount;
        for (int i = 0; i < l.iCount; i++) {
            result.stItem[i] = copy(l.stItem[i]);
        }

        l.delete();
        l = null;

        return result;

    }

    /**
     * Returns a new list without the item keyed sKEY, and the input list is deleted. A one-item
     * list holding that item gives null.
     */
    public static eventXDataListStruct remove(String sKEY,
            eventXDataListStruct st) {

        int iExclude = -1;
        int j = 0;
        int k = 0;

        eventXDataListStruct l = null;
        eventXDataListStruct result = null;

        if ((st.iCount == 1) && (sKEY.equals(st.stItem[0].sKEY))) {
            st.delete();
            st = null;

            return result;
        }

        if (st != null) {

            k = st.iCount - 1;

            l = new eventXDataListStruct();

            l.stItem = new eventXDataStruct[st.iCount];

            // If the key occurs more than once, only the last match is excluded: with keys A, B, A
            // and key A, iExclude is 2, k is 2, and A, B are kept.
            for (int i = 0; i < st.iCount; i++) {
                if (sKEY.equals(st.stItem[i].sKEY)) {
                    iExclude = i;
                }

            }

            // With no item keyed sKEY, every item is kept.
            if (iExclude == -1)
                k = st.iCount;

        }

        if (st != null) {

            if (st.iCount > 0) {
                for (int i = 0; i < st.iCount; i++) {

                    // For keys A, B, C removing B: iExclude is 1 and k is 2, so A and C are copied
                    // and j ends at 2.
                    if ((j < k) && (i != iExclude)) {
                        l.stItem[j] = copy(st.stItem[i]);
                        j++;
                    }
                }
            }

            st.delete();
            st = null;
        }

        l.iCount = j;

        // The result array is sized to j, which drops the unused slot of l.
        result = new eventXDataListStruct();

        result.stItem = new eventXDataStruct[j];
        result.iCount = j;
        for (int i = 0; i < l.iCount; i++) {
            result.stItem[i] = copy(l.stItem[i]);
        }

        l.delete();
        l = null;

        return result;

    }
	
	   // Ground level if set, else Kelly Bushing if set, else Derrick Floor
	   public static double getElevation(eventXDataStruct st) {
        // Stays 0.0 when st or its header is null.
        double d = 0.0;

        if ((st != null) && (st.stHeader != null)) {
            // Only positive values count as set: dGL 0 with dKB 1200 gives 1200; when neither is
            // positive, dDF is returned as it stands.
            if (st.stHeader.dGL > 0.0) {
                d = st.stHeader.dGL;
            } else if (st.stHeader.dKB > 0.0) {
                d = st.stHeader.dKB;
            } else {
                d = st.stHeader.dDF;
            }

        }

        return d;
    }

    
}
