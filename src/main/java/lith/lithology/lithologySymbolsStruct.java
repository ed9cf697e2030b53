package lith.lithology;

/**
 * One lithology symbol: its id and name.
 */
public class lithologySymbolsStruct {

    public int id = -1;
    public String sName = new String("");

    public lithologySymbolsStruct() {

    }
}
