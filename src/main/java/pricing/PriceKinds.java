package pricing;

/**
 * Transaction types of the ad prices: 3 publishes a hiring ad, 4 a ready-to-cooperate ad. Another
 * kind has an empty name.
 */
public final class PriceKinds {

    public static String nameOf(int priceKind) {
        switch (priceKind) {
            case 3:
                return "hiring_colleague";
            case 4:
                return "ready_cooperate";
            default:
                return "";
        }
    }

    public static String apiName(int priceKind) {
        return nameOf(priceKind);
    }
}
