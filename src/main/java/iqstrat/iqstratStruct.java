package iqstrat;

import cmn.cmnStruct;

import lith.lithology.lithologySymbolsListStruct;

/**
 * The program's shared data: common settings and the lithology symbol list.
 */
public class iqstratStruct {

    public cmnStruct stCMN = null;
    public lithologySymbolsListStruct stSymbols = null;

    public iqstratStruct() {

    }
}
