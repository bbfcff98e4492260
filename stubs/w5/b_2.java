package w5;

import com.google.android.gms.common.Feature;

/**
 * Stands in for the SMS retriever's feature constants of play-services-auth-api-phone.
 */
public final class b_2 {

    /** The SMS retriever feature a start call needs. */
    public static final Feature a = new Feature("sms_retrieve", 1L);

    private b_2() {
    }
}
