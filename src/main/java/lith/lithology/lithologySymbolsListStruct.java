/*
 * Holds the lithology symbol list as a count plus an array of symbols.
 */
package lith.lithology;

/**
 * The lithology symbol list.
 */
public class lithologySymbolsListStruct {

    public int iCount = 0;
    public lithologySymbolsStruct stItem[] = null;

    public lithologySymbolsListStruct() {

    }
}
