// Stand-in for the decoder exception of the media player inside the Google Mobile Ads SDK (what DecoderFailedException extends).
package ads.component;

public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
