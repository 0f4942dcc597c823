// Stand-in for a function interface of Firebase's bundled event transport (SwitchCallback kind 2).
package functions;

public interface Function {
    Object apply(Object input);
}
