// Stand-in for Firebase components' deferred provider (OptionalProvider, not public) as DeferredLogger calls it.
package component;

public interface DeferredProvider {
    void whenAvailable(Object handler);
}
