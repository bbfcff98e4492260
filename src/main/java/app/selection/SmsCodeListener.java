package app.selection;

/**
 * Receiver of a code read from an incoming activation SMS.
 */
public interface SmsCodeListener {
}
