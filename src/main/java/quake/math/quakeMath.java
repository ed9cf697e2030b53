/*
 * Estimates a quake source position from three stations and converts an S-minus-P arrival gap into
 * a distance. compute places stations two and three on a flat kilometre grid around station one,
 * solves two linear equations for the horizontal offset, then takes depth from the first station's
 * distance. It takes degrees and metres and returns latitude, longitude and elevation in metres.
 */
package quake.math;

import java.math.BigDecimal;

public class quakeMath {
    //Radius of the earth (kilometers)
    public static double Re = 6371.0;
    public static double ReM1 = 1.5696123e-04;
    //Conversions
    public static double RADIANS = 0.017453292;
    public static double ANTI_RADIANS = 5.729578049e+01;
    public static double INV_THOUSAND = 1.0 / 1000.0;
    public static double INV_THREE = 0.33333333333;

    /**
     * Only indices 0 to 2 are read, so each array needs at least three entries.
     */
    public static double[] compute(double[] latitude, double[] longitude, double[] distance, double[] elevation) {
        double[] located = new double[]{0.0, 0.0, 0.0};

        double[] lat = new double[]{0.0, 0.0, 0.0};
        double[] lon = new double[]{0.0, 0.0, 0.0};
        double[] dist = new double[]{0.0, 0.0, 0.0};
        double[] elev = new double[]{0.0, 0.0, 0.0}; //elevation per station

        double yavg = 0.0;
        double elevavg = 0.0;
        double x;
        double y;
        double cyavg;
        double a1;
        double b1;
        double a2;
        double b2;
        double del;
        double u1;
        double u2;
        double lata;

        for (int i = 0; i < 3; i++) {
            lat[i] = (Math.PI * latitude[i]) / 180.0;
            lon[i] = (Math.PI * longitude[i]) / 180.0;
            // Metres become kilometres to match Re.
            dist[i] = distance[i] / 1000.0;
            elev[i] = elevation[i] / 1000.0;

            yavg += lat[i];
            elevavg += elev[i];
        }

        elevavg = elevavg / 3.0;
        yavg = yavg / 3.0;
        cyavg = Math.cos(yavg);

        a1 = Re * Math.sin(lat[1] - lat[0]);
        // Scaling by the cosine of the mean latitude turns the longitude gap into east-west
        // kilometres.
        b1 = Re * Math.sin(lon[1] - lon[0]) * Math.cos(yavg);
        a2 = Re * Math.sin(lat[2] - lat[0]);
        b2 = Re * Math.sin(lon[2] - lon[0]) * Math.cos(yavg);
        // If the three stations lie on one line on the grid, del is zero and x and y become
        // infinite or NaN.
        del = 2.0 * (a2 * b1 - a1 * b2);
        // Subtracting station one's circle equation from station two's leaves a linear equation in
        // x and y.
        u1 = a1 * a1 + b1 * b1 - dist[1] * dist[1] + dist[0] * dist[0];
        u2 = a2 * a2 + b2 * b2 - dist[2] * dist[2] + dist[0] * dist[0];
        y = (u2 * b1 - u1 * b2) / del;
        x = (u1 * a2 - u2 * a1) / del;
        //Calculates the altitude using the distance from the first station, the
        //coordinates, and a square root.
        if (dist[0] * dist[0] - x * x - y * y > 0.0) {
            located[2] = elev[0]
                    - Math.sqrt(dist[0] * dist[0] - x * x - y * y);
        } else {
            // When the horizontal offset reaches the first station's distance, no depth remains.
            located[2] = elev[0];
        }
        located[2] = located[2] * 1000.0;
        lata = lat[0] + Math.asin(y / Re);

        // yavg is reused here to hold the source longitude in radians.
        yavg = lon[0] + Math.asin(x / (Re * cyavg));
        located[0] = (180.0 * lata / Math.PI);
        located[1] = (180.0 * yavg / Math.PI);

        //Truncates the results to five decimal places
        located[0] = ((int) (located[0] * 100000)) / 100000.0;
        located[1] = ((int) (located[1] * 100000)) / 100000.0;
        // The cast truncates toward zero, so -12.3456789 becomes -12.34567.
        located[2] = ((long) (located[2] * 100000)) / 100000.0;

        return located;
    }

    /**
     * Returns ps_time/1000 × vp·vs/(vp−vs). For example, 2000, 3, 1 gives 2 × 1.5 = 3.0. Throws
     * ArithmeticException when vp equals vs.
     */
    public static double computeDistance(double ps_time, double vp, double vs) {
        double distance = 0.0;

        BigDecimal _ONE = new BigDecimal("1.0");
        BigDecimal ZERO = new BigDecimal("0.0");

//		Convert the original data to BigDecimal format
        BigDecimal ps_time_d = new BigDecimal(new String("" + ps_time));
        BigDecimal vp_d = new BigDecimal(new String("" + vp));
        BigDecimal vs_d = new BigDecimal(new String("" + vs));

//		intermediate results
        BigDecimal vp_d_times_vs_d = ZERO;
        BigDecimal _vp_m_vs = ZERO;
        BigDecimal distance_d = ZERO;

//		1/1000
        BigDecimal _ONE_Thousand = new BigDecimal("0.001");

        {
            vp_d_times_vs_d = vp_d.multiply(vs_d);
            _vp_m_vs = vp_d.subtract(vs_d);

            // The quotient is rounded away from zero to four places.
            vp_d_times_vs_d = vp_d_times_vs_d.divide(
                    _vp_m_vs, 4, BigDecimal.ROUND_UP);
            distance_d = ps_time_d.multiply(_ONE_Thousand);
            distance_d = distance_d.multiply(vp_d_times_vs_d);
            // Dividing by one only rounds to three places.
            distance_d = distance_d.divide(_ONE, 3, BigDecimal.ROUND_UP);

//		    computed distance
            distance = distance_d.doubleValue();

        }
        return distance;
    }
}
