/*
 * Edits arrays of quakeSensorsDataStruct readings held in a quakeSensorsDataListStruct by
 * deep-copying items into freshly sized lists. transfer, add, modify and remove each delete the
 * non-null list passed in and return a new one, so callers must replace their reference with the
 * result. Items are matched by sKEY, and copy duplicates each field, including a 3 by 5 data
 * block.
 */
package quake;

public class quakeSensorsDataUtility {

    /**
     * Null gives null; an empty list gives an empty list with a zero-length array.
     */
    public static quakeSensorsDataListStruct copyList(quakeSensorsDataListStruct stList) {

        quakeSensorsDataListStruct result = null;
        
        if (stList != null) {

            result = new quakeSensorsDataListStruct();          
            result.iCount = stList.iCount;
            
            result.stItem = new quakeSensorsDataStruct[stList.iCount];
            
            for (int i=0; i< stList.iCount; i++){
                result.stItem[i] = copy(stList.stItem[i]);                    
            }
        }

        return result;
    }
    
   /**
    * Hands back a deep copy and deletes the original, so only the returned list stays usable; null
    * gives null.
    */
   public static quakeSensorsDataListStruct transfer(quakeSensorsDataListStruct st) {
		quakeSensorsDataListStruct result = null;
		
        if (st != null) {

            result = copyList(st);
            st.delete();
			st = null;
		}
		
		return result;
    }
    
    /**
     * Unlike copyList, null input yields a new default struct rather than null.
     */
    public static quakeSensorsDataStruct copy(quakeSensorsDataStruct stItem) {

        quakeSensorsDataStruct result = new quakeSensorsDataStruct();
        
        if (stItem != null) {
            result.sKEY = new String(stItem.sKEY);
            result.sTime =  new String(stItem.sTime);
            result.sChannel =  new String(stItem.sChannel);
            
            result.dMagnitude = stItem.dMagnitude;
            result.dLatitude = stItem.dLatitude;
            result.dLongitude = stItem.dLongitude;
            result.depth = stItem.depth;
            
            // Copies element by element into the data array the new struct already holds, so both
            // arrays need at least 3 rows of 5.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 5; j++) {
                    result.data[i][j] = stItem.data[i][j];
                }
            }

        }

        return result;
    }
    
    /**
     * A list of 2 readings gives a new list of 3 with the copy of stItem last; a null list gives a
     * one-item list.
     */
    public static quakeSensorsDataListStruct add(quakeSensorsDataStruct stItem,
            quakeSensorsDataListStruct st) {

        int iCount = 0;
        int iSize = 0;

        quakeSensorsDataListStruct l = null;
        quakeSensorsDataListStruct result = null;

        if (st != null) {
            iSize = st.iCount + 1;
        } else {
            iSize = 1;
        }

        l = new quakeSensorsDataListStruct();
        l.stItem = new quakeSensorsDataStruct[iSize];


        if (st != null) {

            if (st.iCount > 0) {
                for (int i = 0; i < st.iCount; i++) {
                    if (iCount < iSize) {
                        l.stItem[iCount] = copy(st.stItem[i]);
                        iCount++;
                    }
                }
            }

            // Deleting the input here means the caller's old list is spent even though a new one
            // is returned.
            st.delete();
            st = null;
        }

        l.stItem[iCount] = new quakeSensorsDataStruct();
        l.stItem[iCount] = copy(stItem);

        iCount++;
        l.iCount = iCount;

        result = new quakeSensorsDataListStruct();

        result.stItem = new quakeSensorsDataStruct[iCount];
        result.iCount = iCount;
        for (int i = 0; i < l.iCount; i++) {
            result.stItem[i] = copy(l.stItem[i]);
        }

        l.delete();
        l = null;

        return result;

    }

    /**
     * Every item whose key equals sKEY is replaced by a copy of stItem, others are copied
     * unchanged, and the count stays the same; a key with no match gives an unchanged copy, and a
     * null list returns null.
     */
    public static quakeSensorsDataListStruct modify(String sKEY,
            quakeSensorsDataStruct stItem,
            quakeSensorsDataListStruct st) {

        quakeSensorsDataListStruct result = null;
        
         if (st != null) {

            result = new quakeSensorsDataListStruct();
            result.stItem = new quakeSensorsDataStruct[st.iCount];
            result.iCount = st.iCount;

            if (st.iCount > 0) {
                for (int i = 0; i < st.iCount; i++) {

                    if (sKEY.equals(st.stItem[i].sKEY)) {
                        result.stItem[i] = copy(stItem);
                    } else {
                        result.stItem[i] = copy(st.stItem[i]);
                    }
                }
            }

            st.delete();
            st = null;

            // The deleted parameter is rebuilt from the result copies and returned, and the
            // intermediate result is then deleted.
            st = new quakeSensorsDataListStruct();
            st.stItem = new quakeSensorsDataStruct[result.iCount];
            st.iCount = result.iCount;
            
            for (int i = 0; i < result.iCount; i++) {
                st.stItem[i] = copy(result.stItem[i]);
            }          
            
            result.delete();
            result = null;
        }

        return st;
    }
    
   public static quakeSensorsDataListStruct remove(String sKEY,
            quakeSensorsDataListStruct st) {

        int iExclude = -1;

        int j = 0;
        int k=0;
        
        quakeSensorsDataListStruct l = null;
        quakeSensorsDataListStruct result = null;

        // A one-item list holding that item is deleted and null returned.
        if ((st.iCount == 1) && (sKEY.equals(st.stItem[0].sKEY))) {
            st.delete();
            st = null;

            return result;
        }

        if (st != null) {
            
            // Keys A, B, C with key C: iExclude becomes 2 and k is 2, so only A and B are copied.
            k = st.iCount -1;

            l = new quakeSensorsDataListStruct();

            l.stItem = new quakeSensorsDataStruct[st.iCount];

            // When several items share the key, only the last one is skipped.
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

        result = new quakeSensorsDataListStruct();

        // Sized to j so the result has no empty slot.
        result.stItem = new quakeSensorsDataStruct[j];
        result.iCount = j;
        for (int i = 0; i < l.iCount; i++) {
            result.stItem[i] = copy(l.stItem[i]);
        }

        l.delete();
        l = null;

        return result;

    }

    public quakeSensorsDataUtility() {
        

    }
}
