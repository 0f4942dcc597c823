// Stand-in for the unchecked encoding exception of Firebase's bundled encoders (SwitchCallback kind 2 catches it).
package encoders;

public class EncodingException extends RuntimeException {
}
