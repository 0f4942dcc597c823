/*
 * Wraps a decoder failure cause in a DecoderException whose message names the input sample.
 */
package ads.component;

import android.media.MediaCodec;

public class DecoderFailedException extends DecoderException {
    public DecoderFailedException(Throwable cause, MediaSample inputSample) {
        // A null sample yields the message "Decoder failed: null".
        super(new StringBuilder(22).append("Decoder failed: ").append(inputSample == null ? null : inputSample.name).toString(), cause);
        if (BuildInfo.sdkInt >= 21 && (cause instanceof MediaCodec.CodecException)) {
            ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }
    }
}
