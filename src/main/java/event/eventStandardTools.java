/*
 * Holds the one table of bed curves, whose row positions serve as curve indexes across the
 * program. The first index of dData in both the bed struct and the LAS struct is a CURVES row.
 * Fixed row numbers used elsewhere (TOP 0, NAME 2, transit times 13 to 16, velocities 18 to 21,
 * VAc 39, VAs 40) assume this order.
 */
package event;

/**
 * The standard bed curves, one row each {mnemonic, name, unit}. Rows 0 to 16 are the values a
 * bed takes from LAS log curves; the rows after them are the sonic values a bed carries.
 */
public class eventStandardTools {

    /**
     * Reordering or inserting rows means updating those fixed numbers and eventMapToLAS.TOTAL_LAS;
     * appending rows leaves them valid. The CSV mapping window lists row k as combo item k + 1,
     * after "(none)", labelled with its mnemonic and name. It picks that item when a column
     * heading equals either one, ignoring case, and the last matching row wins. Row NAME is text
     * and goes to sName, so its dData row stays at dNull. Example: a DT of 100 usec/ft in row 13
     * gives 1,000,000 / 100 = 10,000 ft/s in row 18 (VP).
     */
    public static final String CURVES[][] = {
        // Bed depths and name, and values from LAS log curves
        {"TOP", "Top Depth", "F"},                               // 0
        {"BASE", "Base Depth", "F"},                             // 1
        {"NAME", "Bed Name", ""},                                // 2
        {"GR", "Gamma Ray", "API"},                              // 3
        {"SP", "Spontaneous Potential", "MV"},                   // 4
        {"CAL", "Caliper", "IN"},                                // 5
        {"RHOB", "Bulk Density", "GM/CC"},                       // 6
        {"NPHI", "Neutron Porosity", "PU"},                      // 7
        {"DPHI", "Density Porosity", "PU"},                      // 8
        {"PE", "Photoelectric Factor", "B/E"},                   // 9
        {"ILD", "Deep Resistivity", "OHM-M"},                    // 10
        {"ILM", "Medium Resistivity", "OHM-M"},                  // 11
        {"SFL", "Shallow Resistivity", "OHM-M"},                 // 12
        {"DT", "Compressional Transit Time", "USEC/F"},          // 13
        {"DTS", "Shear Transit Time", "USEC/F"},                 // 14
        {"DTSF", "Fast Shear Transit Time", "USEC/F"},           // 15
        {"DTSS", "Slow Shear Transit Time", "USEC/F"},           // 16
        // Sonic values of the bed
        {"THK", "Bed Thickness", "F"},                           // 17
        {"VP", "Compressional Velocity", "F/S"},                 // 18
        {"VS", "Shear Velocity", "F/S"},                         // 19
        {"VSF", "Fast Shear Velocity", "F/S"},                   // 20
        {"VSS", "Slow Shear Velocity", "F/S"},                   // 21
        {"VPVS", "Vp/Vs Ratio", ""},                             // 22
        {"LITH", "Lithology Symbol", ""},                        // 23
        {"PR", "Poisson's Ratio", ""},                           // 24
        {"TP", "Compressional Interval Time", "MSEC"},           // 25
        {"TS", "Shear Interval Time", "MSEC"},                   // 26
        {"TSF", "Fast Shear Interval Time", "MSEC"},             // 27
        {"TSS", "Slow Shear Interval Time", "MSEC"},             // 28
        {"TTP", "Compressional Time to Top", "MSEC"},            // 29
        {"TTS", "Shear Time to Top", "MSEC"},                    // 30
        {"TTSF", "Fast Shear Time to Top", "MSEC"},              // 31
        {"TTSS", "Slow Shear Time to Top", "MSEC"},              // 32
        {"VAsf", "Average Fast Shear Velocity", "M/S"},          // 33
        {"VAss", "Average Slow Shear Velocity", "M/S"},          // 34
        {"TSSF", "Delta Slow-Fast Shear Time", "MSEC"},          // 35
        {"TSP", "Delta S-P Time", "MSEC"},                       // 36
        {"TSFP", "Delta Fast Shear-P Time", "MSEC"},             // 37
        {"TSSP", "Delta Slow Shear-P Time", "MSEC"},             // 38
        {"VAc", "Average Compressional Velocity", "M/S"},        // 39
        {"VAs", "Average Shear Velocity", "M/S"},                // 40
    };
}
