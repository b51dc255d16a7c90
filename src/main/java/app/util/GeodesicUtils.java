/*
 * Geodesic helpers for place data and distance. The first method converts Place.Type values to
 * their enum names. The second solves the inverse geodesic problem iteratively and writes up to
 * three results into an array the caller supplies. The length of that array decides how many
 * results are written.
 */
package app.util;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeodesicUtils {
    /**
     * A null list yields an empty list, and the names keep the input order.
     */
    public static List<String> getPlaceTypeNames(List<Place.Type> types) {
        List<String> result = new ArrayList<>();
        if (types != null) {
            Iterator<Place.Type> iterator = types.iterator();
            while (iterator.hasNext()) {
                result.add(iterator.next().name());
            }
        }
        return result;
    }

    // Vincenty inverse formula on the WGS84 ellipsoid: distance, initial and final bearing.
    public static void computeGeodesic(double lat1, double lon1, double lat2, double lon2, float[] results) {
        double f = 0.0033528106718309896d;
        double dLong = 0.017453292519943295d * lon2 - lon1 * 0.017453292519943295d;
        double U1 = Math.atan(Math.tan(lat1 * 0.017453292519943295d) * 0.996647189328169d);
        double U2 = Math.atan(0.996647189328169d * Math.tan(lat2 * 0.017453292519943295d));
        double cosU1 = Math.cos(U1);
        double cosU2 = Math.cos(U2);
        double sinU1 = Math.sin(U1);
        double sinU2 = Math.sin(U2);
        double cosU1cosU2 = cosU1 * cosU2;
        double sinU1sinU2 = sinU1 * sinU2;
        double lambda = dLong;
        double cosLambda = 0.0d;
        double A = 0.0d;
        double sinLambda = 0.0d;
        double sigma = 0.0d;
        double deltaSigma = 0.0d;
        // Refines lambda for at most 20 passes. The final sigma, A, deltaSigma, sinLambda and
        // cosLambda come from the last pass, whether or not it converged.
        for (int iter = 0; iter < 20; iter++) {
            cosLambda = Math.cos(lambda);
            sinLambda = Math.sin(lambda);
            double t1 = cosU2 * sinLambda;
            double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(t1 * t1 + t2 * t2);
            double cosSigma = sinU1sinU2 + cosU1cosU2 * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            // Coincident points give a sinSigma of zero, so this term is forced to zero rather
            // than divided by it.
            double sinAlpha = sinSigma == 0.0d ? 0.0d : cosU1cosU2 * sinLambda / sinSigma;
            double cosAlpha2 = 1.0d - sinAlpha * sinAlpha;
            // When cosAlpha2 is zero, cos2SigmaM is set to zero so there is no division by it.
            double cos2SigmaM = cosAlpha2 == 0.0d ? 0.0d : cosSigma - sinU1sinU2 * 2.0d / cosAlpha2;
            double uSquared = 0.006739496756586903d * cosAlpha2;
            A = uSquared / 16384.0d * (((320.0d - 175.0d * uSquared) * uSquared + -768.0d) * uSquared + 4096.0d) + 1.0d;
            double B = uSquared / 1024.0d * (uSquared * ((74.0d - 47.0d * uSquared) * uSquared + -128.0d) + 256.0d);
            double C = 0.00020955066698943685d * cosAlpha2 * ((4.0d - cosAlpha2 * 3.0d) * f + 4.0d);
            double cos2SigmaMSq = cos2SigmaM * cos2SigmaM;
            deltaSigma = B * sinSigma * (cos2SigmaM + B / 4.0d
                    * ((cos2SigmaMSq * 2.0d + -1.0d) * cosSigma - B / 6.0d * cos2SigmaM * (sinSigma * 4.0d * sinSigma + -3.0d) * (cos2SigmaMSq * 4.0d + -3.0d)));
            double lambdaNext = dLong + (1.0d - C) * f * sinAlpha
                    * (sigma + sinSigma * C * (cos2SigmaM + C * cosSigma * (2.0d * cos2SigmaM * cos2SigmaM + -1.0d)));
            // Tests the relative change of lambda. When lambdaNext is zero the ratio is not a
            // finite number below the bound, so the loop runs all 20 passes.
            if (Math.abs((lambdaNext - lambda) / lambdaNext) < 1.0E-12d) {
                break;
            }
            lambda = lambdaNext;
        }
        // The results array must hold at least one element. The distance is always written, the
        // initial bearing only when the length is 2 or more, and the final bearing only when it is
        // 3 or more.
        results[0] = (float) (6356752.3142d * A * (sigma - deltaSigma));
        if (results.length > 1) {
            double sinU2cosU1 = sinU2 * cosU1;
            // The atan2 result is narrowed to float before the scaling and again after it.
            results[1] = (float) ((float) Math.atan2(cosU2 * sinLambda, sinU2cosU1 - sinU1 * cosU2 * cosLambda) * 57.29577951308232d);
            if (results.length > 2) {
                results[2] = (float) ((float) Math.atan2(cosU1 * sinLambda, -sinU1 * cosU2 + sinU2cosU1 * cosLambda) * 57.29577951308232d);
            }
        }
    }
}
