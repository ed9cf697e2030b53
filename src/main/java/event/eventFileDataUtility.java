/*
 * Makes independent copies of bed data so a struct can be passed on while its source is cleared.
 * copy copies the scalars and clones the name array and each CURVES row. transfer calls copy and
 * then deletes the source, which leaves the source with no arrays and zero rows.
 */
package event;

public class eventFileDataUtility {

    public eventFileDataUtility() {

    }

    /**
     * Deep copy; a null struct gives null.
     */
    public static eventFileDataStruct copy(eventFileDataStruct stOld) {

        eventFileDataStruct stNew = null;

        if (stOld != null) {
            stNew = new eventFileDataStruct();

            stNew.iRows = stOld.iRows;
            stNew.dElev = stOld.dElev;
            stNew.dNull = stOld.dNull;
            stNew.iVAc = stOld.iVAc;
            stNew.iVAs = stOld.iVAs;

            if (stOld.sName != null) {
                stNew.sName = stOld.sName.clone();
            }
            if (stOld.dData != null) {
                stNew.dData = new double[stOld.dData.length][];
                for (int i = 0; i < stOld.dData.length; i++) {
                    // Each row is cloned on its own; cloning only the outer array would leave both
                    // structs sharing the same rows.
                    stNew.dData[i] = stOld.dData[i].clone();
                }
            }
        }

        return stNew;
    }

    /**
     * Copies, then deletes the input; null in, null out.
     */
    public static eventFileDataStruct transfer(eventFileDataStruct stOld) {

        eventFileDataStruct stNew = null;

        if (stOld != null) {
            stNew = copy(stOld);
            stOld.delete();
            stOld = null;
        }

        return stNew;
    }
}
